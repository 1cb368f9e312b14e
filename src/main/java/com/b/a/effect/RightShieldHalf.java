/*
 * Right counterpart of LeftShieldHalf, drawing nothing. Whichever half arrives second spawns
 * effect type 7, because each one checks the other's flag after setting its own.
 */
package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.GameState;

public class RightShieldHalf extends Effect{
    float angle, dx, dy;
    public RightShieldHalf (float x, float y) {
        lifetime = 1;
        this.x = x;
        this.y = y;
    }

    @Override
    public void update() {
        // Mirror of LeftShieldHalf, aimed 45 units right of playerX, also 10 units per update.
        angle = MathUtil.angleBetween(x, y, GameState.playerX + 52.0f - 7, GameState.playerY);
        dx = 10.0f * (float) Math.cos(MathUtil.toRadians(angle));
        dy = -10.0f * (float) Math.sin(MathUtil.toRadians(angle));

        x += dx;
        y += dy;

        // Sets the right flag. Effect type 7 is spawned only if the left flag is already set.
        if (MathUtil.distance(x, y, GameState.playerX + 52.0f - 7, GameState.playerY) <= 30.0f) {
            GameState.hitRight = true;

            // If both halves arrive in the same frame, only the one updated second sees both flags
            // set, so the effect spawns once.
            if (GameState.hitLeft) GameState.explosions.spawn(7, 0, 0);

            lifetime = 0;
        }
    }

    @Override
    public void render(SpriteRenderer renderer) {
    }
}
