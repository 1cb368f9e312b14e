/*
 * Sets the 480 by 800 design size, opens the xingkong preference store when the game starts, loads
 * images, sounds and scenes in numbered steps, and handles the back key. Step 9 fetches images by
 * name, and steps 10 and 11 fetch sound players and the title scene by name right after loading or
 * registering them. On back release, onKeyReleased first copies GameState progress, flags and
 * EventType constants into appData. It then uses GameState.currentScreen to pick one navigation
 * action, such as returning to title, closing a popup or pausing the game, and restarts the
 * matching music when leaving pause.
 */
package com.dx.fjdz;

import android.view.KeyEvent;

import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.prefs.PrefStore;
import com.game.menu.BuyCoinScreen;
import com.game.menu.BuyHudunBujiScene;
import com.game.menu.BuyLanlinghaoScene;
import com.game.menu.BuyMengmohaoScene;
import com.game.menu.BuyScreen;
import com.game.menu.BuyWurenjiScene;
import com.game.menu.FailScreen;
import com.game.menu.GameScreen;
import com.game.menu.LevelSelectScreen;
import com.game.menu.MenuScene;
import com.game.menu.MenuScreen;
import com.game.menu.PauseScreen;
import com.game.menu.ReviveScreen;
import com.game.menu.ShopScene;
import com.game.menu.LevelMapScreen;
import com.game.menu.UpdateScreen;
import com.game.menu.WinScene;

public class Main extends MainGame {

    @Override
    public void initialize() {
        // GameState.hasEnemyOnScreen tests enemy positions against these same 480 and 800 limits.
        setDesignSize(480.0F, 800.0F);
    }

    @Override
    public void startGame() {
        MainGame.setClearColor(0xff000000);
        MainGame.instance.setShowFps(false);
        // appData stays null until this runs, and onKeyReleased writes through it with no null
        // check, so startGame must run before any back key is handled.
        appData = PrefStore.open("xingkong");
    }

    /**
     * Loads one group per call, keyed by step; indices not listed (1, 5 to 8, above 11) do
     * nothing. Later groups use what earlier ones loaded.
     */
    public static void loadAssets(int step) {
        // A step runs only what its case lists, so calling the same step twice repeats its loads
        // and registrations.
        switch (step) {
            case 0:
                Globals.images.loadDirectory("image");
                Globals.images.loadDirectory("image/map");
                break;
            case 2:
                Globals.images.loadDirectory("image/npc");
                Globals.images.loadDirectory("image/npcBtn");
                break;
            case 3:
                Globals.images.loadDirectory("image/player");
                Globals.images.loadDirectory("image/playerBtn");
                Globals.images.loadDirectory("image/playerBtn/dazhao");
                break;
            case 4:
                Globals.images.loadDirectory("image/scene/start");
                Globals.images.loadDirectory("image/ef");
                Globals.images.loadDirectory("image/scene/menu");
                Globals.images.loadDirectory("image/scene/mainUI");
                Globals.images.loadDirectory("image/scene/win");
                Globals.images.loadDirectory("image/scene/shop");
                Globals.images.loadDirectory("image/scene/pause");
                Globals.images.loadDirectory("image/scene/fail");
                break;
            case 9:
                // 图片分割
                Globals.images.getImage("playerBtDaoDan").splitImage("", 1, 2);
                Globals.images.getImage("bombSmall").splitImage("", 2, 4);
                Globals.images.getImage("bombBig").splitImage("", 4, 4);
                Globals.images.getImage("prop_crystal").splitImage("", 1, 2);
                Globals.images.getImage("prop_fire").splitImage("", 1, 2);
                Globals.images.getImage("beHitted").splitImage("", 1, 5);
                Globals.images.getImage("boss2blink").splitImage("", 1, 2);
                Globals.images.getImage("ui_title").splitImage("", 4, 1);
                Globals.images.getImage("game_pause_ui01").splitImage("", 2, 1);
                Globals.images.getImage("game_pause_ui02").splitImage("", 3, 2);
                Globals.images.getImage("player_shan").splitImage("", 1, 2);
                Globals.images.getImage("playerBeHit").splitImage("", 1, 12);
                Globals.images.getImage("update_ui13").splitImage("", 2, 1);
                break;
            case 10:
                // loadSounds must come first: the getPlayer calls below return players that are
                // used without a null check.
                Globals.music.loadSounds("audio");
                // These seven are the looping music tracks; the pause branch of onKeyReleased
                // plays gameMusic through gameMusic5 and boss by these names.
                Globals.music.getPlayer("gameMusic").setLooping(true);
                Globals.music.getPlayer("gameMusic2").setLooping(true);
                Globals.music.getPlayer("gameMusic3").setLooping(true);
                Globals.music.getPlayer("gameMusic4").setLooping(true);
                Globals.music.getPlayer("gameMusic5").setLooping(true);
                Globals.music.getPlayer("boss").setLooping(true);
                Globals.music.getPlayer("menuMusic").setLooping(true);
                // Resets the toggle count and unmutes, so sound is on after every run of step 10.
                GameState.soundToggleCount = 0;
                Globals.music.setMuted(false);
                break;
            case 11:

                // findItem below and in onKeyReleased looks scenes up by strings such as title,
                // game, pause, guanka, jiku and lvtomax, the same strings passed to these
                // constructors, so renaming one side alone breaks that lookup.
                Globals.scenes.registerItem(new MenuScene("title"), true);
                Globals.scenes.registerItem(new GameScreen("game"), true);
                Globals.scenes.registerItem(new BuyScreen("buji_fire"), true);
                Globals.scenes.registerItem(new BuyHudunBujiScene("buji_protect"), true);
                Globals.scenes.registerItem(new LevelMapScreen("guanka"), true);
                Globals.scenes.registerItem(new LevelSelectScreen("guankajieshao"), true);
                Globals.scenes.registerItem(new MenuScreen("jiku"), true);
                Globals.scenes.registerItem(new WinScene("win"), true);
                Globals.scenes.registerItem(new PauseScreen("pause"), true);
                Globals.scenes.registerItem(new FailScreen("fail"), true);
                Globals.scenes.registerItem(new ReviveScreen("revive"), true);
                Globals.scenes.registerItem(new UpdateScreen("lvtomax"), true);
                Globals.scenes.registerItem(new ShopScene("libao"), true);

                Globals.scenes.registerItem(new BuyWurenjiScene("BuJi_Wurenji"), true);
                Globals.scenes.registerItem(new BuyLanlinghaoScene("BuJi_Lanlinghao"), true);
                Globals.scenes.registerItem(new BuyMengmohaoScene("BuJi_Mengmohao"), true);
                Globals.scenes.registerItem(new BuyCoinScreen("getMoreCoin"), true);

                // Runs after every registration in this step, so all listed scenes exist when the
                // title scene shows.
                Globals.scenes.findItem("title").show(true);
                break;
        }
    }


    /**
     * Static, so every Main instance writes to the one store opened in startGame.
     */
    public static PrefStore appData = null;

    @Override
    public boolean onKeyReleased(int keyCode, KeyEvent event) {
        // Only the back key is handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Stored key strings often differ from field names (jingYan, firePowerLv, lv);
            // whatever reads the store must use these same strings, so changing one loses saved
            // values.
            appData.putInt("coinNum", GameState.coinNum);
            // Every back release rewrites all of these values, on whatever screen, before any
            // navigation runs.
            appData.putInt("numOfDaZhaoLeft", GameState.numOfDaZhaoLeft);
            appData.putInt("numOfDaZhaoRight", GameState.numOfDaZhaoRight);
            appData.putInt("onLineTime", GameState.onLineTime);
            appData.putFloat("jingYan", GameState.experience);
            appData.putInt("lv", GameState.level);
            appData.putInt("firePowerLv", GameState.weaponLevel);
            appData.putInt("hpNumLv", GameState.hpLevel);
            appData.putInt("numOfKilledNpc", GameState.killedNpcCount);
            appData.putInt("numOfKilledBoss", GameState.killedBossCount);
            appData.putBoolean("killBossFirst", GameState.bossDefeated);
            appData.putInt("jieSuoNum", GameState.jieSuoNum);

            appData.putBoolean("hadBuyTongGuan", GameState.hadBuyTongGuan);
            appData.putBoolean("hadBuyActive", GameState.hadBuyActive);

            // playerType is saved as a plain int, and its range is not checked here.
            appData.putInt("playerType", GameState.playerType);

            // Twelve slot values for the three equipment sets, each saved under its field name.
            appData.putInt("motor1", GameState.motor1);
            appData.putInt("handpiece1", GameState.handpiece1);
            appData.putInt("wing1", GameState.wing1);
            appData.putInt("tail1", GameState.tail1);

            appData.putInt("motor2", GameState.motor2);
            appData.putInt("handpiece2", GameState.handpiece2);
            appData.putInt("wing2", GameState.wing2);
            appData.putInt("tail2", GameState.tail2);

            appData.putInt("motor3", GameState.motor3);
            appData.putInt("handpiece3", GameState.handpiece3);
            appData.putInt("wing3", GameState.wing3);
            appData.putInt("tail3", GameState.tail3);

            // Saved under their field names; debugMode, from the same GameState block, is not
            // saved.
            appData.putBoolean("firstTimeToShip", GameState.firstTimeToShip);
            appData.putBoolean("firstTimeToJiKu", GameState.firstTimeToJiKu);
            appData.putBoolean("secondTimeToShip", GameState.secondTimeToShip);

            appData.putBoolean("firstTimeToMap", GameState.firstTimeToMap);
            appData.putBoolean("firstTimeToGame", GameState.firstTimeToGame);
            appData.putBoolean("firstTimeToUseDaZhaoLeft", GameState.firstTimeToUseDaZhaoLeft);
            appData.putBoolean("firstTimeToUseDaZhaoRight", GameState.firstTimeToUseDaZhaoRight);
            appData.putBoolean("firstTimeToWin", GameState.firstTimeToWin);
            appData.putBoolean("firstTimeToMessage", GameState.firstTimeToMessage);




            // Achievement flags go under their field names, except bossDefeated, which is written
            // as killBossFirst both here and above.
            appData.putBoolean("firstWin", GameState.firstWin);
            appData.putBoolean("killBossFirst", GameState.bossDefeated);
            appData.putBoolean("passJueJingFirst", GameState.passJueJingFirst);
            appData.putBoolean("passAllStar", GameState.passAllStar);

            appData.putBoolean("buyEngineFirst", GameState.buyEngineFirst);
            appData.putBoolean("gothroughAllStar", GameState.gothroughAllStar);

            // Fifteen per-stage flags, each saved under its exact field name.
            appData.putBoolean("One_one", GameState.One_one);
            appData.putBoolean("One_two", GameState.One_two);
            appData.putBoolean("One_three", GameState.One_three);
            appData.putBoolean("Two_one", GameState.Two_one);
            appData.putBoolean("Two_two", GameState.Two_two);
            appData.putBoolean("Two_three", GameState.Two_three);
            appData.putBoolean("Three_one", GameState.Three_one);
            appData.putBoolean("Three_two", GameState.Three_two);
            appData.putBoolean("Three_three", GameState.Three_three);
            appData.putBoolean("Four_one", GameState.Four_one);
            appData.putBoolean("Four_two", GameState.Four_two);
            appData.putBoolean("Four_three", GameState.Four_three);
            appData.putBoolean("Five_one", GameState.Five_one);
            appData.putBoolean("Five_two", GameState.Five_two);
            appData.putBoolean("Five_three", GameState.Five_three);

            appData.putBoolean("oneGuan", GameState.oneGuan);
            appData.putBoolean("twoGuan", GameState.twoGuan);
            appData.putBoolean("threeGuan", GameState.threeGuan);
            appData.putBoolean("fourGuan", GameState.fourGuan);
            appData.putBoolean("fiveGuan", GameState.fiveGuan);

            // These write the EventType constants themselves, not GameState values, under
            // upper-case keys, so their stored values come from EventType alone.
            appData.putInt("FIRSTWIN", EventType.FIRST_WIN);
            appData.putInt("KILLBOSSFIRST", EventType.KILL_BOSS_FIRST);
            appData.putInt("PASSJUEJINGFIRST", EventType.PASS_JUEJING_FIRST);

            appData.putInt("PASSALLSTAR", EventType.PASS_ALL_STAR);
            appData.putInt("LVFIVE", EventType.LV_FIVE);
            appData.putInt("LVMAX", EventType.LV_MAX);
            appData.putInt("NUMOFKILLNPC100", EventType.NUM_OF_KILL_NPC_100);
            appData.putInt("NUMOFKILLNPC500", EventType.NUM_OF_KILL_NPC_500);
            appData.putInt("NUMOFKILLNPC1000", EventType.NUM_OF_KILL_NPC_1000);
            appData.putInt("BUYENGINFIRST", EventType.BUY_ENGIN_FIRST);
            appData.putInt("ONLINETIME60", EventType.ONLINE_TIME_60);
            appData.putInt("ONLINETIME180", EventType.ONLINE_TIME_180);
            appData.putInt("GOTHROUGHALLSTAR", EventType.GOTHROUGH_ALL_STAR);


            // The three jieSuo flags and hadBuyLJ close the saved set.
            appData.putBoolean("jieSuoFH", GameState.jieSuoFH);
            appData.putBoolean("jieSuoLX", GameState.jieSuoLX);
            appData.putBoolean("jieSuoMY", GameState.jieSuoMY);

            appData.putBoolean("hadBuyLJ", GameState.hadBuyLJ);


            // This check stands apart from the chain below, so on the menu screen the message is
            // sent and the chain is still tested.
            if (GameState.currentScreen == EventType.menuScreenId) {
                Globals.showMessage("886");
            }


            // The chain maps currentScreen to one action: full screens switch to title and popups
            // close to a named screen. For a screen id that is not listed, back only saves.
            if (GameState.currentScreen == EventType.MESSAGE) {
                Globals.scenes.findItem("message").switchTo("title", true);
            } else if (GameState.currentScreen == EventType.MESSAGE_SELL) {
                // message_sell closes back to message rather than to title.
                Globals.scenes.findItem("message_sell").closePopup("message");
            } else if (GameState.currentScreen == EventType.ZHANJI) {
                Globals.scenes.findItem("zhanji").switchTo("title", true);
            } else if (GameState.currentScreen == EventType.BUJIAN) {
                Globals.scenes.findItem("bujian").switchTo("title", true);
            } else if (GameState.currentScreen == EventType.BUJIAN_BUY) {
                Globals.scenes.findItem("bujian_buy").closePopup("bujian");
            } else if (GameState.currentScreen == EventType.BUJIAN_NOMONEY) {
                // Example: state 1 closes bujian_nomoney to bujian, state 2 closes it to title,
                // and state 0 calls nothing.
                if (GameState.bujianMoneyState == 1) {
                    Globals.scenes.findItem("bujian_nomoney").closePopup("bujian");
                } else if (GameState.bujianMoneyState == 2) {
                    Globals.scenes.findItem("bujian_nomoney").closePopup("title");
                }

            } else if (GameState.currentScreen == EventType.PLAYER_YANSHI) {
                Globals.scenes.findItem("playeryanshi").closePopup("title");
            } else if (GameState.currentScreen == EventType.JIKU) {
                Globals.scenes.findItem("jiku").switchTo("title", true);
            } else if (GameState.currentScreen == EventType.LVTOMAX) {
                // lvtomax closes to jiku, the only branch here that returns to that screen.
                Globals.scenes.findItem("lvtomax").closePopup("jiku");
            } else if (GameState.currentScreen == EventType.CHENGJIU) {
                Globals.scenes.findItem("chengjiu").switchTo("title", true);
            } else if (GameState.currentScreen == EventType.GUANKA) {
                Globals.scenes.findItem("guanka").switchTo("title", true);
            } else if (GameState.currentScreen == EventType.GAME) {
                // While WinScene.winActive is true, back on the game screen only saves; otherwise
                // it opens pause over game.
                if (!WinScene.winActive) {
                    Globals.scenes.findItem("game").openPopup("pause", false);
                }
            } else if (GameState.currentScreen == EventType.PAUSE) {
                // Closes pause back to game before the music restarts below.
                Globals.scenes.findItem("pause").closePopup("game");


                // On the pause screen, back resets the menu index and restarts music: the boss
                // track in boss mode, otherwise track difficulty 1 to 5; any other index plays
                // nothing.
                GameState.pauseToggles = 0;

                if (GameState.bossActive == false) {
                    // Example: bossActive false with difficulty 3 plays gameMusic3, while
                    // difficulty 0 or 6 plays nothing.
                    if (GameState.difficulty == 1) {
                        Globals.music.playMusic("gameMusic");
                    } else if (GameState.difficulty == 2) {
                        Globals.music.playMusic("gameMusic2");
                    } else if (GameState.difficulty == 3) {
                        Globals.music.playMusic("gameMusic3");
                    } else if (GameState.difficulty == 4) {
                        Globals.music.playMusic("gameMusic4");
                    } else if (GameState.difficulty == 5) {
                        Globals.music.playMusic("gameMusic5");
                    }
                } else if (GameState.bossActive == true) {
                    // Boss mode ignores difficulty entirely.
                    Globals.music.playMusic("boss");
                }

            }


            // Returned for every back release, so the event counts as consumed even when no branch
            // matched.
            return true;
        }
        // Any key other than back skips saving and returns false.
        return false;
    }
}
