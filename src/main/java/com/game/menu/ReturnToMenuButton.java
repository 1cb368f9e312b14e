/*
 * Abandons the run from the revive popup. It closes the popup, hides the game and "guanka" scenes
 * and shows "jiku". It swaps the fail music for the menu music and resets lives, the scheduler,
 * the enemy and bullet pools, the players and the run flags, so the next run starts fresh.
 */
package com.game.menu;

import com.b.a.a.GameHud;
import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.evmeto.schedule.LevelScheduler;

class ReturnToMenuButton extends Button {
    final ReviveScreen owner;

    ReturnToMenuButton(ReviveScreen owner, float x, float y, Sprite sprite) {
        super(x, y, sprite);
        this.owner = owner;
    }

    @Override
    public void onEvent(int id) {
        // closePopup("game") runs first, and the game scene is then hidden as well.
        owner.closePopup("game");
        Globals.scenes.findItem("game").hide(false);
        Globals.scenes.findItem("guanka").hide(false);
        Globals.scenes.findItem("jiku").show(false);

        Globals.music.play("menuMusic");
        Globals.music.stop("failMusic");

        GameState.pauseToggles = 0;
        // Lives go back to initialLifeCount, whereas a paid revive in ReviveBillingCallback sets
        // exactly 1.
        GameState.lives = GameState.initialLifeCount;
        LevelScheduler.tick = 0;
        LevelScheduler.stage = 0;
        LevelScheduler.actionReady = true;
        GameState.screen.count = 0;
        GameState.playerDead = false;

        // Explosions are not cleared here, unlike in ExitButton.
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
        for (int i = 0; i < GameState.spawner.capacity; i++) {
            if (GameState.spawner.enemies[i] != null) {
                GameState.spawner.enemies[i] = null;
            }
        }
        for (int i = 0; i < GameState.bullets.capacity; i++) {
            if (GameState.bullets.bullets[i] != null) {
                GameState.bullets.bullets[i] = null;
            }
        }
        // As in ExitButton, each occupied player slot is nulled and spawn is called once for it.
        for (int i = 0; i < GameState.players.capacity; i++) {
            if (GameState.players.actors[i] != null) {
                GameState.players.actors[i] = null;
                GameState.players.spawn(GameState.playerType);
            }
        }


        GameState.comboCount = 0;
        GameState.levelStarted = false;
        GameState.gameOver = false;
        GameState.backToMenu = true;

        // GameHud.deadTicks goes back to 0 here, while GameHud.reviveUsed is cleared separately by
        // ReviveScreen.onHide.
        GameHud.deadTicks = 0;
    }
}
