/*
 * A touchable image button: a touch down marks it as touched, plays the down combo and sound, and
 * draw shows the pressed sprite while touched; a release strictly inside its local bounds flags a
 * click, and the next update turns that flag into a single onEvent call with the inherited handle.
 * Touch coordinates are compared against 0..width and 0..height, so they arrive in the button's
 * local space. Subclasses react by overriding onEvent(int).
 */
package com.dx.cache;

import android.view.KeyEvent;

import com.dx.AnimationPresets;
import com.dx.UiConstants;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;

public class Button extends Widget
{
    float touchX;
    float touchY;
    /**
     * Set by onTouchUp and consumed by update, so the click is delivered on the frame after
     * release.
     */
    boolean clicked;
    public Sprite normalImage;
    public Sprite pressedImage;
    public boolean touching;
    public boolean pressed;
    /**
     * When true, onTouchMove keeps reporting the move as handled even outside the bounds.
     */
    boolean allowOutside;
    String downSound ;
    String upSound ;
    /**
     * Combo ids for touch down and up, defaulting to the pulse grow and shrink presets.
     */
    int downAnim ;
    int upAnim ;
    int defaultAnim;
    public Button(float x, float y, Sprite normal, Sprite pressed)
    {
        // The pivot is half the frame size and the size the full frame size. draw then places the image
        // at half width and height with a 0.5 pivot.
        setPivot(normal.getFrameWidth() / 2.0f, normal.getFrameHeight() / 2.0f);
        setPosition(x, y);
        // One pointer at a time.
        setMaxPointers(1);
        setSize(normal.getFrameWidth(), normal.getFrameHeight());
        this.normalImage = normal;
        this.pressedImage = pressed;
        downAnim = AnimationPresets.pulseGrowAnim;
        defaultAnim =AnimationPresets.rotateAnim;
        upAnim = AnimationPresets.pulseShrinkAnim;
        touching = false;
        clicked = false;
        downSound = UiConstants.buttonSound; 
        upSound = UiConstants.noSound;
        allowOutside = false;
        initialize();
    }
    /**
     * Without a pressed sprite, draw always uses the normal image.
     */
    public Button(float x, float y, Sprite normal)
    {
        setPivot(normal.getFrameWidth() / 2.0f, normal.getFrameHeight() / 2.0f);
        setPosition(x, y);
        setMaxPointers(1);
        setSize(normal.getFrameWidth(), normal.getFrameHeight());
        this.normalImage = normal;
        this.pressedImage = null;
        downAnim =AnimationPresets.pulseGrowAnim;
        defaultAnim = AnimationPresets.rotateAnim;
        upAnim = AnimationPresets.pulseShrinkAnim;
        touching = false;
        clicked = false;
        downSound = UiConstants.buttonSound; 
        upSound = UiConstants.noSound;
        allowOutside = false;
        initialize();
    }
    public void initialize()
    {

    }
    @Override
    public void update()
    {
        if (clicked)
        {
            // Clearing after the call means the event fires once per release.
            onEvent(handle);
            clicked = false;
        }
    }

    @Override
    public void draw(SpriteRenderer sp)
    {
        if(pressedImage!=null&&touching)
            sp.drawImageScaled(pressedImage, getWidth() / 2, getHeight() / 2, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
        else
            sp.drawImageScaled(normalImage, getWidth() / 2, getHeight() / 2, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
    }

    /**
     * Hook for subclasses; update passes the inherited handle when a click completes.
     */
    public void onEvent(int event)
    {

    }
    @Override
    public void onEvent(int event, int value)
    {
        //nothing to do  
    }
    @Override
    public void onActionDone(int actionId)
    {
        //nothing to do  
    }
    @Override
    public boolean onTouchDown(int id, float x, float y)
    {
        touchX = x;
        touchY = y;
        touching = true;
        // -1 disables the down animation.
        if( downAnim != -1 ) {
      playCombo(downAnim, 1.0f);
    }
        if (downSound!="")
        {
            Globals.music.play(downSound);
        }
        // Always reports the touch down as handled.
        return true;
    }

    @Override
    public boolean onTouchMove(int id, float x, float y)
    {
        boolean handled = true;
        // Leaving the bounds does not clear pressed; only onTouchUp does.
        if (touching && ((x > 0 && x < getWidth() && y > 0 && y < getHeight()) || allowOutside))
        {
            pressed = true;
        }
        else
        {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onTouchUp(int id, float x, float y)
    {
        // A release with no matching touch down returns false and changes nothing.
        boolean handled = false;
        if (touching)
        {
            if (touching)
            {
                // Only a release strictly inside flags a click and plays the up sound. The up
                // animation plays wherever the release lands.
                if (x > 0 && x < getWidth() && y > 0 && y < getHeight())
                {
                    clicked = true;
                    if (upSound !="")
                    {
                        Globals.music.play(upSound);
                    }
                }
                if( upAnim != -1 ) {
          playCombo(upAnim, 1.0f);
        }
            }
            // touching and pressed reset on every release, inside or out, so draw reverts to the
            // normal image.
            touching = false;
            
            pressed = false;
            handled = true;
        }
        return handled;
    }

    /**
     * Keys are never handled by a button.
     */
    @Override
    public boolean onKeyDown(int id, KeyEvent e)
    {
        return false;
    }

    @Override
    public boolean onKeyUp(int id, KeyEvent e)
    {
        return false;
    }

    @Override
    public void onStateNotice(int id)
    {

    }




    @Override
    public void onNotify(int id)
    {
}
}
