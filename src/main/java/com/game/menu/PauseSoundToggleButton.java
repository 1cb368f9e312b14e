/*
 * On the pause screen, each frame change counts one press in the shared GameState.soundToggleCount
 * and sets the music mute and the button frame from that count's parity.
 */
package com.game.menu;

import com.dx.cache.AnimatedButton;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class PauseSoundToggleButton extends AnimatedButton {
    final PauseScreen owner;

    PauseSoundToggleButton(PauseScreen owner, float x, float y, Sprite... sprites) {
        super(x, y, sprites);
        this.owner = owner;
    }

    @Override
    public void onFrameChanged(int id) {
        // The parity of the running count is the sound state: odd enables music and even disables
        // it. The frame index follows the same parity.
        GameState.soundToggleCount++;

        // An even count unmutes and shows frame 0; an odd count mutes and shows frame 1. For
        // example, going from 4 to 5 mutes.
        if (GameState.soundToggleCount % 2 == 0) {
            Globals.music.setMuted(false);
        } else if (GameState.soundToggleCount % 2 == 1) {
            Globals.music.setMuted(true);
        }

        // Repeats the parity test so the icon matches the mute state just set.
        if (GameState.soundToggleCount % 2 == 0) {
            this.setFrameIndex(0);
        } else {
            this.setFrameIndex(1);
        }

    }
}
