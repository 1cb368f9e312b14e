/*
 * Moves a player shot in a straight line at a fixed angle, damages any enemy it overlaps, and now
 * and then spawns another bullet from where it is. The constructor sets the velocity once from the
 * angle. Each update() moves the shot, tests it against every enemy slot, and every 200 ticks asks
 * the bullet pool for a type-18 bullet.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

public class AngledShot extends Bullet {
	Sprite sprite;
	float angle;
	float velocityX;
	float velocityY;
	int tick;

	public AngledShot(float x, float y, float angle) {
		this.alive = 1;
		this.x = x;
		this.y = y;
		this.sprite = GameState.bullets.playerBt5Image;
		this.angle = angle;
		// The speed is always 20 units per update, split along the angle; an angle of 0 gives
		// velocityX 20 and velocityY 0.
		this.velocityX = (float) Math.cos(MathUtil.toRadians(angle)) * 20.0f;
		this.velocityY = (float) Math.sin(MathUtil.toRadians(angle)) * 20.0f;
		this.hitHeight = sprite.getHeight();
		this.hitWidth = sprite.getWidth();
		tick = 0;
	}

	@Override
	public void update() {
		this.x += velocityX;
		this.y += velocityY;

		for (int i = 0; i < GameState.screen.capacity; ++i) {
			if (GameState.screen.enemies[i] != null) {
				if (Math.abs(GameState.screen.enemies[i].posX - this.x) < (this.hitWidth + GameState.screen.enemies[i].width) / 2.0f && Math.abs(GameState.screen.enemies[i].posY - this.y) < (this.hitHeight + GameState.screen.enemies[i].height) / 2.0f) {
					// Enemies at posY 30 or less take no hit. The loop goes on after a hit, so
					// every overlapping enemy loses 30 health in the same update.
					if (GameState.screen.enemies[i].posY > 30) {
						GameState.screen.enemies[i].health -= 30;
						this.alive = 0;
					}
				}
			}
		}
		// The post-increment fires on ticks 0, 200, 400 and so on, so the first spawn happens on
		// the very first update.
		if (tick++ % 200 == 0) {
			GameState.bullets.spawn(18, x, y, 0);
		}
	}
	
	@Override
	public void draw(SpriteRenderer renderer) {
		renderer.drawImageScaled(sprite, x, y, .5f, .5f, 1, 1, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable other) {
		return false;
	}
}
