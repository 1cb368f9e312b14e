/*
 * Invisible barrage that draws nothing itself. Every fourth update up to the 150th, it spawns
 * explosion type 3 through GameState.explosions at a random offset and plays the bomb sound. It
 * ends on update 151.
 */
package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;

import java.util.Random;

public class BombBarrage extends Effect {
    int frameCount;
    Random random;
    float offsetX, offsetY;

    public BombBarrage(float x, float y) {
        lifetime = 1;
        this.x = x;
        this.y = y;
        random = new Random();
        offsetX = 0.0f;
        offsetY = 0.0f;
    }

    @Override
    public void update() {
        frameCount++;

        if (frameCount <= 150) {
            // every fourth frame spawn an explosion at a random offset
            if (frameCount % 4 == 0) {
                // nextInt() may be negative, so the abs of the remainder spans 0..399 and the
                // shift gives -200..199; offsetY likewise spans -130..129.
                offsetX = Math.abs(random.nextInt() % 400) - 200;
                offsetY = Math.abs(random.nextInt() % 260) - 130;
                GameState.explosions.spawn(3, x + offsetX, y + offsetY);
                Globals.music.play("bomb");
            }
        } else if (frameCount > 150) {
            lifetime = 0;
            frameCount = 0;
        }
    }

    @Override
    public void render(SpriteRenderer renderer) {

    }
}
