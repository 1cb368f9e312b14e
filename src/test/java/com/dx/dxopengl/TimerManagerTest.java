/*
 * Drives a TimerManager by setting its public currentTime field directly, with no real clock
 * involved. Each test allocates a slot and starts it, then moves the clock to read elapsed,
 * remaining, overtime and expiry. JUnit builds a new instance for each test, so every test begins
 * with currentTime 0 and no slots.
 */
package com.dx.dxopengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Timers run against the manager's clock, expire at their duration, and freed slots are reused. */
@RunWith(RobolectricTestRunner.class)
public class TimerManagerTest {
    TimerManager timers = new TimerManager();

    @Test
    public void aTimerExpiresAtItsDurationAndReportsItsOvertime() {
        int id = timers.allocTimer();
        timers.currentTime = 1000;
        timers.startTimer(id, 500);
        timers.currentTime = 1200;
        // Started at 1000 for 500, at 1200 the timer has run 200 and has 300 left; overtime is -1
        // while it is running.
        assertFalse(timers.isExpired(id));
        assertEquals(200, timers.getElapsed(id));
        assertEquals(300, timers.getRemaining(id));
        assertEquals(-1, timers.getOverTime(id));
        // 1620 is 620 after the start: elapsed stops at the 500 duration and the extra 120 is
        // reported as overtime.
        timers.currentTime = 1620;
        assertTrue(timers.isExpired(id));
        assertEquals(500, timers.getElapsed(id));
        assertEquals(120, timers.getOverTime(id));
    }

    @Test
    public void aScaledTimerRunsFaster() {
        int id = timers.allocTimer();
        timers.startTimer(id, 400, 2.0f);
        // With scale 2, the 100 that pass from start time 0 count as 200 of the 400.
        timers.currentTime = 100;
        assertEquals(200, timers.getElapsed(id));
        assertFalse(timers.isExpired(id));
        // At 200 the scaled elapsed time reaches 400, equal to the duration, and that already
        // counts as expired.
        timers.currentTime = 200;
        assertTrue(timers.isExpired(id));
    }

    @Test
    public void aScaledTimerReportsItsOvertimeInItsOwnUnits() {
        int id = timers.allocTimer();
        timers.startTimer(id, 400, 2.0f);
        // 260 scaled by 2 is 520, and 520 minus the 400 duration gives an overtime of 120.
        timers.currentTime = 260;
        assertTrue(timers.isExpired(id));
        assertEquals(120, timers.getOverTime(id));
    }

    @Test
    public void anInfiniteTimerKeepsCounting() {
        int id = timers.allocTimer();
        timers.currentTime = 1000;
        // A duration of -1 never expires, while elapsed keeps following the clock: 1300 minus 1000
        // is 300.
        timers.startTimer(id, -1);
        timers.currentTime = 1300;
        assertEquals(300, timers.getElapsed(id));
        assertFalse(timers.isExpired(id));
    }

    @Test
    public void aFreedTimerStopsAndItsSlotIsGivenOutAgain() {
        int first = timers.allocTimer();
        int second = timers.allocTimer();
        timers.startTimer(first, 100);
        timers.freeTimer(first);
        assertEquals(-1, timers.getElapsed(first));
        // Starting a freed slot leaves it idle, so elapsed stays -1.
        timers.startTimer(first, 100);
        assertEquals(-1, timers.getElapsed(first));
        int reused = timers.allocTimer();
        // The freed slot is handed out before any new one, and the allocation after it gets the
        // next index after second.
        assertEquals(first, reused);
        assertEquals(second + 1, timers.allocTimer());
        // A reused slot starts idle until it is started again.
        assertEquals(-1, timers.getElapsed(reused));
        timers.startTimer(reused, 100);
        timers.currentTime = 100;
        assertTrue(timers.isExpired(reused));
    }
}
