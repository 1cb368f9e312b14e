/*
 * Draws the menu panel image centered at x 240, y 300 on top of whatever the base widget draws.
 * Its six constructor numbers go unchanged to that base.
 */
package com.game.menu;

import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;

class MenuBackground extends EmptyWidget
{
  MenuBackground(MenuScene paramMenuScene, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5, float paramFloat6)
  {
    super(paramFloat1, paramFloat2, paramFloat3, paramFloat4, paramFloat5, paramFloat6);
  }

  @Override
  public void draw(SpriteRenderer paramSpriteRenderer)
  {
    super.draw(paramSpriteRenderer);
    Sprite localSprite = Globals.findImage("menu_ui06");
    paramSpriteRenderer.drawImageScaled(localSprite, 240.0F, 300.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
  }
}
