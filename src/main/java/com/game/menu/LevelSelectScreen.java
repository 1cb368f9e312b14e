/*
 * Level-select popup whose layout follows GameState.difficulty from 1 to 5. onShow picks a panel
 * position for the current difficulty and attaches a matching fight button 140 units below it.
 * update keeps that position in step with difficulty every frame, and draw paints that
 * difficulty's panel image there. A tap near the panel's top-right corner closes the popup, and
 * onHide detaches the fight button again. currentScreen is LEVEL_SELECT_SCREEN while the popup is
 * shown and LEVEL_MAP_SCREEN once it is hidden.
 */
package com.game.menu;

import android.view.KeyEvent;
import com.dx.cache.AnimatedButton;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class LevelSelectScreen extends BaseScene {

    /**
     * Centre of the panel for the current difficulty; the close hit box and the fight button are
     * placed relative to it. These values keep their old contents for a difficulty outside 1 to 5.
     */
    float posX;
    float posY;
    /**
     * Holds the button added by the latest onShow, so onHide can detach it by handle. It is not
     * replaced when difficulty matches no case.
     */
    public AnimatedButton fightButton;

    public LevelSelectScreen(String name) {
        super(name);
    }

    @Override
    public void onEnter() {


    }

    @Override
    public void update() {
        // Repeats the positions chosen in onShow, so a difficulty change while the popup is
        // visible moves the panel and the close hit box. The fight button already attached does
        // not move.
        if (GameState.difficulty == 1) {
            this.posX = 240.0f;
            this.posY = 200.0f;
        } else if (GameState.difficulty == 2) {
            this.posX = 240.0f;
            this.posY = 550.0f;
        } else if (GameState.difficulty == 3) {
            this.posX = 240.0f;
            this.posY = 500.0f;
        } else if (GameState.difficulty == 4) {
            this.posX = 240.0f;
            this.posY = 350.0f;
        } else if (GameState.difficulty == 5) {
            this.posX = 240.0f;
            this.posY = 370.0f;
        }
    }

    @Override
    public void draw(SpriteRenderer spriteRender) {

        // A difficulty outside 1 to 5 draws nothing.
        if (GameState.difficulty == 1) {
            spriteRender.drawImageScaled(Globals.findImage("yanYan"),
                    posX, posY, 0.5f, 0.5f, 1f, 1f, 0f, -1);
        } else if (GameState.difficulty == 2) {
            spriteRender.drawImageScaled(Globals.findImage("yaLun"),
                    posX, posY, 0.5f, 0.5f, 1f, 1f, 0f, -1);
        } else if (GameState.difficulty == 3) {
            spriteRender.drawImageScaled(Globals.findImage("huangMu"),
                    posX, posY, 0.5f, 0.5f, 1f, 1f, 0f, -1);
        } else if (GameState.difficulty == 4) {
            spriteRender.drawImageScaled(Globals.findImage("wuJi"),
                    posX, posY, 0.5f, 0.5f, 1f, 1f, 0f, -1);
        } else if (GameState.difficulty == 5) {
            spriteRender.drawImageScaled(Globals.findImage("wuXie"),
                    posX, posY, 0.5f, 0.5f, 1f, 1f, 0f, -1);
        }
    }


    @Override
    public boolean onTouchDown(int pointerId, float x, float y) {
        // touch area near the top-right corner of the panel
        if (Math.abs(x - (posX + 215)) < 40 && Math.abs(y - (posY - 165)) < 40) {
            closePopup("guanka");
        }
        return false;
    }

    @Override
    public boolean onTouchUp(int pointerId, float x, float y) {

        return false;
    }

    @Override
    public boolean onTouchMove(int pointerId, float x, float y) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onHide() {
        GameState.currentScreen = EventType.LEVEL_MAP_SCREEN;
        if (fightButton != null) {
            detachChild(fightButton.getHandle());
        }
    }

    @Override
    public void onShow() {
        if (GameState.difficulty == 1) {
            this.posX = 240.0f;
            this.posY = 200.0f;
            // For difficulty 1 the button lands at (240, 340). Each case uses its own subclass but
            // the same "goFight" image.
            fightButton = new FightButtonLevel1(this, posX, posY + 140.0f,
                    Globals.findImage("goFight"));
            addChild(fightButton);

        } else if (GameState.difficulty == 2) {
            this.posX = 240.0f;
            this.posY = 550.0f;
            fightButton = new FightButtonLevel2(this, posX, posY + 140.0f,
                    Globals.findImage("goFight"));
            addChild(fightButton);
        } else if (GameState.difficulty == 3) {
            this.posX = 240.0f;
            this.posY = 500.0f;
            fightButton = new FightButtonLevel3(this, posX, posY + 140.0f,
                    Globals.findImage("goFight"));
            addChild(fightButton);
        } else if (GameState.difficulty == 4) {
            this.posX = 240.0f;
            this.posY = 350.0f;
            fightButton = new FightButtonLevel4(this, posX, posY + 140.0f,
                    Globals.findImage("goFight"));
            addChild(fightButton);
        } else if (GameState.difficulty == 5) {
            this.posX = 240.0f;
            this.posY = 370.0f;
            fightButton = new FightButtonLevel5(this, posX, posY + 140.0f,
                    Globals.findImage("goFight"));
            addChild(fightButton);
        }
        // "guanka" is the same name this class passes to closePopup.
        Globals.scenes.findItem("guanka").onResume();
        GameState.currentScreen = EventType.LEVEL_SELECT_SCREEN;
    }

    @Override
    public void onPause() {
        Globals.music.pause("menuMusic");
    }

    @Override
    public void onResume() {
        Globals.music.play("menuMusic");
    }

    @Override
    public void onActionDone(int uniqueHandle) {

    }
}
