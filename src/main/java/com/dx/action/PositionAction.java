/*
 * Moves position linearly between two points over duration, selected in ComboAction by typeFlag 1.
 */
package com.dx.action;

import com.dx.dxopengl.Vec2;

public class PositionAction extends KeyframeAction
{
    Vec2 startPos;
    Vec2 endPos;
    public PositionAction()
    {
        date = new ActionDate();
        typeFlag = 1;
        duration = 0;
        delay = 0;
        date.position = new Vec2();
    }
    public static PositionAction create(float startX, float startY,float endX, float endY,int duration,int delay)
    {
        PositionAction action = new PositionAction();
        action.startPos = new Vec2(startX, startY);
        action.endPos =new Vec2(endX, endY);
        action.delay = delay;
        action.duration = duration;
        return action;
    }
    @Override
    public ActionDate evaluate(int elapsed)
    {
        // create always builds two separate Vec2 objects, so this identity check only passes if
        // the fields are set to one object.
        if(endPos == startPos)
            return date;
        // Example: (0,0) to (100,50) over 200 at elapsed 100 gives (50,25).
        float t = duration == 0 ? 1 : elapsed/(float)duration;
        date.position.set(startPos.getX() + t * (endPos.getX() - startPos.getX()),
                startPos.getY() + t * (endPos.getY() - startPos.getY()));
        return date;
    }
}
