/*
 * Writes one int, one float and one boolean to the "xingkong" store. It then reads them back
 * through a second store opened on the same name, checks the defaults for keys never written, and
 * confirms another file holds none of the values.
 */
package com.dx.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Values put into the game's preferences file are read back by a store opened afterwards. */
@RunWith(RobolectricTestRunner.class)
public class PrefStoreTest {
    @Test
    public void valuesPutAreReadBackAfterANewOpen() {
        Robolectric.buildActivity(Main.class).create();
        PrefStore saved = PrefStore.open("xingkong");
        // Each put reports success with true.
        assertTrue(saved.putInt("coinNum", 4200));
        assertTrue(saved.putFloat("volume", 0.25f));
        assertTrue(saved.putBoolean("jieSuoMY", true));

        // A second store on the same name must see the values written through the first.
        PrefStore loaded = PrefStore.open("xingkong");
        assertEquals(4200, loaded.read("coinNum", 0));
        assertEquals(0.25f, loaded.read("volume", 1.0f), 0);
        assertTrue(loaded.read("jieSuoMY", false));
        // Keys never saved give the default.
        assertEquals(7, loaded.read("lv", 7));
        assertFalse(loaded.read("jieSuoLX", false));
        // Another file holds none of them.
        assertEquals(0, PrefStore.open("other").read("coinNum", 0));
    }
}
