/*
 * Unit test that plays a single AlphaAction inside a ComboAction and reads the alpha written to an
 * ActionDate at a given elapsed time.
 */
package com.dx.action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An alpha action's value as a combo plays it: a hold keeps its value, an instant change gives its end. */
public class AlphaActionTest {

    /**
     * The combo applies its actions for elapsed into date; the alpha then read is the result.
     */
    static float alphaAt(AlphaAction action, int elapsed) {
        ActionDate date = new ActionDate();
        ComboAction.create().addAction(action).applyTo(elapsed, date);
        return date.alpha;
    }

    @Test
    public void aHoldKeepsItsValue() {
        // Both values are 1, so sampling at 100 gives 1.
        assertEquals(1f, alphaAt(AlphaAction.create(1f, 1f, 200, 0), 100), 0.001f);
    }

    @Test
    public void anInstantChangeGivesItsEndValue() {
        // Zero duration sampled at 0 gives the end value 1, not the start value 0.
        assertEquals(1f, alphaAt(AlphaAction.create(0f, 1f, 0, 0), 0), 0.001f);
    }
}
