/*
 * Short hit flash that plays the beHitted animation with additive blending at 0.6 scale, drawn 20
 * units above its position. It ends after five updates or when its callback fires, whichever comes
 * first.
 */
package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.GameState;

public class Flash extends Effect {
    int frameCount;
    SpritePlayer animator;
    Animation frameSet;

    public Flash(float x, float y) {
        this.x = x;
        this.y = y;
        lifetime = 1;
        animator = new FlashCallback(this);
        frameSet = GameState.explosions.beHitAnim;
        animator.setMode(0);
        // set the animation on the player
        animator.setAnimation(frameSet);
    }

    @Override
    public void update() {
        animator.step();
        frameCount++;

        // Five updates end it even if the animation has not finished; the null check covers
        // FlashCallback having already cleared the player.
        if (frameCount >= 5) {
            lifetime = 0;
            if (animator != null) animator.release();
            frameCount = 0;
        }
    }

    // render
    @Override
    public void render(SpriteRenderer renderer) {
        renderer.setBlendMode(2);
        // draw the animation for the sprite player
        animator.drawScaled(renderer, x, y - 20, 0.5f, .5f, 0.6f, 0.6f, 0.0f, 0xffffffff);
        renderer.setBlendMode(1);
    }
}
