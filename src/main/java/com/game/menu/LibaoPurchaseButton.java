/*
 * Purchase button on ShopScene, drawn with two sprites. Its event places a PayManager order for
 * the libao billing point and hands the result to a LibaoPurchaseCallback.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.game.pay.PayManager;

class LibaoPurchaseButton extends Button
{
    final ShopScene owner;

    LibaoPurchaseButton(ShopScene ownerParam, float x, float y, Sprite procLine0, Sprite procLine1)
    {
        super(x, y, procLine0, procLine1);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        PayManager.order(PayManager.BillingPoint.libao, new LibaoPurchaseCallback(this));
    }
}
