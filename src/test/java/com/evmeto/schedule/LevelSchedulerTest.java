/*
 * Plays into level 1, then calls the LevelMapScreen and the level script directly. setLevel is
 * called for levels 1 to 6, three times over, and each call must set level and difficulty and lay
 * exactly two new background layers. Level 1's script is then dispatched one call at a time from a
 * reset state, and the pool is cleared between stages so that each stage may start. The counts and
 * positions of what spawns are tracked by the pool's count and its highest-indexed enemy. The
 * level end is then run to the win screen, and the exit button is tapped.
 */
package com.evmeto.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;
import com.game.enemy.Stage1Boss;
import com.game.enemy.Enemy;
import com.game.enemy.EnemyPool;
import com.game.enemy.OscillatingTurret;
import com.game.menu.LevelMapScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Level choice and the level script: setLevel picks level and chapter and replaces the
 * background; level 1's script spawns its stages in order, each waiting for the screen to be
 * cleared, ends with the boss, and the level end flies the ship off, shows the win screen,
 * records the clear and rewinds the script; leaving the win screen does not bring it back.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelSchedulerTest {

    @Test
    public void levelChoiceScriptAndLevelEnd() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        host.frames(40);
        host.tap(350, 690);
        assertTrue(host.waitFor("game", 300));

        LevelMapScreen map = (LevelMapScreen) Globals.scenes.findItem("guanka");
        for (int start = 0; start < 3; start++) {
            for (int level = 1; level <= 6; level++) {
                // The first layer is kept before each call, so a replaced background shows as a
                // different object even when the same level is chosen again.
                Object before = GameState.background.particles[0];
                map.setLevel(level);
                assertEquals(level, GameState.currentLevel);
                // Integer division makes levels 1 to 3 difficulty 1 and levels 4 to 6 difficulty
                // 2; for example (4 + 2) / 3 = 2.
                assertEquals((level + 2) / 3, GameState.difficulty);
                assertNotSame("level " + level + " lays a new background", before, GameState.background.particles[0]);
                assertEquals("two layers, not piled up", 2, layers());
            }
        }
        map.setLevel(1);

        // Level 1's script, driven one tick per call, with the screen cleared between stages.
        LevelScheduler script = GameState.levelScheduler;
        EnemyPool waves = GameState.screen;
        // The static stage, tick and ready flag are reset, and the pool is emptied, so the script
        // starts from its first stage.
        LevelScheduler.stage = 0;
        LevelScheduler.tick = 0;
        LevelScheduler.actionReady = true;
        clearWaves();
        Enemy last = null;
        for (int stage = 1; stage <= 14; stage++) {
            int spawned = 0;
            // Calls go on until the script reaches this stage with actionReady set, with a limit
            // of 3000. Spawns are counted by growth in the pool's count.
            for (int call = 0; call < 3000 && !(LevelScheduler.stage == stage && LevelScheduler.actionReady); call++) {
                int before = waves.count;
                script.dispatchLevel();
                if (waves.count > before) {
                    spawned += waves.count - before;
                    last = newest(waves);
                    if (stage == 1) {
                        assertTrue(last instanceof OscillatingTurret);
                        // The four turrets alternate x between 540 and -100, and y goes 100, 150,
                        // 200, 250 by 50 + 50 * spawned.
                        float[] x = {540, -100, 540, -100};
                        assertEquals(x[spawned - 1], last.posX, 0f);
                        assertEquals(50 + 50 * spawned, last.posY, 0f);
                    }
                }
            }
            assertEquals(stage, LevelScheduler.stage);
            assertTrue("stage " + stage + " releases", LevelScheduler.actionReady);
            assertTrue("stage " + stage + " spawns", spawned > 0);
            if (stage == 1) {
                assertEquals(4, spawned);
                // With the turrets still in the pool, one more call must not move the script past
                // stage 1.
                script.dispatchLevel();
                assertEquals("a stage waits for the screen to clear", 1, LevelScheduler.stage);
            }
            // Emptying the pool is what lets the next stage begin.
            clearWaves();
        }
        assertTrue("stage 14 brings the boss", last instanceof Stage1Boss);
        assertEquals(240, last.posX, 0f);

        // Level end: gates close, enemy shots go, the ship flies off, the win screen opens.
        GameState.enemyBullets.spawn(1, 240, 300, 0);
        script.dispatchLevel();
        assertFalse(GameState.fireEnabled);
        assertFalse(GameState.controlEnabled);
        for (Object b : GameState.enemyBullets.bullets) assertNull(b);
        assertFalse(GameState.One_one);
        // The end sequence runs over many calls, so the script is dispatched until levelWon is
        // set, with the same 3000 limit.
        for (int call = 0; call < 3000 && !GameState.levelWon; call++) script.dispatchLevel();
        assertTrue(GameState.levelWon);
        assertTrue(GameState.One_one);
        assertTrue(GameState.fireEnabled);
        assertTrue(GameState.controlEnabled);
        // The script is back at stage 0 and ready, so the level can be played again.
        assertEquals(0, LevelScheduler.stage);
        assertTrue(LevelScheduler.actionReady);
        host.waitFor("win", 200);
        assertTrue(host.report(), host.accepting("win"));

        // Leaving by the exit button: back on the map, and the win screen stays closed.
        host.tap(240, 490);
        host.frames(150);
        assertFalse(host.report(), host.shown().contains("win"));
        assertTrue(host.report(), host.shown().contains("guanka"));
    }

    static int layers() {
        int n = 0;
        for (Object p : GameState.background.particles) if (p != null) n++;
        return n;
    }

    static Enemy newest(EnemyPool waves) {
        Enemy found = null;
        // The last non-null slot wins, so this returns the enemy with the highest index, or null
        // for an empty pool.
        for (Enemy e : waves.enemies) if (e != null) found = e;
        return found;
    }

    static void clearWaves() {
        // Every slot is nulled and count is set to 0, which the script takes as a cleared screen.
        for (int i = 0; i < GameState.screen.capacity; i++) GameState.screen.enemies[i] = null;
        GameState.screen.count = 0;
    }
}
