/*
 * Player beam weapon that stays attached to the player at a fixed x offset, plays the lightning
 * animation with additive blending and wears down enemies in its column. Each update steps the
 * animation, checks the end conditions on player health and the super weapon timer, re-anchors to
 * the player and scans the enemy slots in GameState.screen. Damage is applied to enemy health
 * directly, so collidesWith always reports false.
 */
package com.b.a.bullet;

import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;

public class LightningBeam extends Bullet
{
	SpritePlayer animator;
	Sprite sprite;
	Animation animation;
	int frame;
	int pulse;
	int life;
	int tick;
	float radius;
	/**
	 * The second scale factor passed to drawScaled. update sets it back to 2 on every call.
	 */
	float size;
	/**
	 * The fixed distance from playerX, kept from construction and added on every update.
	 */
	float offsetX;
	/**
	 * A running total of in-range hits over the beam's whole life. It is never reset, so the
	 * 30-hit spacing carries across enemies.
	 */
	int hitCount;

    public LightningBeam(float offsetX, float y, float angle)
    {
    	this.hitCount = 0;
    	this.sprite = GameState.bullets.playerBt6Image;
        this.offsetX = offsetX;
        this.x = offsetX;
        this.y = y;
        this.alive = 1;
        this.pulse = -1;
        this.frame = 0;
        this.life = 22;
        this.index = EventType.BEAM;
        this.hitWidth = this.sprite.getWidth();
        this.radius = (this.sprite.getHeight() * 25);
        this.size = 2;
        this.animator = new SpritePlayer();
        this.animator.setMode(3);
        this.animation = GameState.bullets.lightningAnim;
        this.animator.setAnimation(this.animation);
        this.tick = 0;
    }

    @Override
    public void update()
    {
        // The animation steps even on the update that marks the beam dead.
        this.animator.step();
        // Either condition only marks the beam dead. The rest of this update still runs, so it
        // follows the player and deals damage for that frame.
        if (GameState.playerHp <= 0.0F)
            this.alive = 0;
        if (GameState.superWeaponTimer >= 500)
            this.alive = 0;
        if (this.alive <= 0)
            this.animator.release();
        // x and y are rebuilt from the player on every update, so the beam moves with the ship
        // instead of travelling.
        this.x = (GameState.playerX + this.offsetX);
        this.y = GameState.playerY;
        this.size = 2.0F;

        // An enemy counts when its posX is within (64 + width) / 2 of x (e.g. 50 for width 36) and
        // its posY exceeds 10.
        for (int i = 0; i < GameState.screen.capacity; i++)
            if ((GameState.screen.enemies[i] != null) && 
            		(Math.abs(GameState.screen.enemies[i].posX - this.x) < (64.0F + GameState.screen.enemies[i].width) / 2.0F) && 
            		(GameState.screen.enemies[i].posY > 10))
            {
                // hitCount is shared, so two enemies in range add 2 per update. Each 30th count
                // costs the enemy that reached it 50 health.
                this.hitCount += 1;
                if (this.hitCount % 30 == 0)
                    GameState.screen.enemies[i].health -= 50.0F;
            }
    }

    @Override
    public void draw(SpriteRenderer batch)
    {	
    	// Additive blend mode 2 is set only for this draw, and 1 is set again afterwards.
    	batch.setBlendMode(2);
        this.animator.drawScaled(batch, this.x, this.y, 0.5f, 1, 1, this.size, 0, -1);
        batch.setBlendMode(1);
    }

    @Override
    public boolean collidesWith(Collidable other)
    {
        return false;
    }
}
