package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;

class LanlinghaoPurchaseButton extends Button {
  final BuyLanlinghaoScene owner;
  
  LanlinghaoPurchaseButton(BuyLanlinghaoScene paramBuyLanlinghaoScene, float x, float y, Sprite procLine0, Sprite procLine1) {
    super(x, y, procLine0, procLine1);
    this.owner = paramBuyLanlinghaoScene;
  }
  
  @Override
  public void onEvent(int eventId) {
    GameState.coinNum -= 4000;
    Main.appData.put("coinNum", GameState.coinNum);
    GameState.playerType = 2;
    Main.appData.put("playerType", GameState.playerType);
    GameState.lanlinghaoUnlocked = true;
    Main.appData.put("jieSuoLX", GameState.lanlinghaoUnlocked);
    this.owner.playEffect("jiku");
  }
}
