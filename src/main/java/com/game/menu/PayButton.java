/*
 * Pay button on UpdateScreen with separate up and down sprites. A tap orders BillingPoint.shenji
 * through PayManager, and the result goes to an UpgradePayCallback holding this button.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.game.pay.PayManager;
import com.dx.game.pay.PayManager.BillingPoint;

class PayButton extends Button {
    /**
     * Read by UpgradePayCallback to close the popup.
     */
    final UpdateScreen owner;

    PayButton(UpdateScreen owner, float x, float y, Sprite up, Sprite down) {
        super(x, y, up, down);
        this.owner = owner;
    }

    @Override
    public void onEvent(int button) {

        PayManager.order(BillingPoint.shenji, new UpgradePayCallback(this));
    }
}
