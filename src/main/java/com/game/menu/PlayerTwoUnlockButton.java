/*
 * Menu button for player type 2 that chooses one of three outcomes from GameState.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class PlayerTwoUnlockButton extends Button
{
    PlayerTwoUnlockButton(final MenuScreen ownerParam, float x, float y, Sprite sprite)
    {
        super(x, y, sprite);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        // When jieSuoLX is false, a coinNum below 4000 opens getMoreCoin and 4000 or more opens
        // BuJi_Lanlinghao; so 3999 asks for more coins and 4000 offers the unlock.
        if (!GameState.jieSuoLX)
        {
            if (4000 > GameState.coinNum)
            {
                Globals.scenes.findItem("jiku").openPopup("getMoreCoin", false);
            } else
            {
                Globals.scenes.findItem("jiku").openPopup("BuJi_Lanlinghao", false);
            }
        }
        else
        {
            // Once jieSuoLX is true, the coin balance is ignored and PlayerTwoEquipTask equips
            // type 2 on the UI thread.
            MainGame.instance.runOnUiThread(new PlayerTwoEquipTask(this));
        }
    }

    final MenuScreen owner;
}
