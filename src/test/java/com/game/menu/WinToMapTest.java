/*
 * Ends a level the same way as a scripted finish, by setting LevelScheduler.stage to 14 with
 * actionReady. It then checks that the win screen's lower button leads to "guanka", and that after
 * 120 more frames "guanka" is still the only shown screen, so neither "win" nor "game" reappears.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.host.GameHost;
import com.evmeto.schedule.LevelScheduler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The win screen's exit leads to the level map, and the win screen does not come back. */
@RunWith(RobolectricTestRunner.class)
public class WinToMapTest {

    @Test
    public void winScreenExitLeadsToTheMap() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        waitFor(host, "guanka");
        host.tap(350, 690);
        waitFor(host, "game");

        LevelScheduler.stage = 14;
        LevelScheduler.actionReady = true;
        waitFor(host, "win");

        host.tap(240, 490); // ResetGameButton
        waitFor(host, "guanka");
        host.frames(120); // past the game's exit fade
        assertEquals(host.report(), List.of("guanka"), host.shown());
    }

    private static void waitFor(GameHost host, String name) {
        host.waitFor(name, 600);
        assertTrue(name + " not shown: " + host.report(), host.accepting(name));
    }
}
