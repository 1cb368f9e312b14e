/*
 * Fades alpha linearly from startAlpha to endAlpha over duration; ComboAction picks it up by
 * typeFlag 4 and copies date.alpha.
 */
package com.dx.action;

public class AlphaAction extends KeyframeAction
{
    float startAlpha;
    float endAlpha;
    public AlphaAction()
    {
        date = new ActionDate();
        typeFlag = 4;
        duration = 0;
        delay = 0;
        date.alpha = 0;
    }
    public static AlphaAction create(float start, float end,int duration,int delay)
    {
        AlphaAction action = new AlphaAction();
        action.startAlpha = start;
        action.endAlpha=end;
        action.date.alpha = start;
        action.delay = delay;
        action.duration = duration;
        return action;
    }
    @Override
    public ActionDate evaluate(int elapsed)
    {
        // Compared by value. Equal ends keep date.alpha at the start value set by create.
        if(endAlpha==startAlpha)
            return date;
        // Zero duration jumps straight to the end value. Example: 0 to 1 over 200 at elapsed 50
        // gives t 0.25 and alpha 0.25.
        float t = duration == 0 ? 1 : elapsed/(float)duration;
        date.alpha=startAlpha + t * (endAlpha - startAlpha);
        return date;
    }
}
