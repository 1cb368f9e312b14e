/*
 * Checks the save and load round trip for every key the back key saves. Each field is set to a
 * value it did not hold, and back is pressed on the level map. Every value is then read back from
 * a fresh "xingkong" store. Next, the fields are changed again and the title is reached through
 * the hangar's back button, after which each must hold the saved value once more. The field helper
 * maps each entry to a GameState field, or for "E:" entries to a saving or loading field of
 * EventType.
 */
package com.dx.fjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.host.GameHost;
import com.dx.prefs.PrefStore;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The back key (here on the level map) saves every key of Main.onKeyReleased to "xingkong"; a new
 * store reads each back, and the title's load (reached again through the hangar's own back
 * button) puts each into its field after the fields were changed.
 */
@RunWith(RobolectricTestRunner.class)
public class BackKeySavesEveryKeyTest {
    /** key=GameState field; "key=E:SAVED/loaded" for the EventType twins. */
    static final String[] KEYS = {"coinNum", "numOfDaZhaoLeft", "numOfDaZhaoRight", "onLineTime",
        "jingYan=experience", "lv=level", "firePowerLv=weaponLevel", "hpNumLv=hpLevel", "numOfKilledNpc=killedNpcCount",
        "numOfKilledBoss=killedBossCount", "killBossFirst=bossDefeated", "jieSuoNum", "hadBuyTongGuan",
        "hadBuyActive", "playerType", "motor1", "handpiece1", "wing1", "tail1", "motor2", "handpiece2",
        "wing2", "tail2", "motor3", "handpiece3", "wing3", "tail3", "firstTimeToShip", "firstTimeToJiKu",
        "secondTimeToShip", "firstTimeToMap", "firstTimeToGame", "firstTimeToUseDaZhaoLeft",
        "firstTimeToUseDaZhaoRight", "firstTimeToWin", "firstTimeToMessage", "firstWin", "passJueJingFirst",
        "passAllStar", "buyEngineFirst", "gothroughAllStar", "One_one", "One_two", "One_three", "Two_one",
        "Two_two", "Two_three", "Three_one", "Three_two", "Three_three", "Four_one", "Four_two",
        "Four_three", "Five_one", "Five_two", "Five_three", "oneGuan", "twoGuan", "threeGuan", "fourGuan",
        "fiveGuan", "FIRSTWIN=E:FIRST_WIN/firstWin", "KILLBOSSFIRST=E:KILL_BOSS_FIRST/killBossFirst",
        "PASSJUEJINGFIRST=E:PASS_JUEJING_FIRST/passJueJingFirst", "PASSALLSTAR=E:PASS_ALL_STAR/passAllStar",
        "LVFIVE=E:LV_FIVE/lvFive", "LVMAX=E:LV_MAX/lvMax", "NUMOFKILLNPC100=E:NUM_OF_KILL_NPC_100/numOfKillNpc100",
        "NUMOFKILLNPC500=E:NUM_OF_KILL_NPC_500/numOfKillNpc500",
        "NUMOFKILLNPC1000=E:NUM_OF_KILL_NPC_1000/numOfKillNpc1000",
        "BUYENGINFIRST=E:BUY_ENGIN_FIRST/buyEnginFirst", "ONLINETIME60=E:ONLINE_TIME_60/onlineTime60",
        "ONLINETIME180=E:ONLINE_TIME_180/onlineTime180", "GOTHROUGHALLSTAR=E:GOTHROUGH_ALL_STAR/gothroughAllStar",
        "jieSuoFH", "jieSuoLX", "jieSuoMY", "hadBuyLJ"};

    /** The field a key is saved from (load false) or loaded into (load true). */
    private static Field field(String entry, boolean load) throws NoSuchFieldException {
        // The text after '=' names the field, or the whole entry does if there is no '='. For
        // "FIRSTWIN=E:FIRST_WIN/firstWin", saving uses EventType.FIRST_WIN and loading uses
        // EventType.firstWin, while "jingYan=experience" uses GameState.experience both ways.
        String name = entry.contains("=") ? entry.substring(entry.indexOf('=') + 1) : entry;
        if (name.startsWith("E:")) {
            return EventType.class.getField(name.substring(2).split("/")[load ? 1 : 0]);
        }
        return GameState.class.getField(name);
    }

    private static void waitFor(GameHost host, String name) {
        host.waitFor(name, 200);
        assertTrue(host.report(), host.accepting(name));
    }

    /** A value unlike the one held: small distinct numbers (playerType stays a plane type). */
    private static Object changed(Field f, int i) throws IllegalAccessException {
        // A boolean is flipped, a float gets 0.5 + i, and an int gets 1 + i % 7, so a coinNum of 0
        // at i = 0 becomes 1; playerType swaps between 3 and 2.
        if (f.getType() == boolean.class) return !f.getBoolean(null);
        if (f.getType() == float.class) return f.getFloat(null) + 0.5F + i;
        if (f.getName().equals("playerType")) return f.getInt(null) == 3 ? 2 : 3;
        return f.getInt(null) + 1 + i % 7;
    }

    private static Object stored(PrefStore store, String key, Object like) {
        // A boolean key is read with the opposite of the expected value as its default, so a key
        // that was never written fails instead of matching by chance.
        if (like instanceof Boolean) return store.read(key, !(Boolean) like);
        if (like instanceof Float) return store.read(key, -1F);
        return store.read(key, -1);
    }

    @Test
    public void backSavesEveryKeyAndTheTitleLoadsIt() throws ReflectiveOperationException {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        waitFor(host, "guanka");
        Map<String, Object> saved = new HashMap<>();
        // Each new value is remembered under its entry, so the later checks compare against
        // exactly what was set.
        for (int i = 0; i < KEYS.length; i++) {
            Field f = field(KEYS[i], false);
            saved.put(KEYS[i], changed(f, i));
            f.set(null, saved.get(KEYS[i]));
        }

        host.back();
        waitFor(host, "title");
        PrefStore store = PrefStore.open("xingkong");
        for (String entry : KEYS) {
            // The pref key is the text before '=', so "FIRSTWIN" is read for the FIRSTWIN entry
            // and "coinNum" for a plain entry.
            assertEquals(entry, saved.get(entry), stored(store, entry.split("=")[0], saved.get(entry)));
        }

        for (int i = 0; i < KEYS.length; i++) {
            Field f = field(KEYS[i], true);
            // Using i + 1 gives a value different from the saved one, so the later check only
            // passes if the title's load writes the saved value back into the loading field.
            f.set(null, changed(f, i + 1));
        }
        host.tap(380, 700);
        waitFor(host, "jiku");
        // The tap at (240, 700) is the hangar's back button, and it leads to the title, whose load
        // fills the fields.
        host.tap(240, 700);
        waitFor(host, "title");
        for (String entry : KEYS) {
            assertEquals(entry, saved.get(entry), field(entry, true).get(null));
        }
    }
}
