/*
 * Escort turret that holds a point left of the player and shoots at enemies on screen. Each update
 * call rebuilds x and y from GameState's player position plus a three-phase swing, aims angle at
 * an enemy in GameState.screen, and on every fifth call adds two kind-5 bullets to
 * GameState.bullets. draw reuses the same angle for the barrel. collidesWith always returns false,
 * and the turret ends only when the player has no hp and no lives left.
 */
package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

import java.util.Random;

public class LeftWingTurret extends Item{
    float startX, startY;
    int phase, shotTimer;
    /**
     * angle is set to 90 when no enemy is on screen. offsetX and sway are the swing terms added to
     * the player position, and both start at 0, so the turret first appears exactly 80 left of the
     * player.
     */
    float angle, sway, offsetX, aimJitter;
    Random random;

    public LeftWingTurret(float x, float y)
    {
        alive = 1;
        startX = x;
        startY = y;
        phase = 0;
        shotTimer = 0;
        angle = 90;
        sway = 0;
        offsetX = 0;
        aimJitter = 0;
        random = new Random();
    }

    @Override
    public void update()
    {
        // Ends only when both player hp and lives are 0 or below; the rest of this frame
        // still runs.
        if (GameState.playerHp <= 0 && GameState.lives <= 0)
        {	alive = 0;
        }

        // Mirror of the right turret: 80 to the left of the player, with offsetX swinging from 0
        // to -60.
        x = GameState.playerX - 80 + offsetX;
        y = GameState.playerY + sway;

        // With several targets, the loop leaves angle aimed at the last non-null one.
        if (!GameState.hasEnemyOnScreen())
            angle = 90;
        else
        {	for (int i = 0; i < GameState.screen.capacity; i++)
        {	if (GameState.screen.enemies[i] == null)
            continue;

            float tx = GameState.screen.enemies[i].posX;
            float ty = GameState.screen.enemies[i].posY;
            angle = MathUtil.angleBetween(x, y, tx, ty);
        }
        }
        shotTimer++;
        // Fires every 5th update call, so the rate follows the frame count, not frameDelta.
        if (shotTimer % 5 == 0)
        {	aimJitter = Math.abs((random.nextInt() % 10)) - 5;
            // nextInt() % 10 lies in -9..9, so aimJitter lands in -5..4. The two shots fan out by
            // the same amount on either side of 90 - angle: with angle 90 and jitter 3, the
            // directions are 3 and -3.
            GameState.bullets.spawn(5, x, y, 0 - angle + 90 + (0 + aimJitter));
            GameState.bullets.spawn(5, x, y, 0 - angle + 90 + (0 - aimJitter));
        }

        // Cycle: phase 0 moves left and down until offsetX reaches -60, phase 1 moves back to 0,
        // phase 2 moves sway back up to 0.
        if (phase == 0)
        {	offsetX -= 0.03f * MainGame.getFrameDelta();
            sway += 0.03f * MainGame.getFrameDelta();

            if (offsetX <= -60)
                phase = 1;
        }
        else if (phase == 1)
        {	offsetX += 0.03f * MainGame.getFrameDelta();

            if (offsetX >= 0)
                phase = 2;
        }
        else if (phase == 2)
        {	sway -= 0.03f * MainGame.getFrameDelta();

            if (sway <= 0)
                phase = 0;
        }
    }

    @Override
    public void draw(SpriteRenderer renderer)
    {
        // Draws at the x and y from the last update and passes the same 90 - angle expression the
        // shots use.
        renderer.drawImageScaled(Globals.findImage("boss4Barrel"), x, y, 0.5f, 0.5f, 1, -1, 0 - angle + 90, -1);
    }

    @Override
    public boolean collidesWith(Collidable other)
    {
        return false;
    }

}
