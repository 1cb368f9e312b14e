/*
 * Robolectric test that taps both HUD special icons in level 1 and checks that each spends a
 * charge and runs its attack. It then empties both counts and goes through the supply popup and
 * the pause popup that follows, checking that no charge is granted and that the level keeps
 * ticking.
 */
package com.b.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.b.a.bullet.Bullet;
import com.b.a.bullet.OrbitingStar;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;
import com.evmeto.schedule.LevelScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Level 1: each HUD special button spends one charge and runs its attack; with none left it opens
 * its supply popup, whose purchase closes unpaid with nothing granted, and the game goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialAttacksTest {

    @Test
    public void specialsFireAndEmptyOnesOpenTheirSupply() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        assertTrue(host.waitFor("guanka", 300));
        host.tap(350, 690);
        assertTrue(host.waitFor("game", 300));
        assertTrue(host.report(), host.waitUntil(SpecialAttacksTest::firing, 400));
        GameHud hud = GameState.hud;
        // Icon centres in the bottom corners of the 480 by 800 screen. Left: x is half the icon
        // width. Right: x is 480 minus half the width.
        float leftX = hud.leftDaZhaoIcon.getWidth() / 2f, leftY = 800 - hud.leftDaZhaoIcon.getFrameHeight() / 2f;
        float rightX = 480 - hud.rightDaZhaoIcon.getWidth() / 2f, rightY = 800 - hud.rightDaZhaoIcon.getFrameHeight() / 2f;
        int left = GameState.numOfDaZhaoLeft, right = GameState.numOfDaZhaoRight;

        // Left: the fire barrage of orbiting stars, 100 frames long.
        host.tap(leftX, leftY);
        assertTrue(host.waitUntil(() -> GameState.bombActive, 5));
        assertEquals(left - 1, GameState.numOfDaZhaoLeft);
        assertTrue(host.waitUntil(() -> firing(OrbitingStar.class), 20));
        // The barrage has to end within 200 frames.
        assertTrue(host.report(), host.waitUntil(() -> !GameState.bombActive, 200));

        // Right: the shield; its two halves meet at the plane and the shield closes.
        host.tap(rightX, rightY);
        assertTrue(host.waitUntil(() -> GameState.shieldOn, 5));
        assertEquals(right - 1, GameState.numOfDaZhaoRight);
        // The shield is done once superWeaponActive is set.
        assertTrue(host.report(), host.waitUntil(() -> GameState.superWeaponActive, 200));

        // With zero charges, the tap opens the supply popup instead of firing.
        GameState.numOfDaZhaoLeft = 0;
        buyUnpaid(host, leftX, leftY, "buji_fire");
        assertEquals(0, GameState.numOfDaZhaoLeft);
        GameState.numOfDaZhaoRight = 0;
        buyUnpaid(host, rightX, rightY, "buji_protect");
        assertEquals(0, GameState.numOfDaZhaoRight);
    }

    /** Presses an empty special, buys in its popup (unpaid), and resumes from the pause popup that follows. */
    private static void buyUnpaid(GameHost host, float x, float y, String popup) {
        host.tap(x, y);
        assertTrue(host.report(), host.waitFor(popup, 120));
        // The buy button in the popup.
        host.tap(240, 570);
        assertTrue(host.report(), host.waitUntil(() -> !host.shown().contains(popup), 10));
        assertTrue(host.report(), host.waitFor("pause", 120));
        // The resume button in the pause popup.
        host.tap(240, 440);
        assertTrue(host.report(), host.waitUntil(() -> !host.shown().contains("pause"), 10));
        // An even toggle count means not paused.
        assertEquals(0, GameState.pauseToggles % 2);
        int tick = LevelScheduler.tick;
        host.frames(5);
        // The scheduler tick only moves on while the level runs.
        assertTrue(LevelScheduler.tick > tick);
        assertFalse(host.shown().contains("pause"));
    }

    private static boolean firing() {
        return firing(Bullet.class);
    }

    /**
     * isInstance is false for null, so empty slots never match.
     */
    private static boolean firing(Class<? extends Bullet> kind) {
        for (Bullet b : GameState.bullets.bullets) {
            if (kind.isInstance(b)) {
                return true;
            }
        }
        return false;
    }
}
