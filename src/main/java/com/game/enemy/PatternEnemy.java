/*
 * Runs a state machine each update: phase picks the movement step, scaled by
 * MainGame.getFrameDelta() except for pattern 5's entry, and later blocks fire into
 * GameState.enemyBullets. Patterns 1 to 4 move 200 in y from the start, then loop through phases 1
 * to 6; 1 and 2 aim five-bullet fans at the player, 3 and 4 spin and spray while the spin is fast.
 * Pattern 5 goes to y 80, holds, then sweeps sideways while two guns fire mirrored streams.
 * collidesWith takes damage from player shots, and the pool removes the enemy at zero health.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

import java.util.Random;

/**
 * Enemy whose path and firing depend on pattern. Patterns 1 and 3 share a path, 2 and 4 mirror
 * it by moving left first, and 5 has its own path.
 */
public class PatternEnemy extends Enemy
{
	float originX;
	/**
	 * originY + 200 ends the entry move and is the turn point of phase 5.
	 */
	float originY;
	/**
	 * Only the exact values 1 to 5 move or fire.
	 */
	float pattern;
	/**
	 * Path step; 0 is the entry move for every pattern.
	 */
	int phase;
	/**
	 * Pattern 5 only: counts updates held at y 80 and the wait before each run right.
	 */
	int counter;
	/**
	 * Firing clock, advanced only in branches that can fire.
	 */
	int frame;
	/**
	 * Pattern 5 sweep: 0 raises angle toward -60, 1 lowers it toward -120.
	 */
	int direction;
	int shotType;
	Random random;
	boolean active;
	/**
	 * Patterns 3 and 4 spin rate added to angle each update; spreadPhase 0 ramps it up, 1 down,
	 * and holdCounter counts updates held at either end.
	 */
	float spread;
	int spreadPhase;
	int holdCounter;
	/**
	 * Pattern 5 entry step per update, not scaled by frame delta; it decays toward 1 and firing
	 * waits until then.
	 */
	float speed;
	
	public PatternEnemy(float x, float y, float pattern)
	{
		this.pattern = pattern;
		posX = x;
		originX = x;
		posY = y;
		originY = y;
		phase  = 0;
		counter = 0;
		// kind 1 gets the larger death effect from EnemyPool.
		kind = 1;
		// pattern is a float compared with ==, so only the exact values 1 to 5 set health and angle;
		// any other value keeps what Enemy starts with.
		if(pattern == 1 || pattern == 2)
		{
			health = 400;
			angle = 90;
		}		
		if(pattern == 3 || pattern == 4)
		{
			health = 300;
			angle = 90;
		}
		if(pattern == 5)
		{
			health = 300;
			angle = -90;
		}
		// The sprite size sets the hit box used by collidesWith.
		texture = GameState.screen.npc9Texture;
		height = texture.getHeight();
		width = texture.getWidth();
		frame = 0;
		direction = 0;
		shotType = 0;
		random = new Random();
		active = true;
		spread = 0;
		spreadPhase = 0;
		holdCounter = 0;
		speed = 15;
	}

	@Override
	public void update()
	{
		if(pattern == 1)
		{
			// Loop: right to x 440, on in y to 400, left to 250 then 50, back to originY + 200,
			// right to 240, then phase 1 again. Pattern 1 enters at 0.4 per delta, twice the 0.2
			// of patterns 2 to 4.
			if(phase == 0)
			{
				posY += 0.4f * MainGame.getFrameDelta();
				if(posY >= (originY + 200))
				{
					phase = 1;
				}
			}
			else if(phase == 1)
			{
				posX += 0.05 * MainGame.getFrameDelta();
				posY += 0.02f * MainGame.getFrameDelta();
				if(posX >= 440)
				{
					phase = 2;
				}
			}
			else if(phase == 2)
			{
				posY += 0.03 * MainGame.getFrameDelta();
				if(posY >= 400)
				{
					phase = 3;
				}
			}
			else if(phase == 3)
			{
				posX -= 0.05 * MainGame.getFrameDelta();
				posY += 0.02f * MainGame.getFrameDelta();
				if(posX <= 250)
				{
					phase = 4;
				}
			}
			else if(phase == 4)
			{
				posX -= 0.05 * MainGame.getFrameDelta();
				posY -= 0.02f * MainGame.getFrameDelta();
				if(posX <= 50)
				{
					phase = 5;
				}
			}
			else if(phase == 5)
			{
				posY -= 0.05 * MainGame.getFrameDelta();
				if(posY <= (originY + 200))
				{
					phase = 6;
				}
			}
			else if(phase == 6)
			{
				posX += 0.05 * MainGame.getFrameDelta();
				posY -= 0.02f * MainGame.getFrameDelta();
				if(posX >= 240)
				{
					phase = 1;
				}
			}
		}
		else if(pattern == 2)
		{
			// Mirror of pattern 1: left to 50, y to 400, right to 230 then 440, back to originY +
			// 200, left to 240.
			if(phase == 0)
			{
				posY += 0.2f * MainGame.getFrameDelta();
				if(posY >= (originY + 200))
				{
					phase = 1;
				}
			}
			else if (phase == 1)
			{
				posX -= 0.05 * MainGame.getFrameDelta();
				posY += 0.02f * MainGame.getFrameDelta();
				if(posX <= 50)
				{
					phase = 2;
				}
			}
			else if(phase == 2)
			{
				posY += 0.03 * MainGame.getFrameDelta();
				if(posY >= 400)
				{
					phase = 3;
				}
			}
			else if(phase == 3)
			{
				posX += 0.05 * MainGame.getFrameDelta();
				posY += 0.02f * MainGame.getFrameDelta();
				if(posX >= 230)
				{
					phase = 4;
				}
			}
			else if(phase == 4)
			{
				posX += 0.05 * MainGame.getFrameDelta();
				posY -= 0.02f * MainGame.getFrameDelta();
				if(posX >= 440)
				{
					phase = 5;
				}
			}
			else if(phase == 5)
			{
				posY -= 0.05 * MainGame.getFrameDelta();
				if(posY <= (originY + 200))
				{
					phase = 6;
				}
			}
			else if (phase == 6)
			{
				posX -= 0.05 * MainGame.getFrameDelta();
				posY -= 0.02f * MainGame.getFrameDelta();
				if(posX <= 240)
				{
					phase = 1;
				}
			}
		}
		if(pattern == 3)
		{
			if(phase == 0)
			{
				posY += 0.2f * MainGame.getFrameDelta();
				if(posY >= (originY + 200))
				{
					phase = 1;
				}
			}
			else if (phase == 1)
			{
				posX += 0.05 * MainGame.getFrameDelta();
				posY += 0.02f * MainGame.getFrameDelta();
				if(posX >= 440)
				{
					phase = 2;
				}
			}
			else if(phase == 2)
			{
				posY += 0.03 * MainGame.getFrameDelta();
				if(posY >= 400)
				{
					phase = 3;
				}
			}
			else if(phase == 3)
			{
				posX -= 0.05 * MainGame.getFrameDelta();
				posY += 0.02f * MainGame.getFrameDelta();
				if(posX <= 250)
				{
					phase = 4;
				}
			}
			else if(phase == 4)
			{
				posX -= 0.05 * MainGame.getFrameDelta();
				posY -= 0.02f * MainGame.getFrameDelta();
				if(posX <= 50)
				{
					phase = 5;
				}
			}
			else if(phase == 5)
			{
				posY -= 0.05 * MainGame.getFrameDelta();
				if(posY <= (originY + 200))
				{
					phase = 6;
				}
			}
			else if(phase == 6)
			{
				posX += 0.05 * MainGame.getFrameDelta();
				posY -= 0.02f * MainGame.getFrameDelta();
				if(posX >= 240)
				{
					phase = 1;
				}
			}
		}
		else if(pattern == 4)
		{
			if(phase == 0)
			{
				posY += 0.2f * MainGame.getFrameDelta();
				if(posY >= (originY + 200))
				{
					phase = 1;
				}
			}
			else if (phase == 1)
			{
				posX -= 0.05 * MainGame.getFrameDelta();
				posY += 0.02f * MainGame.getFrameDelta();
				if(posX <= 50)
				{
					phase = 2;
				}
			}
			else if(phase == 2)
			{
				posY += 0.03 * MainGame.getFrameDelta();
				if(posY >= 400)
				{
					phase = 3;
				}
			}
			else if(phase == 3)
			{
				posX += 0.05 * MainGame.getFrameDelta();
				posY += 0.02f * MainGame.getFrameDelta();
				if(posX >= 230)
				{
					phase = 4;
				}
			}
			else if(phase == 4)
			{
				posX += 0.05 * MainGame.getFrameDelta();
				posY -= 0.02f * MainGame.getFrameDelta();
				if(posX >= 440)
				{
					phase = 5;
				}
			}
			else if(phase == 5)
			{
				posY -= 0.05 * MainGame.getFrameDelta();
				if(posY <= (originY + 200))
				{
					phase = 6;
				}
			}
			else if (phase == 6)
			{
				posX -= 0.05 * MainGame.getFrameDelta();
				posY -= 0.02f * MainGame.getFrameDelta();
				if(posX <= 240)
				{
					phase = 1;
				}
			}
		}
		else if(pattern == 5)
		{
			if(phase == 0)
			{
				// Moves a whole speed per update, clamps at y 80, then counts 50 updates there
				// before phase 1.
				posY -= speed;
				if(posY <= 80)
				{
					counter++;
					posY = 80;
					if(counter >= 50)
					{
						counter = 0;
						phase = 1;
					}
				}
			}
			else if(phase == 1)
			{
				// Waits 100 updates before each run to x 400; counter is reset on the way to phase
				// 2, so the wait repeats after every return to x 80.
				counter++;
				if(counter >= 100)
				{
					posX += 0.05f * MainGame.getFrameDelta();
					if(posX >= 400)
					{
						counter = 0;
						phase = 2;
					}
				}
			}
			else if (phase == 2)
			{
				posX -= 0.05f * MainGame.getFrameDelta();
				if(posX <= 80)
				{
					phase = 1;
				}
			}
			// No firing while speed is above 1 and posY below 900. Speed drops 0.01 per delta, so
			// with a delta of 16 it loses 0.16 per update and falls from 15 to 1 in about 88
			// updates.
			if(speed > 1 && posY < 900)
			{
				speed -= 0.01f * MainGame.getFrameDelta();
			}
			else
			{
				frame++;
				if(phase == 0)
				{
					// counter stays 0 only until y 80 is reached, so phase 0 fires while entering
					// and is silent during the 50-update hold.
					if(counter <= 0)
					{
						if(direction == 0)
						{
							angle += 0.015f * MainGame.getFrameDelta();
							if(angle >= -60)
							{
								direction = 1;
							}
							if(frame % 15 == 0)
							{
								// The second gun uses 180 - angle, mirroring the first across the
								// vertical: at -60 it fires at 240, the heading of -120.
								GameState.enemyBullets.spawn(4, posX - 40, posY, angle);
								GameState.enemyBullets.spawn(4, posX + 40, posY, -angle + 180);
							}
						}
						else if(direction == 1)
						{
							angle -= 0.015f * MainGame.getFrameDelta();
							if(angle <= -120)
							{
								direction = 0;
							}
							if(frame % 15 == 0)
							{
								GameState.enemyBullets.spawn(4, posX - 40, posY, angle);
								GameState.enemyBullets.spawn(4, posX + 40, posY, -angle + 180);
							}
						}
					}
				}
				else if(phase == 1 || phase == 2)
				{
					// Phases 1 and 2 sweep twice as fast and fire bullet kind 22 every 10 frames
					// instead of kind 4 every 15.
					if(direction == 0)
					{
						angle += 0.03f * MainGame.getFrameDelta();
						if(angle >= -60)
						{
							direction = 1;
						}
						if(frame % 10 == 0)
						{
							GameState.enemyBullets.spawn(22, posX - 40, posY, angle);
							GameState.enemyBullets.spawn(22, posX + 40, posY, -angle + 180);
						}
					}
					else if(direction == 1)
					{
						angle -= 0.03f * MainGame.getFrameDelta();
						if(angle <= -120)
						{
							direction = 0;
						}
						if(frame % 10 == 0)
						{
							GameState.enemyBullets.spawn(22, posX - 40, posY, angle);
							GameState.enemyBullets.spawn(22, posX + 40, posY, -angle + 180);
						}
					}
				}
			}
			// Health zeroed here is not a kill for EnemyPool, which counts kills only inside the
			// play area.
			if(posY <= -100)
			{
				health = 0;
			}
		}
		if(pattern == 1 || pattern == 2)
		{
			// Patterns 1 and 2 turn to face the player on every update.
			angle = MathUtil.angleBetween(posX, posY, GameState.playerX, GameState.playerY);
			// Fires only after the entry move, in the first 100 frames of each 200: shotType is
			// redrawn at frames 1, 201 and so on, and frame % 20 == 1 gives volleys at 1, 21, 41,
			// 61 and 81.
			if(phase != 0)
			{
				frame++;
				if(frame % 200 < 100)
				{
					if (frame % 100 == 1)
					{
						// nextInt() % 3 lies in -2 to 2, so abs gives 0 to 2 and shotType 3 to 5.
						shotType = Math.abs(random.nextInt() % 3) + 3;
					}
					if(frame % 20 == 1)
					{
						// Five bullets, at steps of 10 on either side of the aim.
						GameState.enemyBullets.spawn(shotType, posX, posY, angle);
						GameState.enemyBullets.spawn(shotType, posX, posY, angle + 10);
						GameState.enemyBullets.spawn(shotType, posX, posY, angle - 10);
						GameState.enemyBullets.spawn(shotType, posX, posY, angle + 20);
						GameState.enemyBullets.spawn(shotType, posX, posY, angle - 20);
					}
				}
			}
		}
		if(pattern == 3 || pattern == 4)
		{
			if(phase != 0)
			{
				frame++;
				// One bullet per update along the current angle, so shots sweep round as angle
				// turns and stop while the spin rate is below 5.
				if(spread >= 5)
				{
					GameState.enemyBullets.spawn(22, posX, posY, angle);
				}
				// rotate by a spin rate that ramps up to 15, holds, then ramps down to 0 and holds
				angle += spread;
				if(spreadPhase == 0)
				{
					spread += 0.01 * MainGame.getFrameDelta();
					if(spread >= 15)
					{
						spread = 15;
						// Holds 80 updates at 15 before ramping down.
						holdCounter++;
						if(holdCounter >= 80)
						{
							spreadPhase = 1;
							holdCounter = 0;
						}
					}
				}
				else if(spreadPhase == 1)
				{
					spread -= 0.01 * MainGame.getFrameDelta();
					if(spread <= 0)
					{
						spread = 0;
						holdCounter++;
						if(holdCounter >= 100)
						{
							spreadPhase = 0;
							holdCounter = 0;
						}
					}
				}
			}
		}
		// The reward is applied on each update that finds health at 0 or less while
		// GameState.hasEnemyOnScreen() is true. With bonusRate 2, that adds 0.05 to the gauge.
		// One zeroed after leaving above the screen escaped and pays nothing.
		if(health <= 0 && posY > -100)
		{
			if(GameState.hasEnemyOnScreen())
			{
				GameState.experience += (0.025f * GameState.bonusRate);
				GameState.coinNum += (200.0f * GameState.coinRate);
			}
		}
	}

	@Override
	public void draw(SpriteRenderer batch)
	{
		if(pattern != 5)
		{
			// Drawn flipped vertically and rotated by 90 - angle so the sprite faces its aim;
			// angle 90 gives no rotation. Pattern 5 is drawn upright and never rotated.
			batch.drawImageScaled(texture, posX, posY, .5f, .5f, 1, -1, -angle + 90, tint);
		}
		else
		{
			batch.drawImageScaled(texture, posX, posY, .5f, .5f, 1, 1, 0, tint);
		}
	}

	/**
	 * Box overlap: centres must lie within half the summed sizes on both axes. With width 60 and
	 * hitWidth 10, a bullet within 35 in x passes the x test.
	 */
	public boolean collidesWith(Bullet otherObj)
	{
		if (Math.abs(posX - otherObj.x) <= Math.abs(width + otherObj.hitWidth) / 2.0f && Math.abs(posY - otherObj.y) <= Math.abs(height + otherObj.hitHeight) / 2.0f)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Each listed index is cast to Bullet, so objects carrying it must be Bullets. A hit kills the
	 * bullet and subtracts that type's damage; only main gun, player and star hits add an
	 * explosion at the bullet's x and posY + height / 2 and the flash. Returns false whether or
	 * not anything hit.
	 */
	@Override
	public boolean collidesWith(Collidable otherObj)
	{
		if (otherObj.index == EventType.MAIN_GUN || otherObj.index == EventType.PLAYER || otherObj.index == EventType.STAR)
		{
			Bullet b = (Bullet) otherObj;
			if (collidesWith(b))
			{
				b.alive = 0;
				health -= GameState.bulletDamage;
				GameState.explosions.spawn(4, b.x, posY + (height / 2.0f));
				// flash red when hit
				if (tint != 0xFFFF6666 && flashTimer <= 0)
				{
					tint = 0xFFFF6666;
				}
			}
		}
		else if (otherObj.index == EventType.MISSILE)
		{
			Bullet b = (Bullet) otherObj;
			if (collidesWith(b))
			{
				b.alive = 0;
				health -= GameState.missileDamage;
			}
		}
		else if (otherObj.index == EventType.BULLET_LASER)
		{
			Bullet b = (Bullet) otherObj;
			if (collidesWith(b))
			{
				b.alive = 0;
				health -= GameState.laserDamage;
			}
		}
		else if (otherObj.index == EventType.BULLET_SHELL)
		{
			Bullet b = (Bullet) otherObj;
			if (collidesWith(b))
			{
				b.alive = 0;
				health -= GameState.damageShell;
			}
		}
		else if (otherObj.index == EventType.BULLET_PLASMA)
		{
			Bullet b = (Bullet) otherObj;
			if (collidesWith(b))
			{
				b.alive = 0;
				health -= GameState.plasmaDamage;
			}
		}
		return false;
	}

}
