/*
 * Receives the hudun payment result. It reaches the scene through owner.owner and closes it to
 * game whatever the result is. Only retCode 0 adds 5 to numOfDaZhaoRight and saves it, so 3
 * becomes 8.
 */
package com.game.menu;

import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;
import com.dx.game.pay.PayCallback;

class HudunPurchaseCallback extends PayCallback {
  final HudunPurchaseButton owner;
  
  HudunPurchaseCallback(HudunPurchaseButton paramHudunPurchaseButton) {
    this.owner = paramHudunPurchaseButton;
  }
  
  @Override
  public void onResult(int retCode, Object extra) {
    this.owner.owner.closePopup("game");
    if (retCode == 0) {
      GameState.numOfDaZhaoRight += 5;
      Main.appData.putInt("numOfDaZhaoRight", GameState.numOfDaZhaoRight);
    } 
  }
}
