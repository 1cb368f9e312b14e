/*
 * Sprite player for FireBurst; on any event it ends the effect, releases itself and clears the
 * owner's reference.
 */
package com.b.a.effect;

import com.dx.dxopengl.SpritePlayer;

class FireBurstCallback extends SpritePlayer {

    final FireBurst owner;

    FireBurstCallback(FireBurst effect) {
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
