/*
 * Walks the level map: for stages 1 to 6 it taps that stage's entry in BUTTONS, waits for the game
 * screen, and checks currentLevel, difficulty and the background. The background's particles are
 * read through layer, which uses reflection to pull a named private field from particle i. Each
 * round ends with back, the pause screen's exit and a wait for the map, so the next tap lands on
 * the map again.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each of the six stage buttons of the level map (MapLevelButton1..6) starts its stage: the game
 * screen shows with that level and chapter, over the two background layers of that chapter.
 * Between stages the pause screen's exit button (240, 510) leads back to the map.
 */
@RunWith(RobolectricTestRunner.class)
public class MapStageButtonsTest {
    /**
     * Screen coordinates of the stage buttons, stage 1 first.
     */
    static final int[][] BUTTONS = {{350, 690}, {230, 620}, {130, 420}, {360, 360}, {335, 185}, {120, 125}};

    /**
     * The wait's result is ignored; the accepting check that follows fails with the host's report
     * if the screen never became active.
     */
    private static void waitFor(GameHost host, String name) {
        host.waitFor(name, 200);
        assertTrue(host.report(), host.accepting(name));
    }

    /**
     * getDeclaredField looks only at the particle's own runtime class, so the field has to be
     * declared there and not in a superclass.
     */
    private static Object layer(int i, String field) throws ReflectiveOperationException {
        Object particle = GameState.background.particles[i];
        Field f = particle.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(particle);
    }

    @Test
    public void eachStageButtonStartsItsStage() throws ReflectiveOperationException {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        waitFor(host, "guanka");
        for (int stage = 1; stage <= 6; stage++) {
            host.tap(BUTTONS[stage - 1][0], BUTTONS[stage - 1][1]);
            waitFor(host, "game");
            assertFalse(host.shown().contains("guanka"));
            assertEquals(stage, GameState.currentLevel);
            // Stages 1 to 3 run at difficulty 1, stages 4 to 6 at difficulty 2.
            assertEquals(stage <= 3 ? 1 : 2, GameState.difficulty);
            // Both layers share one image, bg11 for stages 1 to 3 and bg1_02 for the rest, and
            // scroll at 0.6 and 3; the third slot stays empty.
            Object image = Globals.findImage(stage <= 3 ? "bg11" : "bg1_02");
            assertSame(image, layer(0, "image"));
            assertEquals(0.6F, (Float) layer(0, "speed"), 0F);
            assertSame(image, layer(1, "image"));
            assertEquals(3F, (Float) layer(1, "speed"), 0F);
            assertNull(GameState.background.particles[2]);

            // Back opens the pause screen, whose button at (240, 510) returns to the map.
            host.back();
            waitFor(host, "pause");
            host.tap(240, 510);
            waitFor(host, "guanka");
        }
    }
}
