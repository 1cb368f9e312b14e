/*
 * Applies the libao reward after payment. The shop popup is closed to jiku whatever retCode is,
 * and only retCode 0 grants the bundle.
 */
package com.game.menu;

import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;
import com.dx.game.pay.PayCallback;

class LibaoPurchaseCallback extends PayCallback {
  final LibaoPurchaseButton owner;
  
  LibaoPurchaseCallback(LibaoPurchaseButton paramLibaoPurchaseButton) {
    this.owner = paramLibaoPurchaseButton;
  }
  
  @Override
  public void onResult(int retCode, Object extra) {
    this.owner.owner.closePopup("jiku");
    if (retCode == 0) {
      // hadBuyActive is only set in memory, since no appData write follows for it; every other
      // value is saved right after it changes.
      GameState.hadBuyTongGuan = true;
      GameState.hadBuyActive = true;
      // jieSuoNum is set to 5 rather than increased, while both DaZhao counts gain 5 and coins
      // gain 5000; for example, a coinNum of 1200 becomes 6200.
      GameState.jieSuoNum = 5;
      Main.appData.putInt("jieSuoNum", GameState.jieSuoNum);
      Main.appData.putBoolean("hadBuyTongGuan", GameState.hadBuyTongGuan);
      GameState.numOfDaZhaoRight += 5;
      Main.appData.putInt("numOfDaZhaoRight", GameState.numOfDaZhaoRight);
      GameState.numOfDaZhaoLeft += 5;
      Main.appData.putInt("numOfDaZhaoLeft", GameState.numOfDaZhaoLeft);
      GameState.coinNum += 5000;
      Main.appData.putInt("coinNum", GameState.coinNum);
    } 
  }
}
