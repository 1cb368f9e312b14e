/*
 * Button whose only action, for any event id, is to ask its owning BuyCoinScreen to close the
 * "jiku" popup.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class CloseBuyCoinButton extends Button {
    final BuyCoinScreen owner;

    CloseBuyCoinButton(BuyCoinScreen owner, float f, float f2, Sprite a) {
        super(f, f2, a);
        this.owner = owner;
    }

    @Override
    public void onEvent(int i) {
        owner.closePopup("jiku");
    }
}
