/*
 * Runs each of the four plane types in turn in one level-1 game. For each type it empties the
 * player entity pool, spawns the type, waits until its entry brings scale to 1, drags it, checks
 * that shots appear, and then places an enemy shot on it with and without invincibility. Because
 * the level script is silenced, every hit comes from a shot the test places. After the loop the
 * last plane is brought to near-zero hp with no lives left, and the test checks for the explosion,
 * the halt in firing and the revive popup that follows later.
 */
package com.game.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.game.enemy.EnemyPoolsTest.firstUsed;

import com.b.a.effect.FireBurst;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The four planes in level 1: each enters, follows a drag, fires into the player-shot pool, loses
 * hp to an enemy shot unless invincible; the last one dies at 0 hp and the revive offer follows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanesTest {

    @Test
    public void eachPlaneFliesFiresIsHitAndDies() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        host.frames(40);
        host.tap(350, 690);
        host.waitFor("game", 300);
        GameState.currentLevel = 0;          // the script runs nothing: no enemy shoots
        EntityManager ships = GameState.players;

        for (int type = 1; type <= 4; type++) {
            String plane = "plane " + type;
            // The next lines read slot 0, so every slot is emptied before the spawn.
            for (int i = 0; i < ships.capacity; i++) ships.actors[i] = null;
            GameState.playerType = type;
            ships.spawn(type);
            Entity ship = ships.actors[0];
            // The plane's scale grows toward 1 while it enters; up to 400 frames are allowed
            // before the assertion fails.
            for (int f = 0; f < 400 && ship.scale < 1; f++) host.frames(1);
            assertTrue(plane + " has entered", ship.scale >= 1);

            host.frames(1);
            float x = GameState.playerX, y = GameState.playerY;
            // Drag delta (60, -50) gives the expected offsets below, with a 2-pixel tolerance.
            host.drag(240, 500, 300, 450);
            host.frames(2);
            assertEquals(plane + " follows", x + 60, GameState.playerX, 2f);
            assertEquals(plane + " follows", y - 50, GameState.playerY, 2f);

            // The pool is emptied so that any shot found after 10 frames was newly fired.
            clear(GameState.bullets.bullets);
            host.frames(10);
            assertTrue(plane + " fires", firstUsed(GameState.bullets.bullets) >= 0);

            GameState.invincibleTime = 0;
            // Full hp and no invincibility, so one hit from enemy shot kind 1 leaves exactly maxHp
            // - 0.01.
            GameState.playerHp = GameState.maxHp;
            clear(GameState.enemyBullets.bullets);
            // The shot is placed 3 pixels above the plane so it meets it within the next two
            // frames.
            GameState.enemyBullets.spawn(1, GameState.playerX, GameState.playerY - 3, 0);
            host.frames(2);
            assertEquals(plane + " is hit", GameState.maxHp - 0.01f, GameState.playerHp, 1e-5f);
            // -1 means the shot that hit was removed from the pool.
            assertEquals(-1, firstUsed(GameState.enemyBullets.bullets));

            // With invincibleTime at 100 the second shot is still used up, but hp stays at its
            // value after the first hit.
            GameState.invincibleTime = 100;
            GameState.enemyBullets.spawn(1, GameState.playerX, GameState.playerY - 3, 0);
            host.frames(2);
            assertEquals(plane + " is shielded", GameState.maxHp - 0.01f, GameState.playerHp, 1e-5f);
            assertEquals(-1, firstUsed(GameState.enemyBullets.bullets));
        }

        // Death: the last hit takes hp to 0, the plane stops, explodes, and revive is offered.
        GameState.lives = 0;
        GameState.invincibleTime = 0;
        // With lives at 0, one 0.01 hit takes 0.005 hp down to -0.005, which passes the <= 0
        // check.
        GameState.playerHp = 0.005f;
        GameState.enemyBullets.spawn(1, GameState.playerX, GameState.playerY - 3, 0);
        host.frames(3);
        assertTrue(GameState.playerHp <= 0);
        boolean explosion = false;
        for (Object e : GameState.explosions.effects) explosion |= e instanceof FireBurst;
        assertTrue(explosion);
        clear(GameState.bullets.bullets);
        host.frames(10);
        assertEquals("a dead plane holds fire", -1, firstUsed(GameState.bullets.bullets));
        // The revive popup must not show at once; it is given up to 260 more frames to appear.
        assertTrue(!host.shown().contains("revive"));
        for (int f = 0; f < 260 && !host.shown().contains("revive"); f++) host.frames(1);
        assertTrue(host.report(), host.shown().contains("revive"));
    }

    /**
     * Nulls every slot in place; used here on both the player and the enemy bullet arrays.
     */
    static void clear(Object[] slots) {
        for (int i = 0; i < slots.length; i++) slots[i] = null;
    }
}
