/*
 * Menu button for player type 4 that chooses one of three outcomes from GameState.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class PlayerFourUnlockButton extends Button
{
    PlayerFourUnlockButton(final MenuScreen ownerParam, float x, float y, Sprite sprite)
    {
        super(x, y, sprite);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        // When hadBuyLJ is false, a coinNum below 10000 opens getMoreCoin and 10000 or more opens
        // BuJi_Wurenji; so 9999 asks for more coins and 10000 offers the unlock.
        if (!GameState.hadBuyLJ)
        {
            if (10000 > GameState.coinNum)
            {
                Globals.scenes.findItem("jiku").openPopup("getMoreCoin", false);
            } else
            {
                Globals.scenes.findItem("jiku").openPopup("BuJi_Wurenji", false);
            }
        }
        else
        {
            // When hadBuyLJ is true, the coin balance is ignored and PlayerFourEquipTask equips
            // type 4 on the UI thread.
            MainGame.instance.runOnUiThread(new PlayerFourEquipTask(this));
        }
    }

    final MenuScreen owner;
}
