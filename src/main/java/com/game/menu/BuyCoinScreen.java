/*
 * Shows the gold purchase popup. On entry it adds a button that orders the gold billing point and
 * a close button, it draws its fixed panel art every frame, and it records itself in
 * GameState.currentScreen while shown. Both buttons keep this scene as their owner, so that after
 * a payment result or a close tap they can call closePopup("jiku") on it.
 */
package com.game.menu;

import android.view.KeyEvent;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class BuyCoinScreen extends BaseScene {

    public BuyCoinScreen(String name) {
        super(name);
    }

    @Override
    public void onEnter() {
        // One frame sprite gives sub-images "0" and "1" as the button's two images. This button
        // sits at (240, 570) and the close button at (400, 240).
        GoldPurchaseButton yuan6 = new GoldPurchaseButton(this, 240.0f, 570.0f,
                Globals.images.findFrameSprite("update_ui13").findSubImage("0"),
                Globals.images.findFrameSprite("update_ui13").findSubImage("1"));
        addChild(yuan6);
        CloseBuyCoinButton close = new CloseBuyCoinButton(this, 400.0f, 240.0f, Globals.findImage("update_ui12"));
        addChild(close);
    }

    @Override
    public void draw(SpriteRenderer spriteRender) {
        spriteRender.drawImageScaled(Globals.findImage("update_ui11"),
                240f, 400f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
        spriteRender.drawImageScaled(Globals.findImage("buy_ui_18"),
                240f, 370f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
        spriteRender.drawImageScaled(Globals.findImage("buy_ui_12"),
                240f, 260f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
        spriteRender.drawImageScaled(Globals.findImage("buy_ui_03"),
                100f, 460f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
        spriteRender.drawImageScaled(Globals.findImage("buy_coin_title"),
                280f, 490f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
    }

    @Override
    public boolean onTouchDown(int pointerId, float x, float y) {
        // Returns true for every touch-down, while all the other input handlers here return false.
        return true;
    }

    @Override
    public boolean onTouchMove(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onHide() {
        // Setting currentScreen to 0 on hide undoes the BUY_COIN_SCREEN value that onShow sets.
        GameState.currentScreen = 0;
    }

    @Override
    public void onShow() {
        GameState.currentScreen = EventType.BUY_COIN_SCREEN;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onActionDone(int uniqueHandle) {

    }

    @Override
    public boolean onTouchUp(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public void update() {

    }
}
