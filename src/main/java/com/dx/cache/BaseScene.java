package com.dx.cache;

import com.dx.AnimationPresets;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;

public abstract class BaseScene extends Widget {
    String name;

    /**
     * Size is the full design size, position is its centre, and the relative pivot is 0.5. The fade
     * in and fade out presets are the default animations.
     */
    public BaseScene(String nm) {
        name = nm;
        setSize(MainGame.designWidth, MainGame.designHeight);
        setPosition(MainGame.designWidth / 2.0f, MainGame.designHeight / 2.0f);
        setPivotRelative(0.5f, 0.5f);
        setExitAction(AnimationPresets.fadeOutAnim);
        setEnterAction(AnimationPresets.fadeInAnim);

    }

    public String getName() {
        return name;
    }
    public void switchTo(String name,boolean animated)
    {
        hide(false);
        Globals.scenes.findItem(name).show(animated);
    }
    /**
     * This scene is hidden first, then the named entry is unlocked and resumed.
     */
    public void closePopup(String name)
    {
        hide(false);
        Globals.scenes.findItem(name).unlock();
        Globals.scenes.findItem(name).onConfirmUp();
    }

    @Override
    public void show(boolean animated) {
        super.show(animated);
        // Showing also forces state 1.
        setLocalState(1);
    }

    @Override
    public void onEvent(int event, int value) {
        //nothing to do
    }
    /**
     * Every key reaches onKeyPressed first. Then 9 maps to onMenuDown and 10 to onConfirmDown.
     */
    @Override
    public void onNotify(int key) {
        onKeyPressed(key);
        switch (key) {
            case 9:
                onMenuDown();
                break;
            case 10:
                onConfirmDown();
                break;
            default:
                break;
        }
    }
    /**
     * The matching release: 9 goes to onMenuUp and 10 to onConfirmUp. Other keys are ignored.
     */
    @Override
    public void onTouchCancel(int key) {
        switch (key) {
            case 9:
                onMenuUp();
                break;

            case 10:
                onConfirmUp();
                break;
            default:
                break;
        }
    }
    
    public void onKeyPressed(int key) { }

    public abstract void onMenuDown( ) ;
    public abstract void onMenuUp( ) ;
    public abstract void onConfirmDown( ) ;
    public abstract void onConfirmUp( ) ;

    
    public void openPopup(String name,boolean animated)
    {
        onMenuUp();
        lock();
        Globals.scenes.findItem(name).show(animated);
    }
    public abstract void onEnter();
}
