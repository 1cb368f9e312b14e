/*
 * Unlocks planes 2, 3 and 4 in the hangar with coins. With 3999 coins, the card for plane 2 opens
 * the coin shop instead of its purchase popup, and closing the shop changes nothing. With 20000
 * coins, the three cards are bought in order through buy, which opens each popup and taps its
 * purchase button; each purchase sets its flag and also equips that plane.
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

/** The hangar unlocks planes 2 to 4 for coins through their popups; short of coins it grants nothing. */
@RunWith(RobolectricTestRunner.class)
public class HangarUnlockTest {
    @Test
    public void unlocksPlanesWithCoinsOnly() {
        GameHost host = GameHost.start();
        host.tap(380, 700);
        host.frames(10);
        assertTrue(host.report(), host.accepting("jiku"));

        GameState.coinNum = 3999;
        host.tap(190, 200); // short of 4000: the coin shop opens instead of the purchase
        host.frames(10);
        assertTrue(host.report(), host.shown().contains("getMoreCoin"));
        assertFalse(host.shown().contains("BuJi_Lanlinghao"));
        // (400, 240) is the coin shop's close button; the checks after it show that nothing was
        // granted or charged.
        host.tap(400, 240); // close
        host.frames(10);
        assertFalse(GameState.jieSuoLX);
        assertEquals(3999, GameState.coinNum);
        assertEquals(1, GameState.playerType);

        GameState.coinNum = 20000;
        // Plane 2 costs 4000: 20000 leaves 16000.
        buy(host, 190, "BuJi_Lanlinghao");
        assertEquals(16000, GameState.coinNum);
        assertTrue(GameState.jieSuoLX);
        assertEquals(2, GameState.playerType);
        // Plane 3 costs 6000: 16000 leaves 10000.
        buy(host, 290, "BuJi_Mengmohao");
        assertEquals(10000, GameState.coinNum);
        assertTrue(GameState.jieSuoMY);
        assertEquals(3, GameState.playerType);
        // Plane 4 costs 10000, which uses up the remaining coins exactly.
        buy(host, 390, "BuJi_Wurenji");
        assertEquals(0, GameState.coinNum);
        assertTrue(GameState.hadBuyLJ);
        assertEquals(4, GameState.playerType);
    }

    /** Taps the plane's card, checks its popup, taps the popup's purchase button and checks it closed. */
    private static void buy(GameHost host, float x, String popup) {
        // All plane cards sit at y 200 and differ only in x.
        host.tap(x, 200);
        host.frames(10);
        assertTrue(host.report(), host.accepting(popup));
        host.tap(240, 570);
        host.frames(10);
        assertFalse(host.report(), host.shown().contains(popup));
    }
}
