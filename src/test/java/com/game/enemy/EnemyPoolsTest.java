/*
 * Checks the wave pool and the enemy-shot pool for every kind listed here. Each kind is spawned
 * into the first free slot and left to run for some frames, then moved off screen so that the next
 * frame must free its slot. WAVE_KINDS, BOSS_KINDS and SHOT_KINDS name the kinds tried; kinds 26
 * and 27 are not spawned as waves. firstFree and firstUsed scan a slot array for the first null or
 * non-null entry and return -1 when there is none, and enterLevel1 taps from the start screen into
 * level 1. EnemyCombatTest and PlanesTest reuse these helpers.
 */
package com.game.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wave pool and the enemy-shot pool: every kind that spawn knows is built, updated and drawn
 * by the running game for some frames, and its slot is freed once it is off the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EnemyPoolsTest {
    static final int[] WAVE_KINDS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 24, 25, 28};
    static final int[] BOSS_KINDS = {50, 51, 52, 53, 54};
    static final int[] SHOT_KINDS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
            20, 21, 22, 23, 101};

    @Test
    public void everyKindRunsAndFreesItsSlot() {
        GameHost host = enterLevel1();
        GameState.currentLevel = 0;          // the script runs nothing: only the spawns below
        GameState.fireEnabled = false;       // the ship holds fire, so no enemy is shot down
        GameState.invincibleTime = 1000000;  // and enemy shots cannot kill it
        EnemyPool waves = GameState.screen;
        // The pool is emptied by hand and count reset, so the count checked below equals the
        // number of wave kinds.
        for (int i = 0; i < waves.capacity; i++) waves.enemies[i] = null;
        waves.count = 0;

        Enemy[] enemies = new Enemy[WAVE_KINDS.length];
        for (int k = 0; k < WAVE_KINDS.length; k++) {
            int slot = firstFree(waves.enemies);
            // x is spread as 40 + 15 * k, so the first kind is at 40 and the 26th at 415; kind 16
            // gets 50 as its last argument, all the others 1.
            waves.spawn(WAVE_KINDS[k], 40 + 15 * k, 250, WAVE_KINDS[k] == 16 ? 50 : 1);
            assertNotNull("wave kind " + WAVE_KINDS[k], waves.enemies[slot]);
            enemies[k] = waves.enemies[slot];
        }
        assertEquals(WAVE_KINDS.length, waves.count);
        host.frames(60);
        for (Enemy e : enemies) {
            // 2000, 2000 is far past every screen edge, so the next frame must free every slot.
            e.posX = 2000;
            e.posY = 2000;
        }
        host.frames(1);
        int left = firstUsed(waves.enemies);
        // On failure the message names the class and x of the enemy that still holds a slot.
        assertEquals(left < 0 ? "" : waves.enemies[left].getClass() + " at " + waves.enemies[left].posX, -1, left);
        assertEquals(0, waves.count);

        for (int kind : BOSS_KINDS) {
            int slot = firstFree(waves.enemies);
            waves.spawn(kind, 240, -100, 1);
            Enemy boss = waves.enemies[slot];
            assertNotNull("boss kind " + kind, boss);
            // After 30 frames of its intro, the boss must still hold its slot.
            host.frames(30);
            assertSame("boss kind " + kind + " stays during its intro", boss, waves.enemies[slot]);
            // -1000 is far above the screen, so the next frame must free the boss.
            boss.posY = -1000;
            host.frames(1);
            assertEquals("boss kind " + kind, -1, firstUsed(waves.enemies));
            assertEquals(0, waves.count);
        }

        com.game.enemy2.BulletPool shots = GameState.enemyBullets;
        Object[] spawned = new Object[SHOT_KINDS.length];
        for (int k = 0; k < SHOT_KINDS.length; k++) {
            int slot = firstFree(shots.bullets);
            shots.spawn(SHOT_KINDS[k], 40 + 15 * k, 300, 1);
            assertNotNull("shot kind " + SHOT_KINDS[k], shots.bullets[slot]);
            spawned[k] = shots.bullets[slot];
        }
        host.frames(30);
        for (int i = 0; i < shots.capacity; i++) {
            // Every non-null slot is moved, not only the slots filled above.
            if (shots.bullets[i] != null) shots.bullets[i].posY = 2000;
        }
        host.frames(1);
        // Checked by identity, so a slot reused by a different shot still passes.
        for (int k = 0; k < SHOT_KINDS.length; k++) {
            for (int i = 0; i < shots.capacity; i++) {
                assertTrue("shot kind " + SHOT_KINDS[k] + " freed", shots.bullets[i] != spawned[k]);
            }
        }
    }

    /**
     * Returns the index of the first null slot, or -1 when all are filled.
     */
    public static int firstFree(Object[] slots) {
        for (int i = 0; i < slots.length; i++) if (slots[i] == null) return i;
        return -1;
    }

    /**
     * Returns the index of the first non-null slot, or -1 when all are empty.
     */
    public static int firstUsed(Object[] slots) {
        for (int i = 0; i < slots.length; i++) if (slots[i] != null) return i;
        return -1;
    }

    /**
     * Waits a fixed 40 frames after the first tap instead of waiting for the map by name, then
     * requires the game screen within 300 frames.
     */
    public static GameHost enterLevel1() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        host.frames(40);
        host.tap(350, 690);
        assertTrue(host.waitFor("game", 300));
        return host;
    }
}
