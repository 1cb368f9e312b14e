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
        // Clears the pause state before restarting music.
        owner.playEffect("game");
        GameState.pauseState = 0;
        // The boss stage restarts "boss", which PauseScreen stopped. Otherwise the current level's
        // track plays, and levels outside 1–5 get no music.
        if (!GameState.bossStage) {
            if (GameState.level == 1) {
                Globals.music.play("gameMusic");
            } else if (GameState.level == 2) {
                Globals.music.play("gameMusic2");
            } else if (GameState.level == 3) {
                Globals.music.play("gameMusic3");
            } else if (GameState.level == 4) {
                Globals.music.play("gameMusic4");
            } else if (GameState.level == 5) {
                Globals.music.play("gameMusic5");
            }
        } else if (GameState.bossStage) {
            Globals.music.play("boss");
        }
    }
}
