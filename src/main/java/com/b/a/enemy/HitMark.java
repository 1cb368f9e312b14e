/*
 * Follows the player on every update while its animation plays. The animation's event callback
 * clears alive, releases the player and drops the reference.
 */
package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

/**
 * Hit mark that GameState.playHitEffect spawns as kind 6. It plays hitAnim once on the player,
 * whatever the spawn point, and ends on the animation's event.
 */
public class HitMark extends Item{
    SpritePlayer effect;

    public HitMark(float x, float y)
    {
        alive = 1;
        this.x = x;
        this.y = y;

        // The anonymous subclass writes alive and effect on the enclosing HitMark.
        effect = new SpritePlayer() {
            @Override
            public void onEvent(String eventType)
            {
                // The pool frees the slot after this update.
                alive = 0;
                release();
                // Once effect is null, update and draw would throw, so the item depends on being
                // removed straight after alive reaches 0.
                effect = null;
            }
        };
        effect.setMode(0);
        effect.setAnimation(GameState.spawner.hitAnim);
    }

    @Override
    public void update() {
        effect.step();
        x = GameState.playerX;
        y = GameState.playerY;
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        // Additive blend mode 2 is set for this draw only; mode 1 is restored afterwards.
        renderer.setBlendMode(2);
        effect.drawScaled(renderer, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
        renderer.setBlendMode(1);
    }

    @Override
    public boolean collidesWith(Collidable other)
    {
        return false;
    }

}
