/*
 * Revive popup. draw paints a fixed stack of images, and onEnter adds a button that places a
 * revive order and a button that returns to the menu. The layout mirrors BuyScreen, with
 * buy_ui_17, buy_ui_02 and revive_tip in place of that screen's second, third and fifth images.
 * onHide clears currentScreen and also resets GameHud.reviveUsed.
 */
package com.game.menu;

import android.graphics.Color;
import android.view.KeyEvent;
import com.b.a.a.GameHud;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class ReviveScreen extends BaseScene {
    public ReviveScreen(String name) {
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
        spriteRenderer.drawImageScaled(Globals.findImage("update_ui11"), 240.0f, 400.0f, 0.5f, 0.5f, 1, 1f, 0f, Color.WHITE);
        spriteRenderer.drawImageScaled(Globals.findImage("buy_ui_17"),
                240.0f, 370.0f, 0.5f, 0.5f, 1, 1f, 0f, Color.WHITE);
        spriteRenderer.drawImageScaled(Globals.findImage("buy_ui_02"), 240.0f, 260.0f, 0.5f, 0.5f, 1,
                1f, 0f, Color.WHITE);
        spriteRenderer.drawImageScaled(Globals.findImage("buy_ui_03"), 100.0f, 460.0f, 0.5f, 0.5f, 1,
                1f, 0f, Color.WHITE);
        spriteRenderer.drawImageScaled(Globals.findImage("revive_tip"), 280.0f, 490.0f, 0.5f, 0.5f, 1, 1f, 0f, Color.WHITE);
    }

    /**
     * Returns false without acting, as every touch and key handler here does.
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
        // Both frames come from update_ui13, sub-images "0" and "1", the same art BuyScreen uses
        // for its purchase button.
        this.addChild(new ReviveButton(this, 240,
                570, Globals.images.findFrameSprite("update_ui13").findSubImage("0"), Globals.images.findFrameSprite("update_ui13").findSubImage("1")));
        // The button at (400, 240) resets the whole run state before leaving, while the paid path
        // through ReviveBillingCallback only closes the popup and restores a life.
        this.addChild(new ReturnToMenuButton(this, 400, 240, Globals.findImage("update_ui12")));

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
     * Showing makes this screen current through SCREEN_REVIVE.
     */
    @Override
    public void onShow() {
        GameState.currentScreen = EventType.SCREEN_REVIVE;
    }

    @Override
    public boolean onTouchUp(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public void onHide() {
        GameState.currentScreen = 0;
        // reviveUsed is cleared whenever the popup hides, not when it shows.
        GameHud.reviveUsed = false;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
