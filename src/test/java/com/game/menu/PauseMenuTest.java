/*
 * Walks from the title through "guanka" into a level, then tests the pause menu by taps at fixed
 * screen pixels: opening it must freeze LevelScheduler.tick over 10 frames, and its sound toggle
 * must drop the music volume to 0. Resume must hide it and let the tick advance, and exit must
 * leave "guanka" as the only shown screen.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.dxopengl.Globals;
import com.dx.fjdz.host.GameHost;
import com.evmeto.schedule.LevelScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pause menu: the HUD's pause button opens it; sound, resume and exit act through its buttons. */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {

    @Test
    public void pauseMutesResumesAndExitsToTheMap() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        waitFor(host, "guanka");
        host.tap(350, 690);
        waitFor(host, "game");

        host.tap(461, 23); // GameHud PauseButton
        waitFor(host, "pause");
        // The tick is read only once "pause" takes touches, so frames drawn while the menu opens
        // don't count against the freeze check.
        int tick = LevelScheduler.tick;
        host.frames(10);
        assertEquals("the level script stands still while paused", tick, LevelScheduler.tick);

        host.tap(288, 372); // PauseScreen PauseSoundToggleButton
        assertEquals("muted", 0f, Globals.music.getVolume(), 0f);

        host.tap(240, 440); // ResumeButton
        host.frames(10);
        assertFalse(host.report(), host.shown().contains("pause"));
        assertTrue("the game updates again", LevelScheduler.tick > tick);

        host.tap(461, 23);
        waitFor(host, "pause");
        host.tap(240, 510); // ExitButton
        // Up to 200 frames are drawn while "game" is still shown, so the final check runs after
        // the game screen has gone or the limit is reached.
        for (int i = 0; i < 200 && host.shown().contains("game"); i++) {
            host.frames(1);
        }
        waitFor(host, "guanka");
        assertEquals(host.report(), java.util.List.of("guanka"), host.shown());
    }

    private static void waitFor(GameHost host, String name) {
        host.waitFor(name, 300);
        assertTrue(name + " not shown: " + host.report(), host.accepting(name));
    }
}
