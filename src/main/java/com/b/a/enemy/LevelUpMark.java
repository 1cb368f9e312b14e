/*
 * Shows a one-shot animation tied to the player. update advances the SpritePlayer, pins the mark
 * to the player every frame and counts remaining down by frameDelta. draw renders the current
 * frame, and when remaining hits zero the mark ends and releases its player.
 */
package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

/**
 * Level-up mark that GameHud spawns as kind 2. It plays lvUpAnim above the player, follows the
 * player, and ends after one cycle of the animation.
 */
public class LevelUpMark extends Item{
    SpritePlayer effect;
    int remaining;

    public LevelUpMark(float x, float y)
    {
        alive = 1;
        this.x = x;
        this.y = y;

        effect = new SpritePlayer();
        effect.setMode(3);
        effect.setAnimation(GameState.players.lvUpAnim);
        // One cycle: four frames of 200.
        remaining = 800;
    }

    @Override
    public void update() {
        effect.step();
        // The constructor's x and y are replaced on the first update, so only the player position
        // decides where the mark appears.
        x = GameState.playerX;
        y = GameState.playerY - 60;

        remaining -= MainGame.getFrameDelta();
        // Counts by frameDelta rather than by calls, so the lifetime stays 800 delta units
        // whatever the frame rate.
        if (remaining <= 0)
        {
            alive = 0;
            effect.release();
        }
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        effect.drawScaled(renderer, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
    }

    @Override
    public boolean collidesWith(Collidable other)
    {
        return false;
    }

}
