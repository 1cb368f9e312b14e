/*
 * Keeps a sprite at a fixed horizontal offset from the player, tied to the player type, instead of
 * flying as a shot. update() ends it when player health reaches zero. For type 1 it also ends
 * after 300 updates and sets gameOver; for type 4 it ends once superWeaponTimer reaches 500. It
 * never deals damage.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class EscortSprite extends Bullet {
	Sprite sprite;
	float offsetX;
	float spacing;
	float height;
	int counter = 0;
	int target;
	int phase;
	int size;
	int tick;

	/**
	 * The x argument becomes the lasting offset from playerX; the third argument is never read.
	 */
	public EscortSprite(float x, float y, float ignoredRotation) {
		this.sprite = GameState.bullets.playerBt6Image;
		this.offsetX = x;
		this.x = x;
		this.y = y;
		this.alive = 1;
		this.target = -1;
		this.phase = 0;
		this.size = 22;
		this.index = EventType.PLAYER;
		this.hitWidth = sprite.getWidth();
		this.spacing = sprite.getHeight() * 25;
		this.height = 21;
		tick = 0;
	}

	@Override
	public void update() {
		if (GameState.playerHp <= 0) {
			alive = 0;
		}
		if (GameState.playerType == 1) {
			tick += 1;
			if (tick >= 300) {
				tick = 0;
				alive = 0;
				GameState.gameOver = true;
			}
			// Each occupied actor slot writes the same position, so only whether any slot is
			// occupied matters; with none, the sprite stays where it was.
			for (int i = 0; i < GameState.players.capacity; i++) {
				if (GameState.players.actors[i] != null) {
					y = GameState.playerY;
					x = GameState.playerX + offsetX;
				}
			}
		} else if (GameState.playerType == 4) {
			// In mode 4 it ends once superWeaponTimer reaches 500.
			if (GameState.superWeaponTimer >= 500) {
				alive = 0;
			}
			x = GameState.playerX + offsetX;
			y = GameState.playerY;
		}
	}

	@Override
	public void draw(SpriteRenderer renderer) {
		// The y scale of 21 stretches the sprite into a tall column.
		renderer.drawImageScaled(sprite, x, y, .5f, 1f, 1, height, 0, -1);
	}
	
	@Override
	public boolean collidesWith(Collidable other) {
		return false;
	}
}
