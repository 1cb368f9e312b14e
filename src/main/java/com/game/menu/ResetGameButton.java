package com.game.menu;

import com.dx.cache.BaseScene;
import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.evmeto.schedule.LevelScheduler;

class ResetGameButton extends Button {
    final WinScene parent2;

    ResetGameButton(WinScene parent, float x, float y, Sprite sprite) {
        super(x, y, sprite);
        parent2 = parent;
    }

    @Override
    public void onEvent(int id) {
        WinScene.resultPending = false;
        Globals.music.play("menuMusic");
        Globals.music.stop("winMusic");

        BaseScene gameScene = Globals.scenes.get("game");
        gameScene.setVisible(true);
        getParent().setVisible(false);
        BaseScene guankaScene = Globals.scenes.get("guanka");
        guankaScene.setActive(true);

        GameState.roundScore = 0;

        LevelScheduler.tick = 0;

        LevelScheduler.stage = 0;
        LevelScheduler.actionReady = true;
        GameState.Screen.cursor = 0;

        // drop every object left over from the finished round
        for (int i = 0; i < GameState.Effects.count; i++) {
            if (GameState.Effects.items[i] != null)
                GameState.Effects.items[i] = null;
        }
        for (int i = 0; i < GameState.Screen.count; i++) {
            if (GameState.Screen.items[i] != null)
                GameState.Screen.items[i] = null;
        }
        for (int i = 0; i < GameState.itemQueue.count; i++) {
            if (GameState.itemQueue.items[i] != null)
                GameState.itemQueue.items[i] = null;
        }
        for (int i = 0; i < GameState.Explosions.count; i++) {
            if (GameState.Explosions.items[i] != null)
                GameState.Explosions.items[i] = null;
        }

        for (int i = 0; i < GameState.objectPool.count; i++) {
            if (GameState.objectPool.items[i] != null) {
                GameState.objectPool.items[i] = null;
                GameState.objectPool.release(GameState.releaseTarget);
            }
        }
        for (int i = 0; i < GameState.dropList.count; i++) {
            if (GameState.dropList.items[i] != null)
                GameState.dropList.items[i] = null;
        }

        GameState.roundTimer = 0;
        GameState.roundStarted = false;
        GameState.roundOver = false;
        GameState.resetRequested = true;
    }

}
