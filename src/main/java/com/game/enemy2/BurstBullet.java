package com.game.enemy2;

import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

/**
 * Bullet that flies to its target and then bursts into rings of bullets.
 */
public class BurstBullet extends Bullet {

	/** The sprite. */
	Sprite sprite = GameState.enemyBullets.sprite99;

	/** The kind. */
	float kind;

	/** The state and the number of ticks spent in the burst state. */
	int state, age;

	/** Movement, angle, target and start values. */
	float speedX, speedY, angle, targetX, targetY, startY;

	float speedFactor;

	int volleyCount;

	float ringLevel;

	/**
	 * Instantiates a new burst bullet.
	 *
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param kind
	 *            the kind
	 */
	public BurstBullet(float x, float y, float kind) {
		// Kinds 1 and 4 aim at where the player is now and never re-aim. Kinds 2 and 3 drop
		// straight down. Any other kind keeps speedX 15 and speedY 0, and it never leaves state 0.
		this.kind = kind;
		this.speedX = 15;

		this.posX = x;
		this.posY = y;
		this.life = 1;
		this.state = 0;
		this.age = 0;
		// The y speed is the negated sine, which makes it follow the same angle convention as the
		// other bullets here.
		if (this.kind == 1 || this.kind == 4) {
			this.angle = MathUtil.angleBetween(this.posX, this.posY, GameState.playerX, GameState.playerY);

			this.speedX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 10;
			speedY = -(float) Math.sin(MathUtil.toRadians(this.angle)) * 10;

			this.targetX = GameState.playerX;
			this.targetY = GameState.playerY;
			this.startY = y;
		} else if (this.kind == 2) {
			this.speedX = 0;
			this.speedY = 8;
			this.targetX = 0;
			this.targetY = 300 + y;
		} else if (this.kind == 3) {
			this.speedX = 0;
			this.speedY = 8;
			this.targetX = 0;
			this.targetY = 100 + y;
		}

		speedFactor = 1;
		volleyCount = 0;
		ringLevel = 2;
	}

	/** {@inheritDoc} */
	@Override
	public void update() {
		if (this.state == 0) {
			this.posX = this.posX + speedX * speedFactor;
			this.posY += speedY * speedFactor;
			// Slows by 0.0005 per unit of frame delta, with a floor of 0.1 so the bullet always
			// keeps moving toward its trigger point. With a delta of 16 it loses 0.008 per tick
			// and reaches the floor after about 113 ticks.
			speedFactor -= 0.0005f * MainGame.getFrameDelta();
			if (speedFactor <= 0.1f) {
				speedFactor = 0.1f;
			}

			if (this.kind == 1) {
				// The snap radius of 15 is larger than the biggest step, which is 10 when
				// speedFactor is 1. A bullet on course therefore lands inside the radius and
				// cannot skip past the target.
				if (MathUtil.distance(this.posX, this.posY, this.targetX, this.targetY) <= 15) {
					this.posX = this.targetX;
					this.posY = this.targetY;
					this.state = 1;
				}
			} else if (this.kind == 4) {
				// Kind 4 also drifts downward and bursts 100 below its spawn, even if it has not
				// reached the target.
				this.posY += 0.02f * MainGame.getFrameDelta();
				if (this.posY >= startY + 100)
					state = 1;
			} else if (this.kind == 2 && this.posY >= this.targetY)
				this.state = 1;
			else if (this.kind == 3 && this.posY >= this.targetY)
				this.state = 1;

		} else if (this.state == 1) {
			// The first volley comes at age 20, and after that one comes every 20 ticks.
			this.age++;

			if (this.kind == 4) {
				for (int i = 0; i < 12; i++) {
					// Kind 4 bursts only once: 12 bullets 30 degrees apart, then it is removed at
					// once.
					GameState.enemyBullets.spawn(4, posX, posY, 30 * i + 0);
					if (i >= 24)
						break;
				}
				this.life = 0;
				return;
			} else if (this.age % 20 == 0) {
				// every 20 ticks one ring fewer is drawn; after the fourth the bullet is gone
				this.volleyCount++;
				// ringLevel picks how many rings draw shows. The fourth volley still fires in the
				// tick that sets life to 0, so there are four volleys of 24 bullets, spaced 15
				// degrees apart.
				if (this.volleyCount == 1)
					ringLevel = 1.5f;
				else if (this.volleyCount == 2)
					ringLevel = 1.0f;
				else if (this.volleyCount == 3)
					ringLevel = 0.5f;
				else if (this.volleyCount == 4)
					this.life = 0;

				if (this.kind == 1) {
					for (int i = 0; i < 24; i++) {
						GameState.enemyBullets.spawn(4, posX, posY, 15 * i + 0);
						if (i >= 24)
							break;
					}
				} else if (this.kind == 2) {
					for (int i = 0; i < 24; i++) {
						GameState.enemyBullets.spawn(9, posX, posY, 15 * i + 0);
						if (i >= 24)
							break;
					}
				} else if (this.kind == 3) {
					for (int i = 0; i < 24; i++) {
						GameState.enemyBullets.spawn(4, posX, posY, 15 * i + 0);
						if (i >= 24)
							break;
					}
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void draw(SpriteRenderer s) {
		// This is an exact float comparison, so only the four values set in update draw anything.
		// Each ring covers the full 360 degrees.
		if (ringLevel == 2) {
			for (int i = 0; i < 12; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, 0.2f, 0.5f, 0.5f, 30 * i + 0, -1);
			}
			for (int i = 0; i < 24; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, 0, 0.5f, 0.5f, 15 * i + 0, -1);
			}
			for (int i = 0; i < 36; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, -0.2f, 0.5f, 0.5f, 10 * i + 0, -1);
			}
			for (int i = 0; i < 48; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, -0.4f, 0.5f, 0.5f, 0 + 7.5f * i, -1);
			}
		} else if (ringLevel == 1.5) {
			for (int i = 0; i < 12; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, 0.2f, 0.5f, 0.5f, 30 * i + 0, -1);
			}
			for (int i = 0; i < 24; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, 0, 0.5f, 0.5f, 15 * i + 0, -1);
			}
			for (int i = 0; i < 36; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, -0.2f, 0.5f, 0.5f, 10 * i + 0, -1);
			}
		} else if (ringLevel == 1) {
			for (int i = 0; i < 12; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, 0.2f, 0.5f, 0.5f, 30 * i + 0, -1);
			}
			for (int i = 0; i < 24; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, 0, 0.5f, 0.5f, 15 * i + 0, -1);
			}
		} else if (ringLevel == 0.5) {
			for (int i = 0; i < 12; i++) {
				s.drawImageScaled(sprite, posX, posY, 0.5f, 0.2f, 0.5f, 0.5f, 30 * i + 0, -1);
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean collidesWith(Collidable c) {
		// The burst bullet never hits anything itself; only the bullets it spawns can.
		return false;
	}

}
