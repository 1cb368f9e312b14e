/*
 * Button on UpdateScreen whose tap closes the owner's "jiku" popup without any purchase.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class UpdateOkButton extends Button {
    final UpdateScreen owner;

    UpdateOkButton(UpdateScreen owner, float x, float y, Sprite up) {
        super(x, y, up);
        this.owner = owner;
    }

    @Override
    public void onEvent(int button) {
        owner.closePopup("jiku");
    }
}
