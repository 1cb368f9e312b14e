/*
 * Fading tail sprite that drifts left while its alpha falls 0.0015 per frame-delta unit. Once
 * alpha is below 0.1 it falls only 0.0001 per unit and stops drifting, and the effect ends when
 * alpha reaches zero.
 */
package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

public class FadingSprite extends Effect {
    float alpha;
    Sprite image;

    public FadingSprite(float x, float y) {
        this.x = x;
        this.y = y;
        alpha = 1.0f;
        lifetime = 1;
        image = GameState.explosions.tailImage;
    }

    @Override
    public void update() {
        if (alpha >= 0.1f) {
            alpha -= 0.0015f * MainGame.getFrameDelta();
            x -= 0.01f * MainGame.getFrameDelta();
        } else if (alpha < 0.1f) {
            alpha -= 0.0001f * MainGame.getFrameDelta();
            if (alpha <= 0) lifetime = 0;
        }
    }

    @Override
    public void render(SpriteRenderer renderer) {
        // Alpha is also passed as both scale factors, so the sprite shrinks as it fades.
        renderer.drawImageScaled(image, x, y, 0.5f, 0.5f, alpha, alpha, 0.0f, 0xffffffff);
    }
}
