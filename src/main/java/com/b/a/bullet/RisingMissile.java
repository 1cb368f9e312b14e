/*
 * Missile that climbs towards smaller y and damages enemies on overlap. It checks GameState.screen
 * itself on each update instead of going through collidesWith. An overlap means the centres are
 * closer than half the summed widths and half the summed heights.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

public class RisingMissile extends Bullet {
	Sprite sprite;

	public RisingMissile(float x, float y) {
		this.x = x;
		this.y = y;
		alive = 1;
		sprite = GameState.bullets.lxDaoDanImage;
		this.hitHeight = sprite.getHeight();
		this.hitWidth = sprite.getWidth();
	}

	@Override
	public void update() {
		// Rises 1 unit per frame-delta unit.
		this.y -= 1f * MainGame.getFrameDelta();
		for (int i = 0; i < GameState.screen.capacity; i++) {
			if (GameState.screen.enemies[i] != null) {
				// There is no y guard here, so enemies are hit at any height.
				if (Math.abs(GameState.screen.enemies[i].posX - this.x) < (this.hitWidth + GameState.screen.enemies[i].width) / 2.0f && Math.abs(GameState.screen.enemies[i].posY - this.y) < (this.hitHeight + GameState.screen.enemies[i].height) / 2.0f) {
					GameState.screen.enemies[i].health -= 30;
					// alive is cleared but the loop goes on, so every enemy overlapping in this
					// update loses 30.
					this.alive = 0;
				}
			}
		}
	}
	
	@Override
	public void draw(SpriteRenderer renderer) {
		// Drawn at 1.5 scale, while the hit box keeps the unscaled sprite size.
		renderer.drawImageScaled(sprite, x, y, .5f, .5f, 1.5f, 1.5f, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable other) {
		return false;
	}
}
