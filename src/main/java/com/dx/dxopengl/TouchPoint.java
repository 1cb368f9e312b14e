/*
 * Plain per-pointer record with an index, a state, a position, dx and dy, and a size, all filled
 * in by MainGame.
 */
package com.dx.dxopengl;

/**
 * One pointer as MainGame.onTouch records it, in design units. state: 0 down, 1 moving, 3 released.
 */
public class TouchPoint {
    int index;
    int state;
    float x;
    float y;
    float dx;
    float dy;
    float size;
}
