/*
 * Payment callback for DazhaoPurchaseButton. It always closes the buji_fire popup back to game,
 * and only when retCode is 0 does it add 5 to numOfDaZhaoLeft and save the new value.
 */
package com.game.menu;

import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;
import com.dx.game.pay.PayCallback;

class FireRewardCallback extends PayCallback {
  final DazhaoPurchaseButton owner;
  
  FireRewardCallback(DazhaoPurchaseButton paramDazhaoPurchaseButton) {
    this.owner = paramDazhaoPurchaseButton;
  }
  
  @Override
  public void onResult(int retCode, Object extra) {
    // The popup is found by name rather than through owner, and it is closed before retCode is
    // checked, so a failed payment also dismisses it.
    Globals.scenes.findItem("buji_fire").closePopup("game");
    if (retCode == 0) {
      GameState.numOfDaZhaoLeft += 5;
      Main.appData.putInt("numOfDaZhaoLeft", GameState.numOfDaZhaoLeft);
    } 
  }
}
