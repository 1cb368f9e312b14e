/*
 * Places an order for every PayManager.BillingPoint after the Main activity is created. The
 * callback must run before the assertions after the loop, since it is the callback that fills
 * codes. Each result must be -1 with a non-null pay code, and the codes must be six distinct
 * values.
 */
package com.dx.game.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dx.fjdz.Main;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An order at every billing point reaches its callback once, unpaid, with that point's pay code. */
@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    @Test
    public void everyOrderEndsUnpaidWithItsOwnPayCode() {
        // The activity's onCreate initialises billing.
        Robolectric.buildActivity(Main.class).create();
        List<Object> codes = new ArrayList<>();
        for (PayManager.BillingPoint point : PayManager.BillingPoint.values()) {
            PayManager.order(point, new PayCallback() {
                @Override
                public void onResult(int resultCode, Object datas) {
                    assertEquals(-1, resultCode);
                    assertNotNull(datas);
                    codes.add(datas);
                }
            });
        }
        // Six results and a set of six shows one callback per point and no repeated code.
        assertEquals(6, codes.size());
        assertEquals(6, new HashSet<>(codes).size());
        // Codes are in ordinal order, so revive's code is at revive's ordinal.
        assertEquals("30000825247902", codes.get(PayManager.BillingPoint.revive.ordinal()));
    }
}
