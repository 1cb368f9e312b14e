/*
 * Sprite player for ShockBurst; any event zeroes the owner's lifetime, releases the player and
 * drops the owner's reference.
 */
package com.b.a.effect;

import com.dx.dxopengl.SpritePlayer;

class ShockBurstCallback extends SpritePlayer {

    final ShockBurst owner;

    ShockBurstCallback(ShockBurst effect) {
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
