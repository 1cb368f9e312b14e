/*
 * Level-select menu scene. onEnter builds a fade-in action, six level buttons and a foreground.
 * onShow records the screen in GameState and plays the menu music, and onPause and onResume pause
 * and replay it. A button press calls setLevel, which writes the level and difficulty to
 * GameState, rebuilds the background layers, and then hides guanka and shows the game scene. The
 * touch and key handlers all return false, and update does nothing.
 */
package com.game.menu;

import android.view.KeyEvent;

import com.dx.action.ColorAction;
import com.dx.action.ComboAction;
import com.dx.dxopengl.Color;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;

/**
 * Start menu: a background drawn every frame, six buttons at fixed positions and a full-screen
 * foreground.
 */
public class LevelMapScreen extends BaseScene {
    public LevelMapScreen(String name) {
        super(name);
    }
    /**
     * Created again on every onEnter; only its id is handed to setEnterAction.
     */
    ComboAction enterFade;

    @Override
    public void update() {

    }


    @Override
    public void onActionDone(int eventId) {
    }

    
    @Override
    public void draw(SpriteRenderer batch) {//绘制背景
        // Drawn at the top-left with anchor (0, 0) and scale 1, so the image's own size sets how
        // much of the screen it covers.
        batch.drawImageScaled(Globals.findImage("start_menu_bg"), 0.0F, 0.0F, 0f, 0f, 1.0F, 1.0F, 0.0F, -1);
    }

    
    @Override
    public boolean onTouchDown(int pointerId, float x, float y) {
        return false;
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onEnter() {
        this.enterFade = Globals.actions.createAction(true);
        // Enter fade lasting 600, registered through setEnterAction.
        this.enterFade.addAction(ColorAction.create(new Color(-16777216), new Color(-1), 600, 0));
        setEnterAction(this.enterFade.getId());
        // Each level button gets this screen as its owner so its onEvent can call setLevel with
        // its own number, as MapLevelButton1 does with 1.
        addChild(new MapLevelButton1(this, 350, 690, Globals.findImage("start1")));
        addChild(new MapLevelButton2(this, 230, 620, Globals.findImage("start2")));
        addChild(new MapLevelButton3(this, 130, 420, Globals.findImage("start3")));
        addChild(new MapLevelButton4(this, 360, 360, Globals.findImage("start4")));
        addChild(new MapLevelButton5(this, 335, 185, Globals.findImage("start5")));
        addChild(new MapLevelButton6(this, 120, 125, Globals.findImage("start6")));
        addChild(new ForegroundSprite(this, 0, 0, 480, 800, 0, 0));

    }

    
    @Override
    public boolean onTouchMove(int pointerId, float x, float y) {

        return false;
    }

    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    /**
     * Entering the menu marks the splash as done and starts the menu music.
     */
    @Override
    public void onShow() {
        GameState.firstTimeToMap = false;
        GameState.currentScreen = EventType.LEVEL_MAP_SCREEN;
        // Runs on every show, so playMusic is called again each time the screen comes back.
        Globals.music.playMusic("menuMusic");

    }

    
    @Override
    public boolean onTouchUp(int pointerId, float x, float y) {
        float swipeDeltaX = GameState.dragX;
        float swipeDeltaY = GameState.dragY;

        return false;
    }


    @Override
    public void onHide() {

    }

    @Override
    public void onPause() {
        // Pauses the same track name that onShow and onResume play.
        Globals.music.pause("menuMusic");
    }

    /**
     * Stores the level and adds two layers of the same image, a slow one (0.6, or 0.8 for 7 to 9)
     * and a fast one (3), one image per group of three levels. Levels outside 1 to 15 add no
     * layers.
     */
    public void setLevel(int level){
        GameState.currentLevel = level;
        // Integer division groups levels in threes: levels 1 to 3 give 1, 4 to 6 give 2, and 13 to
        // 15 give 5, while level 0 gives 0.
        GameState.difficulty = (level + 2) / 3;
        // Cleared first so layers from an earlier level do not stay behind under the new ones.
        GameState.background.clear();
		switch (GameState.currentLevel) {
			case 1:
			case 2:
			case 3:
				// Both layers share x 240 and y 0 and differ only in the third argument, their
				// speed.
				GameState.background.addLayer(240.0F, 0.0F, 0.6F, Globals.findImage("bg11"));
				GameState.background.addLayer(240.0F, 0.0F, 3f, Globals.findImage("bg11"));
				break;
			case 4:
			case 5:
			case 6:
				GameState.background.addLayer(240.0F, 0.0F, 0.6F, Globals.findImage("bg1_02"));
				GameState.background.addLayer(240.0F, 0.0F, 3f, Globals.findImage("bg1_02"));
				break;
			case 7:
			case 8:
			case 9:
				GameState.background.addLayer(240.0F, 0.0F, 0.8F, Globals.findImage("bg1_01"));
				GameState.background.addLayer(240.0F, 0.0F, 3f, Globals.findImage("bg1_01"));
				break;
			case 10:
			case 11:
			case 12:
				GameState.background.addLayer(240.0F, 0.0F, 0.6F, Globals.findImage("map_bg1"));
				GameState.background.addLayer(240.0F, 0.0F, 3f, Globals.findImage("map_bg1"));
				break;
			case 13:
			case 14:
			case 15:
				GameState.background.addLayer(240.0F, 0.0F, 0.6F, Globals.findImage("map_bg4"));
				GameState.background.addLayer(240.0F, 0.0F, 3f, Globals.findImage("map_bg4"));
				break;
		}
		// The background is ready before the game scene opens.
		Globals.scenes.findItem("guanka").hide(false);
		// Called after the layers are set and guanka is hidden. The boolean arguments are passed
		// through as they stand.
		Globals.scenes.findItem("game").show(true);
    }

    @Override
    public void onResume() {
        // Restarts the menu music that onPause paused.
        Globals.music.playMusic("menuMusic");
    }
}
