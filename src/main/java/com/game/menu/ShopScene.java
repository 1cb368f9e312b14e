/*
 * Shows the libao shop popup, which closes back to jiku. onEnter resets a pulse value and adds a
 * LibaoPurchaseButton and a ShopBackButton. update moves pulseScale back and forth each frame, and
 * draw paints two fixed images. onShow sets GameState.currentScreen to EventType.LIBAO and onHide
 * clears it to 0.
 */
package com.game.menu;

import android.view.KeyEvent;

import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class ShopScene
  extends BaseScene {
  /**
   * Moves between roughly 1.0 and 1.05, changed only by update and onEnter.
   */
  float pulseScale;
  
  /**
   * 0 while pulseScale grows and 1 while it shrinks.
   */
  int pulsePhase;
  
  public ShopScene(String name) {
    super(name);
  }
  
  @Override
  public void update() {
    // Each frame moves pulseScale by the frame delta times 0.0002, and the direction flips only
    // after a bound is crossed, so the value can overshoot: with a delta of 100 it steps 1.0,
    // 1.02, 1.04, 1.06 and then turns down.
    if (this.pulsePhase == 0) {
      this.pulseScale += MainGame.getFrameDelta() * 2.0E-4F;
      if (this.pulseScale >= 1.05F)
        this.pulsePhase = 1; 
    } else if (this.pulsePhase == 1) {
      this.pulseScale -= MainGame.getFrameDelta() * 2.0E-4F;
      if (this.pulseScale <= 1.0F)
        this.pulsePhase = 0; 
    } 
  }
  
  @Override
  public void onActionDone(int eventId) {}
  
  @Override
  public void draw(SpriteRenderer renderer) {
    renderer.drawImageScaled(Globals.findImage("update_ui11"), 240.0F, 400.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
    // gou_zi6 is drawn 10 left of the background and passes 0.9 and 0.8 where every other call in
    // these scenes passes 1.0 and 1.0.
    renderer.drawImageScaled(Globals.findImage("gou_zi6"), 230.0F, 400.0F, 0.5F, 0.5F, 0.9F, 0.8F, 0.0F, -1);
  }
  
  @Override
  public boolean onTouchDown(int touchId, float touchX, float touchY) {
    return false;
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
    return false;
  }
  
  @Override
  public void onEnter() {
    // Resetting here restarts the pulse at 1.0, growing, each time the shop is entered.
    this.pulseScale = 1.0F;
    this.pulsePhase = 0;
    addChild(new LibaoPurchaseButton(this, 240.0F, 570.0F, Globals.images.findFrameSprite("update_ui13").findSubImage("0"), Globals.images.findFrameSprite("update_ui13").findSubImage("1")));
    addChild(new ShopBackButton(this, 400.0F, 240.0F, Globals.findImage("update_ui12")));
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
    GameState.currentScreen = EventType.LIBAO;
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
