/*
 * Button that, for any event id, places an order for the dazhao billing point through PayManager
 * and passes the result to a FireRewardCallback built around this button.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.game.pay.PayManager;

class DazhaoPurchaseButton extends Button {
    final BuyScreen owner;

    DazhaoPurchaseButton(BuyScreen owner, float f, float f2, Sprite a, Sprite b) {
        super(f, f2, a, b);
        this.owner = owner;
    }

    @Override
    public void onEvent(int i) {
        PayManager.order(PayManager.BillingPoint.dazhao, new FireRewardCallback(this));
    }
}
