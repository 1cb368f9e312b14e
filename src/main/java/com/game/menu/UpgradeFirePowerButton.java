/*
 * Buys one fire-power level for coins. Each level costs 2000 plus 500 times the current
 * weaponLevel, and levels stop at 9.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class UpgradeFirePowerButton extends Button
{
    final MenuScreen owner;

    UpgradeFirePowerButton(MenuScreen ownerParam, float x, float y, Sprite sprite)
    {
        super(x, y, sprite);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        // firstTimeToJiKu is cleared only below the cap.
        if (GameState.weaponLevel < 9) {
            GameState.firstTimeToJiKu = false;
            // Example: at weaponLevel 3 the price is 3500. With 3500 coins or more, the price is
            // deducted and the level becomes 4.
            if (GameState.coinNum >= 2000 + 500 * GameState.weaponLevel) {
                GameState.coinNum -= 2000 + 500 * GameState.weaponLevel;
                GameState.weaponLevel++;
            } else {
                // not enough coins
                GameState.dialogType = 2;
                owner.openPopup("lvtomax", false);
            }
        } else {
            // At level 9 or above, only a message is shown and nothing is charged.
            Globals.showMessage("已升至最高级");
        }
    }
}
