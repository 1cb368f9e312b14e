/*
 * A Robolectric test that drives level 1 frame by frame through GameHost. It checks the crystal
 * sound cooldown, one Shield per right special, and the spare-life path followed by a fresh death
 * explosion.
 */
package com.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.b.a.a.GameHud;
import com.b.a.effect.FireBurst;
import com.b.a.effect.Shield;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;
import com.game.enemy.EnemyPoolsTest;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In play: the crystal sound cooldown runs down, each use of the shield special
 * raises one shield, and a death after a spare life explodes and waits again.
 */
@RunWith(RobolectricTestRunner.class)
public class CrystalShieldAndSpareLifeTest {

    @Test
    public void crystalCooldownShieldAndSecondDeath() {
        // Script off and a very long invincibility, so nothing spawned by the level or any damage
        // interferes.
        GameHost host = EnemyPoolsTest.enterLevel1();
        GameState.currentLevel = 0;          // the script runs nothing
        GameState.invincibleTime = 1000000;
        // Waits up to 400 frames until the first player actor's entryState reaches 1.
        for (int f = 0; f < 400 && GameState.players.actors[0].entryState != 1; f++) host.frames(1);

        // A picked-up crystal starts the sound cooldown, which then runs out.
        GameState.sparks.spawn(1, GameState.playerX, GameState.playerY - 50);
        // Runs frames until no spark slot is in use, for at most 60 frames.
        for (int f = 0; f < 60 && EnemyPoolsTest.firstUsed(GameState.sparks.sprites) >= 0; f++) host.frames(1);
        assertEquals("the crystal is picked up", -1, EnemyPoolsTest.firstUsed(GameState.sparks.sprites));
        assertTrue(GameState.crystalSoundCooldown > 0);
        // Twelve more frames are enough for the cooldown to reach 0.
        host.frames(12);
        assertEquals(0, GameState.crystalSoundCooldown);

        // Two presses of the shield special, one shield each.
        Sprite icon = Globals.findImage("gameUIDaZhaoRight");
        // Centre of the right special icon in the bottom-right corner of the 480 by 800 screen.
        float bx = 480 - icon.getWidth() / 2f, by = 800 - icon.getFrameHeight() / 2f;
        // Keyed by identity, so a Shield that stays in its slot for many frames is counted once.
        Set<Object> shields = Collections.newSetFromMap(new IdentityHashMap<>());
        int specials = GameState.numOfDaZhaoRight;
        for (int press = 1; press <= 2; press++) {
            host.tap(bx, by);
            for (int f = 0; f < 90; f++) {
                host.frames(1);
                for (Object e : GameState.explosions.effects) if (e instanceof Shield) shields.add(e);
            }
            // Each press spends exactly one charge. For example, 3 charges become 1 after the
            // second press.
            assertEquals(specials - press, GameState.numOfDaZhaoRight);
            assertEquals("shields after press " + press, press, shields.size());
        }

        // A spare life refills hp and restarts the death wait, so the next death explodes
        // and waits its 200 frames again.
        GameState.invincibleTime = 0;
        // One spare life, a death counter already past the wait, and zero hp. The next frame must
        // use the spare life.
        GameState.lives = 1;
        GameHud.deadTicks = 250;
        GameState.playerHp = 0;
        host.frames(1);
        assertEquals(0, GameState.lives);
        assertEquals(GameState.maxHp, GameState.playerHp, 0f);
        assertEquals(0, GameHud.deadTicks);
        // Removes the bursts from the first death, so the check below only sees a new one.
        for (int i = 0; i < GameState.explosions.capacity; i++) {
            if (GameState.explosions.effects[i] instanceof FireBurst) GameState.explosions.effects[i] = null;
        }
        // Second death, now with no lives left.
        GameState.playerHp = 0;
        host.frames(3);
        boolean explosion = false;
        for (Object e : GameState.explosions.effects) explosion |= e instanceof FireBurst;
        assertTrue("the second death explodes", explosion);
        // The counter restarted from 0, so after 3 frames it is still under the 200-frame wait.
        assertTrue(GameHud.deadTicks < 200);
    }
}
