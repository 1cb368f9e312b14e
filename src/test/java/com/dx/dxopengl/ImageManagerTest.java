/*
 * Robolectric test of ImageManager on the app assets. It covers folder and single-file loads keyed
 * by file name without the extension, grid splitting into numbered frames, and cutting names that
 * end in N into ten digits.
 */
package com.dx.dxopengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dx.fjdz.Main;
import com.dx.fjdz.host.GameHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Loading images from the assets, the names they get, and the frames cut from them. */
@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {
    ImageManager images;

    @Before
    public void setUp() {
        // Builds the Main activity and gives MainGame the GL object from GameHost.newGl, both of
        // which loading needs.
        Robolectric.buildActivity(Main.class).create();
        MainGame.gl = GameHost.newGl();
        images = new ImageManager();
    }

    @Test
    public void aFolderLoadNamesImagesByFileName() {
        images.loadDirectory("image/playerBtn");
        Sprite bullet = images.findFrameSprite("a_playerBt1");
        assertEquals(16, bullet.getWidth(), 0);
        assertEquals(32, bullet.getHeight(), 0);
        // Names drop the extension, so the name with .png finds nothing.
        assertNull(images.findFrameSprite("a_playerBt1.png"));
        // The first image loaded under a name stays.
        assertSame(bullet, images.loadImage("image/playerBtn/a_playerBt1.png"));
    }

    @Test
    public void splitCutsRowsThenColumnsIntoNumberedFrames() {
        images.loadDirectory("image/ef");
        // 256x128 in 2 rows of 4: frame 5 is row 1, column 1.
        images.getImage("bombSmall").splitImage("", 2, 4);
        Sprite frame = images.findFrameSprite("bombSmall").findSubImage("5");
        assertEquals("bombSmall_5", frame.name);
        assertEquals(64, frame.getWidth(), 0);
        assertEquals(64, frame.getHeight(), 0);
        assertEquals(64, frame.position.x, 0);
        assertEquals(64, frame.position.y, 0);
        assertNotNull(images.findFrameSprite("bombSmall").findSubImage("7"));
        // Frames run from 0 to 7, so 8 does not exist.
        assertNull(images.findFrameSprite("bombSmall").findSubImage("8"));
    }

    @Test
    public void namesEndingInNAreCutIntoTenDigits() {
        images.loadImage("image/scene/mainUI/shuiZiN.png");
        // 180 split by 10 digits gives 18 pixels each. Digit d is at x d times 18 under entry d +
        // 1, so entry 11 does not exist.
        ImageAtlas strip = images.findFrameSprite("shuiZiN").getAtlas();
        // 180 wide: digit 7 is entry 8, 18 wide at x 126.
        Sprite seven = strip.getImageById(8);
        assertEquals("shuiZiN7", seven.name);
        assertEquals(18, seven.getWidth(), 0);
        assertEquals(126, seven.position.x, 0);
        assertNull(strip.getImageById(11));
        // Other names are not cut.
        images.loadImage("image/scene/mainUI/Lv.png");
        assertNull(images.findFrameSprite("Lv").getAtlas().getImageById(1));
    }
}
