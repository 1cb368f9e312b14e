/*
 * Sprite player for Flash that, on any event, ends the flash, releases itself and nulls the
 * reference.
 */
package com.b.a.effect;

import com.dx.dxopengl.SpritePlayer;

class FlashCallback extends SpritePlayer {

    final Flash owner;

    FlashCallback(Flash effect) {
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
