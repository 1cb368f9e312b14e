/*
 * Scrolls a single cloud sprite down the view while cloudMode is 1 and the game is unpaused,
 * wrapping it back above the top at a new random x. An even pauseToggles means running. Drawing
 * shows one cloud, or three when denseClouds is set.
 */
package com.b.a.a;

import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

import java.util.Random;

public class CloudScene extends EmptyWidget{

	Sprite cloud;
	Random random;
	float cloudX,cloudY;
	public CloudScene(float x, float y, float z, float w, float h, float alpha) {
		super(x, y, z, w, h, alpha);
		cloud=Globals.findImage("bg1_cloud");
		random=new Random();
	    cloudX=100;cloudY=-200;
	}

	@Override
	public void update() {
		if(GameState.pauseToggles % 2 ==0){
			if(GameState.cloudMode==1){
			    // Drift scales with frame time and speedScale. With both at 1 the cloud moves 0.5
			    // per update, so travelling from -300 to 1500 takes 3600 updates.
			    cloudY+=0.5f*MainGame.getFrameDelta()*GameState.speedScale;
			    if(cloudY>=1500){
			    	// nextInt()%400 falls in -399..399, and abs gives 0..399, so x lands in
			    	// 40..439.
			    	cloudX=Math.abs(random.nextInt()%400)+40;
			    	cloudY=-300;
			    }
			}
		}
	}

	@Override
	public void draw(SpriteRenderer sr) {
		if(GameState.cloudMode==1){
	        if(!GameState.denseClouds){
		    	sr.drawImageScaled(cloud, cloudX, cloudY, 0.5f, 0.5f, 1f,1f, 0, 0xffffffff);
		    }else if(GameState.denseClouds){
		    	sr.drawImageScaled(cloud, cloudX, cloudY, 0.5f, 0.5f, 1f,1f, 0, 0xffffffff);
		    	// The dense copies sit 100 diagonally either side of the main cloud and share its
		    	// wrap.
		    	sr.drawImageScaled(cloud, cloudX+100, cloudY+100, 0.5f, 0.5f, 1f,1f, 0, 0xffffffff);
		    	sr.drawImageScaled(cloud, cloudX-100, cloudY-100, 0.5f, 0.5f, 1f,1f, 0, 0xffffffff);
		    }
		}
	}
	
}
