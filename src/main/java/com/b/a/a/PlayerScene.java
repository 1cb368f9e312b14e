/*
 * Creates the player manager with room for 5 and spawns the chosen playerType at construction.
 */
package com.b.a.a;

import com.game.actor.EntityManager;
import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.GameState;

public class PlayerScene extends EmptyWidget{

	int alpha;
	public PlayerScene(float x, float y, float z, float w, float h, float alpha) {
		super(x, y, z, w, h, alpha);
		GameState.players = new EntityManager(5);
		this.alpha = 255;		
		GameState.players.spawn(GameState.playerType);
		
	}

	@Override
	public void draw(SpriteRenderer spriteRenderer) {
	   GameState.players.draw(spriteRenderer);
       // Items from spawner are drawn after players, so they appear on top.
       GameState.spawner.draw(spriteRenderer);
	}

	@Override
	public void update() {
		// Player updates freeze while pauseToggles is odd.
		if(GameState.pauseToggles % 2 ==0)
			GameState.players.update();
	}

	
}
