/*
 * Back button for ShopScene. Its event closes the shop popup and returns to the scene named jiku,
 * with no purchase made.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class ShopBackButton extends Button
{
    final ShopScene owner;

    ShopBackButton(ShopScene ownerParam, float x, float y, Sprite sprite)
    {
        super(x, y, sprite);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        owner.closePopup("jiku");
    }
}
