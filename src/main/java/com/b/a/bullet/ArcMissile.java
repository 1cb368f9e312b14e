/*
 * Player missile that glides sideways from its launch point while braking and drifting towards
 * larger y, then stops and accelerates towards smaller y, switching sprites when it changes phase.
 * The direction value picks the side and how hard it brakes. phase moves only from 0 to 1, once
 * speed runs out. update reads the frame delta from MainGame on each call, and draw picks the
 * sprite from phase alone.
 */
package com.b.a.bullet;

import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;

/**
 * Phase 0 glides sideways while slowing; phase 1 then accelerates along y. The phase never returns
 * to 0.
 */
public class ArcMissile extends Bullet
{
    /**
     * Drawn during phase 0, and its width and height set the hit box for the missile's whole life.
     */
    Sprite flySprite;
    /**
     * Drawn during phase 1 only.
     */
    Sprite landSprite;
    /**
     * Compared exactly with the floats 1 to 4 in update, so a value such as 1.5 matches no branch.
     */
    float direction;
    float startX;
    /**
     * In phase 0 this is the sideways step, falling from 8 towards 0. In phase 1 it is the amount
     * taken off y each update, and it grows with no limit.
     */
    float speed;
    /**
     * 0 while gliding and 1 after speed runs out; update and draw both branch on it.
     */
    int phase;
    /**
     * Counts phase 1 updates and keeps rising after 5. Only the threshold test reads it.
     */
    int settleFrames;

    public ArcMissile(float x, float y, float direction)
    {
        this.alive = 1;
        this.x = x;
        this.startX = x;
        this.index = EventType.ARC_MISSILE;
        this.direction = direction;
        this.y = y;
        this.speed = 8.0F;
        this.phase = 0;
        this.settleFrames = 0;
        this.flySprite = GameState.bullets.playerBtDaoDan0;
        this.landSprite = GameState.bullets.playerBtDaoDan1;
        this.hitWidth = this.flySprite.getWidth();
        // The hit box keeps the fly sprite's size even after the land sprite is shown.
        this.hitHeight = this.flySprite.getHeight();
    }

    @Override
    public void update()
    {
        // This runs before movement, so once alive is 0, each further update with an enemy on
        // screen spawns effect 9 at y + 20 of the last position.
        if ((this.alive <= 0) && (GameState.hasEnemyOnScreen()))
            GameState.explosions.spawn(9, this.x, this.y + 20.0F);
        // Directions 1 and 2 move towards smaller x, and 3 and 4 towards larger x. 2 and 4 brake
        // harder and drift more in y. Any other value never moves.
        if (this.direction == 1.0F)
        {
            // At delta 1 the braking run covers about 8 × 267 / 2, roughly 1070 units of x, before
            // phase 1 begins.
            if (this.phase == 0)
            {
                // x moves by speed without frame delta, while braking is scaled by it. At delta 1,
                // speed 8 lasts about 267 updates at 0.03 and 160 at 0.05.
                this.x -= this.speed;
                this.speed -= 0.03F * MainGame.getFrameDelta();
                this.y += 0.1F * MainGame.getFrameDelta();
                if (this.speed <= 0.0F)
                {
                    this.phase = 1;
                    // Clamped so phase 1 starts from rest rather than from a negative speed.
                    this.speed = 0.0F;
                }
            }
            else if (this.phase == 1)
            {
                // Speed builds from the first phase 1 update, but y only moves from the fifth,
                // starting at about 0.15 at delta 1.
                this.speed += 0.03F * MainGame.getFrameDelta();
                this.settleFrames += 1;
                if (this.settleFrames >= 5)
                    this.y -= this.speed;
            }
        }
        else if (this.direction == 2.0F)
        {
            if (this.phase == 0)
            {
                this.x -= this.speed;
                this.speed -= 0.05F * MainGame.getFrameDelta();
                this.y += 0.15F * MainGame.getFrameDelta();
                if (this.speed <= 0.0F)
                {
                    this.phase = 1;
                    this.speed = 0.0F;
                }
            }
            else if (this.phase == 1)
            {
                this.speed += 0.03F * MainGame.getFrameDelta();
                this.settleFrames += 1;
                if (this.settleFrames >= 5)
                    this.y -= this.speed;
            }
        }
        else if (this.direction == 3.0F)
        {
            if (this.phase == 0)
            {
                this.x += this.speed;
                this.speed -= 0.03F * MainGame.getFrameDelta();
                this.y += 0.1F * MainGame.getFrameDelta();
                if (this.speed <= 0.0F)
                {
                    this.phase = 1;
                    this.speed = 0.0F;
                }
            }
            else if (this.phase == 1)
            {
                this.speed += 0.03F * MainGame.getFrameDelta();
                this.settleFrames += 1;
                if (this.settleFrames >= 5)
                    this.y -= this.speed;
            }
        }
        else if (this.direction == 4.0F)
        {
            if (this.phase == 0)
            {
                this.x += this.speed;
                this.speed -= 0.05F * MainGame.getFrameDelta();
                this.y += 0.15F * MainGame.getFrameDelta();
                if (this.speed <= 0.0F)
                {
                    this.phase = 1;
                    this.speed = 0.0F;
                }
            }
            else if (this.phase == 1)
            {
                this.speed += 0.03F * MainGame.getFrameDelta();
                this.settleFrames += 1;
                if (this.settleFrames >= 5)
                    this.y -= this.speed;
            }
        }
    }

    @Override
    public void draw(SpriteRenderer batch)
    {
        // The fly sprite is drawn while gliding, and the land sprite once speed has run out.
        if (this.phase == 0)
            batch.drawImageScaled(this.flySprite, this.x, this.y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        else if (this.phase == 1)
            batch.drawImageScaled(this.landSprite, this.x, this.y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
    }

    /**
     * Always reports no collision, whatever other is.
     */
    @Override
    public boolean collidesWith(Collidable other)
    {
        return false;
    }
}
