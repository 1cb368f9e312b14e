/*
 * Shows the popup offered for player type 4. draw paints fixed images, and onEnter adds a
 * WurenjiPurchaseButton and a WurenjiCancelButton as children. onShow sets GameState.currentScreen
 * to EventType.WURENJI and onHide resets it to 0. PlayerFourUnlockButton opens a popup named
 * BuJi_Wurenji when hadBuyLJ is false and coinNum is at least 10000.
 */
package com.game.menu;

import android.view.KeyEvent;

import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class BuyWurenjiScene
  extends BaseScene {
  public BuyWurenjiScene(String name) {
    super(name);
  }
  
  @Override
  public void update() {}
  
  @Override
  public void onActionDone(int eventId) {}
  
  @Override
  public void draw(SpriteRenderer renderer) {
    renderer.drawImageScaled(Globals.findImage("update_ui11"), 240.0F, 400.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
    // The panel here is buy_ui_20; the Lanlinghao and Mengmohao popups share buy_ui_17 instead.
    renderer.drawImageScaled(Globals.findImage("buy_ui_20"), 240.0F, 370.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
    renderer.drawImageScaled(Globals.findImage("wurenji_title"), 240.0F, 260.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
    renderer.drawImageScaled(Globals.findImage("buy_ui_03"), 100.0F, 460.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
    renderer.drawImageScaled(Globals.findImage("wurenji_tip"), 280.0F, 490.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
  }
  
  @Override
  public boolean onTouchDown(int touchId, float touchX, float touchY) {
    // Touch-down returns true here, unlike every other input handler in this class.
    return true;
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
    return false;
  }
  
  @Override
  public void onEnter() {
    // The purchase button is built from sub-images 0 and 1 of update_ui13, and the cancel button
    // from update_ui12, at the same positions the other popups use.
    addChild(new WurenjiPurchaseButton(this, 240.0F, 570.0F, Globals.images.findFrameSprite("update_ui13").findSubImage("0"), Globals.images.findFrameSprite("update_ui13").findSubImage("1")));
    addChild(new WurenjiCancelButton(this, 400.0F, 240.0F, Globals.findImage("update_ui12")));
  }
  
  @Override
  public boolean onTouchUp(int touchId, float touchX, float touchY) {
    return false;
  }
  
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
    return false;
  }
  
  @Override
  public void onShow() {
    GameState.currentScreen = EventType.WURENJI;
  }
  
  @Override
  public boolean onTouchMove(int touchId, float touchX, float touchY) {
    return false;
  }
  
  @Override
  public void onHide() {
    GameState.currentScreen = 0;
  }
  
  @Override
  public void onPause() {}
  
  @Override
  public void onResume() {}
}
