/*
 * Upgrade popup scene. onEnter adds an UpdateOkButton that closes the popup and a PayButton that
 * starts the shenji order. draw paints five images, and onShow records EventType.UPDATE as
 * GameState.currentScreen. Touch and key handlers all return false, and the remaining lifecycle
 * hooks are empty.
 */
package com.game.menu;

import android.view.KeyEvent;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class UpdateScreen extends BaseScene {

    public UpdateScreen(String name) {
        super(name);
    }

    @Override
    public void onEnter() {
        addChild(new UpdateOkButton(this, 400, 240, Globals.findImage("update_ui12")));
        // Frame "0" of update_ui13 becomes the up sprite and frame "1" the down sprite, following
        // PayButton's constructor order.
        addChild(new PayButton(this, 240, 570, Globals.images.findFrameSprite("update_ui13")
                .findSubImage("0"), Globals.images.findFrameSprite("update_ui13")
                .findSubImage("1")));
    }

    /**
     * No per-frame logic; all behaviour comes from the two buttons and draw.
     */
    @Override
    public void update() {
    }

    /**
     * Returns false without acting, like every other input handler here.
     */
    @Override
    public boolean onTouchDown(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onTouchMove(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onTouchUp(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {
        return false;
    }

    @Override
    public void onActionDone(int taskId) {
    }

    @Override
    public void draw(SpriteRenderer spriteBatch) {
        // Images are painted in call order, so update_ui11 goes down first and each later image is
        // drawn over it.
        spriteBatch.drawImageScaled(Globals.findImage("update_ui11"), 240, 400, 0.5f,
                0.5f, 1.0f, 1.0f, 0,-1);
        spriteBatch.drawImageScaled(Globals.findImage("buy_ui_18"), 240, 370, 0.5f, 0.5f,
                1.0f, 1.0f, 0,-1);
        spriteBatch.drawImageScaled(Globals.findImage("lvToMax_title"), 240,260,
                0.5f,0.5f,1.0f,1.0f, 0,-1);
        spriteBatch.drawImageScaled(Globals.findImage("buy_ui_03"), 100, 460, 0.5f,0.5f,1.0f,1.0f,
                0, -1);
        spriteBatch.drawImageScaled(Globals.findImage("lvToMax_tip"), 280, 490, 0.5f,0.5f,1.0f,1.0f,
                0, -1);
    }

    @Override
    public void onShow() {
        // Marks this popup as the current screen each time it is shown; onHide leaves the value
        // unchanged.
        GameState.currentScreen = EventType.UPDATE;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

}
