/*
 * Payment callback that closes the "jiku" popup on the BuyCoinScreen it reaches through
 * owner.owner, whatever the result, and adds coins only when the code is 0.
 */
package com.game.menu;

import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;
import com.dx.game.pay.PayCallback;

class GoldPurchaseListener extends PayCallback {
    final GoldPurchaseButton owner;

    GoldPurchaseListener(GoldPurchaseButton button) {
        owner = button;
    }

    @Override
    public void onResult(int code, Object msg) {
        owner.owner.closePopup("jiku");
        if (code == 0) {
            final int coinNum = 4000;
            GameState.coinNum += coinNum;
            // Example: a balance of 1500 becomes 5500, and that total is stored under "coinNum".
            Main.appData.putInt("coinNum", GameState.coinNum);
        }
    }
}
