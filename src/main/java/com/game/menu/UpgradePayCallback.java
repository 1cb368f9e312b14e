/*
 * Receives the result of the upgrade order from PayButton. It always closes the "jiku" popup
 * first, then raises both levels to 9 on success.
 */
package com.game.menu;

import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;
import com.dx.game.pay.PayCallback;

class UpgradePayCallback extends PayCallback {
    final PayButton button;

    UpgradePayCallback(PayButton button) {
        this.button = button;
    }

    @Override
    public void onResult(int result, Object msg) {
        button.owner.closePopup("jiku");
        // a result of 0 means the payment went through
        if (result == 0) {
            GameState.weaponLevel = 9;
            GameState.hpLevel = 9;
            // Saving under firePowerLv and hpNumLv keeps the new levels in appData, not only in
            // GameState.
            Main.appData.putInt("firePowerLv", GameState.weaponLevel);
            Main.appData.putInt("hpNumLv", GameState.hpLevel);
        }
    }
}
