/*
 * Handles the victory screen's warehouse button: a press leaves the win scene for the jiku scene,
 * swaps win music for menu music, and rewinds the shared battle state. The scheduler goes back to
 * stage 0 with its action ready. Every bullet, enemy, enemy-bullet, explosion and spawner slot is
 * nulled, and each occupied player slot gets a fresh player of the current playerType.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.evmeto.schedule.LevelScheduler;

class ToWarehouseButton extends Button
{
  final WinScene winScene;

  ToWarehouseButton(WinScene paramWinScene, float paramFloat1, float paramFloat2, Sprite paramSprite)
  {
    super(paramFloat1, paramFloat2, paramSprite);
    this.winScene = paramWinScene;
  }

  @Override
  public void onEvent(int paramInt)
  {
    // Cleared before the scene switch, as WinScene.onEnter also does.
    WinScene.resultPending = false;
    Globals.music.stop("winMusic");
    this.winScene.switchTo("jiku", true);
    Globals.music.play("menuMusic");

    GameState.pauseToggles = 0;
    LevelScheduler.tick = 0;
    LevelScheduler.stage = 0;
    LevelScheduler.actionReady = true;
    // The live enemy count goes back to 0 together with the bullet slots emptied below.
    GameState.screen.count = 0;

    for (int i = 0; i < GameState.bullets.capacity; i++) {
      if (GameState.bullets.bullets[i] != null) {
        GameState.bullets.bullets[i] = null;
      }
    }
    for (int i = 0; i < GameState.screen.capacity; i++) {
      if (GameState.screen.enemies[i] != null) {
        GameState.screen.enemies[i] = null;
      }
    }
    for (int i = 0; i < GameState.enemyBullets.capacity; i++) {
      if (GameState.enemyBullets.bullets[i] != null) {
        GameState.enemyBullets.bullets[i] = null;
      }
    }
    for (int i = 0; i < GameState.explosions.capacity; i++) {
      if (GameState.explosions.effects[i] != null) {
        GameState.explosions.effects[i] = null;
      }
    }
    // The spawner slots are emptied here too, while WinScene.onHide leaves them.
    for (int i = 0; i < GameState.spawner.capacity; i++) {
      if (GameState.spawner.enemies[i] != null) {
        GameState.spawner.enemies[i] = null;
      }
    }
    // Same respawn loop as the saved-data load in MenuScene.
    for (int i = 0; i < GameState.players.capacity; i++)
      if (GameState.players.actors[i] != null)
      {
        GameState.players.actors[i] = null;
        GameState.players.spawn(GameState.playerType);
      }
    // Boss state is cleared, and backToMenu stays true, as WinScene.onShow also sets it.
    GameState.comboCount = 0;
    GameState.levelStarted = false;
    GameState.gameOver = false;
    GameState.backToMenu = true;
  }
}
