/*
 * Pause popup over the game. draw paints update_ui11 and game_pause, and onEnter builds the sound
 * toggle, resume and exit buttons. onShow marks the pause screen as current, stops the boss music,
 * syncs the sound button and pauses whichever game track the difficulty selects. ResumeButton
 * later plays the matching track again, and ExitButton leaves for the "guanka" scene.
 */
package com.game.menu;

import android.graphics.Color;
import android.view.KeyEvent;
import com.dx.cache.AnimatedButton;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class PauseScreen extends BaseScene {
    /**
     * Assigned only in onEnter, and onShow dereferences it, so onEnter must run first.
     */
    AnimatedButton soundButton;

    public PauseScreen(String name) {
        super(name);
    }

    @Override
    public void update() {
    }

    @Override
    public void onActionDone(int actionId) {

    }

    @Override
    public void draw(SpriteRenderer spriteRenderer) {
        spriteRenderer.drawImageScaled(Globals.findImage("update_ui11"), 240.0f, 400.0f, 0.5f, 0.5f, 1, 1f, 0f,
                Color.WHITE);
        spriteRenderer.drawImageScaled(Globals.findImage("game_pause"), 240.0f, 280.0f, 0.5f, 0.5f, 1, 1f, 0f,
                Color.WHITE);
    }

    @Override
    public boolean onTouchDown(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onEnter() {
        // The toggle is placed 48 right of and 32 below (240, 340), at (288, 372). It is kept in a
        // field, unlike the other two buttons, so that onShow can set its frame.
        soundButton = new PauseSoundToggleButton(this, 240 + 48,
                340 + 32, Globals.findImage("pause_SoundOn"),
                Globals.findImage("pause_soundOff"));
        this.addChild(soundButton);
        this.addChild(new ResumeButton(this, 240, 440, Globals.findImage("pause_BtGoOn")));
        this.addChild(new ExitButton(this, 240, 510, Globals.findImage("pause_BtExit")));
    }

    @Override
    public boolean onTouchMove(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * The sound button frame is resynced from soundToggleCount parity, as in PauseSoundToggleButton: even
     * gives frame 0, odd gives frame 1.
     */
    @Override
    public void onShow() {
        GameState.currentScreen = EventType.SCREEN_PAUSE;
        // Boss music is stopped, while the game track below is only paused; ResumeButton plays
        // whichever one applies again.
        Globals.music.stop("boss");
        if (GameState.soundToggleCount % 2 == 0) {
            soundButton.setFrameIndex(0);
        } else {
            soundButton.setFrameIndex(1);
        }
        // The track name follows difficulty: 1 uses gameMusic, and 2 to 5 use gameMusic2 to
        // gameMusic5. Any other value pauses nothing. A track is paused only if its player reports
        // isPlaying, so a track that is already stopped is left alone.
        if (GameState.difficulty == 1) {
            if (Globals.music.getPlayer("gameMusic").isPlaying()) {
                Globals.music.pause("gameMusic");
            }
        } else if (GameState.difficulty == 2) {
            if (Globals.music.getPlayer("gameMusic2").isPlaying()) {
                Globals.music.pause("gameMusic2");
            }
        } else if (GameState.difficulty == 3) {
            if (Globals.music.getPlayer("gameMusic3").isPlaying()) {
                Globals.music.pause("gameMusic3");
            }
        } else if (GameState.difficulty == 4) {
            if (Globals.music.getPlayer("gameMusic4").isPlaying()) {
                Globals.music.pause("gameMusic4");
            }
        } else if (GameState.difficulty == 5) {
            if (Globals.music.getPlayer("gameMusic5").isPlaying()) {
                Globals.music.pause("gameMusic5");
            }
        }
    }

    @Override
    public boolean onTouchUp(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public void onHide() {
        // Hiding returns currentScreen to SCREEN_GAME, not to 0 as the supply and revive popups
        // do.
        GameState.currentScreen = EventType.SCREEN_GAME;
    }

    /**
     * onPause sets pauseToggles to 1 and onResume clears it to 0.
     */
    @Override
    public void onPause() {
        GameState.pauseToggles = 1;
    }

    @Override
    public void onResume() {
        GameState.pauseToggles = 0;
    }
}
