/*
 * Screen-sized widget that owns the shared background particle system. It creates
 * GameState.background when constructed, renders it on each draw and advances it on update only
 * while the pause toggle count is even.
 */
package com.b.a.a;

import com.b.a.particle.ParticleSystem;
import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.GameState;

public class BackgroundScene extends EmptyWidget{

	public BackgroundScene(float x, float y, float z, float w, float h, float alpha) {
		super(x, y, z, w, h, alpha);
		// Creates the shared GameState.background that draw and update below rely on.
		GameState.background=new ParticleSystem();
	}

	@Override
	public void draw(SpriteRenderer sr) {		
		GameState.background.render(sr);
	}

	@Override
	public void update() {
		// An even pauseToggles count means unpaused, and an odd count means paused.
		if(GameState.pauseToggles % 2 ==0)
			GameState.background.update();
	}
	
}
