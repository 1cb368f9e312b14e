/*
 * Interpolates each ARGB channel linearly between two Colors over duration; ComboAction selects it
 * by typeFlag 8 and copies date.color.
 */
package com.dx.action;

import com.dx.dxopengl.Color;

public class ColorAction extends KeyframeAction
{
    Color startColor;
    Color endColor;
    public ColorAction()
    {
        date = new ActionDate();
        typeFlag = 8;
        duration = 0;
        delay = 0;
        date.color = new Color();
    }
    public static ColorAction create(Color start, Color end,int duration,int delay)
    {
        ColorAction action = new ColorAction();
        action.startColor = start;
        action.endColor=end;
        action.date.color.setArgb(start.argb);
        action.delay = delay;
        action.duration = duration;
        return action;
    }
    @Override
    public ActionDate evaluate(int elapsed)
    {
        // Identity, not value, comparison: two distinct Color objects with equal channels still go
        // through interpolation, which then yields that constant colour.
        if(endColor==startColor)
            return date;
        // Zero duration gives t 1, the end colour.
        float t = duration == 0 ? 1 : elapsed/(float)duration;
        date.color.set(startColor.getAlpha() + t * (endColor.getAlpha() - startColor.getAlpha()),
                startColor.getRed()   + t * (endColor.getRed()   - startColor.getRed()),
                startColor.getGreen() + t * (endColor.getGreen() - startColor.getGreen()),
                startColor.getBlue()  + t * (endColor.getBlue()  - startColor.getBlue()));
        return date;
    }
}
