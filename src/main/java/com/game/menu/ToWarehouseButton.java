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
    WinScene.resultPending = false;
    Globals.music.stop("winMusic");
    this.winScene.playEffectLoop("jiku", true);
    Globals.music.play("menuMusic");

    GameState.battleTicks = 0;
    // Puts the level schedule back to stage 0 and tick 0 with its action ready, so the next level
    // starts from the beginning.
    LevelScheduler.tick = 0;
    LevelScheduler.stage = 0;
    LevelScheduler.actionReady = true;
    // The bullet cursor goes back to 0 together with the bullet slots emptied below.
    GameState.bulletGroup.cursor = 0;

    for (int i = 0; i < GameState.enemyGroup.size; i++) {
      if (GameState.enemyGroup.items[i] != null) {
        GameState.enemyGroup.items[i] = null;
      }
    }
    for (int i = 0; i < GameState.bulletGroup.size; i++) {
      if (GameState.bulletGroup.items[i] != null) {
        GameState.bulletGroup.items[i] = null;
      }
    }
    for (int i = 0; i < GameState.enemyBulletGroup.size; i++) {
      if (GameState.enemyBulletGroup.items[i] != null) {
        GameState.enemyBulletGroup.items[i] = null;
      }
    }
    for (int i = 0; i < GameState.effectGroup.size; i++) {
      if (GameState.effectGroup.items[i] != null) {
        GameState.effectGroup.items[i] = null;
      }
    }
    for (int i = 0; i < GameState.dropGroup.size; i++) {
      if (GameState.dropGroup.items[i] != null) {
        GameState.dropGroup.items[i] = null;
      }
    }
    // Each occupied player slot gets one fresh spawn of playerType. The other groups are only
    // emptied.
    for (int i = 0; i < GameState.playerGroup.size; i++)
      if (GameState.playerGroup.items[i] != null)
      {
        GameState.playerGroup.items[i] = null;
        GameState.playerGroup.spawn(GameState.playerType);
      }
    // Boss state is cleared, and battleEnded stays true, as WinScene.onConfirmDown also sets it.
    GameState.bossCount = 0;
    GameState.bossShown = false;
    GameState.bossKilled = false;
    GameState.battleEnded = true;
  }
}
