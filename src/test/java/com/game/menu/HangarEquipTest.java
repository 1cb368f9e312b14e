/*
 * Opens the hangar screen "jiku" from the start screen and taps plane cards. With jieSuoMY already
 * true, the card at x 290 equips plane 3 with no popup and no coins spent, and the card at x 90
 * equips plane 1. Each choice is checked both in GameState.playerType and in Main.appData under
 * the key playerType, read with default 0.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;
import com.dx.fjdz.host.GameHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hangar equips an unlocked plane and the default plane, and keeps the choice in the saved data. */
@RunWith(RobolectricTestRunner.class)
public class HangarEquipTest {
    @Test
    public void equipsUnlockedAndDefaultPlane() {
        GameHost host = GameHost.start();
        host.tap(380, 700);
        host.frames(10);
        assertTrue(host.report(), host.accepting("jiku"));
        GameState.jieSuoMY = true; // plane 3 bought before
        int coins = GameState.coinNum;

        // Checked straight after the tap, with no frames run, so the choice is applied while the
        // tap is handled.
        host.tap(290, 200);
        assertEquals(3, GameState.playerType);
        assertEquals(3, Main.appData.read("playerType", 0));
        assertEquals(host.report(), List.of("jiku"), host.shown()); // no purchase popup, no charge
        assertEquals(coins, GameState.coinNum);

        // The card at x 90 is plane 1, equipped without any flag set by the test.
        host.tap(90, 200);
        assertEquals(1, GameState.playerType);
        assertEquals(1, Main.appData.read("playerType", 0));
    }
}
