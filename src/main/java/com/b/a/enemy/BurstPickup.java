/*
 * Falling crystal pickup that plays the screen's crystal animation, drifts downward, and gives 400
 * coins and a burst of sparks when the player reaches it. Each update advances the animation,
 * moves the pickup down, ends it once it is below y 1100, and then tests it against the player
 * position.
 */
package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

public class BurstPickup extends Item{
    SpritePlayer effect;
    Animation burstImage;

    public BurstPickup(float x, float y)
    {
        // Starts at 100; set to 0 when picked up or once it has drifted past the bottom.
        alive = 100;
        this.x = x;
        this.y = y;

        effect = new BurstEffect(this);
        burstImage = GameState.screen.crystalAnimation;
        effect.setMode(3);
        effect.setAnimation(burstImage);
    }

    @Override
    public void update() {
        effect.step();
        y += 0.1f * MainGame.getFrameDelta();

        if (y > 1100)
        {	alive = 0;
            // The effect is released at both points where the pickup ends: here, and when it is
            // collected.
            effect.release();
        }

        for(int i = 0; i < GameState.players.capacity; i++)
        {	if (GameState.players.actors[i] == null)
            continue;

            // Overlap is measured from GameState.playerX/playerY, using actor i's size plus a 90
            // pickup margin; for an actor 60 wide, the horizontal reach is (90 + 60) / 2 = 75.
            if (Math.abs(x - GameState.playerX) <= Math.abs(90.0f + GameState.players.actors[i].width) / 2.0f && Math.abs(y - GameState.playerY) <= Math.abs(90.0f + GameState.players.actors[i].height) / 2.0f)
            {	Globals.music.play("winPropSfx");

                alive = 0;
                effect.release();
                GameState.coinNum = GameState.coinNum + 400;
                // The sixteen sparks form two rings around the pickup: eight points at about 30
                // and eight at about 60 from its centre.
                GameState.sparks.spawn(1, x - 30, y);
                GameState.sparks.spawn(1, x - 20, y - 20);
                GameState.sparks.spawn(1, x, y - 30);
                GameState.sparks.spawn(1, x + 20, y - 20);
                GameState.sparks.spawn(1, x + 30, y);
                GameState.sparks.spawn(1, x + 20, y + 20);
                GameState.sparks.spawn(1, x, y + 30);
                GameState.sparks.spawn(1, x - 20, y + 20);
                GameState.sparks.spawn(1, x - 60, y);
                GameState.sparks.spawn(1, x - 40, y - 40);
                GameState.sparks.spawn(1, x, y - 60);
                GameState.sparks.spawn(1, x + 40, y - 40);
                GameState.sparks.spawn(1, x + 60, y);
                GameState.sparks.spawn(1, x + 40, y + 40);
                GameState.sparks.spawn(1, x, y + 60);
                GameState.sparks.spawn(1, x - 40, y + 40);
            }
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
