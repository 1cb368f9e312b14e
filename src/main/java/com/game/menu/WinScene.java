/*
 * Shows the victory screen: one full-screen image centered at (240, 400), with a warehouse button
 * and a reset button below it. onEnter resets the flags and builds a 1000-long fade in plus a fade
 * out with the two colors swapped. onShow marks the win active, leaves the game state, records the
 * score and stops the current world's music; onHide clears the win flags, hides the game scene and
 * empties the battle groups.
 */
package com.game.menu;

import android.view.KeyEvent;

import com.dx.action.ColorAction;
import com.dx.action.ComboAction;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Color;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

/**
 * Victory screen. It stops the level music in onShow and empties the battle groups in
 * onHide.
 */
public class WinScene extends BaseScene
{
  /**
   * Set in onEnter and cleared by update while firstTimeToWin is true.
   */
  boolean started;
  /**
   * Counts updates while firstTimeToWin holds, from 0 in onEnter.
   */
  int frameCount;
  /**
   * Static, true from onShow until onHide or the next onEnter.
   */
  public static boolean winActive = false;

  ComboAction fadeInLayer;
  ComboAction fadeOutLayer;
  int elapsed;
  public static boolean resultPending;

  public WinScene(String name)
  {
    super(name);
  }

  @Override
  public void update()
  {
    if ((GameState.firstTimeToWin) && (this.started)) {
      this.started = false;
    }

    if (GameState.firstTimeToWin)
      this.frameCount += 1;
  }

  @Override
  public void onActionDone(int opcode)
  {
  }

  @Override
  public void draw(SpriteRenderer renderer)
  {
    Sprite sprite = Globals.findImage("winScene");
    renderer.drawImageScaled(sprite, 240.0F, 400.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
  }

  @Override
  public boolean onTouchDown(int paramInt, float paramFloat1, float paramFloat2)
  {
    return false;
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    return false;
  }

  @Override
  public void onEnter()
  {
    // Both static flags outlive the scene instance, so each entry resets them along with the
    // counters.
    resultPending = false;
    this.started = true;
    this.frameCount = 0;
    winActive = false;

    this.fadeInLayer = Globals.actions.createAction(true);
    Color blackC = new Color(-16777216);
    Color whiteC = new Color(-1);
    ColorAction localColorAction2 = ColorAction.create(blackC, whiteC, 1000, 0);
    this.fadeInLayer.addAction(localColorAction2);
    setEnterAction(this.fadeInLayer.getId());
    // The fade out mirrors the fade in: same 1000 length, colors swapped, and registered as the
    // exit action instead.
    this.fadeOutLayer = Globals.actions.createAction(true);
    Color whitColor = new Color(-1);
    Color localColor2 = new Color(-16777216);
    ColorAction localColorAction1 = ColorAction.create(whitColor, localColor2, 1000, 0);
    this.fadeOutLayer.addAction(localColorAction1);
    setExitAction(this.fadeOutLayer.getId());
    this.elapsed = 0;

    // Both buttons are centered at x 240, 60 apart at y 430 and 490.
    ToWarehouseButton localToWarehouseButton = new ToWarehouseButton(this, 240.0F, 430.0F, Globals.findImage("btJiKu"));
    addChild(localToWarehouseButton);

    ResetGameButton localResetGameButton = new ResetGameButton(this, 240.0F, 490.0F, Globals.findImage("pause_BtExit"));
    addChild(localResetGameButton);
  }

  @Override
  public boolean onTouchMove(int paramInt, float paramFloat1, float paramFloat2)
  {
    return false;
  }

  @Override
  public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent)
  {
    return false;
  }

  @Override
  public void onShow()
  {
    winActive = true;
    // A positive remaining invincibility becomes 0; zero or negative values are left as they are.
    if (GameState.invincibleTime > 0) {
      GameState.invincibleTime = 0;
    }
    GameState.inGame = false;
    GameState.backToMenu = true;
    // lastScore takes the experience total at the moment the win screen appears.
    GameState.lastScore = GameState.experience;
    Globals.music.play("winMusic");

    // Worlds 1 to 5 each have their own track. Any other difficulty stops no game music.
    if (GameState.difficulty == 1)
      Globals.music.stop("gameMusic");
    else if (GameState.difficulty == 2)
      Globals.music.stop("gameMusic2");
    else if (GameState.difficulty == 3)
      Globals.music.stop("gameMusic3");
    else if (GameState.difficulty == 4)
      Globals.music.stop("gameMusic4");
    else if (GameState.difficulty == 5) {
      Globals.music.stop("gameMusic5");
    }
  }

  @Override
  public boolean onTouchUp(int paramInt, float paramFloat1, float paramFloat2)
  {
    return false;
  }

  @Override
  public void onHide()
  {
    winActive = false;
    GameState.levelWon = false;
    if (GameState.firstTimeToWin) {
      GameState.firstTimeToWin = false;
    }
    if (!GameState.firstWin) {
      GameState.firstWin = true;
    }
    // The game scene is hidden after the win flags are cleared.
    Globals.scenes.findItem("game").hide(false);
    GameState.pauseToggles = 0;

    // Same slot clearing as ToWarehouseButton, but without the spawner slots or the scheduler
    // reset.
    for (int i = 0; i < GameState.bullets.capacity; i++) {
      if (GameState.bullets.bullets[i] != null) {
        GameState.bullets.bullets[i] = null;
      }
    }
    for (int i = 0; i < GameState.screen.capacity; i++) {
      if (GameState.screen.enemies[i] != null) {
        GameState.screen.enemies[i] = null;
      }
    }
    for (int i = 0; i < GameState.enemyBullets.capacity; i++) {
      if (GameState.enemyBullets.bullets[i] != null) {
        GameState.enemyBullets.bullets[i] = null;
      }
     }

    for (int i = 0; i < GameState.players.capacity; i++) {
      if (GameState.players.actors[i] != null) {
        GameState.players.actors[i] = null;
        GameState.players.spawn(GameState.playerType);
      }
    }
    for (int i = 0; i < GameState.explosions.capacity; i++)
      if (GameState.explosions.effects[i] != null)
        GameState.explosions.effects[i] = null;
  }

  @Override
  public void onPause()
  {
    // Pauses only while the win track is playing, so a stopped or paused track is left alone.
    if (Globals.music.getPlayer("winMusic").isPlaying())
      Globals.music.pause("winMusic");
  }

  @Override
  public void onResume()
  {
  }
}
