/*
 * Holds one frame of animated values (position, scale, anchor, colour, alpha) that
 * ComboAction.applyTo writes into; reset points them at KeyframeAction's shared constants.
 */
package com.dx.action;

import com.dx.dxopengl.Color;
import com.dx.dxopengl.Vec2;

public class ActionDate
{
    public static ActionDate DEFAULT = new ActionDate();
    public Vec2 position;
    public Vec2 scale;
    public Vec2 anchor;
    public Color color;
    public float alpha;
    public ActionDate()
    {
        reset();
    }

    public void reset()
    {
        position = KeyframeAction.ZERO;
        scale=KeyframeAction.ONE;
        anchor=KeyframeAction.ORIGIN;
        alpha = 0;
        color = KeyframeAction.WHITE;
    }
}
