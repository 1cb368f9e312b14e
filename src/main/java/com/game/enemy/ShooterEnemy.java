/*
 * Drives a shooting enemy that descends from its spawn point, then swings diagonally about that
 * point, fires at the player in one of three timed patterns, and kicks back visually on each shot.
 * The update method moves the enemy, fires, animates the recoil and grants rewards at zero health.
 * collidesWith takes damage from player projectiles through an overlap box test. Recoil only
 * offsets the drawn image; position and hits use the unshifted posX and posY.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.b.a.bullet.Bullet;

public class ShooterEnemy extends Enemy {
	/**
	 * Set when a shot fires; it keeps the recoil animation running until the offset returns to
	 * zero.
	 */
	boolean firing;
	int fireDelay;
	int recoilState; // 0=后退中, 1=回位中
	int movePhase; // 0,1,2 等不同的移动阶段
	float originX; // 记录原始出生位置 X
	float originY; // 记录原始出生位置 Y
	float aimAngle;
	float recoilX, recoilY;
	float shotType;
	int frameCount;

	public ShooterEnemy(float x, float y, float shotType) {
		super();
		// Difficulty 1 to 5 gives 40 to 60 health in steps of 5; any other value leaves health as
		// the superclass set it.
		if(GameState.difficulty==1) {
			health = 40;
		}else if(GameState.difficulty==2) {
			health = 45;
		}else if(GameState.difficulty==3) {
			health = 50;
		}else if(GameState.difficulty==4) {
			health = 55;
		}else if(GameState.difficulty==5) {
			health = 60;
		}
		kind = 2;
		texture = GameState.screen.npc8Texture;
		firing = false;
		fireDelay = 0;
		recoilState = 0; // 状态初始化为后退
		movePhase = 0; // 移动阶段初始化为第一段
		this.posX = x;
		this.originX = x;
		this.posY = y;
		this.originY = y;
		aimAngle = -90;
		height = texture.getHeight();
		width = texture.getWidth();
		recoilY = 0;
		recoilX = 0;
		this.shotType = shotType;
	}
	
	@Override
	public void update() {
		aimAngle = MathUtil.angleBetween(posX, posY, GameState.playerX, GameState.playerY);
		// Phase 0 descends until 300 below the spawn point; phases 1 and 2 then alternate, moving
		// diagonally between 100 right and 100 left of originX.
		if (movePhase == 0) {
			posY += 0.4f * MainGame.getFrameDelta();
			if (posY >= originY + 300)
				movePhase = 1;
		} else if (movePhase == 1) {
			posX += 0.05 * MainGame.getFrameDelta(); // 向右移动
			posY += 0.02f * MainGame.getFrameDelta(); // 向正前方移动（屏幕向下为正）
			// 当X向右移动超过初始位置100像素时，进入第三阶段
			if (posX >= originX + 100) {
				movePhase = 2;
			}
		} else if (movePhase == 2) {
			posX -= 0.05 * MainGame.getFrameDelta(); // 向左移动
			posY -= 0.02f * MainGame.getFrameDelta(); // 向后移动（屏幕向下为正）
			if (posX <= originX - 100) {
				movePhase = 1;
			}
		}

		if (movePhase == 1 || movePhase == 2) {
			frameCount++;
			if (shotType == 1) {
				// frameCount is never reset for this pattern, so it fires every 50th frame in
				// phases 1 and 2.
				if (frameCount % 50 == 0) {
					firing = true;
					// 实例化子弹并添加到子弹列表
					GameState.enemyBullets.fire(20, posX, posY + height / 2, aimAngle);
				}
			} else if (shotType == 2) {
				if (frameCount <= 120) {
					// Across a 200-frame cycle this fires on frames 20, 60, 80 and 120 (40 and 100
					// fail the modulo-60 test), then pauses until the reset.
					if (frameCount % 20 == 0 && frameCount % 60 <= 30) {
						firing = true;
						// 实例化子弹并添加到子弹列表
						GameState.enemyBullets.fire(4, posX, posY + height / 2, aimAngle);
					}
				}
				if (frameCount >= 200) {
					frameCount = 0;
				}
			} else if (shotType == 3) {
				if (frameCount <= 120) {
					if (frameCount % 20 == 0 && frameCount % 60 <= 30) {
						firing = true;
						// 实例化子弹并添加到子弹列表
						GameState.enemyBullets.fire(13, posX, posY + height / 2, aimAngle);
					}
				}
				if (frameCount >= 200) {
					frameCount = 0;
				}
			}
		}

		// 后坐力逻辑
		if (firing) {
			if (recoilState == 0) {
				recoilX -= 10 * Math.cos(MathUtil.toRadians(aimAngle));
				recoilY -= -10 * Math.sin(MathUtil.toRadians(aimAngle));
				// 当后退距离达到20时切换阶段
				if (MathUtil.distance(posX + recoilX, posY + recoilY, posX, posY) >= 20) {
					recoilState = 1;
				}
			} else if (recoilState == 1) {
				recoilX += 5 * Math.cos(MathUtil.toRadians(aimAngle));
				recoilY += -5 * Math.sin(MathUtil.toRadians(aimAngle));
				// 当回到原位时结束发射
				if (recoilX * Math.cos(MathUtil.toRadians(aimAngle)) - recoilY * Math.sin(MathUtil.toRadians(aimAngle)) >= 0) {
					recoilX = 0;
					recoilY = 0;
					firing = false;
					recoilState = 0;
				}
			}
		}
		// Rewards are added on every update in which health is at or below zero and
		// hasEnemyOnScreen returns true.
		if(health<=0) {
			if(GameState.hasEnemyOnScreen()) {
				GameState.experience+=0.01F*GameState.bonusRate;
				GameState.coinNum+=50*GameState.coinRate;
			}
		}
	}

	@Override
	public void draw(SpriteRenderer renderer) {
		// Adds the recoil offset only to the drawn position.
		renderer.drawImageScaled(texture, posX + recoilX, posY + recoilY, 0.5f, 0.5f, 1.0f, 1.0f, 0,tint);
	}
	public boolean overlaps(Bullet other) {
		 // Hits when the centres are within half the combined widths and half the combined
		 // heights.
		 return Math.abs(posX-other.x)<=Math.abs(width+other.hitWidth)/2
		&&Math.abs(posY-other.y)<=Math.abs(height+other.hitHeight)/2;
	}

	@Override
	public boolean collidesWith(Collidable other) {

		// Each projectile kind has its own damage value. Only the three regular bullet kinds spawn
		// an explosion and a tint, and every path returns false.
		if (other.index ==EventType.DOUBLE_BULLET ||other.index ==EventType.NORMAL_BULLET ||other.index ==EventType.TRIPLE_BULLET) {
			Bullet other2 = (Bullet) other;
			
			if (overlaps(other2)) {
				other2.alive = 0;
				health -= GameState.bulletDamage;
				GameState.explosions.spawn(4, other2.x, posY+height/2);//击中爆炸效果
				if (tint !=0xFFFF6666 && flashTimer <= 0) {
				// 应用粉红色闪烁效果
					tint = 0xFFFF6666;
				}
			}
		}else if (other.index == EventType.LASER) {
			Bullet other2 = (Bullet) other;
			if (overlaps(other2)) {
			    other2.alive = 0;
			    health -= GameState.laserDamage;
			}
		}else if (other.index ==EventType.MISSILE) {
			Bullet other2 = (Bullet) other;
			if (overlaps(other2)) {
				other2.alive = 0;
			    health -= GameState.missileDamage;
			}
		}else if(other.index == EventType.WINGMAN_BULLET) {
			Bullet other2 = (Bullet) other;
			if (overlaps(other2)) {
		        other2.alive = 0;
		        health -=GameState.wingmanDamage;
		    }
		}else if(other.index == EventType.BOMB){
			Bullet other2 = (Bullet) other;
			if (overlaps(other2)) {
		        other2.alive = 0;
		        health -= GameState.bombDamage;
		    }
		}
		return false;

	}
}
