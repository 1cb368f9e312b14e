/*
 * Starts level 1 with its script running and waits up to 400 frames for the wave pool's count to
 * become positive. It then checks that at least one pooled enemy has health above zero, and that
 * GameState.hasEnemyOnScreen turns true within 200 more frames.
 */
package com.game.enemy;

import static org.junit.Assert.assertTrue;

import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1: LevelScheduler's script puts its first wave into the wave pool, and it flies in. */
@RunWith(RobolectricTestRunner.class)
public class FirstWaveSpawnsTest {

    @Test
    public void firstWaveEntersTheScreen() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        assertTrue(host.waitFor("guanka", 300));
        host.tap(350, 690);
        assertTrue(host.waitFor("game", 300));
        assertTrue(host.report(), host.waitUntil(() -> GameState.screen.count > 0, 400));
        boolean alive = false;
        // Null slots are skipped; one enemy with positive health is enough.
        for (Enemy e : GameState.screen.enemies) {
            alive |= e != null && e.health > 0;
        }
        assertTrue(alive);
        assertTrue(host.report(), host.waitUntil(GameState::hasEnemyOnScreen, 200));
    }
}
