/*
 * Falling power-up that shows the screen's fire animation and, when the player reaches it, turns
 * on one of two timed modes chosen when it is created. Downward drift, expiry below y 1100 and the
 * pickup test follow the same rules as the crystal pickup.
 */
package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;
import com.game.menu.GameScreen;

import java.util.Random;

public class PowerPickup extends Item{
	SpritePlayer effect;
	Animation powerImage;
	Random random;
  int kind;

	public PowerPickup(float x, float y)
	{
		alive = 100;
		this.x = x;
		this.y = y;

	  effect = new PickupEffect(this);
		powerImage = GameState.screen.fireAnimation;
		effect.setMode(3);
		effect.setAnimation(powerImage);
		random = new Random();
    // nextInt() % 2 is -1, 0 or 1, so taking the absolute value and adding one makes kind either 1
    // or 2.
    kind = Math.abs((random.nextInt() % 2)) + 1;
	}

	@Override
	public void update() {
		effect.step();
		y += 0.1f * MainGame.getFrameDelta();
		if (y > 1100)
		{
			alive = 0;
			effect.release();
		}
			for(int i = 0; i < GameState.players.capacity; i++)
			{
				if (GameState.players.actors[i] == null)
					continue;

				if (Math.abs(x - GameState.playerX) <= Math.abs(GameState.players.actors[i].width + 90.0f) / 2.0f && Math.abs(y - GameState.playerY) <= Math.abs(GameState.players.actors[i].height + 90.0f) / 2.0f)
				{
					 Globals.music.play("winPropSfx");
					alive = 0;
					effect.release();

          // Kind 1 starts the fenghuang mode and kind 2 the colorful mode, and each resets its
          // GameScreen timer to 0.
          if (kind == 1)
          {
            GameState.fenghuangActive = true;
            GameScreen.fenghuangTimer = 0;
          }
          else if (kind == 2)
          {
            GameScreen.colorfulTimer = 0;
            GameState.colorfulActive = true;
          }
				}
			}
	}

	@Override
	public void draw(SpriteRenderer renderer) {
		effect.drawScaled(renderer, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable other)
	{
		return false;
	}

}
