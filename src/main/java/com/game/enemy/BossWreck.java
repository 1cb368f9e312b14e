/*
 * Shows a defeated boss for a fixed number of updates and then marks it for removal. The
 * constructor picks the sprite set for GameState.stage. update counts frames and drops health to 0
 * after frame 220. draw rebuilds the same stage layout around posX and posY on every call, first
 * steadily and then blinking. Neither update nor draw moves the boss, and collidesWith never
 * reports contact.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

/**
 * Boss敌机类（飞机大战风格）：含爆闪闪烁与屏中消失时长。
 */
public class BossWreck extends Enemy {

	/**
	 * Counts calls to update() and starts at 0. It drives both the blink timing in draw() and the
	 * removal in update().
	 */
	int frame;
	/**
	 * Which of these fields are set depends on the stage: body for stages 1 to 5, wing and side
	 * for 1 and 3, arm for 2 and 4, and core for 3 only.
	 */
	Sprite bodyImage;
	Sprite wingImage;
	Sprite sideImage;
	Sprite armImage;
	Sprite coreImage;

	public BossWreck(float posX, float posY) {
		this.posX = posX;
		this.posY = posY;
		// One hit point. update() sets it to 0 only on timeout, and collidesWith() never reports
		// contact, so it stays alive until then.
		health = 1;
		// Only stages 1 to 5 assign sprites, and each stage fills a different subset. For any
		// other stage every sprite stays null, and draw() draws nothing.
		if (GameState.stage == 1) {
			bodyImage = GameState.screen.boss1Texture;
			wingImage = GameState.screen.boss1BarrelTexture1;
			sideImage = GameState.screen.boss1BarrelTexture2;
		} else if (GameState.stage == 2) {
			bodyImage = GameState.screen.boss2Texture;
			armImage = GameState.screen.boss2BarrelTexture;
		} else if (GameState.stage == 3) {
			bodyImage = GameState.screen.boss3Texture;
			wingImage = GameState.screen.boss3BarrelTexture1;
			sideImage = GameState.screen.boss3BarrelTexture2;
			// Stage 3 reuses the stage 2 barrel texture as its core part.
			coreImage = GameState.screen.boss2BarrelTexture;
		} else if (GameState.stage == 4) {
			bodyImage = GameState.screen.boss4Texture;
			armImage = GameState.screen.boss4BarrelTexture;
		} else if (GameState.stage == 5) {
			bodyImage = GameState.screen.boss5Texture;
		}
	}

	@Override
	public void update() {
		// Health becomes 0 on the first update where frame reaches 221, about 70 updates after
		// blinking starts.
		frame++;
		// frame counts updates, not draws, so the blink timing in draw follows the update rate.
		if (frame > 220)
			health = 0;
	}

	@Override
	public void draw(SpriteRenderer renderer) {
		// draw() reads GameState.stage again, so it must still match the stage used at
		// construction. Otherwise a branch may draw sprites that were never set. Up to frame 150
		// the boss is drawn every frame. From 151 on it is hidden when frame % 20 is 0 to 5. For
		// example, frames 160 to 165 are hidden and 166 to 179 are shown. The blink branch repeats
		// this layout, so change both together.
		if (frame <= 150) {
			if (GameState.stage == 1) {
				// Each part sits at a fixed offset from posX and posY. Left and right copies
				// mostly mirror each other by negating the x offset.
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(wingImage, posX - 120, 20 + posY, 0.5f, 0.5f, 1, -1, 90, -1);
				renderer.drawImageScaled(wingImage, 120 + posX, 20 + posY, 0.5f, 0.5f, 1, -1, 90, -1);
				renderer.drawImageScaled(sideImage, posX - 52, posY - 60, 0.5f, 0.3f, 1, -1, 90, -1);
				renderer.drawImageScaled(sideImage, 52 + posX, posY - 60, 0.5f, 0.3f, 1, -1, 90, -1);
			} else if (GameState.stage == 2) {
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, posX - 110, posY - 60, 0.5f, 0.3f, 1, -1, 0, -1);
				renderer.drawImageScaled(armImage, 110 + posX, posY - 60, 0.5f, 0.3f, 1, -1, 0, -1);
			} else if (GameState.stage == 3) {
				// Stage 3 draws the most parts: a core 40 above the body centre, six side pieces
				// and two wings around the body.
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(coreImage, posX, posY - 40, 0.5f, 0.3f, 1, -1, 0, -1);
				renderer.drawImageScaled(sideImage, posX - 180, posY - 30, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, posX - 170, 20 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, posX - 57, 70 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, 57 + posX, 70 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, 173 + posX, 20 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, 180 + posX, posY - 30, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(wingImage, posX - 107, 50 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				// The right wing passes -1 where the left passes 1, unlike the other mirrored
				// pairs, which only negate the x offset.
				renderer.drawImageScaled(wingImage, 107 + posX, 50 + posY, 0.5f, 0.3f, -1, 1, 0, -1);
			} else if (GameState.stage == 4) {
				// Stage 4 places four arms: an inner pair at plus and minus 83, 50 lower, and an
				// outer pair at plus and minus 160, level with the body.
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, posX - 83, 50 + posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, 83 + posX, 50 + posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, posX - 160, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, 160 + posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
			} else if (GameState.stage == 5) {
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
			}

		} else if (frame > 150 && frame % 20 > 5) {
			// blinking phase before the boss disappears
			if (GameState.stage == 1) {
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(wingImage, posX - 120, 20 + posY, 0.5f, 0.5f, 1, -1, 90, -1);
				renderer.drawImageScaled(wingImage, 120 + posX, 20 + posY, 0.5f, 0.5f, 1, -1, 90, -1);
				renderer.drawImageScaled(sideImage, posX - 52, posY - 60, 0.5f, 0.3f, 1, -1, 90, -1);
				renderer.drawImageScaled(sideImage, 52 + posX, posY - 60, 0.5f, 0.3f, 1, -1, 90, -1);
			} else if (GameState.stage == 2) {
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, posX - 110, posY - 60, 0.5f, 0.3f, 1, -1, 0, -1);
				renderer.drawImageScaled(armImage, 110 + posX, posY - 60, 0.5f, 0.3f, 1, -1, 0, -1);
			} else if (GameState.stage == 3) {
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(coreImage, posX, posY - 40, 0.5f, 0.3f, 1, -1, 0, -1);
				renderer.drawImageScaled(sideImage, posX - 180, posY - 30, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, posX - 170, 20 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, posX - 57, 70 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, 57 + posX, 70 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, 173 + posX, 20 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(sideImage, 180 + posX, posY - 30, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(wingImage, posX - 107, 50 + posY, 0.5f, 0.3f, 1, 1, 0, -1);
				renderer.drawImageScaled(wingImage, 107 + posX, 50 + posY, 0.5f, 0.3f, -1, 1, 0, -1);
			} else if (GameState.stage == 4) {
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, posX - 83, 50 + posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, 83 + posX, 50 + posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, posX - 160, posY, 0.5f, 0.5f, 1, 1, 0, -1);
				renderer.drawImageScaled(armImage, 160 + posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
			} else if (GameState.stage == 5) {
				renderer.drawImageScaled(bodyImage, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
			}

		}
	}

	@Override
	public boolean collidesWith(Collidable other) {
		// Always false, so nothing registers contact with the boss through this method.
		return false;
	}

}
