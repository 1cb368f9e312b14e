/*
 * Plays from the title into level 1 by taps, then uses the back key twice on the running level.
 * The first press must open pause with the level still shown but locked, and LevelScheduler.tick
 * must not move. The second must close pause, unlock the level, restore EventType.GAME and let the
 * tick move again.
 */
package com.dx.fjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.host.GameHost;
import com.evmeto.schedule.LevelScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a level the back key opens the pause screen, which stops the level; back there resumes it. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyInGameTest {
    @Test
    public void backPausesAndResumesTheLevel() throws ReflectiveOperationException {
        GameHost host = GameHost.start();
        // The tap opens the level map, and the tap at (350, 690) on it starts the level.
        host.tap(100, 700);
        BackKeyOnMenusTest.waitFor(host, "guanka");
        host.tap(350, 690);
        BackKeyOnMenusTest.waitFor(host, "game");

        host.back();
        BackKeyOnMenusTest.waitFor(host, "pause");
        assertTrue(host.shown().contains("game"));
        assertTrue(BackKeyOnMenusTest.locked("game"));
        // The tick is taken once pause is up, so ten frames that leave it unchanged show the
        // script is frozen.
        int tick = LevelScheduler.tick;
        host.frames(10);
        assertEquals(tick, LevelScheduler.tick);

        host.back();
        BackKeyOnMenusTest.waitFor(host, "game");
        assertFalse(host.shown().contains("pause"));
        assertFalse(BackKeyOnMenusTest.locked("game"));
        assertEquals(EventType.GAME, GameState.currentScreen);
        host.frames(10);
        assertTrue(host.report(), LevelScheduler.tick > tick);
    }
}
