/*
 * Loading screen that runs one asset-loading step per frame and draws a progress bar sized by the
 * step count. update passes frame 0 through 11 to Main.loadAssets and hides the scene once frame
 * passes 11; draw uses the same counter to widen the bar's clip. Touch and key input all return
 * false.
 */
package com.dx.cache;

import android.view.KeyEvent;

import com.dx.action.ColorAction;
import com.dx.action.ComboAction;
import com.dx.dxopengl.Color;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.Main;

public class LoadingScene extends BaseScene {

    int frame;

    public LoadingScene() {
        super("loading");
        // Loads the loading group and preloads the images drawn below. onHide unloads the
        // group.
        Globals.images.loadDirectory("loading");
        Globals.images.loadImage("map_bg0.jpg");
        Globals.images.loadImage("menu_ui02.png");
        // Preloaded so draw can find these frames by name.
        Globals.images.loadImage("menu_ui06.png");



        frame = 0;

        // Editable, so it is registered and can be referenced by id in setEnterAction. The first
        // action interpolates over 0-200 and the second holds the end colour over 200-400, for a
        // total of 400.
        ComboAction enter = Globals.actions.createAction(true);
        enter.addAction(ColorAction.create(new Color(0.0f,1.0f,1.0f,1.0f), new Color(1.0f,1.0f,1.0f,1.0f),200,0));
        enter.addAction(ColorAction.create(new Color(1.0f,1.0f,1.0f,1.0f), new Color(1.0f,1.0f,1.0f,1.0f),200,200));
        this.setEnterAction(enter.getId());
    }

    @Override
    public void update() {
        // Post-increment: the step number passed is the value before counting, so the twelfth call
        // passes 11 and leaves frame at 12.
        Main.loadAssets(frame++);
        if(frame > 11)
        {
            hide(false);
        }
    }

    @Override
    public void onActionDone( int id ) {
        //nothing to do
    }

    @Override
    public void draw( SpriteRenderer sp ) {
        // Positions are fixed design coordinates, centred horizontally at 240.
        sp.drawImageScaled(Globals.images.findFrameSprite("map_bg0" ), 240, 400,0.5f,0.5f,1,1,0, -1);
        sp.drawImageScaled(Globals.images.findFrameSprite("menu_ui06"), 240, 450,0.5f,0.5f,1,1,0, -1);
        sp.drawImageScaled(Globals.images.findFrameSprite("duTiaoKuang"), 240,680,0.5f,0.5f,1,1,0, -1);
        // Clip width grows by 34.6 per frame in integer arithmetic: frame 5 gives 5*346/10 = 173
        // pixels of the bar.
        sp.setClipRect(70,658,frame*346/10,43);
        sp.drawImageScaled(Globals.images.findFrameSprite("duTiao"),240,700,0.5f,0.5f,1,1,0, -1);
        // Clearing stops the clip from cutting later drawing.
        sp.clearClip();
    }

    @Override
    public boolean onTouchDown( int id, float x, float y )
    {
        return false;
    }

    @Override
    public boolean onTouchMove( int id, float x, float y )
    {
        return false;
    }

    @Override
    public boolean onTouchUp( int id, float x, float y )
    {
        return false;
    }
    @Override
    public boolean onKeyDown( int key, KeyEvent e )
    {
        return false;
    }
    @Override
    public boolean onKeyUp( int key, KeyEvent e )
    {
        return false;
    }
    /**
     * Pause, resume, show and enter need no work here.
     */
    @Override
    public void onPause()
    {
    }
    @Override
    public void onHide()
    {
        Globals.images.unloadAtlas("loading");
    }
    @Override
    public void onResume()
    {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onEnter() {
    }
}
