package com.dx.fjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.cache.Widget;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.host.GameHost;
import com.evmeto.schedule.LevelScheduler;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a level the back key opens the pause screen, which stops the level; back there resumes it. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyInGameTest {
    private static void waitFor(GameHost host, String name) {
        host.waitFor(name, 200);
        assertTrue(host.report(), host.accepting(name));
    }

    private static boolean locked(String name) throws ReflectiveOperationException {
        Field locked = Widget.class.getDeclaredField("locked");
        locked.setAccessible(true);
        return locked.getBoolean(Globals.scenes.findItem(name));
    }

    @Test
    public void backPausesAndResumesTheLevel() throws ReflectiveOperationException {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        waitFor(host, "guanka");
        host.tap(350, 690);
        waitFor(host, "game");

        host.back();
        waitFor(host, "pause");
        assertTrue(host.shown().contains("game"));
        assertTrue(locked("game"));
        int tick = LevelScheduler.tick;
        host.frames(10);
        assertEquals(tick, LevelScheduler.tick);

        host.back();
        waitFor(host, "game");
        assertFalse(host.shown().contains("pause"));
        assertFalse(locked("game"));
        assertEquals(EventType.GAME, GameState.currentScreen);
        host.frames(10);
        assertTrue(host.report(), LevelScheduler.tick > tick);
    }
}
