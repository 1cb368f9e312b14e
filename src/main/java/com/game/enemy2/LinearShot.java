/*
 * Enemy bullet that moves a constant 5 units per update along the angle given at spawn. The
 * constructor sets the velocity once, and update only adds it to the position. draw rotates the
 * sprite by the same angle. collidesWith checks overlapsBody against the player, sets life to 0 on
 * contact, and lowers GameState.playerHp only once invincibility is over.
 */
package com.game.enemy2;

import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

/**
 * Bullet that flies in a straight line at constant speed.
 */
public class LinearShot extends Bullet {

	/** The sprite. */
	Sprite sprite = GameState.enemyBullets.sprite88;

	/** Velocity, angle and origin. */
	float velocityX, velocityY, angle, originX, originY;

	/**
	 * Instantiates a new straight bullet.
	 *
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param angle
	 *            the angle
	 */
	public LinearShot(float x, float y, float angle) {
		this.posX = x;
		this.posY = y;
		this.originX = x;
		this.originY = y;
		this.life = 1;
		this.angle = angle;
		// The speed is fixed at 5 per tick and is not scaled by frame delta, so the real speed
		// follows the tick rate.
		this.velocityX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 5;
		this.velocityY = -(float) Math.sin(MathUtil.toRadians(this.angle)) * 5;
	}

	/** {@inheritDoc} */
	@Override
	public void update() {

		this.posY += velocityY;
		this.posX += velocityX;
	}

	/** {@inheritDoc} */
	@Override
	public void draw(SpriteRenderer s) {
		// Rotation -angle + 90: angle 0, moving toward larger x, gives 90, and angle 270, moving
		// toward larger y, gives 360.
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
		// Uses the player's global position and the same one-third box as the other bullets.
		if (Math.abs(this.posX - GameState.playerX) <= Math.abs(sprite.getWidth() + r.width) / 3.0f
				&& Math.abs(this.posY - GameState.playerY) <= Math.abs(sprite.getHeight() + r.height) / 3.0f) {
			return true;
		} else
			return false;
	}

	/** {@inheritDoc} */
	@Override
	public boolean collidesWith(Collidable c) {
		// The bullet is consumed on contact even while the player is invincible. Unlike
		// AcceleratingBullet, it sets no hit flag.
		if (c.index == EventType.PLAYER) {
			if (overlapsBody((Entity) c)) {
				this.life = 0;
				if (GameState.invincibleTime <= 0) {
					GameState.playerHp -= 0.01f;
				}
			}
		}
		// Always false. The outcome is stored in life and playerHp instead.
		return false;
	}

}
