/*
 * Scene shown when a round is lost. onEnter sets a black-to-white colour fade as its enter action
 * and adds a MessageButton and an ExitButton2, each with this scene as owner. onShow swaps the
 * game music for failMusic, and draw paints the single fail_bg image. Every touch and key handler
 * returns false without acting. onHide clears GameHud.reviveUsed, and onPause and onResume pause
 * and restart failMusic along with the app.
 */
package com.game.menu;

import android.view.KeyEvent;
import com.dx.action.ColorAction;
import com.dx.action.ComboAction;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Color;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;
import com.b.a.a.GameHud;

public class FailScreen extends BaseScene {
    /**
     * Rebuilt on each onEnter, so it holds the combo from the latest entry.
     */
    ComboAction failEffect;

    public FailScreen(String name) {
        super(name);
    }

    @Override
    public void onEnter() {
        failEffect = Globals.actions.createAction(true);
        // Fades from opaque black to opaque white over 600. setEnterAction starts the combo as soon as
        // the screen is entered.
        failEffect.addAction(ColorAction.create(new Color(0xff000000),
                new Color(0xffffffff), 600, 0));
        setEnterAction(failEffect.getId());
        // Both buttons share x 240; the message button sits at y 440, above the exit button at y
        // 490.
        addChild(new MessageButton(this, 240, 440, Globals.findImage("bt_myMessage")));
        addChild(new ExitButton2(this, 240, 490, Globals.findImage("pause_BtExit")));
    }

    /**
     * Nothing changes per frame; the fade runs through the enter action and the buttons handle
     * their own taps.
     */
    @Override
    public void update() {
    }

    @Override
    public void onShow() {
        // Starts failMusic and stops the boss track. Then it stops only the game track matching
        // difficulty, and only if that track is playing. A difficulty outside 1 to 5 leaves every game
        // track alone.
        Globals.music.play("failMusic");
        Globals.music.stop("boss");
        if (GameState.difficulty == 1) {
            if (Globals.music.getPlayer("gameMusic").isPlaying()) {
                Globals.music.stop("gameMusic");
            }
        } else if (GameState.difficulty == 2) {
            if (Globals.music.getPlayer("gameMusic2").isPlaying()) {
                Globals.music.stop("gameMusic2");
            }
        } else if (GameState.difficulty == 3) {
            if (Globals.music.getPlayer("gameMusic3").isPlaying()) {
                Globals.music.stop("gameMusic3");
            }
        } else if (GameState.difficulty == 4) {
            if (Globals.music.getPlayer("gameMusic4").isPlaying()) {
                Globals.music.stop("gameMusic4");
            }
        } else if (GameState.difficulty == 5) {
            if (Globals.music.getPlayer("gameMusic5").isPlaying()) {
                Globals.music.stop("gameMusic5");
            }
        }
    }

    @Override
    public boolean onTouchDown(int pointerId, float x, float y) {
        // Each input handler returns false without acting, so the scene itself never reports a
        // touch or key as handled.
        return false;
    }

    @Override
    public boolean onTouchMove(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onTouchUp(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent msg) {
        return false;
    }

    /**
     * Left empty, so the scene does nothing further when the fade combo finishes.
     */
    @Override
    public void onActionDone(int taskId) {
    }

    @Override
    public void draw(SpriteRenderer spriteBatch) {
        // Uses the same drawImageScaled argument pattern as UpdateScreen.draw, with fail_bg placed
        // at 240,400.
        spriteBatch.drawImageScaled(Globals.findImage("fail_bg"), 240, 400, 0.5f, 0.5f,
                1.0f, 1.0f, 0,-1);
    }

    @Override
    public void onHide() {
        // reviveUsed is reset whenever this scene hides, whichever button led away from it.
        GameHud.reviveUsed = false;
    }

    @Override
    public void onPause() {
        // The pause happens only while failMusic is playing, but onResume calls play with no
        // matching check.
        if (Globals.music.getPlayer("failMusic").isPlaying()) {
            Globals.music.pause("failMusic");
        }
    }

    @Override
    public void onResume() {
        Globals.music.play("failMusic");
    }
}
