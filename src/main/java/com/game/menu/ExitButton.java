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

        // Order matters here: close the game scene, then this button's parent screen, then open
        // "guanka".
        Globals.scenes.find("game").close(true);

        this.getParent().close(false);

        Globals.scenes.find("guanka").open(true);


        GameState.pauseState = 0;
        // Scheduler counters and the spawn timer go back to their starting values before the next
        // level is chosen.
        LevelScheduler.tick = 0;
        LevelScheduler.stage = 0;
        LevelScheduler.actionReady = true;
        GameState.enemies.spawnTimer = 0;

        // Each pool is emptied by nulling the slots below size; size itself is left unchanged.
        for (int i = 0; i < GameState.drops.size; i++) {
            if (GameState.drops.items[i] != null) {
                GameState.drops.items[i] = null;
            }
        }

        for (int i = 0; i < GameState.enemyBullets.size; i++) {
            if (GameState.enemyBullets.items[i] != null) {
                GameState.enemyBullets.items[i] = null;
            }
        }

        for (int i = 0; i < GameState.enemies.size; i++) {
            if (GameState.enemies.items[i] != null) {
                GameState.enemies.items[i] = null;
            }
        }
        for (int i = 0; i < GameState.playerBullets.size; i++) {
            if (GameState.playerBullets.items[i] != null) {
                GameState.playerBullets.items[i] = null;
            }
        }
        for (int i = 0; i < GameState.effects.size; i++) {
            if (GameState.effects.items[i] != null) {
                GameState.effects.items[i] = null;
            }
        }
        // Each occupied player slot is nulled, and create is called once for it with the current
        // planeType.
        for (int i = 0; i < GameState.players.size; i++) {
            if (GameState.players.items[i] != null) {
                GameState.players.items[i] = null;
                GameState.players.create(GameState.planeType);
            }
        }

        // These flags mark the level as neither started nor finished and request the return to the
        // menu.
        GameState.levelProgress = 0;
        GameState.levelStarted = false;
        GameState.levelFinished = false;
        GameState.backToMenu = true;
    }
}
