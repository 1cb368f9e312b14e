/*
 * An upward shot that damages enemies like a plain bullet and, every fourth update, sprays a pair
 * of type-16 bullets from its flanks. The Random instance and frame counter exist only to place
 * and time those child bullets.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

import java.util.Random;

public class SpreadShooter extends Bullet {
	Sprite sprite;
	int frame;
	Random random;
	int offset;

	public SpreadShooter(float x, float y) {
		this.x = x;
		this.y = y;
		alive = 1;
		sprite = GameState.bullets.cyBulletA;
		hitHeight = sprite.getHeight();
		hitWidth = sprite.getWidth();
		frame = 0;
		random = new Random();
		offset = 0;
	}

	@Override
	public void update() {
		this.y -= 1.5f * MainGame.getFrameDelta();
		for (int i = 0; i < GameState.screen.capacity; i++) {
			if (GameState.screen.enemies[i] != null) {
				if (Math.abs(GameState.screen.enemies[i].posX - this.x) < (this.hitWidth + GameState.screen.enemies[i].width) / 2.0f && Math.abs(GameState.screen.enemies[i].posY - this.y) < (this.hitHeight + GameState.screen.enemies[i].height) / 2.0f) {
					if (GameState.screen.enemies[i].posY > 30) {
						GameState.screen.enemies[i].health -= 50;
						this.alive = 0;
					}
				}
			}
		}
		frame += 1;
		if (frame % 4 == 0) {
			// nextInt() % 30 lies in -29..29, so the absolute value gives a vertical jitter of
			// 0..29 below the shot.
			offset = Math.abs(random.nextInt() % 30);
			// The two children sit a quarter of the hit width to either side, with final arguments
			// 2 for the right one and 1 for the left.
			GameState.bullets.spawn(16, this.x + this.hitWidth / 4.0f, this.y + offset, 2);
			GameState.bullets.spawn(16, this.x - this.hitWidth / 4.0f, this.y + offset, 1);
		}
	}
	
	@Override
	public void draw(SpriteRenderer renderer) {
		// It is drawn three times taller than the hit box, which uses the unscaled sprite height.
		renderer.drawImageScaled(sprite, x, y, .5f, .5f, 1, 3, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable other) {
		return false;
	}
}
