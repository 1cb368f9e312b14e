/*
 * Runnable that PlayerTwoUnlockButton posts to the UI thread. When it runs, it sets playerType to
 * 2, saves it and shows a short toast, so the change only takes effect when the UI thread runs it.
 */
package com.game.menu;

import android.widget.Toast;

import com.dx.dxopengl.MainGame;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;

class PlayerTwoEquipTask implements Runnable {
  final PlayerTwoUnlockButton owner;
  
  PlayerTwoEquipTask(PlayerTwoUnlockButton paramPlayerTwoUnlockButton) {
    this.owner = paramPlayerTwoUnlockButton;
  }
  
  @Override
  public void run() {
    GameState.playerType = 2;
    Main.appData.putInt("playerType", GameState.playerType);
    Toast.makeText(MainGame.instance, "已装备", 0).show();
  }
}
