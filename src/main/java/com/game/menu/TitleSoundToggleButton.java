/*
 * On the title menu, each frame change counts one press in GameState.soundToggleCount and sets the
 * mute state and frame from its parity. The count is shared with the pause screen's toggle, so
 * both stay in step.
 */
package com.game.menu;

import com.dx.cache.AnimatedButton;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class TitleSoundToggleButton extends AnimatedButton
{
  /**
   * The MenuScene argument is not kept.
   */
  TitleSoundToggleButton(MenuScene paramMenuScene, float paramFloat1, float paramFloat2, Sprite[] paramArrayOfSprite)
  {
    super(paramFloat1, paramFloat2, paramArrayOfSprite);
  }

  @Override
  public void onFrameChanged(int paramInt)
  {
    // each press flips the parity of the toggle count, which selects sound on or off
    GameState.soundToggleCount += 1;
    if (GameState.soundToggleCount % 2 == 0)
    {
      // An even count unmutes, so sound plays.
      Globals.music.setMuted(false);
    }
    else if (GameState.soundToggleCount % 2 == 1)
    {
      Globals.music.setMuted(true);
    }

    // The frame follows the same parity as the mute state. For example, a count of 3 mutes the
    // sound and shows frame 1.
    if (GameState.soundToggleCount % 2 == 0)
    {
      setFrameIndex(0);
    }
    else
    {
      setFrameIndex(1);
    }
  }
}
