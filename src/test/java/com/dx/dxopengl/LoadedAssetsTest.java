/*
 * Checks that the loading scene leaves every asset the game asks for in place, by running the
 * whole start through GameHost.start and then looking each name up. A recording ImageManager is
 * installed first, so it sees every folder the loading steps load. Each image entry is then
 * checked in three ways: it is found, its file lies in a loaded folder, and any frames or digit
 * strips it carries are there. After that, the tracks are compared against the shared empty
 * player, and the effects against the SoundManager's private id map.
 */
package com.dx.dxopengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.host.GameHost;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Once the loading scene has run every step of Main.loadAssets, each image the
 * code looks up is found, with the frames step 9 cuts ("name/frames") and the digit strips
 * ("name/N"), and each track and effect the code plays is known to the SoundManager.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadedAssetsTest {
    /**
     * Space-separated entries: a bare name must be found, "name/n" must also have frame sub-images
     * "0" to "n-1" (bombBig/16 needs "0".."15"), and "name/N" marks a ten-digit strip whose atlas
     * entries 1 to 10 are checked.
     */
    static final String IMAGES = "map_bg0 menu_ui02 menu_ui06 duTiaoKuang duTiao map_bg1 map_bg4 bg11 bg1_01"
            + " bg1_02 bg1_cloud npc3 npc4 npc6 npc8 npc9 npc10 npc11 npc12 npc13 npc16 npc18 npc19 npc20 npc21"
            + " npc22 boss1 boss2 boss3 boss4 boss5 boss1Barrel1 boss1Barrel2 boss2Barrel boss3Barrel1 boss3Barrel2"
            + " boss4Barrel boss2blink/2 npcBt_angle npcBt_jianSu npcBt_xuanZhuan npcbt14 33 44 77 88 99 a_player1"
            + " Player_2 Player_3 Player_4 shield01 player_shan/2 playerBeHit/12 handpiece1 wing1 tail1 handpiece2"
            + " wing2 tail2 handpiece3 wing3 tail3 a_playerBt1 a_playerBt4 a_playerBt5 a_playerBt5_1 a_playerBt6"
            + " playerBtDaoDan/2 playerBtFH playerBtLX playerBtMY tuoweiBullet bs4_1 bs4_2 bs4_3 bs4_4 pzd3_3"
            + " pzd3_4 pzd3_5 pzd3_6 star_blue star_green star_lightRed star_lightYellow star_orange star_red"
            + " star_yellow DZ_CY_bullet DZ_LX_daoDan DZ_LX_jiGuang DZ_MY_jiGuang daZhaoGuangQuan dazhao2Effect"
            + " bombSmall/8 bombBig/16 beHitted/5 effect_tail1 prop_crystal/2 prop_fire/2 crystal LvUp1 LvUp2 LvUp3"
            + " LvUp4 start_menu_bg start1 start2 start3 start4 start5 start6 fg goFight yanYan yaLun huangMu wuJi"
            + " wuXie menu_ui04 nameOfGame xingQiuDaZhan ui_title/4 jiku_bg zhanjiqianghua qia_plane0 qia_plane1"
            + " qia_plane2 qia_plane3 qia_plane_sel select_suo0 bt_lvUp ctestore_fanhui lb1 lb2 store_img4"
            + " firePower_2 firePower_point lifeNum_2 lifeNum_point gameUIUpBg gameUIJingYanSolt gameUIJingYan"
            + " gameUIHp gameUIPause gameUIDaZhaoLeft gameUIDaZhaoRight Lv max number_messageN/N shuiZiN/N"
            + " warningStrip warningWord winScene btJiKu update_ui11 update_ui12 update_ui13/2 buy_ui_02 buy_ui_03"
            + " buy_ui_12 buy_ui_17 buy_ui_18 buy_ui_20 buy_ui_21 buy_ui_22 buy_coin_title gou_zi6 FireBuJi_title"
            + " FireBuJi_tip huDuBuJi_title huDuBuJi_tip lanlinghao_title lanlinghao_tip mengmohao_title"
            + " mengmohao_tip wurenji_title wurenji_tip lvToMax_title lvToMax_tip revive_tip game_pause"
            + " game_pause_ui01/2 game_pause_ui02/6 pause_BtExit pause_BtGoOn pause_SoundOn pause_soundOff fail_bg"
            + " bt_myMessage";
    /**
     * Each of these must get its own player from getPlayer, not the shared one returned for
     * unknown names.
     */
    static final String MUSIC = "gameMusic gameMusic2 gameMusic3 gameMusic4 gameMusic5 boss menuMusic winMusic"
            + " failMusic sfxPlayerAttack";
    /**
     * Each of these must be a key of the SoundManager's sfxIds map once loading is done.
     */
    static final String EFFECTS = "playerBtGuangDanSfx warning bomb winPropSfx sfxPlayerBeHitted sfxDaZhaoleft"
            + " sfxDaZhaoRight fenghuangSFX crystalSFX colorfulSFX sfxButton";

    @Test
    public void everyNameTheCodeUsesIsLoaded() throws Exception {
        // Robolectric lists the files of subfolders too ("dazhao/x.png"), a device only the folder's
        // own files: the folders the game loads are noted to check each image's folder against.
        Set<String> folders = new HashSet<>();
        // Installed before GameHost.start, so the loading scene loads through this subclass and
        // every path passed to loadDirectory is recorded.
        Globals.images = new ImageManager() {
            @Override
            public void loadDirectory(String path) {
                folders.add(path);
                super.loadDirectory(path);
            }
        };
        // Runs the loading scene through every step to the title before any lookup is made.
        GameHost.start();
        for (String entry : IMAGES.split(" ")) {
            // part[0] is the image name and part[1], if present, is a frame count or "N".
            String[] part = entry.split("/");
            Sprite image = Globals.findImage(part[0]);
            assertNotNull(part[0], image);
            String file = image.getAtlas().path;
            // A path with no '/' passes at once; otherwise its folder (the text before the last
            // '/') must be one the game loaded, so an image found only because Robolectric also
            // lists subfolder files fails here.
            assertTrue(file, !file.contains("/") || folders.contains(file.substring(0, file.lastIndexOf('/'))));
            if (part.length == 1) {
                continue;
            }
            if (part[1].equals("N")) {
                // SpriteRenderer.drawNumber draws digit d as the strip's atlas entry d + 1.
                for (int d = 0; d < 10; d++) {
                    // The strip's atlas entry d + 1 must be named with the digit appended (shuiZi
                    // plus 3 gives "shuiZi3") and be a tenth of the strip's width, so a 200-wide
                    // strip needs 20-wide digits.
                    Sprite digit = image.getAtlas().getImageById(d + 1);
                    assertEquals(part[0] + d, digit.name);
                    assertEquals(image.getWidth() / 10, digit.getWidth(), 0.01f);
                }
            } else {
                // part[1] is parsed as the frame count, and each index must be a sub-image of the
                // frame sprite found by the same name.
                for (int n = 0; n < Integer.parseInt(part[1]); n++) {
                    assertNotNull(part[0] + "_" + n, Globals.images.findFrameSprite(part[0]).findSubImage("" + n));
                }
            }
        }
        // Unknown track names get one shared empty player.
        Object none = Globals.music.getPlayer("no such track");
        for (String track : MUSIC.split(" ")) {
            // assertNotSame compares references, so a track that fell back to the empty player
            // fails here even though it is not null.
            assertNotSame(track, none, Globals.music.getPlayer(track));
        }
        // sfxIds is private, so it is read by reflection from Globals.music, the manager the
        // loading scene filled.
        Field sfxIds = SoundManager.class.getDeclaredField("sfxIds");
        sfxIds.setAccessible(true);
        Map<?, ?> effects = (Map<?, ?>) sfxIds.get(Globals.music);
        for (String effect : EFFECTS.split(" ")) {
            assertTrue(effect, effects.containsKey(effect));
        }
    }
}
