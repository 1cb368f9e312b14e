/*
 * The parity of pauseToggles is the pause state: odd means paused.
 */
package com.b.a.a;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class PauseButton extends Button {

    final GameHud hud;

    PauseButton(GameHud hud, float x, float y, Sprite image) {
        super(x, y, image);
        this.hud = hud;
    }

    @Override
    public void onEvent(int event) {
        // While pauseLocked is set, presses neither toggle nor open the popup.
        if(GameState.pauseLocked) return;
        ++GameState.pauseToggles;
        // Only the press that makes the count odd opens the pause popup.
        if(GameState.pauseToggles % 2 == 1)
            Globals.scenes.findItem("game").openPopup("pause", false);
        
    }
}
