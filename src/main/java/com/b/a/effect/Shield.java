/*
 * Shield effect that ignores its own x and y and follows GameState.playerX and playerY. Creating
 * it clears GameState.hitLeft and hitRight. Each update grows the scale and steps a countdown
 * whose value picks the alpha of the draw colour.
 */
package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

/**
 * Two mirrored halves drawn around the base. It counts down 22 updates, then sets
 * GameState.superWeaponActive and ends.
 */
public class Shield extends Effect {
    float scale;
    Sprite image;
    /**
     * frame is the countdown from 22 that both ends the effect and indexes the colour ramp.
     */
    int color, phase, timer, frame;

    public Shield(float x, float y) {
        lifetime = 1;
        image = Globals.findImage("shield01");
        scale = 1.0f;
        color = 0xffffffff;
        phase = 1;
        timer = 0;
        frame = 22;
        GameState.hitLeft = GameState.hitRight = false;
    }

    @Override
    public void update() {
        // Scale grows by 0.001 per frame-delta unit, independent of the countdown.
        scale += 0.001f * MainGame.getFrameDelta();

        if (phase == 1) {
            // The decrement comes before the colour lookup, so the first update already sees 21
            // and the last sees 0.
            frame--;
            if (frame <= 0) {
                phase = 22;
                timer = 0;
                // It ends in this same update, so EffectManager frees the slot before the frame-0
                // colour can be drawn.
                GameState.superWeaponActive = true;
                lifetime = 0;
            }
        }

        // fade the alpha channel in step with the remaining frames
        if (frame == 0) {
            // The alpha byte is 20 + 10 * frame for frames 0 to 20, e.g. frame 20 gives 0xdc (220)
            // and frame 1 gives 0x1e (30); frame 21 stays fully opaque.
            color = 0x14ffffff;
        } else if (frame == 1) {
            color = 0x1effffff;
        } else if (frame == 2) {
            color = 0x28ffffff;
        } else if (frame == 3) {
            color = 0x32ffffff;
        } else if (frame == 4) {
            color = 0x3cffffff;
        } else if (frame == 5) {
            color = 0x46ffffff;
        } else if (frame == 6) {
            color = 0x50ffffff;
        } else if (frame == 7) {
            color = 0x5affffff;
        } else if (frame == 8) {
            color = 0x64ffffff;
        } else if (frame == 9) {
            color = 0x6effffff;
        } else if (frame == 10) {
            color = 0x78ffffff;
        } else if (frame == 11) {
            color = 0x82ffffff;
        } else if (frame == 12) {
            color = 0x8cffffff;
        } else if (frame == 13) {
            color = 0x96ffffff;
        } else if (frame == 14) {
            color = 0xa0ffffff;
        } else if (frame == 15) {
            color = 0xaaffffff;
        } else if (frame == 16) {
            color = 0xb4ffffff;
        } else if (frame == 17) {
            color = 0xbeffffff;
        } else if (frame == 18) {
            color = 0xc8ffffff;
        } else if (frame == 19) {
            color = 0xd2ffffff;
        } else if (frame == 20) {
            color = 0xdcffffff;
        } else if (frame == 21) {
            color = 0xffffffff;
        } else if (frame == 22) {
            color = 0xffffffff;
        }
    }

    @Override
    public void render(SpriteRenderer renderer) {
        // The second draw negates the x scale to mirror the image on the other side of the player;
        // both halves share scale and colour.
        renderer.drawImageScaled(image, GameState.playerX - 47.0f + image.getWidth() / 2.0f, GameState.playerY, 1.0f, 0.5f, scale, scale, 0.0f, color);
        renderer.drawImageScaled(image, GameState.playerX + 45.0f - image.getWidth() / 2.0f, GameState.playerY, 1.0f, 0.5f, -scale, scale, 0.0f, color);
    }
}
