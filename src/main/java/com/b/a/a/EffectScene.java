package com.b.a.a;

import com.b.a.particle.ParticleSystem;
import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.GameState;

public class EffectScene extends EmptyWidget{

	public EffectScene(float x, float y, float z, float w, float h, float alpha) {
		super(x, y, z, w, h, alpha);
		// Creates the shared GameState.particles that draw and update below rely on.
		GameState.particles=new ParticleSystem();
	}

	@Override
	public void draw(SpriteRenderer sr) {		
		GameState.particles.render(sr);
	}

	@Override
	public void update() {
		// An even pauseToggles count means unpaused, and an odd count means paused.
		if(GameState.pauseToggles % 2 ==0)
			GameState.particles.update();
	}
	
}
