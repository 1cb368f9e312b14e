/*
 * Exercises the wave pool GameState.screen directly, with the level script silenced, the ship's
 * fire off and the ship made invincible, so only the enemies the test spawns act. Damage is probed
 * with Shot, a motionless bullet whose index field carries the tag and which is passed to
 * checkCollisions by hand. Rewards and boss behaviour are then observed across host frames. The
 * second test also sets MainGame's private frameDelta to 16 through reflection and steps
 * TwinBoss.update by hand to follow its phases.
 */
package com.game.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.b.a.bullet.Bullet;
import com.b.a.effect.BombBarrage;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Enemies in play: the chapter sets their health, a player shot takes the damage its tag names,
 * a kill pays its reward once, and the chapter boss runs its warning, takes over the music and
 * records its defeat. An enemy that leaves unshot pays nothing, and the twin boss is hit across
 * both copies and starts its pattern over after the last phase.
 */
@RunWith(RobolectricTestRunner.class)
public class EnemyCombatTest {

    /** A player shot with a given tag, standing still where it is put. */
    static class Shot extends Bullet {
        /**
         * index is the field the pool reads as the shot's tag; alive 1 marks it live, and a hit
         * that deals damage sets it to 0, as the tag loop asserts.
         */
        Shot(int tag, float x, float y) {
            index = tag;
            this.x = x;
            this.y = y;
            alive = 1;
        }
        /**
         * No drawing, movement or collision of its own, so only the pool's checkCollisions decides
         * what happens to the shot.
         */
        @Override public void draw(SpriteRenderer renderer) {}
        @Override public void update() {}
        @Override public boolean collidesWith(Collidable other) { return false; }
    }

    @Test
    public void damageRewardAndBoss() {
        GameHost host = EnemyPoolsTest.enterLevel1();
        GameState.currentLevel = 0;          // the script runs nothing: only the spawns below
        GameState.fireEnabled = false;
        GameState.invincibleTime = 1000000;
        EnemyPool waves = GameState.screen;

        // Chapter 1..5 gives a shooter 40..60 health.
        for (int chapter = 1; chapter <= 5; chapter++) {
            GameState.difficulty = chapter;
            // One shooter is spawned and removed per chapter, so the pool is empty again before
            // each round and firstUsed finds the new one.
            waves.spawn(1, 240, 300, 1);
            int slot = EnemyPoolsTest.firstUsed(waves.enemies);
            // Health is 35 + 5 * chapter: 40 in chapter 1, 60 in chapter 5.
            assertEquals("chapter " + chapter, 35 + 5 * chapter, waves.enemies[slot].health, 0f);
            // The slot is cleared by hand, so count is lowered as well to keep it equal to the
            // number of used slots.
            waves.enemies[slot] = null;
            waves.count--;
        }
        GameState.difficulty = 1;

        // Each tag takes its own damage; main shots also flash the enemy; a beam tag is no shot.
        GameState.bulletDamage = 1;
        GameState.missileDamage = 3;
        GameState.wingmanDamage = 4;
        GameState.bombDamage = 5;
        GameState.laserDamage = 2;
        waves.spawn(1, 240, 300, 1);
        Enemy enemy = waves.enemies[EnemyPoolsTest.firstUsed(waves.enemies)];
        // 1000 health means no tag in the loop can kill the enemy.
        enemy.health = 1000;
        int[][] tagDamage = {{EventType.NORMAL_BULLET, 1}, {EventType.DOUBLE_BULLET, 1},
                {EventType.TRIPLE_BULLET, 1}, {EventType.MISSILE, 3}, {EventType.WINGMAN_BULLET, 4},
                {EventType.BEAM, 0}, {EventType.BOMB, 5}, {EventType.LASER, 2}};
        for (int[] td : tagDamage) {
            float before = enemy.health;
            // The shot is placed on the enemy's own position so it overlaps it.
            Shot shot = new Shot(td[0], enemy.posX, enemy.posY);
            waves.checkCollisions(shot);
            assertEquals("tag " + td[0], before - td[1], enemy.health, 0f);
            // A tag that deals 0 damage (BEAM) leaves alive at 1; every other tag uses up the shot
            // and sets it to 0.
            assertEquals("tag " + td[0] + " spends the shot", td[1] > 0 ? 0 : 1, shot.alive);
        }
        // The tint left on the enemy after the main-gun tags hit it.
        assertEquals(0xFFFF6666, enemy.tint);
        float y = enemy.posY;
        enemy.posY = -40;                    // off screen: shots pass
        waves.checkCollisions(new Shot(EventType.NORMAL_BULLET, enemy.posX, enemy.posY));
        // The loop took 1+1+1+3+4+0+5+2 = 17; the off-screen shot adds nothing.
        assertEquals(1000 - 17, enemy.health, 0f);
        enemy.posY = y;

        // A main-gun shot of the ship hits through the pools; the kill pays once.
        enemy.health = 0.5f;
        int coins = GameState.coinNum;
        float exp = GameState.experience;
        int kills = GameState.killedNpcCount;
        // A player-pool shot of kind 2 is placed 10 pixels below the enemy, so it reaches it
        // within two frames.
        GameState.bullets.spawn(2, enemy.posX, enemy.posY + 10, 0);
        host.frames(2);
        assertEquals(coins + 50, GameState.coinNum);
        assertEquals(exp + 0.01f, GameState.experience, 1e-6f);
        assertEquals(kills + 1, GameState.killedNpcCount);
        assertEquals(0, waves.count);
        // Twenty more frames must not pay the kill a second time.
        host.frames(20);
        assertEquals(coins + 50, GameState.coinNum);
        assertEquals(kills + 1, GameState.killedNpcCount);

        // Level 1's boss, kind 50: warning, then its own track in place of the level's.
        assertTrue(Globals.music.getPlayer("gameMusic").isPlaying());
        assertFalse(GameState.bossDefeated);
        int bosses = GameState.killedBossCount;
        // Boss kind 50 is spawned above the screen, at y -100.
        waves.spawn(50, 240, -100, 1);
        Enemy boss = waves.enemies[EnemyPoolsTest.firstUsed(waves.enemies)];
        // At chapter 1 this boss starts with 2000 health.
        assertEquals(2000, boss.health, 0f);
        // The warning runs first; up to 900 frames are allowed before bossActive turns true.
        for (int f = 0; f < 900 && !GameState.bossActive; f++) host.frames(1);
        assertTrue(GameState.bossActive);
        assertFalse(Globals.music.getPlayer("gameMusic").isPlaying());
        assertTrue(Globals.music.getPlayer("boss").isPlaying());
        host.frames(60);                     // down into the screen
        // Health 1 lets the first ship shot end the fight once fire is enabled again.
        boss.health = 1;
        GameState.fireEnabled = true;
        coins = GameState.coinNum;
        // The pool was empty before the boss, so it sits in slot 0; the loop ends once something
        // else holds that slot.
        for (int f = 0; f < 300 && waves.enemies[0] == boss; f++) host.frames(1);
        assertTrue("the ship's fire brings the boss down", boss.health <= 0);
        assertFalse(GameState.bossActive);
        assertTrue(GameState.bossDefeated);
        assertEquals(bosses + 1, GameState.killedBossCount);
        // The boss kill pays at least 500 coins over the amount read just before the fight.
        assertTrue(GameState.coinNum >= coins + 500);
        assertFalse(Globals.music.getPlayer("boss").isPlaying());
        boolean wreck = false, barrage = false;
        // A BossWreck must remain in the wave pool after the kill.
        for (Object e : waves.enemies) wreck |= e instanceof BossWreck;
        assertTrue("the wreck is left", wreck);
        for (Object e : GameState.explosions.effects) barrage |= e instanceof BombBarrage;
        assertTrue(barrage);
        host.frames(5);
        // Five more frames leave the boss count unchanged, so the defeat is counted once.
        assertEquals(bosses + 1, GameState.killedBossCount);
    }

    @Test
    public void escapesWingKillsAndTheTwinBoss() throws Exception {
        GameHost host = EnemyPoolsTest.enterLevel1();
        GameState.currentLevel = 0;          // the script runs nothing: only the spawns below
        GameState.fireEnabled = false;
        GameState.invincibleTime = 1000000;
        GameState.bulletDamage = 1;
        GameState.wingmanDamage = 1;
        EnemyPool waves = GameState.screen;

        // A patrol enemy's health rises with the chapter, 120..160.
        for (int chapter = 1; chapter <= 5; chapter++) {
            GameState.difficulty = chapter;
            // Kind 25 with direction 0; each one is removed by hand like the shooters above.
            waves.spawn(25, 240, 300, 0);
            int slot = EnemyPoolsTest.firstUsed(waves.enemies);
            // Health is 110 + 10 * chapter: 120 in chapter 1, 160 in chapter 5.
            assertEquals("chapter " + chapter, 110 + 10 * chapter, waves.enemies[slot].health, 0f);
            waves.enemies[slot] = null;
            waves.count--;
        }
        GameState.difficulty = 1;

        // A dive enemy (mode 0 holds still) felled by a wing shot pays its kill; another stays on screen.
        waves.spawn(20, 100, 700, 0);
        waves.spawn(20, 240, 300, 0);
        // The pool is empty here, so the two spawns sit in neighbouring slots and firstUsed + 1 is
        // the one at (240, 300).
        Enemy dive = waves.enemies[EnemyPoolsTest.firstUsed(waves.enemies) + 1];
        dive.health = 0.5f;
        int coins = GameState.coinNum;
        // With 0.5 health, one WING_SHOT hit at wingmanDamage 1 kills it and pays 50 coins.
        waves.checkCollisions(new Shot(EventType.WING_SHOT, dive.posX, dive.posY));
        assertEquals(coins + 50, GameState.coinNum);
        host.frames(1);

        // A mover sinking out below the screen and a drifter on its way out pay nothing.
        waves.spawn(19, 240, 860, 1);
        // The free slot is found between the two spawns, so it is where the drifter of kind 12
        // lands, and that drifter then has its stage set to 2.
        int slot = EnemyPoolsTest.firstFree(waves.enemies);
        waves.spawn(12, 240, 950, 1);
        ((VerticalDrifter) waves.enemies[slot]).stage = 2;
        coins = GameState.coinNum;
        float exp = GameState.experience;
        // In five frames both leave the pool; coins and experience must be unchanged.
        host.frames(5);
        assertEquals(coins, GameState.coinNum);
        assertEquals(exp, GameState.experience, 0f);

        // The twin boss, updated in 16 ms steps: with its copies 50 out, a shot at a copy's outer half hits.
        Field delta = MainGame.class.getDeclaredField("frameDelta");
        delta.setAccessible(true);
        delta.setInt(null, 16);
        slot = EnemyPoolsTest.firstFree(waves.enemies);
        waves.spawn(15, 240, 300, 0);
        TwinBoss twin = (TwinBoss) waves.enemies[slot];
        // Phase 2 with armOffset 50; one update places the copies before the shot is tested.
        twin.phase = 2;
        twin.armOffset = 50;
        twin.update();
        // The shot's x is posX + 48 + half the texture width, inside the outer half of the copy
        // that sits 50 to the right.
        waves.checkCollisions(new Shot(EventType.NORMAL_BULLET, twin.posX + 48 + twin.texture.getWidth() / 2f, twin.posY));
        // One hit at bulletDamage 1 takes the twin from 600 health to 599.
        assertEquals(599, twin.health, 0f);

        // After phase 10 it parks at (240, 200) for 30 updates, then spins up from there.
        twin.phase = 10;
        // Timer 299 and angle 660 in phase 10 let a single update end that phase; the next phase
        // must be 5.
        twin.timer = 299;
        twin.angle = 660;
        twin.update();
        assertEquals(5, twin.phase);
        int parked = 0;
        // Counts the updates in phase 5 that leave the boss exactly at (240, 200), with a cap of
        // 1000 steps.
        for (int f = 0; f < 1000 && twin.phase == 5; f++) {
            twin.update();
            if (twin.posX == 240 && twin.posY == 200) parked++;
        }
        assertEquals(30, parked);
        // The update that starts phase 6 keeps the boss within half a pixel of the parking point.
        twin.update();
        assertEquals(6, twin.phase);
        assertEquals(240, twin.posX, 0.5f);
        assertEquals(200, twin.posY, 0.5f);
    }
}
