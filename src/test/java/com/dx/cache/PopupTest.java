/*
 * Robolectric test that moves from the title to the "jiku" scene, opens the "libao" popup over it
 * and closes it again. It checks the lock flag and the menu music at each step.
 */
package com.dx.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.dxopengl.Globals;
import com.dx.fjdz.host.GameHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A popup opened over a screen (BaseScene.openPopup) pauses and locks the screen below; closing it
 * (BaseScene.closePopup) unlocks that screen and resumes it, so it takes touches again.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    @Test
    public void closingThePopupResumesTheScreenBelow() {
        GameHost host = GameHost.start();
        host.tap(380, 700); // title: hangar
        host.frames(40);
        // The hangar is up and takes input.
        assertTrue(host.report(), host.accepting("jiku"));
        BaseScene jiku = Globals.scenes.findItem("jiku");
        assertTrue(Globals.music.getPlayer("menuMusic").isPlaying());

        host.tap(390, 700); // hangar: gift pack popup
        host.frames(40);
        assertTrue(host.report(), host.accepting("libao"));
        // The popup locks the scene below and pauses its music.
        assertTrue(jiku.locked);
        assertFalse(Globals.music.getPlayer("menuMusic").isPlaying());

        host.tap(400, 240); // popup: back
        host.frames(40);
        // Only the hangar remains shown.
        assertEquals(List.of("jiku"), host.shown());
        assertFalse(jiku.locked);
        assertTrue(Globals.music.getPlayer("menuMusic").isPlaying());

        // Same spot as before: opening the popup again proves the hangar takes touches.
        host.tap(390, 700); // the hangar takes touches again
        host.frames(40);
        assertTrue(host.report(), host.accepting("libao"));
    }
}
