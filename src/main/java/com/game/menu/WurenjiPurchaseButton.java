/*
 * Applies the purchase to GameState and then closes the popup back to "jiku". Each value is
 * changed first, so the value stored is the new one.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;

/**
 * Spends 10000 coins, switches to player type 4 and marks the purchase. Each value goes to appData
 * right after it changes.
 */
class WurenjiPurchaseButton extends Button {
    final BuyWurenjiScene owner;

    WurenjiPurchaseButton(BuyWurenjiScene owner, float x, float y, Sprite up, Sprite down) {
        super(x, y, up, down);
        this.owner = owner;
    }

    @Override
    public void onEvent(int button) {
        GameState.coinNum -= 10000;
        Main.appData.putInt("coinNum", GameState.coinNum);
        GameState.playerType = 4;
        Main.appData.putInt("playerType", GameState.playerType);
        GameState.hadBuyLJ = true;
        Main.appData.putBoolean("hadBuyLJ", GameState.hadBuyLJ);
        // Closes only after all three values are stored.
        owner.closePopup("jiku");
    }
}
