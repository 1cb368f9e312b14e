/*
 * Runs the same round reset as ExitButton2, step for step. The one difference is that the "fail"
 * scene switches to "message" instead of "guanka". Music moves to menuMusic, the game scene hides,
 * and the scheduler, pools and GameState flags all return to their start values. Because the two
 * copies are separate, a change to the reset must be made in both buttons to keep them matching.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;
import com.evmeto.schedule.LevelScheduler;

class MessageButton extends Button {
    /**
     * Stored on construction but never read in onEvent.
     */
    final FailScreen owner;

    MessageButton(FailScreen owner, float x, float y, Sprite up) {
        super(x, y, up);
        this.owner = owner;
    }

    @Override
    public void onEvent(int button) {
        Globals.music.play("menuMusic");
        Globals.music.stop("failMusic");
        GameState.pauseToggles = 0;
        // The switch target is the only value that differs from ExitButton2.
        Globals.scenes.findItem("fail").switchTo("message", true);
        GameState.returnScreen = GameState.gameScreen;
        Globals.scenes.findItem("game").hide(true);
        LevelScheduler.tick = 0;
        LevelScheduler.stage = 0;
        LevelScheduler.actionReady = true;
        // Clears the enemy count, while the loop below clears the slots themselves.
        GameState.screen.count = 0;
        GameState.paused = false;

        // drop everything left over from the failed round
        for (int i = 0; i < GameState.explosions.capacity; ++i) {
            if (GameState.explosions.effects[i] != null) {
                GameState.explosions.effects[i] = null;
            }
        }

        for (int i = 0; i < GameState.screen.capacity; ++i) {
            if (GameState.screen.enemies[i] != null) {
                GameState.screen.enemies[i] = null;
            }
        }

        for (int i = 0; i < GameState.bullets.capacity; ++i) {
            if (GameState.bullets.bullets[i] != null) {
                GameState.bullets.bullets[i] = null;
            }
        }

        for (int i = 0; i < GameState.enemyBullets.capacity; ++i) {
            if (GameState.enemyBullets.bullets[i] != null) {
                GameState.enemyBullets.bullets[i] = null;
            }
        }

        for (int i = 0; i < GameState.players.capacity; ++i) {
            if (GameState.players.actors[i] != null) {
                GameState.players.actors[i] = null;
                // spawn runs once for each non-null slot found, using the current playerType. If
                // no player slot is filled, it never runs.
                GameState.players.spawn(GameState.playerType);
            }
        }

        // Written after all pools are emptied, so backToMenu only turns true once the round's
        // objects are gone.
        GameState.comboCount = 0;
        GameState.levelStarted = false;
        GameState.gameOver = false;
        GameState.backToMenu = true;
    }
}
