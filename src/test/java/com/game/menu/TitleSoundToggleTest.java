/*
 * Checks that two presses of the title's sound button go from full volume to muted and back,
 * counting each in GameState.soundToggleCount. The change must reach the "menuMusic" player
 * itself, not only the volume Globals.music reports.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;

import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The title's sound button (415, 57) mutes the music on one press and restores it on the next. */
@RunWith(RobolectricTestRunner.class)
public class TitleSoundToggleTest {
    /**
     * Reads the left-channel volume that Robolectric's MediaPlayer shadow recorded from the last
     * setVolume call on the "menuMusic" player.
     */
    private static float menuMusicVolume() {
        return Shadows.shadowOf(Globals.music.getPlayer("menuMusic")).getLeftVolume();
    }

    @Test
    public void soundButtonMutesAndUnmutes() {
        GameHost host = GameHost.start();
        assertEquals(0, GameState.soundToggleCount);
        assertEquals(1F, Globals.music.getVolume(), 0F);

        host.tap(415, 57);
        host.frames(1);
        assertEquals(1, GameState.soundToggleCount);
        assertEquals(0F, Globals.music.getVolume(), 0F);
        assertEquals(0F, menuMusicVolume(), 0F);

        host.tap(415, 57);
        host.frames(1);
        assertEquals(2, GameState.soundToggleCount);
        assertEquals(1F, Globals.music.getVolume(), 0F);
        assertEquals(1F, menuMusicVolume(), 0F);
    }
}
