/*
 * A widget with position, size and pivot but no behaviour: update and draw do nothing and every
 * input handler returns false, so it holds bounds without drawing or consuming input.
 */
package com.dx.cache;

import android.view.KeyEvent;

public class EmptyWidget extends Widget
{
    public EmptyWidget(float x, float y, float width, float height, float pivotX, float pivotY)
    {
        // setSize takes width and height, and the pivot fractions go to setPivotRelative.
        setPosition(x, y);
        setSize(width, height);
        setPivotRelative(pivotX, pivotY);
    }

    @Override
    public void update()
    {
    }

    @Override
    public void draw(SpriteRenderer renderer)
    {
    }

    @Override
    public boolean onTouchDown(int id, float x, float y)
    {
        // false reports the touch as unhandled, the same convention Button uses when a release
        // misses it.
        return false;
    }

    @Override
    public boolean onTouchMove(int id, float x, float y)
    {
        return false;
    }

    @Override
    public boolean onTouchUp(int id, float x, float y)
    {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
    {
        // Keys likewise go unhandled.
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent)
    {
        return false;
    }

    /**
     * Events, state notices and notifications are ignored.
     */
    @Override
    public void onEvent(int event, int value)
    {
    }

    @Override
    public void onActionDone(int actionId)
    {
        //nothing to do  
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
