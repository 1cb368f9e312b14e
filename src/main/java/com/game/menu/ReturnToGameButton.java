/*
 * Button bound to a BuyScreen. Its event closes that screen's popup and returns to the scene named
 * game.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class ReturnToGameButton extends Button
{
    final BuyScreen owner;

    ReturnToGameButton(BuyScreen ownerParam, float x, float y, Sprite sprite)
    {
        super(x, y, sprite);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        owner.closePopup("game");
    }
}
