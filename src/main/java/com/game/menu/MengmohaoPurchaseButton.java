/*
 * Coin purchase for player type 3. Its event deducts 6000 coins, equips type 3 and sets jieSuoMY,
 * which makes PlayerThreeUnlockButton equip directly from then on. It saves each value and then
 * closes the popup to jiku.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;

class MengmohaoPurchaseButton extends Button {
  final BuyMengmohaoScene owner;
  
  MengmohaoPurchaseButton(BuyMengmohaoScene paramBuyMengmohaoScene, float x, float y, Sprite procLine0, Sprite procLine1) {
    super(x, y, procLine0, procLine1);
    this.owner = paramBuyMengmohaoScene;
  }
  
  @Override
  public void onEvent(int eventId) {
    // PlayerThreeUnlockButton opens BuJi_Mengmohao only when coinNum is 6000 or more; for example,
    // a balance of 7000 becomes 1000 here.
    GameState.coinNum -= 6000;
    Main.appData.putInt("coinNum", GameState.coinNum);
    GameState.playerType = 3;
    Main.appData.putInt("playerType", GameState.playerType);
    GameState.jieSuoMY = true;
    Main.appData.putBoolean("jieSuoMY", GameState.jieSuoMY);
    this.owner.closePopup("jiku");
  }
}
