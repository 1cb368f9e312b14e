/*
 * Button on the win scene that ends a finished round and goes back to level select. It swaps
 * music, hides the "game" scene and its own parent, shows "guanka", resets the scheduler and the
 * counters, and empties the shared object pools in GameState.
 */
package com.game.menu;

import com.dx.cache.BaseScene;
import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.evmeto.schedule.LevelScheduler;

class ResetGameButton extends Button {
    final WinScene owner;

    ResetGameButton(WinScene parent, float x, float y, Sprite sprite) {
        super(x, y, sprite);
        owner = parent;
    }

    @Override
    public void onEvent(int id) {
        WinScene.resultPending = false;
        Globals.music.play("menuMusic");
        Globals.music.stop("winMusic");

        // Hides "game" first, then this button's parent, then shows "guanka".
        BaseScene gameScene = Globals.scenes.findItem("game");
        gameScene.hide(true);
        getParent().hide(false);
        BaseScene guankaScene = Globals.scenes.findItem("guanka");
        guankaScene.show(true);

        GameState.pauseToggles = 0;

        LevelScheduler.tick = 0;

        LevelScheduler.stage = 0;
        LevelScheduler.actionReady = true;
        GameState.screen.count = 0;

        // drop every object left over from the finished round
        for (int i = 0; i < GameState.enemyBullets.capacity; i++) {
            if (GameState.enemyBullets.bullets[i] != null)
                GameState.enemyBullets.bullets[i] = null;
        }
        for (int i = 0; i < GameState.screen.capacity; i++) {
            if (GameState.screen.enemies[i] != null)
                GameState.screen.enemies[i] = null;
        }
        for (int i = 0; i < GameState.bullets.capacity; i++) {
            if (GameState.bullets.bullets[i] != null)
                GameState.bullets.bullets[i] = null;
        }
        for (int i = 0; i < GameState.explosions.capacity; i++) {
            if (GameState.explosions.effects[i] != null)
                GameState.explosions.effects[i] = null;
        }

        for (int i = 0; i < GameState.players.capacity; i++) {
            // Each occupied player slot is cleared and calls spawn once with GameState.playerType.
            if (GameState.players.actors[i] != null) {
                GameState.players.actors[i] = null;
                GameState.players.spawn(GameState.playerType);
            }
        }
        for (int i = 0; i < GameState.spawner.capacity; i++) {
            if (GameState.spawner.enemies[i] != null)
                GameState.spawner.enemies[i] = null;
        }

        // These flags are set last, after every pool is emptied. backToMenu is left true.
        GameState.comboCount = 0;
        GameState.levelStarted = false;
        GameState.gameOver = false;
        GameState.backToMenu = true;
    }

}
