package com.dx.dxopengl;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

/** Manages a pool of timers.
 * <p/>
 * All timers are measured against <code>currentTime</code>.
 */
public class TimerManager {

	/**
	 * Base for every timer: start, end and elapsed values are all in its units. No method here
	 * changes it, so running timers only advance when it is updated.
	 */
	long currentTime ;
	/**
	 * Upper bound on ids: getTimer maps any id outside 1 to 1999 onto the entry in slot 0.
	 */
	int maxTimers ;
	Vector timers ;
	/**
	 * Ids of freed timers, reused oldest first before any new slot is added.
	 */
	ArrayList freeIds ;
	int nextId ;

	public TimerManager() {
		currentTime = 0;
		maxTimers = 2000;
		timers = new Vector(maxTimers);
		freeIds = new ArrayList();
		nextId = 0 ;
		// Slot 0 becomes a sentinel with id 0 and state FREE, so every check that stops on id 0 or
		// FREE turns away bad ids.
		allocTimer(); // (we don't use 0)
		((TimerEntry) timers.get(0)).state = TimerEntry.FREE;
	}

	public static int one=1;
	public static int two=2;
	public static int three=3;
	public static int four=4;
	public static int five=5;
	public static int six=6;
	/** Allocate a new timer, if there is an available timer in the free pool, use that else allocate a
	 * new one for it.
	 * @return int - the unique id of the new timer entry
	 */
	public int allocTimer() {
		int id = 0;
		TimerEntry timer;

		// If there is a free timer id, use that timer, else allocate a new one
		if (freeIds.size() != 0) {
			// A reused id keeps its slot in timers, so it still indexes the same entry.
			id = (Integer) freeIds.get(0);
			timer = getTimer(id);
			freeIds.remove(0);
		} else {
			timer = new TimerEntry();
			timers.add(timer);
			// Slot 0 is taken by the sentinel and nextId grows with each add, so new ids equal the
			// entry's index in timers.
			id = nextId++;
		}

		// Init the timer resource - and return the id
		timer.id = id;
		timer.duration = 0;
		timer.scale = 1;
		timer.startTime = 0;
		timer.endTime = 0;
		timer.state = TimerEntry.IDLE;
		return id;
	}

	/** Free up the specified timer by id. If the timer has already been freed, then
	 * this method will exit without freeing the timer.
	 * @param id int - the unique ID of the timer to free
	 */
	public void freeTimer(int id) {

		TimerEntry timer = getTimer(id);
		if (timer.state == TimerEntry.FREE)
			return;
		timer.state = TimerEntry.FREE;
		// Record the id before clearing it, or the free list would get 0 instead.
		freeIds.add(timer.id);
		timer.id = 0;
	}

	/** Start a new timer by id (timer must have been previously allocated).  If the timer is
	 * already active then it will be reset.
	 * @param id int - the unique ID of the timer to start
	 * @param duration int - the duration of the timer before it expires in milliseconds, or -1 for infinity
	 */
	public void startTimer(int id, int duration) {
		startTimer(id, duration, 1.0f);
	}

	/** Start a new timer by duration (timer must have been previously allocated).  If the timer is
	 * already active then it will be reset.
	 * @param id int - the unique ID of the timer to start
	 * @param duration int - the duration of the timer before it expires in milliseconds, or -1 for infinity
	 * @param scale float - the scale to apply to the timer. Most useful if the duration is -1 for infinity and you want
	 * to slow or speed the timer up. Large values of the scale will make the timer go faster, small values will make it go slower.
	 */
	public void startTimer(int id, int duration, float scale) {

		TimerEntry timer = getTimer(id);

		if (timer.id == 0 || timer.state == TimerEntry.FREE)
			return; // if the timer was freed, or was an invalid id
		timer.duration = duration;
		timer.scale = scale;
		timer.startTime = currentTime;
		timer.endTime = timer.startTime + timer.duration;
		// With offset cleared, the scaled formula in getElapsed reduces to elapsed times scale.
		timer.offset = 0;
		timer.state = TimerEntry.RUNNING;
	}

	/** Pause the given timer by setting it idle. It is run again by a call to <code>startTimer(ID)</code>.
	 * @param id int - the unique ID of the timer to pause
	 */
	public void pauseTimer(int id) {

		TimerEntry timer = getTimer(id);

		if (timer.id == 0 || timer.state == TimerEntry.FREE)
			return; // if the timer was freed, or was an invalid id

		// An idle timer reads -1 from getElapsed and getRemaining; startTimer restarts it from
		// currentTime rather than from where it stopped.
		timer.state = TimerEntry.IDLE;
	}

	/** The time elapsed since the timer was started.  If the timer is scaled using <code>startTimer(ID, dur, scale)</code>, then
	 * the scale will have been applied to the result. The elapsed time can never exceed the standard duration of the timer,
	 * thus (elapsed <= duration always).
	 * @param id int - the unique ID of the timer to poll
	 */
	public int getElapsed(int id) {
		int rtn;
		TimerEntry timer = getTimer(id);

		if (timer.id == 0 || timer.state == TimerEntry.FREE)
			return -1; // if the timer was freed, or was an invalid id

		// Check the timer state
		if (TimerEntry.RUNNING != timer.state && TimerEntry.FROZEN != timer.state && TimerEntry.EXPIRED != timer.state)
			return -1; // returns -1 on error conditions

		// Frozen timers report the span fixed by start and end times, ignoring currentTime and
		// scale.
		if (TimerEntry.FROZEN == timer.state) {
			rtn = (int) (timer.endTime - timer.startTime);
		}
		else {
			rtn = (int) (currentTime - timer.startTime);

			// If the timer is scaled, then we apply the scale and offset here
			if (1.0f != timer.scale) {
				float offset = timer.offset;
				// Example: started at 1000, currentTime 1500, scale 2: (500 - 0) * 2 + 0 = 1000.
				rtn = (int) ((rtn - timer.offset) * timer.scale + offset);
			}

			// Example: duration 500 with 600 elapsed sets EXPIRED and returns 500. This is the
			// only place EXPIRED is set. An infinite timer (-1) keeps counting.
			if (-1 != timer.duration && rtn >= timer.duration) {

				// Timer has expired, mark it as such and set the time elapsed to the duration
				if (-1 != timer.duration)
					timer.state = TimerEntry.EXPIRED;
				rtn = timer.duration;
			}

		}
		return rtn;
	}

	/** The time remaining until the timer reaches its duration. If the timer is scaled using, <code>startTimer(ID, dur, scale)</code>, then
	 * the scale will have been applied to the result.
	 * @param id int - the unique ID of the timer to poll
	 */
	public int getRemaining(int id) {
		int rtn;
		TimerEntry timer = getTimer(id);

		if (timer.id == 0 || timer.state == TimerEntry.FREE)
			return -1; // if the timer was freed, or was an invalid id

		if (TimerEntry.RUNNING != timer.state && TimerEntry.FROZEN != timer.state && TimerEntry.EXPIRED != timer.state)
			return -1; // returns -1 on error conditions

		// getElapsed also updates the expired state. Example: duration 500, elapsed 200 gives 300.
		rtn = timer.duration - getElapsed(id);
		return rtn;
	}

	/** The time that has passed since the timer expired, or -1 if it has not expired.
	 * @param id int - the unique ID of the timer to poll
	 */
	public int getOverTime(int id) {
		int rtn;
		TimerEntry timer = getTimer(id);

		if (timer.id == 0 || timer.state == TimerEntry.FREE)
			return -1; // if the timer was freed, or was an invalid id

		// Only true once getElapsed, getRemaining or isExpired has marked the timer expired.
		if (TimerEntry.EXPIRED != timer.state)
			return -1;

		// Measured in the timer's scaled units, as getElapsed measures it.
		rtn = (int) ((currentTime - timer.startTime - timer.offset) * timer.scale + timer.offset - timer.duration);
		return rtn;
	}

	/** True if the timer has expired, otherwise false. This method call will update the state of the timer
	 * internally, so it must be called before the client requests the timer state, eg elapsed, etc. If the timer
	 * has not been started, it will always return false.
	 * @param id int - the unique ID of the timer to start
	 *
	 * @return boolean - True if the timer has expired (in the past), otherwise false.
	 */
	public boolean isExpired(int id) {

		// Called only for its side effect of updating the state.
		getElapsed(id);
		TimerEntry timer = getTimer(id);

		return TimerEntry.EXPIRED == timer.state && timer.duration != -1;
	}

	public TimerEntry getTimer(int id) {

		// Id 0, negatives and ids at or above maxTimers are logged and mapped to the sentinel.
		if (0 >= id || id >= maxTimers) {
			Log.e("debug", "Not find timer id = " + id);
			return (TimerEntry) timers.get(0);
		}

		return (TimerEntry) timers.get(id);
	}


}
