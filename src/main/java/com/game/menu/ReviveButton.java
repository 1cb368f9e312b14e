/*
 * Two-sprite button on ReviveScreen that places a revive order with PayManager and leaves the
 * outcome to ReviveBillingCallback.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.game.pay.PayManager;

class ReviveButton extends Button {
    final ReviveScreen owner;

    ReviveButton(ReviveScreen owner, float x, float y, Sprite sprite, Sprite sprite2) {
        super(x, y, sprite, sprite2);
        this.owner = owner;
    }

    @Override
    public void onEvent(int id) {
        PayManager.order(PayManager.BillingPoint.revive, new ReviveBillingCallback(this));
    }
}
