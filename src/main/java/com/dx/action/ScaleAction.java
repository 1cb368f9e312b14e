/*
 * Scales linearly between two Vec2 values over duration; ComboAction selects it by typeFlag 2 and
 * copies date.scale.
 */
package com.dx.action;

import com.dx.dxopengl.Vec2;

public class ScaleAction extends KeyframeAction
{
    Vec2 startScale;
    Vec2 endScale;
    public ScaleAction()
    {
        date = new ActionDate();
        typeFlag = 2;
        duration = 0;
        delay = 0;
        date.scale = new Vec2();
    }
    public static ScaleAction create(Vec2 start, Vec2 end,int duration,int delay)
    {
        ScaleAction action = new ScaleAction();
        action.startScale = start;
        action.endScale =end;
        // Copies start into the action's own Vec2 instead of keeping the caller's object.
        action.date.scale.set(start.getX(), start.getY());
        action.delay = delay;
        action.duration = duration;
        return action;
    }
    @Override
    public ActionDate evaluate(int elapsed)
    {
        // Passing the same Vec2 as start and end skips interpolation and leaves the start values.
        if(endScale==startScale)
            return date;
        float t = duration == 0 ? 1 : elapsed/(float)duration;
        date.scale.set(startScale.getX() + t * (endScale.getX() - startScale.getX()),
                startScale.getY() + t * (endScale.getY() - startScale.getY()));
        return date;
    }
}
