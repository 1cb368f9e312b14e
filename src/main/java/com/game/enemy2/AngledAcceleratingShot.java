/*
 * Enemy bullet fired at a fixed angle whose step grows without limit. Each update rebuilds a base
 * velocity of 3 from the angle, multiplies it by speedScale, then raises speedScale by an amount
 * tied to the frame delta. draw rotates the sprite to follow the angle. When collidesWith is
 * called with the player, it uses overlapsBody to decide whether to remove the bullet and charge
 * damage to the shared GameState health and hit flag.
 */
package com.game.enemy2;

import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

/**
 * Bullet that flies in a straight line and keeps speeding up.
 */
public class AngledAcceleratingShot extends Bullet {

	/** Velocity, angle and origin. */
	float velocityX, velocityY, angle, originX, originY;

	/** The sprite. */
	Sprite sprite;

	int tick;

	int hits;
	/**
	 * Multiplier on the base step. It starts at 1, so the first update moves exactly 3 units along
	 * the angle.
	 */
	float speedScale;

	/**
	 * Instantiates a new accelerating bullet.
	 *
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param angle
	 *            the angle
	 */
	public AngledAcceleratingShot(float x, float y, float angle) {
		this.angle = angle;
		this.sprite = GameState.enemyBullets.sprite99;
		this.posX = x;
		this.posY = y;
		this.originX = x;
		this.originY = y;
		this.life = 1;
		// Update replaces this speed of 2 with 3 before the first move.
		this.velocityX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 2;
		this.velocityY = -(float) Math.sin(MathUtil.toRadians(this.angle)) * 2;

		this.tick = 0;
		this.hits = 0;
		this.speedScale = 1;
	}

	/** {@inheritDoc} */
	@Override
	public void update() {
		// Velocity is rebuilt from angle on every update, so a change to angle steers the bullet
		// on the next update.
		this.velocityX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 3;
		this.velocityY = -(float) Math.sin(MathUtil.toRadians(this.angle)) * 3;

		// Movement uses the scale from before this update's increase, which comes after both
		// position steps.
		this.posX += this.velocityX * speedScale;
		this.posY = this.posY + velocityY * speedScale;
		// The speed increase has no cap. With a delta of 16, speedScale rises by 0.032 per tick,
		// so after 100 ticks the step is 3 × 4.2 = 12.6.
		speedScale += 0.002 * MainGame.getFrameDelta();
	}

	/** {@inheritDoc} */
	@Override
	public void draw(SpriteRenderer s) {
		// Rotation is -angle + 90, so angle 90 draws the sprite unrotated and angle 0 gives 90.
		s.drawImageScaled(sprite, posX, posY, 0.5f, 0.5f, 1, -1, -this.angle + 90, -1);
	}

	/**
	 * Overlaps body.
	 *
	 * @param r
	 *            the r
	 * @return true, if successful
	 */
	public boolean overlapsBody(Entity r) {
		// Checks against the player's global position, not r's. Each half-extent is the combined
		// size divided by 3. For example, widths 16 and 32 allow a distance of 16.
		if (Math.abs(this.posX - GameState.playerX) <= Math.abs(sprite.getWidth() + r.width) / 3.0f
				&& Math.abs(this.posY - GameState.playerY) <= Math.abs(sprite.getHeight() + r.height) / 3.0f) {
			return true;
		} else
			return false;
	}

	/** {@inheritDoc} */
	@Override
	public boolean collidesWith(Collidable c) {
		// On contact the bullet is removed even during invincibility. Damage and the hit flag
		// apply only when invincibility has run out.
		if (c.index == EventType.PLAYER) {
			if (overlapsBody((Entity) c)) {
				life = 0;
				if (GameState.invincibleTime <= 0) {
					GameState.playerHp -= 0.01f;
					GameState.playerHitPending = true;
				}
			}
		}
		// Always false. A hit shows up only in life and the GameState fields, not in the return
		// value.
		return false;
	}

}
