/*
 * An upward player shot whose sprite depends on the player type. It climbs at a rate scaled by
 * frame delta and takes 50 health from each enemy it overlaps before it is marked dead.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

public class RisingShot extends Bullet {
	Sprite sprite;

	public RisingShot(float x, float y) {
		this.x = x;
		this.y = y;
		alive = 1;
		// Only player types 1 and 2 get a sprite, and the hit size is read from it just below.
		if (GameState.playerType == 1) {
			sprite = GameState.bullets.cyBulletB;
		} else if (GameState.playerType == 2) {
			sprite = GameState.bullets.cyBulletA;
		}
		this.hitHeight = sprite.getHeight();
		this.hitWidth = sprite.getWidth();
	}

	@Override
	public void update() {
		// Both branches use the same speed of 1.5 per frame-delta unit; any other player type
		// leaves the shot where it is.
		if (GameState.playerType == 1) {
			this.y -= 1.5f * MainGame.getFrameDelta();
		} else if (GameState.playerType == 2) {
			this.y -= 1.5f * MainGame.getFrameDelta();
		}

		for (int i = 0; i < GameState.screen.capacity; ++i) {
			if (GameState.screen.enemies[i] != null) {
				if (Math.abs(GameState.screen.enemies[i].posX - this.x) < (this.hitWidth + GameState.screen.enemies[i].width) / 2.0f && Math.abs(GameState.screen.enemies[i].posY - this.y) < (this.hitHeight + GameState.screen.enemies[i].height) / 2.0f) {
					// As with the other shots, enemies at posY 30 or less are ignored.
					if (GameState.screen.enemies[i].posY > 30) {
						GameState.screen.enemies[i].health -= 50;
						this.alive = 0;
					}
				}
			}
		}
	}
	
	@Override
	public void draw(SpriteRenderer renderer) {
		renderer.drawImageScaled(this.sprite, this.x, this.y, .5f, .5f, 1, 1, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable other) {
		return false;
	}
}
