/*
 * Spends a left bomb on any event while no bomb is active and canBomb is set. It grants 200
 * invincibility, marks bombActive and plays a sound. With no bombs left it opens the "buji_fire"
 * popup instead. The event code is ignored.
 */
package com.b.a.a;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class LeftDaZhaoButton extends Button {

    final GameHud hud;

    LeftDaZhaoButton(GameHud hud, float x, float y, Sprite image) {
        super(x, y, image);
        this.hud = hud;
    }

    @Override
    public void onEvent(int event) {
    	if(!GameState.bombActive&&GameState.canBomb){
    		if(GameState.numOfDaZhaoLeft>0){
    			GameState.invincibleTime=200;
    			GameState.bombActive=true;
    			GameState.numOfDaZhaoLeft--;
    			Globals.music.playSound("sfxDaZhaoleft");
    		}else
    			Globals.scenes.findItem("game").openPopup("buji_fire", false);
    	}

    }
}
