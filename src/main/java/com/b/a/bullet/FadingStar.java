/*
 * Decorative star in a random colour that drifts sideways while it fades and shrinks, and marks
 * itself dead once alpha reaches zero. The constructor picks the sprite and the drift side from
 * one Random. update lowers alpha at two rates and moves x, and draw uses alpha as the scale. It
 * never reports a collision.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

import java.util.Random;

public class FadingStar extends Bullet {
	Sprite sprite;
	/**
	 * Holds 1 to 7 and is read only to choose the sprite.
	 */
	int kind;
	float alpha;
	/**
	 * Each star makes its own Random, and only the constructor uses it.
	 */
	Random random;
	int drift;

	public FadingStar(float x, float y) {
		alive = 1;
		this.x = x;
		this.y = y;
		// Starts fully opaque and at full size, because draw also uses alpha as the scale.
		alpha = 1;
		random = new Random();
		// nextInt() % 7 lies in -6..6, so kind is 1..7 and a sprite is always set.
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
		// drift is 1 or 2: it moves left or right by 0.05 per frame-delta unit.
		drift = Math.abs(random.nextInt() % 2) + 1;
	}

	@Override
	public void update() {
		// Fades fast down to 0.1, then slowly. Starting from 1 it takes about 600 delta units to
		// reach 0.1, then about 1000 more to reach zero.
		if (alpha >= .1f) {
			alpha -= .0015f * MainGame.getFrameDelta();
		} else if (alpha < .1f) {
			alpha -= .0001f * MainGame.getFrameDelta();
			if (alpha <= 0) {
				alive = 0;
			}
		}

		if (drift == 1) {
			x -= .05f * MainGame.getFrameDelta();
		} else if (drift == 2) {
			x += .05f * MainGame.getFrameDelta();
		}
	}

	@Override
	public void draw(SpriteRenderer renderer) {
		// Alpha is passed as both scale factors, so the star shrinks as it fades.
		renderer.drawImageScaled(sprite, x, y, .5f, .5f, alpha, alpha, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable other) {
		return false;
	}
}
