/*
 * Menu button that equips player type 1. Its event sets GameState.playerType to 1, saves it to
 * appData, and then posts an EquipDefaultToast to confirm the change.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;

class EquipDefaultButton extends Button
{
    final MenuScreen owner;

    EquipDefaultButton(MenuScreen ownerParam, float x, float y, Sprite sprite)
    {
        super(x, y, sprite);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        GameState.playerType = 1;
        Main.appData.putInt("playerType", GameState.playerType);
        // An Android Toast has to be shown from the UI thread, so the confirmation is posted
        // there; the player type has already been changed on the calling thread.
        MainGame.instance.runOnUiThread(new EquipDefaultToast(this));
    }
}
