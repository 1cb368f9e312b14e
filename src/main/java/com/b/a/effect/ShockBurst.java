package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.GameState;

/**
 * Type 1: small explosion from smallBombAnim drawn at double scale, removed when its player raises
 * an event.
 */
public class ShockBurst extends Effect {
    SpritePlayer animator;
    Animation frameSet;

    public ShockBurst(float x, float y) {
        this.x = x;
        this.y = y;
        lifetime = 1;
        animator = new ShockBurstCallback(this);
        frameSet = GameState.explosions.smallBombAnim;
        animator.setMode(0);
        // set the animation on the player
        animator.setAnimation(frameSet);
    }

    @Override
    public void update() {
        animator.step();
    }

    // render
    @Override
    public void render(SpriteRenderer renderer) {
        // Sets additive blend mode 2 for the animation, then restores mode 1 for the draws that follow.
        renderer.setBlendMode(2);
        // draw the animation for the sprite player
        animator.drawScaled(renderer, x, y, 0.5f, 0.5f, 2f, 2f, 0.0f, 0xffffffff);
        renderer.setBlendMode(1);
    }
}
