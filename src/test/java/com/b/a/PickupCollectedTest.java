/*
 * Robolectric test that starts the game, taps through to level 1 and waits for the first player
 * shot. It then drops an item of kind 4 above the plane, checks that collecting it adds 400 coins
 * and spawns crystals, and waits for every crystal to be collected.
 */
package com.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.b.a.bullet.Bullet;
import com.b.a.enemy.BurstPickup;
import com.b.a.enemy.Item;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Level 1: a coin pickup (item kind 4) drifts onto the plane and pays 400 coins and a ring of
 * crystals, and the crystals home in on the plane until each is collected.
 */
@RunWith(RobolectricTestRunner.class)
public class PickupCollectedTest {

    @Test
    public void pickupAndItsCrystalsReachThePlane() {
        GameHost host = GameHost.start();
        // Title tap and then map tap, each followed by waiting for the named scene.
        host.tap(100, 700);
        assertTrue(host.waitFor("guanka", 300));
        host.tap(350, 690);
        assertTrue(host.waitFor("game", 300));
        assertTrue(host.report(), host.waitUntil(PickupCollectedTest::firing, 400));

        // The first free slot is found before spawning, because spawn is expected to fill that
        // slot.
        int slot = 0;
        while (GameState.spawner.enemies[slot] != null) {
            slot++;
        }
        // 100 pixels above the plane, so the item meets it within the frame limit.
        GameState.spawner.spawn(4, GameState.playerX, GameState.playerY - 100);
        Item pickup = GameState.spawner.enemies[slot];
        assertTrue(pickup instanceof BurstPickup);
        int coins = GameState.coinNum;

        final int at = slot;
        // The slot no longer holding this exact object means the item was collected.
        assertTrue(host.report(), host.waitUntil(() -> GameState.spawner.enemies[at] != pickup, 120));
        assertEquals(coins + 400, GameState.coinNum);
        assertTrue(crystals() > 0);
        assertTrue(host.report(), host.waitUntil(() -> crystals() == 0, 300));
    }

    /**
     * Counts occupied spark slots, one per live crystal.
     */
    private static int crystals() {
        int n = 0;
        for (Sprite s : GameState.sparks.sprites) {
            if (s != null) {
                n++;
            }
        }
        return n;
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
