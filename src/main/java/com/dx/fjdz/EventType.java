/*
 * Constant holder with three groups: Collidable index tags, screen ids and mutable
 * achievement-state ints. Within a tag line many aliases share one value, so PLAYER and the plain
 * bullet names are both 1, and an index == 1 test cannot tell the ship from a tag-A bullet.
 */
package com.dx.fjdz;
public final class EventType {
    /**
     * Private, so the class is never instantiated and is used only through its statics.
     */
    private EventType() {}
    // Collidable.index tags, 0 = untagged. Letters = branch position in the enemies' collidesWith chains.
    public static final int PLAYER = 1, ENTITY = 1,                                            // A: ship, EscortSprite (kind 9)
        NORMAL_BULLET = 1, PLAYER_BULLET = 1, PRIMARY_SHOT = 1, MAIN_SHOT = 1, BULLET = 1, PLAYER_SHOT = 1,
        PLAYER_BULLET_1 = 1, TYPE_A = 1, CONTACT_A = 1;
    /**
     * Every name on one tag line is the same int. Code that switches on the value sees them as one
     * tag, whichever alias the sender used.
     */
    public static final int MAIN_GUN = 2, DOUBLE_BULLET = 2, PLAYER_BULLET_DOUBLE = 2, // B: main gun (kind 2)
        PLAYER_BULLET_SIDE = 2, PLAYER_SPREAD_SHOT = 2, PRIMARY_SHOT_ALT = 2, MAIN_SHOT_SIDE = 2,
        PLAYER_BULLET_2 = 2, TYPE_B = 2, CONTACT_B = 2;
    public static final int STAR = 3, TRIPLE_BULLET = 3, PLAYER_BULLET_TRIPLE = 3, PLAYER_BULLET_WIDE = 3, // C: stars (kind 8)
        PLAYER_SIDE_SHOT = 3, SPREAD_BULLET = 3, PRIMARY_SHOT_EXTRA = 3, MAIN_SHOT_SPREAD = 3,
        PLAYER_BULLET_3 = 3, TYPE_C = 3, CONTACT_C = 3;
    public static final int ARC_MISSILE = 4, MISSILE = 4, PLAYER_MISSILE = 4, MISSILE_SHOT = 4, // D: ArcMissile (kind 4)
        TYPE_D = 4, BULLET_D = 4, PLAYER_SHOT_D = 4;
    public static final int DIRECTIONAL_SHOT = 5, WINGMAN_BULLET = 5, WINGMAN_SHOT = 5, WING_BULLET = 5,      // E: turret shot (kind 5)
        SUPPORT_SHOT = 5, WING_SHOT = 5, SPREAD = 5, BULLET_SHELL = 5, TYPE_E = 5, BULLET_E = 5, PLAYER_SHOT_E = 5;
    public static final int BEAM = 6;                                                         // F: beams 6/10, in no chain
    public static final int TRAIL_SHOT = 7, BOMB = 7, SUPER_BULLET = 7, PLASMA = 7, SPECIAL_SHOT = 7,          // G: TrailShot (kind 7)
        BULLET_PLASMA = 7, BONUS_SHOT = 7, WINGMAN_MISSILE = 7, TYPE_G = 7, BULLET_G = 7, PLAYER_SHOT_G = 7;
    public static final int LASER = 8, PLAYER_LASER = 8, LASER_SHOT = 8, BEAM_SHOT = 8, BULLET_LASER = 8,      // H: carried by no bullet
        TYPE_H = 8, BULLET_H = 8, PLAYER_SHOT_H = 8;
    // Screen ids written to GameState.currentScreen (0 = none), compared by Main.onKeyReleased.
    public static final int menuScreenId = 1;                    // title: back sends "886" = quit
    /**
     * Screen names on one line share a value and therefore denote the same screen.
     */
    public static final int GUANKA = 2, LEVEL_MAP_SCREEN = 2;   // level map
    public static final int LEVEL_SELECT_SCREEN = 3;                           // level intro
    public static final int JIKU = 4;                              // hangar
    public static final int GAME = 5, SCREEN_GAME = 5;
    public static final int PAUSE = 6, SCREEN_PAUSE = 6;
    public static final int LVTOMAX = 7, UPDATE = 7;
    /**
     * From 8 on, each name gets its own value in an unbroken run up to 15; the next line continues
     * from 16.
     */
    public static final int SCREEN_REVIVE = 8, SCREEN_FIRE_SUPPLY = 9, BUY_COIN_SCREEN = 10, HUDUN = 11,
        WURENJI = 12, LANLINGHAO = 13, MENGMOHAO = 14, LIBAO = 15;
    /**
     * These ids sit in the same number space as the written ones, so a new screen needs a value
     * above 23 to avoid a clash.
     */
    public static final int MESSAGE = 16, MESSAGE_SELL = 17, ZHANJI = 18, BUJIAN = 19, BUJIAN_BUY = 20,
        BUJIAN_NOMONEY = 21, PLAYER_YANSHI = 22, CHENGJIU = 23;                // no scene writes these
    // Achievement states (mutable): MenuScene loads the camelCase names, Main saves the upper-case ones.
    public static int firstWin, killBossFirst, passJueJingFirst, passAllStar, lvFive, lvMax, numOfKillNpc100,
        numOfKillNpc500, numOfKillNpc1000, buyEnginFirst, onlineTime60, onlineTime180, gothroughAllStar;
    /**
     * A separate set of fields from the camelCase ones above. Writing one never changes its
     * counterpart, so any code moving values between the load names and the save names has to copy
     * them explicitly.
     */
    public static int FIRST_WIN, KILL_BOSS_FIRST, PASS_JUEJING_FIRST, PASS_ALL_STAR, LV_FIVE, LV_MAX,
        NUM_OF_KILL_NPC_100, NUM_OF_KILL_NPC_500, NUM_OF_KILL_NPC_1000, BUY_ENGIN_FIRST, ONLINE_TIME_60,
        ONLINE_TIME_180, GOTHROUGH_ALL_STAR;
}
