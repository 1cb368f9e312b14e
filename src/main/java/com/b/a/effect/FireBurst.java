package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.GameState;

/**
 * Big explosion played once from bigBombAnim at double scale. BombBarrage spawns it as type 3.
 */
public class FireBurst extends Effect {
    SpritePlayer animator;
    Animation frameSet;

    public FireBurst(float x, float y) {
        this.x = x;
        this.y = y;
        lifetime = 1;
        animator = new FireBurstCallback(this);
        frameSet = GameState.explosions.bigBombAnim;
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
        // Additive blend mode 2 is set for this draw only; mode 1 is restored afterwards.
        renderer.setBlendMode(2);
        // draw the animation for the sprite player
        animator.drawScaled(renderer, x, y, 0.5f, 0.5f, 2f, 2f, 0.0f, 0xffffffff);
        renderer.setBlendMode(1);
    }
}
