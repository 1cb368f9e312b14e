/*
 * Keeps an animated laser beside the player, on the left or right depending on side, and wears
 * down enemies in a vertical band around it. It ends when the player dies or superWeaponTimer
 * reaches 500. In that same update the animation player is released, though the hit loop still
 * runs once more.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

public class SideLaser extends Bullet {
	float side;
	SpritePlayer effect;
	Animation animation;
	int hits;

	public SideLaser(float x, float y, float side) {
		this.x = x;
		this.y = y;
		alive = 1;
		this.side = side;
		effect = new SpritePlayer();
		animation = GameState.bullets.jiGuangAnim;
		effect.setMode(3);
		effect.setAnimation(animation);
		hits = 0;
	}

	@Override
	public void update() {
		if (GameState.playerHp <= 0) {
			alive = 0;
		}
		effect.step();
		// Side 1 puts the beam 70 units left of the player, side 2 puts it 65 units right; any
		// other value keeps the x given at construction.
		if (side == 1) {
			x = GameState.playerX - 70;
		} else if (side == 2) {
			x = GameState.playerX + 65;
		}
		y = GameState.playerY;
		if (GameState.superWeaponTimer >= 500) {
			alive = 0;
		}
		if (alive <= 0) effect.release();
		for (int i = 0; i < GameState.screen.capacity; i++) {
			if (GameState.screen.enemies[i] != null) {
				// Only the horizontal distance is tested, within 64 plus the enemy's full width,
				// along with the posY check.
				if (Math.abs(GameState.screen.enemies[i].posX - this.x) < 64 + GameState.screen.enemies[i].width) {
					if (GameState.screen.enemies[i].posY > 30) {
						// hits counts every in-band enemy in every update, so damage lands on each
						// 30th count. With one enemy in range, that is 50 damage every 30 updates.
						hits += 1;
						if (hits % 30 == 0) {
							GameState.screen.enemies[i].health -= 50;
						}
					}
				}
			}
		}
	}

	@Override
	public void draw(SpriteRenderer renderer) {
		effect.drawScaled(renderer, x, y, .5f, 1, 1.5f, 1.5f, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable other) {
		return false;
	}
}
