/*
 * Ends a level by setting the level script's state directly instead of playing it, then checks the
 * win path. "win" must show with the plane moved to y -300 or less and GameState.One_one true, and
 * the back key must store One_one in Main.appData. The win screen's button must then lead to
 * "jiku" with "win" and "game" both gone.
 */
package com.game.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;
import com.dx.fjdz.host.GameHost;
import com.evmeto.schedule.LevelScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level end: the plane flies off, the win screen records level 1 and leads to the hangar. */
@RunWith(RobolectricTestRunner.class)
public class WinToHangarTest {

    @Test
    public void levelEndShowsWinRecordsTheLevelAndLeadsToTheHangar() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        waitFor(host, "guanka");
        host.tap(350, 690);
        waitFor(host, "game");
        // Checked first so that the later true value is shown to come from this level's end.
        assertFalse(GameState.One_one);

        // The script at its end: stage 14 released, no wave left.
        LevelScheduler.stage = 14;
        LevelScheduler.actionReady = true;
        waitFor(host, "win");
        assertTrue("the plane flew off", GameState.players.actors[0].posY <= -300);
        assertTrue(GameState.One_one);
        host.back(); // the back key saves progress
        assertTrue(Main.appData.read("One_one", false));

        host.tap(240, 430); // ToWarehouseButton
        waitFor(host, "jiku");
        // Up to 100 frames run until only one screen is shown, so the screens leaving behind
        // "jiku" have finished before they are checked.
        for (int i = 0; i < 100 && host.shown().size() > 1; i++) {
            host.frames(1);
        }
        assertFalse(host.report(), host.shown().contains("win"));
        assertFalse(host.report(), host.shown().contains("game"));
    }

    private static void waitFor(GameHost host, String name) {
        host.waitFor(name, 600);
        assertTrue(name + " not shown: " + host.report(), host.accepting(name));
    }
}
