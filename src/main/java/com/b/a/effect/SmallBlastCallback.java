/*
 * Sprite player for SmallBlast whose event handler ends the blast, releases itself and nulls the
 * blast's animator field.
 */
package com.b.a.effect;

import com.dx.dxopengl.SpritePlayer;

class SmallBlastCallback extends SpritePlayer {

    final SmallBlast owner;

    SmallBlastCallback(SmallBlast effect) {
        this.owner = effect;
    }

    // override the method for handling events
    @Override
    public void onEvent(String name) {
        owner.lifetime = 0;
        release();
        owner.animator = null;
    }
}
