/*
 * Title banner that pulses its scale and leaves for the "guanka" scene on any touch release.
 */
package com.b.a.a;

import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;

public class TitleScene extends EmptyWidget{

	float scale = 1;
	int frame = 0;
	public TitleScene(float x, float y, float z, float w, float h, float alpha) {
		super(x, y, z, w, h, alpha);
	}

	@Override
	public void update() {
		frame++;
	}

	@Override
	public void draw(SpriteRenderer sr) {
		// In each 40-frame cycle, 25 frames are drawn at 1.2 scale and 15 at 1.
		if(frame % 40 < 25)
			scale = 1.2f;
		else
			scale = 1;
		sr.drawImageScaled(Globals.findImage("menu_ui04"), 240, 50, 0.5f, 0.5f, scale, scale, 0, 0xffffffff);
	}

	@Override
	public boolean onTouchUp(int event, float x, float y) {
		Globals.scenes.findItem("title").hide(true);
		Globals.scenes.findItem("guanka").show(true);
		// Returning true reports the touch as handled.
		return true;
	}
	
}
