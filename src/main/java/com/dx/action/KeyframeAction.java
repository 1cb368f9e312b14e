/*
 * Base for single-property tweens: typeFlag is the bit ComboAction switches on, delay and duration
 * place it in the timeline, and evaluate fills date.
 */
package com.dx.action;

import com.dx.dxopengl.Color;
import com.dx.dxopengl.Vec2;

public abstract class KeyframeAction
{
    public static final Vec2 ZERO = new Vec2(0.0f, 0.0f);
    public static final Vec2 ONE = new Vec2(1.0f, 1.0f);
    public static final Vec2 ORIGIN = new Vec2(0.0f, 0.0f);
    public static final Color WHITE = new Color(255, 255, 255,255);
    int typeFlag;
    int duration;
    int delay;
    ActionDate date;
    public abstract ActionDate evaluate(int elapsed);
}
