/*
 * Holds a vertical laser on the player's position and damages enemies within a horizontal band on
 * a shared hit counter. It ends when the player dies or superWeaponTimer reaches 500. The sprite
 * and the damage both depend on player type 3 or 4.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

public class VerticalLaser extends Bullet {
	Sprite sprite;
	int hits;

	public VerticalLaser(float x, float y) {
		// The constructor arguments are ignored; the beam always starts at the player.
		this.x = GameState.playerX;
		this.y = GameState.playerY;
		alive = 1;
		if (GameState.playerType == 3) {
			sprite = Globals.findImage("DZ_LX_jiGuang");
		} else if (GameState.playerType == 4) {
			sprite = Globals.findImage("DZ_MY_jiGuang");
		}
		
		hits = 0;
	}

	@Override
	public void update() {
		if (GameState.playerHp <= 0) {
			alive = 0;
		}
		this.x = GameState.playerX;
		this.y = GameState.playerY;
		if (GameState.superWeaponTimer >= 500) {
			alive = 0;
		}

		for (int i = 0; i < GameState.screen.capacity; ++i) {
			if (GameState.screen.enemies[i] != null) {
				// The half-band is (enemy width + 64) / 2, so an enemy 40 wide counts within 52
				// units. The vertical cutoff here is 10, not 30.
				if (Math.abs(GameState.screen.enemies[i].posX - this.x) < (GameState.screen.enemies[i].width + 64) / 2.0f) {
					if (GameState.screen.enemies[i].posY > 10) {
						hits++;
						// One counter covers all enemies: every 30th in-band count costs 50 health
						// for type 3 or 80 for type 4, and nothing for other types.
						if (hits % 30 == 0) {
							if (GameState.playerType == 3) {
								GameState.screen.enemies[i].health -= 50;
							} else if (GameState.playerType == 4) {
								GameState.screen.enemies[i].health -= 80;
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public void draw(SpriteRenderer renderer) {
		// A y scale of 30 stretches the sprite into a long beam.
		renderer.drawImageScaled(sprite, x, y, .5f, 1, 1, 30, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable other) {
		return false;
	}
}
