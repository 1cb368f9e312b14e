/*
 * Enters level 1, waits for the plane to start firing, then spawns an enemy of kind 11 above the
 * plane's x and waits for the plane's shots to lower its health and then clear it from its slot.
 * The kill count, coins and experience read before the hits must rise by exactly 1, 50 and 0.01.
 */
package com.game.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.b.a.bullet.Bullet;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1: the plane's shots wear an enemy down to death, and the kill pays experience, coins and a count. */
@RunWith(RobolectricTestRunner.class)
public class BulletKillsEnemyTest {

    @Test
    public void shotsKillAnEnemyAndPayItsReward() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        assertTrue(host.waitFor("guanka", 300));
        host.tap(350, 690);
        assertTrue(host.waitFor("game", 300));
        assertTrue(host.report(), host.waitUntil(BulletKillsEnemyTest::firing, 400));

        // A turret that stays put (direction 0) right above the plane, before the script's first wave.
        int slot = 0;
        // The first empty slot is found before the spawn so the new enemy can be read back from
        // it.
        while (GameState.screen.enemies[slot] != null) {
            slot++;
        }
        GameState.screen.spawn(11, GameState.playerX, 300, 0);
        Enemy target = GameState.screen.enemies[slot];
        float health = target.health;
        int kills = GameState.killedNpcCount, coins = GameState.coinNum;
        float exp = GameState.experience;

        // The first damage must land within 60 frames.
        assertTrue(host.waitUntil(() -> target.health < health, 60));
        final int at = slot;
        // at is a final copy of slot for the lambda; once the slot holds anything other than
        // target, null or a new enemy, the kill has removed it.
        assertTrue(host.report(), host.waitUntil(() -> GameState.screen.enemies[at] != target, 400));
        assertTrue(target.health <= 0);
        assertEquals(kills + 1, GameState.killedNpcCount);
        assertEquals(coins + 50, GameState.coinNum);
        assertEquals(exp + 0.01f, GameState.experience, 1e-5f);
    }

    /**
     * True as soon as any player shot exists in the pool.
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
