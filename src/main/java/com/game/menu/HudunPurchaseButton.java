/*
 * Purchase button for BuyHudunBujiScene, drawn with two sprites. Its event places a PayManager
 * order for the hudun billing point and hands the outcome to a HudunPurchaseCallback, which closes
 * the popup.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.game.pay.PayManager;

class HudunPurchaseButton extends Button {
  final BuyHudunBujiScene owner;
  
  HudunPurchaseButton(BuyHudunBujiScene paramBuyHudunBujiScene, float x, float y, Sprite procLine0, Sprite procLine1) {
    super(x, y, procLine0, procLine1);
    this.owner = paramBuyHudunBujiScene;
  }
  
  @Override
  public void onEvent(int eventId) {
    PayManager.order(PayManager.BillingPoint.hudun, new HudunPurchaseCallback(this));
  }
}
