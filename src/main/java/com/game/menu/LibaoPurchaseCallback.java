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
    this.owner.owner.playEffect("jiku");
    if (retCode == 0) {
      GameState.hadBuyTongGuan = true;
      GameState.libaoBought = true;
      GameState.jieSuoNum = 5;
      Main.appData.put("jieSuoNum", GameState.jieSuoNum);
      Main.appData.put("hadBuyTongGuan", GameState.hadBuyTongGuan);
      GameState.numOfDaZhaoRight += 5;
      Main.appData.put("numOfDaZhaoRight", GameState.numOfDaZhaoRight);
      GameState.numOfDaZhaoLeft += 5;
      Main.appData.put("numOfDaZhaoLeft", GameState.numOfDaZhaoLeft);
      GameState.coinNum += 5000;
      Main.appData.put("coinNum", GameState.coinNum);
    } 
  }
}
