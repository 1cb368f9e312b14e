package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.GameState;

/**
 * Dim small explosion played once. It ends when its player raises an event, which sets lifetime to
 * 0.
 */
public class SmallBlast extends Effect {
    SpritePlayer animator;
    Animation frameSet;

    public SmallBlast(float x, float y) {
        this.x = x;
        this.y = y;
        lifetime = 1;
        animator = new SmallBlastCallback(this);
        // select the animation
        frameSet = GameState.explosions.smallBombDimAnim;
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
        // Additive blend mode 2 is set only for the animation, and mode 1 is restored for later draws.
        renderer.setBlendMode(2);
        // draw the animation for the sprite player
        animator.drawScaled(renderer, x, y, 0.5f, .5f, 0.5f, 0.5f, 0.0f, 0xffffffff);
        renderer.setBlendMode(1);
    }
}
