/*
 * Coin purchase for player type 2. Its event deducts 4000 coins, equips type 2 and sets jieSuoLX,
 * which makes PlayerTwoUnlockButton equip directly from then on. It saves each value and then
 * closes the popup to jiku.
 */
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
    // PlayerTwoUnlockButton opens BuJi_Lanlinghao only when coinNum is 4000 or more; for example,
    // a balance of 4500 becomes 500 here.
    GameState.coinNum -= 4000;
    Main.appData.putInt("coinNum", GameState.coinNum);
    GameState.playerType = 2;
    Main.appData.putInt("playerType", GameState.playerType);
    GameState.jieSuoLX = true;
    Main.appData.putBoolean("jieSuoLX", GameState.jieSuoLX);
    this.owner.closePopup("jiku");
  }
}
