/*
 * Invisible homing half that flies to a spot left of the player. Together with RightShieldHalf it
 * triggers effect type 7 through the shared hitLeft and hitRight flags in GameState.
 */
package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.GameState;

public class LeftShieldHalf extends Effect{
    float angle, dx, dy;
    public LeftShieldHalf (float x, float y) {
        lifetime = 1;
        this.x = x;
        this.y = y;
    }

    @Override
    public void update() {
        // Homes on a point 47 units left of playerX at 10 units per update, whatever the frame time.
        angle = MathUtil.angleBetween(x, y, GameState.playerX - 52.0f + 5, GameState.playerY);
        dx = 10.0f * (float) Math.cos(MathUtil.toRadians(angle));
        dy = -10.0f * (float) Math.sin(MathUtil.toRadians(angle));

        x += dx;
        y += dy;

        // Sets the left flag. Effect type 7 is spawned only if the right flag is already set.
        if (MathUtil.distance(x, y, GameState.playerX - 52.0f + 5, GameState.playerY) <= 30.0f) {
            GameState.hitLeft = true;

            if (GameState.hitRight) GameState.explosions.spawn(7, 0, 0);

            lifetime = 0;
        }
    }

    @Override
    public void render(SpriteRenderer renderer) {
    }
}
