/*
 * Checks both title buttons in turn. The left tap must leave "guanka" as the only shown screen
 * with GameState.currentScreen at EventType.GUANKA, the back key must then return to "title", and
 * the right tap must do the same for "jiku" and EventType.JIKU.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The title's left button (100, 700) opens the level map, its right one (380, 700) the hangar. */
@RunWith(RobolectricTestRunner.class)
public class TitleLeadsToMapAndHangarTest {
    /**
     * Allows up to 200 frames for the screen to take touches; on timeout the failure message is
     * the host's report.
     */
    private static void waitFor(GameHost host, String name) {
        host.waitFor(name, 200);
        assertTrue(host.report(), host.accepting(name));
    }

    @Test
    public void titleButtonsOpenMapAndHangar() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        waitFor(host, "guanka");
        assertEquals(List.of("guanka"), host.shown());
        assertEquals(EventType.GUANKA, GameState.currentScreen);

        host.back();
        waitFor(host, "title");
        host.tap(380, 700);
        waitFor(host, "jiku");
        assertEquals(List.of("jiku"), host.shown());
        assertEquals(EventType.JIKU, GameState.currentScreen);
    }
}
