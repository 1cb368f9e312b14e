/*
 * Handles the result of the revive purchase ordered by ReviveButton. The popup is closed whatever
 * the result, and the player is revived only on success.
 */
package com.game.menu;

import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;
import com.dx.game.pay.PayCallback;

class ReviveBillingCallback extends PayCallback {
    final ReviveButton owner;

    ReviveBillingCallback(ReviveButton owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, Object extra) {
        owner.owner.closePopup("game");
        // 0 means the purchase succeeded
        if (resultCode == 0) {
            // Success also adds 2 to numOfDaZhaoLeft and writes the new total to Main.appData.
            GameState.lives = 1;
            GameState.numOfDaZhaoLeft += 2;
            Main.appData.putInt("numOfDaZhaoLeft", GameState.numOfDaZhaoLeft);
            Main.appData.putBoolean("firstRevive", false);
        }
    }
}
