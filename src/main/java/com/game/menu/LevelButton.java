package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class LevelButton extends Button
{
  final MenuScene menuScene;

  LevelButton(MenuScene paramMenuScene, float paramFloat1, float paramFloat2, Sprite paramSprite)
  {
    super(paramFloat1, paramFloat2, paramSprite);
    this.menuScene = paramMenuScene;
  }

  @Override
  public void onEvent(int paramInt)
  {
    // Passes guanka with true, while HangarButton passes jiku with false.
    this.menuScene.switchTo("guanka", true);
  }
}
