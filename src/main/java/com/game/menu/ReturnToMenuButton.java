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
        owner.playEffect("game");
        // Closes both the game and "guanka" scenes, opens "jiku", then swaps the fail music for
        // the menu music.
        Globals.scenes.find("game").close(false);
        Globals.scenes.find("guanka").close(false);
        Globals.scenes.find("jiku").open(false);

        Globals.music.play("menuMusic");
        Globals.music.stop("failMusic");

        GameState.pauseState = 0;
        // Lives go back to initialLifeCount and playerDead is cleared, so the next run starts from
        // full state.
        GameState.lifeCount = GameState.initialLifeCount;
        LevelScheduler.tick = 0;
        LevelScheduler.stage = 0;
        LevelScheduler.actionReady = true;
        GameState.enemies.spawnTimer = 0;
        GameState.playerDead = false;

        // Unlike ExitButton, this path leaves the effects pool uncleared.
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
        for (int i = 0; i < GameState.drops.size; i++) {
            if (GameState.drops.items[i] != null) {
                GameState.drops.items[i] = null;
            }
        }
        for (int i = 0; i < GameState.playerBullets.size; i++) {
            if (GameState.playerBullets.items[i] != null) {
                GameState.playerBullets.items[i] = null;
            }
        }
        // As in ExitButton, each occupied player slot is nulled and create is called once for it.
        for (int i = 0; i < GameState.players.size; i++) {
            if (GameState.players.items[i] != null) {
                GameState.players.items[i] = null;
                GameState.players.create(GameState.planeType);
            }
        }


        GameState.levelProgress = 0;
        GameState.levelStarted = false;
        GameState.levelFinished = false;
        GameState.backToMenu = true;

        // The death counter restarts at 0 along with the other level flags.
        GameHud.deadTicks = 0;
    }
}
