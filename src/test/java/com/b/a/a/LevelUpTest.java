/*
 * Robolectric test that enters level 1 and sets experience 0.005 under expToLevel. It then lets a
 * shot kill a one-health enemy and checks that the kill's reward raises level, weapon and hp
 * levels to 2 and spawns a LevelUpMark.
 */
package com.b.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.b.a.bullet.Bullet;
import com.b.a.enemy.LevelUpMark;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1: with experience just short of the gauge, the next kill's reward levels the plane up. */
@RunWith(RobolectricTestRunner.class)
public class LevelUpTest {

    @Test
    public void rewardFillingTheGaugeLevelsUp() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        assertTrue(host.waitFor("guanka", 300));
        host.tap(350, 690);
        assertTrue(host.waitFor("game", 300));
        assertTrue(host.report(), host.waitUntil(LevelUpTest::firing, 400));

        // Just below the gauge.
        GameState.experience = GameState.expToLevel - 0.005f;
        host.frames(1);
        // One frame without a kill must not level up.
        assertEquals(1, GameState.level);
        // One shot from dead: a still turret with 1 health right above the plane.
        int slot = 0;
        // Free slot found first, so the enemy spawned next can be reached.
        while (GameState.screen.enemies[slot] != null) {
            slot++;
        }
        // Kind 11 at the plane's x and y 300, right in the stream of shots.
        GameState.screen.spawn(11, GameState.playerX, 300, 0);
        GameState.screen.enemies[slot].health = 1;

        assertTrue(host.report(), host.waitUntil(() -> GameState.level == 2, 120));
        assertEquals(2, GameState.weaponLevel);
        assertEquals(2, GameState.hpLevel);
        // Experience starts again near 0 once the gauge is used.
        assertTrue(GameState.experience < 0.01f);
        boolean mark = false;
        for (com.b.a.enemy.Item e : GameState.spawner.enemies) {
            mark |= e instanceof LevelUpMark;
        }
        assertTrue(mark);
    }

    /**
     * True once any player bullet exists, which marks the start of play.
     */
    private static boolean firing() {
        for (Bullet b : GameState.bullets.bullets) {
            if (b != null) {
                return true;
            }
        }
        return false;
    }
}
