package com.game.enemy;

import static org.junit.Assert.assertTrue;

import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import java.util.function.BooleanSupplier;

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
        assertTrue(waitFor(host, () -> host.accepting("guanka"), 300));
        host.tap(350, 690);
        assertTrue(waitFor(host, () -> host.accepting("game"), 300));
        assertTrue(host.report(), waitFor(host, () -> GameState.screen.count > 0, 400));
        boolean alive = false;
        for (Enemy e : GameState.screen.enemies) {
            alive |= e != null && e.health > 0;
        }
        assertTrue(alive);
        assertTrue(host.report(), waitFor(host, GameState::hasEnemyOnScreen, 200));
    }

    private static boolean waitFor(GameHost host, BooleanSupplier done, int maxFrames) {
        for (int i = 0; i < maxFrames && !done.getAsBoolean(); i++) {
            host.frames(1);
        }
        return done.getAsBoolean();
    }
}
