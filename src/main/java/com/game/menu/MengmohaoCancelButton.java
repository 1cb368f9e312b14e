/*
 * Close button for BuyMengmohaoScene. Its event closes the popup back to the scene named jiku and
 * leaves coins and player type unchanged.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class MengmohaoCancelButton extends Button {
  final BuyMengmohaoScene owner;
  
  MengmohaoCancelButton(BuyMengmohaoScene paramBuyMengmohaoScene, float x, float y, Sprite paramSprite) {
    super(x, y, paramSprite);
    this.owner = paramBuyMengmohaoScene;
  }
  
  @Override
  public void onEvent(int eventId) {
    this.owner.closePopup("jiku");
  }
}
