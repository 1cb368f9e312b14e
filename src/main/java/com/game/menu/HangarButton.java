/*
 * Menu button that, when its event fires, asks the MenuScene it holds to switch to the scene named
 * jiku.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class HangarButton extends Button
{
  /**
   * Set once in the constructor; onEvent needs it to reach switchTo.
   */
  final MenuScene menuScene;

  HangarButton(MenuScene paramMenuScene, float paramFloat1, float paramFloat2, Sprite paramSprite)
  {
    super(paramFloat1, paramFloat2, paramSprite);
    this.menuScene = paramMenuScene;
  }

  @Override
  public void onEvent(int paramInt)
  {
    // Passes jiku with false, while ToWarehouseButton passes the same name with true.
    this.menuScene.switchTo("jiku", false);
  }
}
