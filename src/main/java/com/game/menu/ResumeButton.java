/*
 * Closes the pause popup and plays again the music that PauseScreen.onShow paused or stopped: the
 * boss track while bossActive is true, otherwise the game track for the current difficulty.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class ResumeButton extends Button {
    final PauseScreen owner;

    ResumeButton(PauseScreen owner, float x, float y, Sprite sprite) {
        super(x, y, sprite);
        this.owner = owner;
    }

    @Override
    public void onEvent(int id) {
        owner.closePopup("game");
        // Clears the flag that PauseScreen.onPause set.
        GameState.pauseToggles = 0;
        // With no boss and a difficulty outside 1 to 5, no track is played.
        if (!GameState.bossActive) {
            if (GameState.difficulty == 1) {
                Globals.music.play("gameMusic");
            } else if (GameState.difficulty == 2) {
                Globals.music.play("gameMusic2");
            } else if (GameState.difficulty == 3) {
                Globals.music.play("gameMusic3");
            } else if (GameState.difficulty == 4) {
                Globals.music.play("gameMusic4");
            } else if (GameState.difficulty == 5) {
                Globals.music.play("gameMusic5");
            }
        } else if (GameState.bossActive) {
            Globals.music.play("boss");
        }
    }
}
