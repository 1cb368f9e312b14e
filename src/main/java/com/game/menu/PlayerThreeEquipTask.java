/*
 * Runnable that PlayerThreeUnlockButton posts to the UI thread. When it runs, it sets playerType
 * to 3, saves it and shows a short toast, so the change only takes effect once the UI thread gets
 * to it.
 */
package com.game.menu;

import android.widget.Toast;

import com.dx.dxopengl.MainGame;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;

class PlayerThreeEquipTask implements Runnable {
  final PlayerThreeUnlockButton owner;
  
  PlayerThreeEquipTask(PlayerThreeUnlockButton paramPlayerThreeUnlockButton) {
    this.owner = paramPlayerThreeUnlockButton;
  }
  
  @Override
  public void run() {
    GameState.playerType = 3;
    Main.appData.putInt("playerType", GameState.playerType);
    Toast.makeText(MainGame.instance, "已装备", 0).show();
  }
}
