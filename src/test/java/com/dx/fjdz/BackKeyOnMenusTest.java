/*
 * Walks the menus by taps and checks what the back key does on each one. Shown scenes are read
 * through the host. The lock is read from the private Widget field of a named scene, and the
 * helpers for both are shared with BackKeyInGameTest.
 */
package com.dx.fjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.cache.Widget;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.host.GameHost;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The back key on the menus: level map -> title, upgrade prompt -> hangar, hangar -> title, and on
 * the title "886", which ends the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BackKeyOnMenusTest {
    /**
     * Waits with a limit of 200 for the named scene, then fails with the host's report unless that
     * scene accepts input.
     */
    static void waitFor(GameHost host, String name) {
        host.waitFor(name, 200);
        assertTrue(host.report(), host.accepting(name));
    }

    /**
     * Reads the private locked flag of the scene registered under the name in Globals.scenes.
     */
    static boolean locked(String name) throws ReflectiveOperationException {
        Field locked = Widget.class.getDeclaredField("locked");
        locked.setAccessible(true);
        return locked.getBoolean(Globals.scenes.findItem(name));
    }

    @Test
    public void backLeadsOutOfEachMenu() throws ReflectiveOperationException {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        waitFor(host, "guanka");
        host.back();
        waitFor(host, "title");
        assertEquals(List.of("title"), host.shown());

        host.tap(380, 700);
        waitFor(host, "jiku");
        // With no coins, the tap at (430, 330) opens lvtomax, and jiku stays locked beneath it
        // until back closes it.
        GameState.coinNum = 0;
        host.tap(430, 330);
        waitFor(host, "lvtomax");
        assertTrue(locked("jiku"));
        host.back();
        waitFor(host, "jiku");
        assertEquals(List.of("jiku"), host.shown());
        assertFalse(locked("jiku"));
        host.back();
        waitFor(host, "title");
        assertEquals(List.of("title"), host.shown());

        assertFalse(host.main.isFinishing());
        host.back();
        // On the title, back finishes the Main activity.
        assertTrue(host.main.isFinishing());
    }
}
