/*
 * Scrolling background made of two particle layers of the same image with different third
 * parameters.
 */
package com.b.a.a;

import com.b.a.particle.ParticleSystem;
import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;

public class MapScene extends EmptyWidget{

	private ParticleSystem bg;
	private int frame;
	public MapScene(float x, float y, float z, float w, float h, float alpha) {
		super(x, y, z, w, h, alpha);		
		bg = new ParticleSystem();
		bg.addLayer(240, 0, 0.6f, Globals.findImage("map_bg4"));
		bg.addLayer(240, 0, 3f, Globals.findImage("map_bg4"));
	}
	@Override
	public void update() {
		// bg advances only on even frames, so at half the update rate. Pause state does not stop
		// it.
		frame++;
		if(frame % 2 == 0)
			bg.update();
	}

	@Override
	public void draw(SpriteRenderer sr) {
		bg.render(sr);
	}

}
