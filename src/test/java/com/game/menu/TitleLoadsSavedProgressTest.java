/*
 * Writes a set of saved values into the "xingkong" shared preferences before the game starts, then
 * checks that they are in GameState and EventType once the title takes touches. This means reading
 * the save has to be finished during startup, before the title is ready.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Progress stored in "xingkong" before the start is in GameState once the title shows. */
@RunWith(RobolectricTestRunner.class)
public class TitleLoadsSavedProgressTest {
    @Test
    public void titleReadsTheStoredProgress() {
        // commit() writes synchronously, so the values are stored before GameHost.start creates
        // Main. The keys map onto differently named fields, such as "jingYan" to experience,
        // "firePowerLv" to weaponLevel and "killBossFirst" to bossDefeated.
        RuntimeEnvironment.getApplication().getSharedPreferences("xingkong", Context.MODE_PRIVATE).edit()
                .putInt("coinNum", 4321).putFloat("jingYan", 0.25F).putInt("lv", 3)
                .putInt("firePowerLv", 4).putInt("playerType", 2).putBoolean("killBossFirst", true)
                .putBoolean("Two_three", true).putBoolean("jieSuoLX", true).putInt("FIRSTWIN", 1)
                .commit();

        GameHost host = GameHost.start();

        assertTrue(host.report(), host.accepting("title"));
        assertEquals(4321, GameState.coinNum);
        assertEquals(0.25F, GameState.experience, 0F);
        assertEquals(3, GameState.level);
        assertEquals(4, GameState.weaponLevel);
        assertEquals(2, GameState.playerType);
        assertTrue(GameState.bossDefeated);
        assertTrue(GameState.Two_three);
        assertTrue(GameState.jieSuoLX);
        assertEquals(1, EventType.firstWin);
    }
}
