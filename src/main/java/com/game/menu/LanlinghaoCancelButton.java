/*
 * Close button for BuyLanlinghaoScene. Its event closes the popup back to the scene named jiku and
 * leaves coins and player type unchanged.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class LanlinghaoCancelButton extends Button {
  final BuyLanlinghaoScene owner;
  
  LanlinghaoCancelButton(BuyLanlinghaoScene paramBuyLanlinghaoScene, float x, float y, Sprite paramSprite) {
    super(x, y, paramSprite);
    this.owner = paramBuyLanlinghaoScene;
  }
  
  @Override
  public void onEvent(int eventId) {
    this.owner.closePopup("jiku");
  }
}
