/*
 * Leaves a paused level for the "guanka" scene and wipes the per-level state. onEvent switches
 * music and scenes, then resets the scheduler counters. It empties every enemy, bullet and
 * explosion pool slot, respawns the players, and clears the combo and level flags, so the next
 * level starts from empty pools.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.evmeto.schedule.LevelScheduler;

class ExitButton extends Button {
    final PauseScreen owner;

    ExitButton(PauseScreen owner, float x, float y, Sprite sprite) {
        super(x, y, sprite);
        this.owner = owner;
    }

    @Override
    public void onEvent(int id) {

        Globals.music.play("menuMusic");

        // The game scene is hidden first, then this button's parent, the PauseScreen it was added
        // to, and only then is "guanka" shown.
        Globals.scenes.findItem("game").hide(true);

        this.getParent().hide(false);

        Globals.scenes.findItem("guanka").show(true);


        // Clears the flag that PauseScreen.onPause sets, because the pause popup is left here
        // without going through ResumeButton.
        GameState.pauseToggles = 0;
        // Scheduler counters and the enemy count go back to their starting values before the next
        // level is chosen.
        LevelScheduler.tick = 0;
        LevelScheduler.stage = 0;
        LevelScheduler.actionReady = true;
        GameState.screen.count = 0;

        // Slots are nulled in place across the full capacity, so each pool keeps its array and
        // size.
        for (int i = 0; i < GameState.spawner.capacity; i++) {
            if (GameState.spawner.enemies[i] != null) {
                GameState.spawner.enemies[i] = null;
            }
        }

        for (int i = 0; i < GameState.enemyBullets.capacity; i++) {
            if (GameState.enemyBullets.bullets[i] != null) {
                GameState.enemyBullets.bullets[i] = null;
            }
        }

        for (int i = 0; i < GameState.screen.capacity; i++) {
            if (GameState.screen.enemies[i] != null) {
                GameState.screen.enemies[i] = null;
            }
        }
        for (int i = 0; i < GameState.bullets.capacity; i++) {
            if (GameState.bullets.bullets[i] != null) {
                GameState.bullets.bullets[i] = null;
            }
        }
        for (int i = 0; i < GameState.explosions.capacity; i++) {
            if (GameState.explosions.effects[i] != null) {
                GameState.explosions.effects[i] = null;
            }
        }
        // Each occupied player slot is nulled, and spawn is called once for it with the current
        // playerType.
        for (int i = 0; i < GameState.players.capacity; i++) {
            if (GameState.players.actors[i] != null) {
                GameState.players.actors[i] = null;
                GameState.players.spawn(GameState.playerType);
            }
        }

        GameState.comboCount = 0;
        GameState.levelStarted = false;
        GameState.gameOver = false;
        // Unlike ReturnToMenuButton, this path does not restore lives, clear playerDead or reset
        // GameHud.deadTicks, but it does clear the explosion pool.
        GameState.backToMenu = true;
    }
}
