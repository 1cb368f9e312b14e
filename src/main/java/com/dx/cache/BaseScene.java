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
        Globals.scenes.findItem(name).onResume();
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
     * Every event of this scene reaches onSceneEvent first. Then 9 (hidden) maps to onHide and 10
     * (shown) to onShow.
     */
    @Override
    public void onNotify(int event) {
        onSceneEvent(event);
        switch (event) {
            case 9:
                onHide();
                break;
            case 10:
                onShow();
                break;
            default:
                break;
        }
    }
    /**
     * A notice from above: 9 (hiding) goes to onPause and 10 (showing) to onResume. Other notices
     * are ignored.
     */
    @Override
    public void onStateNotice(int event) {
        switch (event) {
            case 9:
                onPause();
                break;

            case 10:
                onResume();
                break;
            default:
                break;
        }
    }
    
    public void onSceneEvent(int event) { }

    public abstract void onHide( ) ;
    public abstract void onPause( ) ;
    public abstract void onShow( ) ;
    public abstract void onResume( ) ;

    
    public void openPopup(String name,boolean animated)
    {
        onPause();
        lock();
        Globals.scenes.findItem(name).show(animated);
    }
    public abstract void onEnter();
}
