/*
 * Builds five reusable action combos and publishes their ids in static fields. Each combo comes
 * from Globals.actions.createAction and gets one tween added. Its id is then stored for scenes and
 * buttons to look up.
 */
package com.dx;

import com.dx.action.AlphaAction;
import com.dx.action.ColorAction;
import com.dx.action.ComboAction;
import com.dx.action.ScaleAction;
import com.dx.dxopengl.Color;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Vec2;

/**
 * Combos shared by every scene (fade in on show, fade out on hide) and button (pulse on press and
 * release). The ids stay -1, the engine's "no action", until the constructor registers the combos;
 * MainGame.onSurfaceCreated does so before any scene or button is made.
 */
public class AnimationPresets {
    public static int fadeInAnim = -1;
    public static int fadeOutAnim = -1;
    public static int pulseGrowAnim = -1;
    public static int pulseShrinkAnim = -1;
    public static int rotateAnim = -1;

    public AnimationPresets() {
        ComboAction fadeIn = Globals.actions.createAction(true);
        // Only the first colour component changes, from 0 to 1 over 300. fadeOut runs the
        // identical tween reversed.
        fadeIn.addAction(ColorAction.create(new Color(0.0f,1.0f,1.0f,1.0f), new Color(1.0f,1.0f,1.0f,1.0f),300,0));
        // Each construction stores fresh ids from createAction and replaces the previous values in
        // these statics.
        fadeInAnim = fadeIn.getId();

        ComboAction fadeOut = Globals.actions.createAction(true);
        fadeOut.addAction(ColorAction.create(new Color(1.0f,1.0f,1.0f,1.0f), new Color(0.0f,1.0f,1.0f,1.0f),300,0));
        fadeOutAnim = fadeOut.getId();

        // The scale channel drives the widget's scale (Widget.applyActionDate).
        ComboAction pulseGrow = Globals.actions.createAction(true);
        // Grow and shrink are exact mirrors over 100 each, so playing one after the other returns
        // the widget to scale 1.
        pulseGrow.addAction(ScaleAction.create(new Vec2(1.0f,1.0f), new Vec2(1.2f,1.2f),100,0));
        pulseGrowAnim = pulseGrow.getId();

        ComboAction pulseShrink = Globals.actions.createAction(true);
        pulseShrink.addAction(ScaleAction.create(new Vec2(1.2f,1.2f), new Vec2(1.0f,1.0f),100,0));
        pulseShrinkAnim = pulseShrink.getId();

        // The alpha channel drives the widget's rotation (Widget.applyActionDate): one full turn.
        ComboAction rotate = Globals.actions.createAction(true);
        // Runs from 0 to 360 over 500, so the widget ends at the same orientation it started with.
        rotate.addAction(AlphaAction.create(0.0f,360.0f,500,0));
        rotateAnim = rotate.getId();
    }
}
