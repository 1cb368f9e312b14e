/*
 * Replaces PayManager.purchase with a Purchase subclass that records each pay code and then calls
 * through to the SDK's own order, whose answer the test expects to be unpaid. Each of three hangar
 * buttons must open its popup, send one order from the popup's purchase button at (240, 570), and
 * close that popup. Afterwards the report string, jieSuoNum and hadBuyActive must all be
 * unchanged, and a final coin upgrade shows the hangar still handles taps.
 */
package com.game.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;
import com.dx.game.pay.PayManager;

import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hangar's paid offers (max upgrade, gift pack, coins) order through the billing SDK; an unpaid
 * answer closes each popup, grants nothing, and gives the hangar back its touches.
 */
@RunWith(RobolectricTestRunner.class)
public class HangarPaidOffersTest {
    @Test
    public void unpaidOffersCloseAndGrantNothing() {
        GameHost host = GameHost.start();
        host.tap(380, 700);
        host.frames(10);
        assertTrue(host.report(), host.accepting("jiku"));
        List<String> orders = new ArrayList<>();
        // Installed before any tap, so all three orders pass through it.
        PayManager.purchase = new Purchase() {
            @Override
            public String order(Context context, String payCode, OnPurchaseListener listener) {
                orders.add(payCode);
                return super.order(context, payCode, listener);
            }
        };
        // 100 coins is short of the fire power upgrade, so the first button opens "lvtomax"
        // instead of upgrading.
        GameState.coinNum = 100;
        // Captured after coins are set, so the later comparison shows that no order changed
        // anything in the report.
        String before = host.report(); // coins, levels and bomb counts
        int chapters = GameState.jieSuoNum;

        order(host, 430, 330, "lvtomax");       // fire power upgrade short of coins
        order(host, 390, 700, "libao");         // gift pack
        order(host, 80, 700, "getMoreCoin");    // coins
        // One order per popup, three in all.
        assertEquals(3, orders.size());
        assertEquals(before, host.report());
        assertEquals(chapters, GameState.jieSuoNum);
        assertFalse(GameState.hadBuyActive);

        GameState.coinNum = 2500; // the hangar takes touches again: an upgrade goes through
        // 2500 coins covers the 1 to 2 fire power step, which only goes through if the closed
        // popups no longer hold the touches.
        host.tap(430, 330);
        assertEquals(2, GameState.weaponLevel);
    }

    /** Taps the hangar button, checks the popup, taps its purchase button and checks it closed. */
    private static void order(GameHost host, float x, float y, String popup) {
        // Ten frames after each tap let the popup open, or close, before it is checked.
        host.tap(x, y);
        host.frames(10);
        assertTrue(host.report(), host.accepting(popup));
        host.tap(240, 570);
        host.frames(10);
        assertFalse(host.report(), host.shown().contains(popup));
    }
}
