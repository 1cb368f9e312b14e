/*
 * Checks that GameHost.start ends with the title as the only scene shown, the scene accepting
 * input, and the current screen set to EventType.menuScreenId.
 */
package com.dx.fjdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dx.fjdz.host.GameHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loading scene loads every stage, registers the screens and shows the title alone. */
@RunWith(RobolectricTestRunner.class)
public class LoadingReachesTitleTest {
    @Test
    public void loadingEndsOnTheTitleOnly() {
        GameHost host = GameHost.start();
        assertTrue(host.report(), host.accepting("title"));
        assertEquals(List.of("title"), host.shown());
        // The title's screen id is in GameState.currentScreen once loading is over.
        assertEquals(EventType.menuScreenId, GameState.currentScreen);
    }
}
