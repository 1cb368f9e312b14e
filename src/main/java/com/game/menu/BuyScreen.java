/*
 * Shows a supply-purchase popup. draw layers five fixed images at hard-coded positions, and
 * onEnter adds a purchase button and a return button as children. The scene's own update, action
 * and pause hooks do nothing. Every touch and key handler reports the event as unhandled by
 * returning false.
 */
package com.game.menu;

import android.graphics.Color;
import android.view.KeyEvent;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class BuyScreen extends BaseScene {
    public BuyScreen(String name) {
        super(name);
    }

    @Override
    public void update() {

    }

    @Override
    public void onActionDone(int actionId) {

    }

    @Override
    public void draw(SpriteRenderer spriteRenderer) {
        // update_ui11 is drawn first at (240, 400), so every later image lands on top of it. The
        // order of these calls is the stacking order.
        spriteRenderer.drawImageScaled(Globals.findImage("update_ui11"), 240.0f, 400.0f, 0.5f, 0.5f, 1, 1f, 0f, Color.WHITE);
        spriteRenderer.drawImageScaled(Globals.findImage("buy_ui_21"), 240.0f, 370.0f, 0.5f, 0.5f, 1, 1f, 0f, Color.WHITE);
        spriteRenderer.drawImageScaled(Globals.findImage("FireBuJi_title"), 240.0f, 260.0f, 0.5f, 0.5f, 1,
                1f, 0f, Color.WHITE);
        spriteRenderer.drawImageScaled(Globals.findImage("buy_ui_03"), 100.0f, 460.0f, 0.5f, 0.5f, 1, 1f,
                0f, Color.WHITE);
        spriteRenderer.drawImageScaled(Globals.findImage("FireBuJi_tip"), 280.0f, 490.0f, 0.5f, 0.5f, 1, 1f, 0f, Color.WHITE);
    }

    /**
     * Returns false without acting, as do the other touch and key handlers here.
     */
    @Override
    public boolean onTouchDown(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onEnter() {
        // The purchase button gets sub-images "0" and "1" of the update_ui13 frame sprite, looked
        // up again on each onEnter. The return button sits at (400, 240). ReviveScreen uses the
        // same art and positions for its own pair of buttons.
        this.addChild(new DazhaoPurchaseButton(this, 240,
                570, Globals.images.findFrameSprite("update_ui13").findSubImage("0"),
                Globals.images.findFrameSprite("update_ui13").findSubImage("1")));
        this.addChild(new ReturnToGameButton(this, 400, 240, Globals.findImage("update_ui12")));

    }

    @Override
    public boolean onTouchMove(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Showing makes this screen current through SCREEN_FIRE_SUPPLY; onHide resets
     * currentScreen to 0.
     */
    @Override
    public void onShow() {
        GameState.currentScreen = EventType.SCREEN_FIRE_SUPPLY;
    }

    @Override
    public boolean onTouchUp(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public void onHide() {
        GameState.currentScreen = 0;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
