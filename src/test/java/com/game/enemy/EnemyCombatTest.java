package com.game.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.b.a.bullet.Bullet;
import com.b.a.effect.BombBarrage;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Enemies in play: the chapter sets their health, a player shot takes the damage its tag names,
 * a kill pays its reward once, and the chapter boss runs its warning, takes over the music and
 * records its defeat.
 */
@RunWith(RobolectricTestRunner.class)
public class EnemyCombatTest {

    /** A player shot with a given tag, standing still where it is put. */
    static class Shot extends Bullet {
        Shot(int tag, float x, float y) {
            index = tag;
            this.x = x;
            this.y = y;
            alive = 1;
        }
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
            waves.spawn(1, 240, 300, 1);
            int slot = EnemyPoolsTest.firstUsed(waves.enemies);
            assertEquals("chapter " + chapter, 35 + 5 * chapter, waves.enemies[slot].health, 0f);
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
        enemy.health = 1000;
        int[][] tagDamage = {{EventType.NORMAL_BULLET, 1}, {EventType.DOUBLE_BULLET, 1},
                {EventType.TRIPLE_BULLET, 1}, {EventType.MISSILE, 3}, {EventType.WINGMAN_BULLET, 4},
                {EventType.BEAM, 0}, {EventType.BOMB, 5}, {EventType.LASER, 2}};
        for (int[] td : tagDamage) {
            float before = enemy.health;
            Shot shot = new Shot(td[0], enemy.posX, enemy.posY);
            waves.checkCollisions(shot);
            assertEquals("tag " + td[0], before - td[1], enemy.health, 0f);
            assertEquals("tag " + td[0] + " spends the shot", td[1] > 0 ? 0 : 1, shot.alive);
        }
        assertEquals(0xFFFF6666, enemy.tint);
        float y = enemy.posY;
        enemy.posY = -40;                    // off screen: shots pass
        waves.checkCollisions(new Shot(EventType.NORMAL_BULLET, enemy.posX, enemy.posY));
        assertEquals(1000 - 17, enemy.health, 0f);
        enemy.posY = y;

        // A main-gun shot of the ship hits through the pools; the kill pays once.
        enemy.health = 0.5f;
        int coins = GameState.coinNum;
        float exp = GameState.score;
        int kills = GameState.killedNpcCount;
        GameState.bullets.spawn(2, enemy.posX, enemy.posY + 10, 0);
        host.frames(2);
        assertEquals(coins + 50, GameState.coinNum);
        assertEquals(exp + 0.01f, GameState.score, 1e-6f);
        assertEquals(kills + 1, GameState.killedNpcCount);
        assertEquals(0, waves.count);
        host.frames(20);
        assertEquals(coins + 50, GameState.coinNum);
        assertEquals(kills + 1, GameState.killedNpcCount);

        // Level 1's boss, kind 50: warning, then its own track in place of the level's.
        assertTrue(Globals.music.getPlayer("gameMusic").isPlaying());
        assertFalse(GameState.bossDefeated);
        int bosses = GameState.killedBossCount;
        waves.spawn(50, 240, -100, 1);
        Enemy boss = waves.enemies[EnemyPoolsTest.firstUsed(waves.enemies)];
        assertEquals(2000, boss.health, 0f);
        for (int f = 0; f < 900 && !GameState.bossActive; f++) host.frames(1);
        assertTrue(GameState.bossActive);
        assertFalse(Globals.music.getPlayer("gameMusic").isPlaying());
        assertTrue(Globals.music.getPlayer("boss").isPlaying());
        host.frames(60);                     // down into the screen
        boss.health = 1;
        GameState.fireEnabled = true;
        coins = GameState.coinNum;
        for (int f = 0; f < 300 && waves.enemies[0] == boss; f++) host.frames(1);
        assertTrue("the ship's fire brings the boss down", boss.health <= 0);
        assertFalse(GameState.bossActive);
        assertTrue(GameState.bossDefeated);
        assertEquals(bosses + 1, GameState.killedBossCount);
        assertTrue(GameState.coinNum >= coins + 500);
        assertFalse(Globals.music.getPlayer("boss").isPlaying());
        boolean wreck = false, barrage = false;
        for (Object e : waves.enemies) wreck |= e instanceof BossEntity;
        assertTrue("the wreck is left", wreck);
        for (Object e : GameState.explosions.effects) barrage |= e instanceof BombBarrage;
        assertTrue(barrage);
        host.frames(5);
        assertEquals(bosses + 1, GameState.killedBossCount);
    }
}
