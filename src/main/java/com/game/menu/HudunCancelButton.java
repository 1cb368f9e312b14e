/*
 * Close button for BuyHudunBujiScene. Its event closes that popup and returns to the scene named
 * game, with no purchase made.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class HudunCancelButton extends Button {
  final BuyHudunBujiScene owner;
  
  HudunCancelButton(BuyHudunBujiScene paramBuyHudunBujiScene, float x, float y, Sprite paramSprite) {
    super(x, y, paramSprite);
    this.owner = paramBuyHudunBujiScene;
  }
  
  @Override
  public void onEvent(int eventId) {
    this.owner.closePopup("game");
  }
}
