/*
 * Runnable that PlayerFourUnlockButton posts to the UI thread. When it runs, it sets playerType to
 * 4, saves it and shows a short toast, so the change only takes effect once the UI thread gets to
 * it.
 */
package com.game.menu;

import android.widget.Toast;

import com.dx.dxopengl.MainGame;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;

class PlayerFourEquipTask implements Runnable {
  final PlayerFourUnlockButton owner;
  
  PlayerFourEquipTask(PlayerFourUnlockButton paramPlayerFourUnlockButton) {
    this.owner = paramPlayerFourUnlockButton;
  }
  
  @Override
  public void run() {
    GameState.playerType = 4;
    Main.appData.putInt("playerType", GameState.playerType);
    Toast.makeText(MainGame.instance, "已装备", 0).show();
  }
}
