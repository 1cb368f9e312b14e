/*
 * Spends coins in the hangar's two upgrade rows, fire power at y 330 and life at y 385, starting
 * from 6000 coins. Two upgrades at 2500 each leave 1000, which is short of the next fire power
 * step at 3000, so the third tap opens the "lvtomax" offer and leaves both levels and the coins as
 * they were.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hangar's two upgrade rows spend coins for fire power and life, and refuse when coins are short. */
@RunWith(RobolectricTestRunner.class)
public class HangarUpgradeTest {
    @Test
    public void upgradesWithCoinsAndRefusesWithoutThem() {
        GameHost host = GameHost.start();
        host.tap(380, 700);
        host.frames(10);
        assertTrue(host.report(), host.accepting("jiku"));
        GameState.coinNum = 6000;

        host.tap(430, 330); // fire power 1 -> 2 costs 2500
        // Read with no frames run in between, so the purchase is applied while the tap is handled.
        assertEquals(3500, GameState.coinNum);
        assertEquals(2, GameState.weaponLevel);
        host.tap(430, 385); // life 1 -> 2 costs 2500
        assertEquals(1000, GameState.coinNum);
        assertEquals(2, GameState.hpLevel);

        host.tap(430, 330); // 1000 coins are short of 3000: offers the paid upgrade instead
        // The frames let the offer popup appear before the shown list is read.
        host.frames(10);
        assertEquals(1000, GameState.coinNum);
        assertEquals(2, GameState.weaponLevel);
        assertEquals(2, GameState.hpLevel);
        assertTrue(host.report(), host.shown().contains("lvtomax"));
    }
}
