/*
 * Back button of the BuyWurenjiScene popup: each press calls closePopup("jiku") on that scene.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class WurenjiCancelButton extends Button {
    final BuyWurenjiScene owner;

    WurenjiCancelButton(BuyWurenjiScene owner, float x, float y, Sprite up) {
        super(x, y, up);
        this.owner = owner;
    }

    @Override
    public void onEvent(int button) {
        // Pressing back only plays the "jiku" effect on the owning scene.
        owner.closePopup("jiku");
    }
}
