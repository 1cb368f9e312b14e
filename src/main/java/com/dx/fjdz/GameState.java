/*
 * Holds the game's shared state as public static fields: scene and pool references, progress and
 * unlocks, three sets of equipment slots, damage and drop tuning, and per-frame flags. There are
 * no instances and no locking, so any class reads and writes the same values. Main.onKeyReleased
 * copies a subset of these fields into its preference store under string keys, and it branches on
 * currentScreen, difficulty, bossActive and bujianMoneyState. playHitEffect turns a pending hit
 * flag into a one-time effect, and hasEnemyOnScreen scans the enemy pool against fixed screen
 * bounds.
 */
package com.dx.fjdz;

import com.dx.dxopengl.Globals;
import com.dx.dxopengl.SoundManager;
import com.b.a.SpritePool;
import com.game.actor.EntityManager;
import com.b.a.bullet.BulletPool;
import com.b.a.effect.EffectManager;
import com.game.enemy.EnemyPool;
import com.b.a.particle.ParticleSystem;
import com.b.a.a.BackgroundScene;
import com.b.a.a.EntityScene;
import com.b.a.a.GameHud;
import com.evmeto.schedule.LevelScheduler;

public class GameState {

	/**
	 * These references start null and are set outside this class; spawner and Globals.music must
	 * be set before playHitEffect runs, and screen must be set before hasEnemyOnScreen runs.
	 */
	public static BackgroundScene backgroundScene;
    public static EntityScene entityScene;
    public static GameHud hud;
    public static SpritePool sparks;
    public static com.b.a.enemy.ItemPool spawner;
    public static LevelScheduler levelScheduler;
    public static float targetX;
    public static float targetY;
    public static BulletPool bullets;

    public static EnemyPool screen;
    public static com.game.enemy2.BulletPool enemyBullets;
    public static EntityManager players;
    public static EffectManager explosions;

    public static ParticleSystem background;
    
    /**
     * Apart from debugMode, each flag in this block is written to appData by Main.onKeyReleased
     * under a key equal to its field name.
     */
    public static boolean firstTimeToShip = true;
    public static boolean firstTimeToJiKu = true;
    public static boolean debugMode = false;
    public static boolean secondTimeToShip = false;
    public static boolean firstTimeToMap = true;
    public static boolean firstTimeToGame = false;
    public static boolean firstTimeToUseDaZhaoLeft = true;
    public static boolean firstTimeToUseDaZhaoRight = true;
    public static boolean firstTimeToWin = true;
    public static boolean firstTimeToMessage = true;
    
   

    /**
     * When true, leaving the pause screen with back plays the boss track, whatever difficulty
     * holds.
     */
    public static boolean bossActive = false;

    public static boolean musicEnabled = true;

    public static boolean paused = false;


    /**
     * onKeyReleased saves both purchase flags under their own names.
     */
    public static boolean hadBuyTongGuan = true;
    public static boolean hadBuyActive = false;


    public static float moveSpeedA = 0.07f;

    public static int comboCount = 0;


    public static float moveSpeedB = 0.07f;

    // 经验
    public static float experience = 0;
    public static float damageScale = 0.5f;
    //等级
    public static int level = 1;
    /**
     * Saved as firePowerLv, while level is saved as lv and hpLevel as hpNumLv.
     */
    public static int weaponLevel = 1;
    // 人物血量等级
    public static int hpLevel = 1;


    // 金币数量
    public static int coinNum = 0;


    // 人物飞机类型
    public static int playerType = 1;


    /**
     * Unlike level, currentLevel is not written to appData by onKeyReleased.
     */
    public static int currentLevel = 1;


    //三种角色
    public static boolean jieSuoFH = true;
    /**
     * onKeyReleased saves the three jieSuo flags and hadBuyLJ under their field names; only
     * jieSuoFH starts true.
     */
    public static boolean jieSuoLX = false;
    public static boolean jieSuoMY = false;

    public static boolean hadBuyLJ = false;


    /**
     * onKeyReleased saves neither bulletLevel nor bombCount.
     */
    public static int bulletLevel = 1;

    public static int bombCount = 0;

    public static float speedScale = 1;


    public static boolean bossWarning = false;

    /**
     * Only 1 and 2 matter to onKeyReleased on the BUJIAN_NOMONEY screen: 1 closes that popup back
     * to bujian, 2 closes it back to title, and with any other value back only saves.
     */
    public static int bujianMoneyState = 0;

    // 章节解锁计数
    public static int jieSuoNum = 1;

    public static boolean autoFire = true;

    /**
     * Main.loadAssets step 10 resets this to 0 each time sounds are loaded.
     */
    public static int soundToggleCount = 0;

    public static boolean gameOver = false;

    /**
     * Saved as numOfKilledNpc, and killedBossCount is saved as numOfKilledBoss.
     */
    public static int killedNpcCount = 0;
    public static int killedBossCount = 0;


    // 在线时间
    public static int onLineTime = 0;

    public static int killCombo = 0;

    //大招数量
    public static int numOfDaZhaoLeft = 5;
    /**
     * onKeyReleased saves both DaZhao counts under their field names.
     */
    public static int numOfDaZhaoRight = 5;


    /**
     * Stays true until playHitEffect runs, so setting it several times before then still yields
     * one effect and one sound.
     */
    public static boolean playerHitPending = false;
    public static boolean revivePending = false;
    public static boolean pauseLocked = false;

    public static boolean musicOn = true;
    /**
     * onKeyReleased reads this on leaving pause: 1 plays gameMusic, 2 plays gameMusic2, and so on
     * up to 5 for gameMusic5; other values restart no track.
     */
    public static int difficulty = 1;
    public static float volumeScale = 1.0f;

    public static int spawnRate = 10;
    public static int spawnInterval = 15;
    public static float critChance = 0.3f;
    public static float dropRange = 20;
    public static float fireRate = 1f;
    public static float bulletSpeed = 1f;
    public static int bulletBonus = 0;

    //装备栏三套角色数据
    public static int motor1 = 0;
    /**
     * onKeyReleased saves each of the twelve slot fields under its own name; the trailing digit 1,
     * 2 or 3 selects the set.
     */
    public static int handpiece1 =0;
    public static int wing1 = 0;
    public static int tail1 = 0;

    public static int motor2 = 0;
    public static int handpiece2 =0;
    public static int wing2 = 0;
    public static int tail2 = 0;

    public static int motor3= 0;
    public static int handpiece3 =0;
    public static int wing3 = 0;
    public static int tail3 = 0;

    public static int sceneIndex = 1;

    /**
     * onKeyReleased resets this to 0 whenever back is pressed on the pause screen.
     */
    public static int pauseToggles = 0;
    public static boolean isBossStage = false;
    /**
     * godMode and every field below it through dropChance16 are left out of what onKeyReleased
     * saves.
     */
    public static boolean godMode = false;

    public static boolean shopOpen = false;
    public static boolean musicStopped = false;

    public static int zhanjiCount = 0;

    public static boolean tutorialDone = false;

    public static boolean bonusActive = false;
    public static boolean shieldOn = false;
    public static int lastKillTime = 0;

    public static int lastBombTick = 0;


    public static float dropChance1 = 0.2f;
    public static float dropChance2 = 0.3f;
    public static float dropChance3 = 0.4f;
    public static float dropChance4 = 0.5f;

    public static float dropChance5 = 0.3f;
    public static float dropChance6 = 0.4f;
    public static float dropChance7 = 0.5f;
    public static float dropChance8 = 0.6f;

    public static float dropChance9 = 0.3f;
    public static float dropChance10 = 0.4f;
    public static float dropChance11 = 0.5f;
    public static float dropChance12 = 0.6f;

    public static float dropChance13 = 0.3f;
    public static float dropChance14 = 0.5f;
    public static float dropChance15 = 0.6f;
    public static float dropChance16 = 0.7f;


    /**
     * Saved under their field names, except bossDefeated, which goes under killBossFirst.
     */
    public static boolean firstWin = false;
    public static boolean bossDefeated = false;
    public static boolean passJueJingFirst = false;
    public static boolean passAllStar = false;
    public static boolean buyEngineFirst = false;
    public static boolean gothroughAllStar = false;

    /**
     * onKeyReleased saves these fifteen flags and the five Guan flags below, each under its exact
     * field name.
     */
    public static boolean One_one = false;
    public static boolean One_two = false;
    public static boolean One_three = false;
    public static boolean Two_one = false;
    public static boolean Two_two = false;
    public static boolean Two_three = false;
    public static boolean Three_one = false;
    public static boolean Three_two = false;
    public static boolean Three_three = false;
    public static boolean Four_one = false;
    public static boolean Four_two = false;
    public static boolean Four_three = false;
    public static boolean Five_one = false;
    public static boolean Five_two = false;
    public static boolean Five_three = false;

    public static boolean oneGuan = false;
    public static boolean twoGuan = false;
    public static boolean threeGuan = false;
    public static boolean fourGuan = false;
    public static boolean fiveGuan = false;

 	public static float lastTouchX = 0;
    public static float lastTouchY = 0;

    /**
     * playHitEffect reads these as the spawn position when a hit is pending.
     */
    public static float playerX = 0;
    public static float playerY = 0;

    public static boolean touchHeld = false;

    public static float dragX = 0;
    public static float dragY = 0;

    public static boolean dragging = false;

    /**
     * Copies Globals.music once, when GameState is first initialized; if Globals.music is assigned
     * later, this field keeps the earlier value. playHitEffect uses Globals.music, not this field.
     */
    public static SoundManager soundManager = Globals.music;

    public static int levelTicks = 0;
    public static int waveIndex = 0;

    public static int currentScreen = 0;
    /**
     * playerHp, maxHp and lives are not among the values onKeyReleased saves.
     */
    public static float playerHp = 0.1f;
    public static float maxHp = 0.1f;
    public static int lives = 0;
    public static int initialLifeCount = 0;
    public static float expToLevel = 0.5f;
    public static boolean levelUp = false;
    public static int invincibleTime = 0;
    public static boolean bombActive = false;
    public static boolean canBomb = true;
    public static int comboWave = 0;
    public static boolean spawnShieldHalves = false;
    public static boolean superWeaponActive = false;
    public static boolean superWeaponUnlocked = true;
    public static int superWeaponTimer = 0;
    public static int superWeaponCharge = 0;
    public static boolean hitLeft = false;
    public static boolean hitRight = false;
    public static boolean firing = true;
    public static boolean fireEnabled = true;
    public static boolean controlEnabled = true;
    public static int stage = 0;
    public static boolean bossEntered = false;
    public static boolean bombFired = false;
    public static float bulletDamage = 1f;
    public static float laserDamage = 1f;
    public static float missileDamage = 1f;
    public static float wingmanDamage = 1f;
    public static float bombDamage = 1f;
    public static float damageH = 1f;
    public static float damageE = 1f;
    public static float damageD = 1f;
    public static float damageG = 1f;
    public static float plasmaDamage = 1f;
    public static float spreadDamage = 1f;
    public static float bonusShotDamage = 1f;
    public static float groundShotDamage = 1f;
    public static float damageShell = 1f;
    public static float wingmanMissileDamage = 1f;
    public static float coinRate = 1f;
    public static float bonusRate = 1f;
    public static boolean levelWon = false;
    public static boolean fenghuangActive = false;
    public static boolean colorfulActive = false;
    public static boolean collectAll = false;
    public static boolean propsEnabled = false;
    public static boolean hintShowing = false;
    public static boolean swayActive = false;
    public static boolean shakePending = false;
    public static int hitCount = 0;
    public static int crystalSoundCooldown = 0;
    public static int cloudMode = 1;
    public static boolean denseClouds = false;
    public static boolean extraLife = false;
    public static boolean slowMotion = false;
    public static boolean achievementUnlocked = false;
    public static boolean unlockedBonus = false;
    public static boolean fightRequested = false;
    public static boolean playerDead = false;
    public static boolean inGame = false;
    public static boolean levelStarted = false;
    public static boolean backToMenu = false;
    public static int returnState = 0;
    public static int dialogType = 0;
    public static int returnScreen = 0;
    public static int gameScreen = 0;
    public static float lastScore = 0;

    /**
     * Consumes the pending flag, so a hit produces one effect and one sound however often this is
     * called; playerX and playerY are read at call time.
     */
    public static void playHitEffect(){
        // Checked first, so a call with no pending hit touches neither spawner nor Globals.music.
        if (playerHitPending) {
            spawner.spawn(6, playerX, playerY);
            // Cleared before the sound plays, so an exception from playSound still leaves the hit
            // consumed.
            playerHitPending = false;
            Globals.music.playSound("sfxPlayerBeHitted");
        }
    }

    public static boolean hasEnemyOnScreen() {
        // Scans every slot below capacity and skips empty ones, returning at the first enemy
        // inside the bounds; with capacity 0 it returns false.
        for (int i = 0; i < screen.capacity; i++) {
            // Bounds are strict and match the 480 by 800 design size from Main.initialize: posX
            // 240, posY 400 counts, while posX 0 or posY 800 does not.
            if (screen.enemies[i] != null && screen.enemies[i].posX > 0 && screen.enemies[i].posX < 480 && screen.enemies[i].posY > 0 && screen.enemies[i].posY < 800){
                return true;
            }
        }
        return false;
    }
}
