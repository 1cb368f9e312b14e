/*
 * Short-lived spark that grows from scale 0.1 at a random rotation and sets lifetime to 0 after at
 * most five updates. render looks up its sprite by name on every call.
 */
package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

import java.util.Random;

public class HitSpark extends Effect {
    int frameCount;
    Sprite image;
    float scale;
    Random random;
    float angle;

    public HitSpark(float x, float y) {
        this.x = x;
        this.y = y;
        lifetime = 1;
        image = GameState.explosions.spriteImage;
        scale = 0.1f;
        random = new Random();
        // abs of the remainder gives a whole angle from 0 to 359 degrees.
        angle = Math.abs(random.nextInt() % 360);
    }

    @Override
    public void update() {
        // At delta 1, five updates bring scale to 0.1 + 5 × 0.01 = 0.15, so the frame count ends
        // the spark first.
        scale += 0.01f * MainGame.getFrameDelta();
        frameCount++;

        // Lasts at most five updates. It ends sooner only when frameDelta is at least 7.5: for
        // example, 4 × 7.5 × 0.01 = 0.3 lifts scale from 0.1 to 0.4.
        if (frameCount >= 5 || scale >= 0.4f) {
            lifetime = 0;
            frameCount = 0;
        }
    }

    @Override
    public void render(SpriteRenderer renderer) {
        renderer.drawImageScaled(Globals.findImage("dazhao2Effect"), x, y, 0.5f, 0.5f, scale, scale, angle, 0xffffffff);
    }
}
