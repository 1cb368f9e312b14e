/*
 * Menu button whose event opens the getMoreCoin popup on the scene registered as jiku, the same
 * popup that the unlock buttons open when coins run short.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;

class CoinAdButton extends Button
{
    final MenuScreen owner;

    CoinAdButton(MenuScreen ownerParam, float x, float y, Sprite sprite)
    {
        super(x, y, sprite);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        Globals.scenes.findItem("jiku").openPopup("getMoreCoin", false);
    }
}
