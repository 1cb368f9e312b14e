/*
 * Star projectile with a three-state path. It flies out from its spawn point, circles the player
 * at a radius set by GameState.comboWave, then leaves the orbit to chase an enemy or climb. The
 * constructor fixes the radius and the sprite. update branches on state, and states 1 and 2 loop
 * over GameState.screen.enemies, so the enemy slots decide how many steps happen per call. mode
 * chooses both the launch angle and how far the star orbits before leaving, and state only moves
 * forward from 0 to 1 to 2.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

import java.util.Random;

/**
 * Star that leaves the player, circles it at a level-based radius, then flies off toward an enemy.
 * It is typed ENEMY, but collidesWith always returns false.
 */
public class OrbitingStar extends Bullet {
	Sprite sprite;
	/**
	 * Holds 1 to 7 and is read only to choose the sprite.
	 */
	int kind;
	/**
	 * The chase step in state 2, recomputed from aimAngle and speed on every update.
	 */
	float stepX;
	float stepY;
	/**
	 * The launch angle in state 0, then the orbit angle in degrees. It grows without wrapping,
	 * which is what lets the exit tests compare it with 540 or more.
	 */
	float angle;
	/**
	 * The direction from the star to the enemy it chases, in degrees.
	 */
	float aimAngle;
	float centerX;
	float centerY;
	/**
	 * The fixed state 0 step of 4 units along the launch angle.
	 */
	float dx;
	float dy;
	/**
	 * Degrees per step while orbiting, then units per step while chasing. The exit from state 1
	 * reseeds it from the current angle.
	 */
	float speed;
	/**
	 * The orbit radius taken from comboWave. It also scales the exit speed.
	 */
	float radius;
	/**
	 * 0 while launching, 1 while orbiting and 2 while chasing. It never goes back.
	 */
	int state = 0;
	/**
	 * Compared exactly with whole numbers, and it sets both the launch angle and the angle at
	 * which the orbit ends.
	 */
	float mode;
	float jitter;
	Random random;

	public OrbitingStar(float x, float y, float mode) {
		alive = 1;
		index = EventType.STAR;
		this.mode = mode;
		
		this.x = x;
		this.y = y;
		angle = 0;
		centerX = GameState.playerX;
		centerY = GameState.playerY;
		aimAngle = 0;
		stepX = 0;
		stepY = 0;
		speed = 0;
		random = new Random();
		jitter = 0;
		// Radius grows by 10 per wave: wave 1 gives 21 and wave 11 gives 121. Any other wave
		// leaves radius at 0, so the orbit sits on the player's own position.
		if (GameState.comboWave == 1) {
			radius = 21;
		} else if (GameState.comboWave == 2) {
			radius = 31;
		} else if (GameState.comboWave == 3) {
			radius = 41;
		} else if (GameState.comboWave == 4) {
			radius = 51;
		} else if (GameState.comboWave == 5) {
			radius = 61;
		} else if (GameState.comboWave == 6) {
			radius = 71;
		} else if (GameState.comboWave == 7) {
			radius = 81;
		} else if (GameState.comboWave == 8) {
			radius = 91;
		} else if (GameState.comboWave == 9) {
			radius = 101;
		} else if (GameState.comboWave == 10) {
			radius = 111;
		} else if (GameState.comboWave == 11) {
			radius = 121;
		}
		// nextInt() % 7 lies in -6..6, so abs plus 1 gives 1..7 and one of the branches below
		// always sets the sprite.
		kind = Math.abs(random.nextInt() % 7) + 1;
		if (kind == 1) {
			sprite = GameState.bullets.starYellow;
		} else if (kind == 2) {
			sprite = GameState.bullets.starBlue;
		} else if (kind == 3) {
			sprite = GameState.bullets.starGreen;
		} else if (kind == 4) {
			sprite = GameState.bullets.starLightRed;
		} else if (kind == 5) {
			sprite = GameState.bullets.starLightYellow;
		} else if (kind == 6) {
			sprite = GameState.bullets.starOrange;
		} else if (kind == 7) {
			sprite = GameState.bullets.starRed;
		}
	}

	@Override
	public void update() {
		// State 0: move outward from the player until far enough to start orbiting
		if (state == 0) {
			// Launch direction is (mode - 1) * 20 degrees, so mode 4 heads out at 60. The sine is
			// negated so that positive angles move up the screen.
			angle = (mode - 1) * 20;
			dx = (float) Math.cos(MathUtil.toRadians(angle)) * 4;
			dy = -(float) Math.sin(MathUtil.toRadians(angle)) * 4;

			x += dx;
			y += dy;
			
			// The step is a fixed 4 units a frame, not scaled by frame delta. With the player
			// standing still, orbiting starts after about five frames.
			if (MathUtil.distance(x, y, GameState.playerX, GameState.playerY) >= 20) {
				// The orbit starts from the launch angle, so the star jumps onto the circle at
				// radius along that angle. The state 1 block below runs in the same update.
				state = 1;
			}
		}
		// State 1: orbit the player with increasing angular speed until the turn limit for this mode
		if (state == 1) {
			// Position, angle and speed advance once per non-null enemy slot. More enemies make
			// the orbit turn faster, and with no slots the star does not move.
			for (int i = 0; i < GameState.screen.capacity; ++i) {
				if (GameState.screen.enemies[i] != null) {
					jitter = Math.abs(random.nextFloat() % 5);
					// The position is set before angle advances, so the star sits at the angle
					// from the previous step.
					x = GameState.playerX + radius * (float) Math.cos(MathUtil.toRadians(angle));
					y = GameState.playerY - radius * (float) Math.sin(MathUtil.toRadians(angle));

					angle += speed;
					// Angular speed gains 0.0005 per frame-delta unit until it reaches 4 degrees a
					// step. The last step can overshoot 4.
					if (speed < 4.0f) {
						speed = (float) (speed + .0005 * MainGame.getFrameDelta());
					}

					// Mode 0 launches at -20 degrees and leaves at 180, turning about 200 degrees.
					// Mode 1 starts at 0 and leaves at 360.
					if (mode == 0) {
						if (angle >= 180) {
							// Exit speed reuses the current angle: radius 21 at 185 degrees gives
							// 21 * sin(185) * 2, about -3.7.
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							// A negative exit speed, as at 185 degrees, makes the first chase
							// steps move away from the enemy. The 0.01 increments then bring speed
							// above zero, and from that point the star closes in.
							state = 2;
						}
					} else if (mode == 1) {
						if (angle >= 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 2) {
						// Modes 2 to 9 stop at 180 * (mode - 1) + 360, so mode 3 stops at 720
						// degrees. Modes 10 to 18 use mode - 10, so mode 12 also stops at 720. Any
						// other mode stays in state 1.
						if (angle >= 180 * (mode - 1) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 3) {
						if (angle >= 180 * (mode - 1) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 4) {
						if (angle >= 180 * (mode - 1) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 5) {
						if (angle >= 180 * (mode - 1) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 6) {
						if (angle >= 180 * (mode - 1) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 7) {
						if (angle >= 180 * (mode - 1) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 8) {
						if (angle >= 180 * (mode - 1) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 9) {
						if (angle >= 180 * (mode - 1) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 10) {
						if (angle >= 180 * (mode - 10) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 11) {
						if (angle >= 180 * (mode - 10) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 12) {
						if (angle >= 180 * (mode - 10) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 13) {
						if (angle >= 180 * (mode - 10) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 14) {
						if (angle >= 180 * (mode - 10) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 15) {
						if (angle >= 180 * (mode - 10) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 16) {
						if (angle >= 180 * (mode - 10) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 17) {
						if (angle >= 180 * (mode - 10) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					} else if (mode == 18) {
						if (angle >= 180 * (mode - 10) + 360) {
							speed = radius * (float) Math.sin(MathUtil.toRadians(angle)) * 2f;
							state = 2;
						}
					}
				} else {
					// An empty slot keeps the star on its circle at the current angle without
					// advancing the angle or the speed.
					x = GameState.playerX + radius * (float) Math.cos(MathUtil.toRadians(angle));
					y = GameState.playerY - radius * (float) Math.sin(MathUtil.toRadians(angle));
				}
			}
			// Returning here stops a star that has just switched to state 2 from moving again in
			// the same frame.
			return;
		}
		// State 2: fly toward an enemy, or straight up when there is none
		if (state == 2) {
			// Only the first non-null slot is used, and each null slot before it moves the star up
			// once. Speed grows by 0.01 per frame-delta unit in every branch.
			for (int i = 0; i < GameState.screen.capacity; ++i) {
				if (GameState.screen.enemies[i] != null) {
					// When a slot holds an enemy but hasEnemyOnScreen is false, the star climbs
					// instead of chasing and stops scanning the remaining slots.
					if (GameState.hasEnemyOnScreen()) {
						// The aim is recomputed every frame, so the star follows a moving target.
						aimAngle = MathUtil.angleBetween(x, y, GameState.screen.enemies[i].posX, GameState.screen.enemies[i].posY);
						stepX = (float) Math.cos(MathUtil.toRadians(aimAngle)) * speed;
						stepY = -(float) Math.sin(MathUtil.toRadians(aimAngle)) * speed;
						x += stepX;
						y += stepY;
						speed += .01f * MainGame.getFrameDelta();
						return;
					} else {
						// Climbing takes speed straight off y, so the star moves towards smaller y
						// at the same rate it would have chased.
						y -= speed;
						speed += .01f * MainGame.getFrameDelta();
						return;
					}
				} else {
					y -= speed;
					speed += .01f * MainGame.getFrameDelta();
				}
			}
		}
	}

	/**
	 * Drawn at full scale in every state.
	 */
	@Override
	public void draw(SpriteRenderer renderer) {
		renderer.drawImageScaled(sprite, x, y, .5f, .5f, 1, 1, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable other) {
		return false;
	}
}
