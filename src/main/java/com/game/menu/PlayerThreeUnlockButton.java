/*
 * Menu button for player type 3 that chooses one of three outcomes from GameState.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class PlayerThreeUnlockButton extends Button
{
    PlayerThreeUnlockButton(final MenuScreen ownerParam, float x, float y, Sprite sprite)
    {
        super(x, y, sprite);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        // When jieSuoMY is false, a coinNum below 6000 opens getMoreCoin and 6000 or more opens
        // BuJi_Mengmohao; so 5999 asks for more coins and 6000 offers the unlock.
        if (!GameState.jieSuoMY)
        {
            if (6000 > GameState.coinNum)
            {
                Globals.scenes.findItem("jiku").openPopup("getMoreCoin", false);
            } else
            {
                Globals.scenes.findItem("jiku").openPopup("BuJi_Mengmohao", false);
            }
        }
        else
        {
            // Once jieSuoMY is true, the coin balance is ignored and PlayerThreeEquipTask equips
            // type 3 on the UI thread.
            MainGame.instance.runOnUiThread(new PlayerThreeEquipTask(this));
        }
    }

    final MenuScreen owner;
}
