/*
 * Spends a right bomb on any event, with no bombActive or canBomb check as on the left button. It
 * starts the HUD's burst effect, sets the shield flags and plays a sound. With none left it opens
 * the "buji_protect" popup.
 */
package com.b.a.a;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class RightDaZhaoButton extends Button {

    final GameHud hud;

    RightDaZhaoButton(GameHud hud, float x, float y, Sprite image) {
        super(x, y, image);
        this.hud = hud;
    }

    @Override
    public void onEvent(int event) 
    {   	
    	    if(GameState.numOfDaZhaoRight>=1)
    	    {
    	    	// Package access to the HUD field. GameHud.update then grows and resets the
    	    	// effect.
    	    	hud.daZhaoActive = true;
    	    	GameState.shieldOn = true;
    	    	GameState.spawnShieldHalves = true;
    	    	Globals.music.playSound("sfxDaZhaoRight");
    	    	GameState.numOfDaZhaoRight--;
    	    	
    	    }else
    	    	Globals.scenes.findItem("game").openPopup("buji_protect", false);
        
    }
}
