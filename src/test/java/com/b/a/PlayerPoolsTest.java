/*
 * Robolectric test that fills the player-shot, effect and item pools with every kind and runs
 * frames through GameHost. The shared waitUntilGone then checks that each spawned object leaves
 * its slot. Pools are tested in order: shots, effects, items, missed items, then mass one-shot
 * effects.
 */
package com.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.b.a.a.GameHud;
import com.b.a.effect.EffectManager;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;
import com.game.enemy.EnemyPoolsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The player-shot, effect and item pools: every kind that spawn knows is built, updated and drawn
 * by the running game, and frees its slot when it ends or leaves the screen; effects keep ending
 * after many more one-shot spawns than the 2000 animation timers.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPoolsTest {
    /**
     * Shot kinds passed to spawn; 1 and 3 are not included.
     */
    static final int[] SHOT_KINDS = {2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};

    @Test
    public void everyKindRunsAndFreesItsSlot() {
        GameHost host = EnemyPoolsTest.enterLevel1();
        GameState.currentLevel = 0;          // the script runs nothing: only the spawns below
        GameState.fireEnabled = false;
        GameState.invincibleTime = 1000000;
        // A very healthy kind-11 enemy at 240, 150 gives homing shots and beams a target that
        // never dies.
        GameState.screen.spawn(11, 240, 150, 1); // a target for the homing shots and beams
        GameState.screen.enemies[EnemyPoolsTest.firstUsed(GameState.screen.enemies)].health = 1000000;

        com.b.a.bullet.BulletPool shots = GameState.bullets;
        // Counted after 10 frames: exactly one FadingStar means the star is dropped once at start,
        // not on every frame.
        shots.spawn(17, 240, 700, -90);      // an angled shot drops a star as it starts, not every frame
        host.frames(10);
        int stars = 0;
        for (Object b : shots.bullets) if (b instanceof com.b.a.bullet.FadingStar) stars++;
        assertEquals("stars of one angled shot", 1, stars);
        List<Object> live = new ArrayList<>();
        for (int kind : SHOT_KINDS) {
            // Found before spawning so the new shot's slot is known.
            int slot = EnemyPoolsTest.firstFree(shots.bullets);
            // Kinds 5 and 17 take a -90 angle; the rest take 1.
            shots.spawn(kind, 240, 500, kind == 5 || kind == 17 ? -90 : 1);
            assertNotNull("player shot kind " + kind, shots.bullets[slot]);
            live.add(shots.bullets[slot]);
        }
        host.frames(40);
        GameState.superWeaponTimer = 500;    // ends the beams that follow the ship
        for (int i = 0; i < shots.capacity; i++) {
            // Moves every live shot off the left edge, so leaving the screen frees its slot.
            if (shots.bullets[i] != null) shots.bullets[i].x = -1000;
        }
        waitUntilGone(host, shots.bullets, live, 400, "player shot");
        // Reset so later stages are not affected by the beam timer.
        GameState.superWeaponTimer = 0;

        EffectManager effects = GameState.explosions;
        live.clear();
        for (int kind = 1; kind <= 10; kind++) {
            int slot = EnemyPoolsTest.firstFree(effects.effects);
            // Kinds 1 to 10, all at the same point.
            effects.spawn(kind, 240, 400);
            assertNotNull("effect kind " + kind, effects.effects[slot]);
            live.add(effects.effects[slot]);
        }
        waitUntilGone(host, effects.effects, live, 400, "effect");

        com.b.a.enemy.ItemPool items = GameState.spawner;
        live.clear();
        int coins = GameState.coinNum;
        for (int kind = 1; kind <= 8; kind++) {
            int slot = EnemyPoolsTest.firstFree(items.enemies);
            // Spawned on the plane, so pickups are collected at once.
            items.spawn(kind, GameState.playerX, GameState.playerY);
            assertNotNull("item kind " + kind, items.enemies[slot]);
            live.add(items.enemies[slot]);
        }
        host.frames(60);
        // At least 400, because other kinds may also pay coins.
        assertTrue("the crystal pickup pays", GameState.coinNum >= coins + 400);
        // One frame at zero hp ends the ship and the side guns with it. Hp and the death counter
        // are then restored so play goes on.
        GameState.playerHp = 0;              // the side guns end with the ship
        host.frames(1);
        GameState.playerHp = GameState.maxHp;
        GameHud.deadTicks = 0;
        waitUntilGone(host, items.enemies, live, 300, "item");
        live.clear();                        // missed pickups and parts fall on past the bottom
        for (int kind = 3; kind <= 5; kind++) {
            int slot = EnemyPoolsTest.firstFree(items.enemies);
            // At y 900, past the bottom of the 800-high screen, so these items can only leave by
            // falling off.
            items.spawn(kind, 20, 900);
            live.add(items.enemies[slot]);
        }
        waitUntilGone(host, items.enemies, live, 2000, "missed item");

        // One-shot explosions end through their animation, and each takes one of the 2000
        // animation timers: every kind must give its timer back, or it freezes after 2000 spawns.
        for (int kind : new int[] {1, 3, 9, 10}) {
            for (int round = 0; round < 2; round++) {
                live.clear();
                // 1100 per round over two rounds is 2200 spawns per kind, more than the 2000
                // timers. A kind that kept its timer would run out during the second round.
                for (int n = 0; n < 1100; n++) {
                    int slot = EnemyPoolsTest.firstFree(effects.effects);
                    effects.spawn(kind, 240, 400);
                    live.add(effects.effects[slot]);
                }
                waitUntilGone(host, effects.effects, live, 200, "effect kind " + kind + ", round " + round);
            }
        }
    }

    /**
     * Runs single frames until none of the live objects is still in a slot, up to maxFrames, then
     * fails naming the class of one that stayed.
     */
    static void waitUntilGone(GameHost host, Object[] slots, List<Object> live, int maxFrames, String what) {
        for (int f = 0; f < maxFrames && anyLeft(slots, live) != null; f++) host.frames(1);
        Object left = anyLeft(slots, live);
        assertEquals(what + " still in its slot: " + (left == null ? "" : left.getClass().getSimpleName()),
                null, left);
    }

    /**
     * Returns the first slot entry found in live, or null. Matching uses List.contains, so it goes
     * by equals.
     */
    static Object anyLeft(Object[] slots, List<Object> live) {
        for (Object o : slots) {
            if (o != null && live.contains(o)) return o;
        }
        return null;
    }
}
