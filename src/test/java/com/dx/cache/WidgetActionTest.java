/*
 * Robolectric test of a widget's enter and exit combos. It moves a fake timer clock and calls
 * updateTree to sample position, the interactive and hidden flags, and notify ids.
 */
package com.dx.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dx.action.ComboAction;
import com.dx.action.PositionAction;
import com.dx.dxopengl.Globals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Showing a widget (show) plays its enter combo and gives it input when the combo ends;
 * hiding it (hide) plays its exit combo and hides it when that ends.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetActionTest {
    /**
     * Every id passed to onNotify, in order.
     */
    final List<Integer> events = new ArrayList<>();
    EmptyWidget widget;
    int enter;
    int exit;

    @Before
    public void setUp() throws Exception {
        widget = new EmptyWidget(0, 0, 100, 40, 0, 0) {
            @Override
            public void onNotify(int id) {
                events.add(id);
            }
        };
        // Enter combo: position from 0,0 to 100,50 over 200 ms. Exit combo: from 100,50 to 100,800
        // over 100 ms. Both are registered with Globals.actions, so each has an id.
        ComboAction in = Globals.actions.createAction(true).addAction(PositionAction.create(0, 0, 100, 50, 200, 0));
        ComboAction out = Globals.actions.createAction(true).addAction(PositionAction.create(100, 50, 100, 800, 100, 0));
        enter = in.getId();
        exit = out.getId();
        // Start time 1000, so the elapsed time in each test is clock minus 1000.
        clock(1000);
    }

    /** Sets the clock every timer runs against, as MainGame.onDrawFrame does each frame. */
    static void clock(long now) throws Exception {
        // Written by reflection because currentTime is not reachable from here.
        Field currentTime = Globals.timers.getClass().getDeclaredField("currentTime");
        currentTime.setAccessible(true);
        currentTime.setLong(Globals.timers, now);
    }

    @Test
    public void showPlaysTheEnterComboAndHidePlaysTheExitCombo() throws Exception {
        widget.hide(false);
        widget.setEnterAction(enter);
        widget.setExitAction(exit);
        events.clear();

        widget.show(true);
        assertFalse(widget.hidden);
        assertFalse(widget.interactive);
        // 100 of 200 ms into enter: x is halfway, 50, and input is still off.
        clock(1100);
        widget.updateTree();
        assertEquals(50, widget.localState.position.x, 0.01f);
        assertFalse(widget.interactive);
        // 201 ms: enter has ended, x is 100 and the widget takes input.
        clock(1201);
        widget.updateTree();
        assertTrue(widget.interactive);
        assertEquals(100, widget.localState.position.x, 0.01f);
        assertTrue(events.contains(10));

        events.clear();
        // Exit starts: input goes off at once, but the widget stays visible until the combo ends.
        widget.hide(true);
        assertFalse(widget.interactive);
        assertFalse(widget.hidden);
        assertTrue(events.contains(9));
        // 101 ms into the 100 ms exit: y reaches 800 and the widget is hidden.
        clock(1302);
        widget.updateTree();
        assertTrue(widget.hidden);
        assertEquals(800, widget.localState.position.y, 0.01f);
        assertTrue(events.contains(12));
    }

    @Test
    public void aComboPlayedAtTwiceTheSpeedEndsInHalfItsTime() throws Exception {
        // At double speed the 200 ms enter takes 100 ms: x is 50 at 50 ms and the combo is done by
        // 101 ms.
        widget.playCombo(enter, 2.0f);
        clock(1050);
        widget.updateTree();
        assertEquals(50, widget.localState.position.x, 0.01f);
        clock(1101);
        widget.updateTree();
        assertFalse(widget.isActionRunning());
        assertEquals(100, widget.localState.position.x, 0.01f);
    }

    @Test
    public void withoutCombosShowAndHideAreImmediateAndOneComboCannotBeBoth() {
        widget.setEnterAction(enter);
        // The exit combo must differ from the enter combo: this one is refused.
        widget.setExitAction(enter);
        // No exit combo was accepted, so hide is immediate.
        widget.hide(true);
        assertTrue(widget.hidden);
        assertFalse(widget.isActionRunning());

        // Built without combos, so show is immediate as well.
        EmptyWidget plain = new EmptyWidget(0, 0, 10, 10, 0, 0);
        plain.hide(false);
        plain.show(true);
        assertFalse(plain.hidden);
        assertTrue(plain.interactive);
    }
}
