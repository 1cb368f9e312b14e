/*
 * Kills the plane through the game's own bullet hit and checks the revive path. An unpaid answer
 * to the revive button must close "revive" with GameState.lives still 0, numOfDaZhaoLeft unchanged
 * and hp still at or below 0. The pause menu then opens, resuming brings "revive" back, and its
 * return button must reach "jiku" with "game" no longer shown.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Death opens the revive offer; an unpaid revive grants nothing; giving up leads to the hangar. */
@RunWith(RobolectricTestRunner.class)
public class ReviveOfferTest {

    @Test
    public void deathOffersReviveUnpaidGrantsNothingGiveUpGoesToHangar() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        waitFor(host, "guanka");
        host.tap(350, 690);
        waitFor(host, "game");

        // One enemy bullet on the plane, through the game's own hit code.
        GameState.playerHp = 0.005f;
        // The hp is set just above 0 so that one hit is enough, and the bullet is placed 5 units
        // above the plane's position; the check after 3 frames confirms the plane is dead before
        // the offer is awaited.
        GameState.enemyBullets.spawn(1, GameState.playerX, GameState.playerY - 5, 0);
        host.frames(3);
        assertTrue(host.report(), GameState.playerHp <= 0);
        waitFor(host, "revive");

        int bombs = GameState.numOfDaZhaoLeft;
        host.tap(240, 570); // ReviveButton, answered unpaid
        host.frames(5);
        assertFalse(host.report(), host.shown().contains("revive"));
        assertEquals(0, GameState.lives);
        assertEquals(bombs, GameState.numOfDaZhaoLeft);
        assertTrue("the plane stays dead: " + host.report(), GameState.playerHp <= 0);

        // The game was interrupted, so its pause menu opens; resuming brings the offer back.
        waitFor(host, "pause");
        host.tap(240, 440); // ResumeButton
        waitFor(host, "revive");
        host.tap(400, 240); // ReturnToMenuButton
        waitFor(host, "jiku");
        assertFalse(host.report(), host.shown().contains("game"));
    }

    private static void waitFor(GameHost host, String name) {
        host.waitFor(name, 400);
        assertTrue(name + " not shown: " + host.report(), host.accepting(name));
    }
}
