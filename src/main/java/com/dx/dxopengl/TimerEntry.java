/*
 * Plain record of one timer slot: its id, its state (one of the five constants below), a duration,
 * scale and offset, and a start and end time.
 */
package com.dx.dxopengl;

/**
 * One slot of TimerManager. It holds data only; TimerManager reads and writes every field.
 */
public class TimerEntry {
    static final int IDLE = 0;
    static final int RUNNING = 1;
    static final int FROZEN = 2;
    static final int EXPIRED = 3;
    static final int FREE = 4;

    int id;
    int state;
    int duration;
    float scale = 1;
    float offset;
    long startTime;
    long endTime;
}
