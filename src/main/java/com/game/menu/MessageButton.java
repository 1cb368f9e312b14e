package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;
import com.evmeto.schedule.LevelScheduler;

class MessageButton extends Button {
    final FailScreen owner;

    MessageButton(FailScreen owner, float x, float y, Sprite up) {
        super(x, y, up);
        this.owner = owner;
    }

    /**
     * Same reset as ExitButton2, except the effect played on the fail scene is "message" instead
     * of "guanka".
     */
    @Override
    public void onEvent(int button) {
        Globals.music.play("menuMusic");
        Globals.music.stop("failMusic");
        GameState.elapsedTicks = 0;
        Globals.scenes.getScene("fail").playEffectLoop("message", true);
        GameState.returnScreen = GameState.gameScreen;
        Globals.scenes.getScene("game").setVisible(true);
        // The scheduler goes back to tick 0 and stage 0, with actionReady set to true.
        LevelScheduler.tick = 0;
        LevelScheduler.stage = 0;
        LevelScheduler.actionReady = true;
        GameState.screen.cursor = 0;
        GameState.paused = false;

        // drop everything left over from the failed round
        for (int i = 0; i < GameState.effects.count; ++i) {
            if (GameState.effects.items[i] != null) {
                GameState.effects.items[i] = null;
            }
        }

        // Only slots below count are cleared. The count itself is left unchanged.
        for (int i = 0; i < GameState.screen.count; ++i) {
            if (GameState.screen.items[i] != null) {
                GameState.screen.items[i] = null;
            }
        }

        for (int i = 0; i < GameState.bullets.count; ++i) {
            if (GameState.bullets.items[i] != null) {
                GameState.bullets.items[i] = null;
            }
        }

        for (int i = 0; i < GameState.enemies.count; ++i) {
            if (GameState.enemies.items[i] != null) {
                GameState.enemies.items[i] = null;
            }
        }

        for (int i = 0; i < GameState.powerUps.count; ++i) {
            if (GameState.powerUps.items[i] != null) {
                GameState.powerUps.items[i] = null;
                // reset runs once for each non-null slot found, using the current playerType. If
                // no power-ups are present, it never runs.
                GameState.powerUps.reset(GameState.playerType);
            }
        }

        GameState.comboCount = 0;
        GameState.bossSpawned = false;
        GameState.gameOver = false;
        GameState.needsRestart = true;
    }
}
