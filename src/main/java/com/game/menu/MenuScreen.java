/*
 * A menu scene that, on each entry, attaches a fade action and adds nine buttons, then draws a
 * fixed layout on every draw call from values read out of GameState. Each button gets this scene
 * in its constructor: BackButton uses it to switch to "title", and GiftButton opens a popup on the
 * scene named "jiku". Because draw reads GameState.playerType, weaponLevel, hpLevel and three
 * unlock flags directly, any change to them shows on the next draw without calling into this
 * class. The lifecycle hooks write GameState.currentScreen and control the "sfxPlayerAttack" and
 * "menuMusic" tracks.
 */
package com.game.menu;

import android.view.KeyEvent;
import com.dx.action.ColorAction;
import com.dx.action.ComboAction;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Color;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Logger;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

/** 菜单页面 */
public class MenuScreen extends BaseScene
{
	
	/**
	 * Runs on every entry to the scene, so all flags and counters below are reset here rather than
	 * in the constructor, and addChild is called again each time.
	 */
	@Override
	public void onEnter()
	{
		leaving = false;
		
		// A new enter fade is built on each entry, and the color action from 0xFF000000 to 0xFFFFFFFF
		// is attached to that fade.
		enterFade = Globals.actions.createAction(true);
		// 添加背景遮罩层
		enterFade.addAction(ColorAction.create(new Color(0xFF000000), new Color(0xFFFFFFFF), 600, 0));
		// The scene's action id is taken from the fade just created, so this must stay after
		// createAction.
		setEnterAction(enterFade.getId());
		
		/* 内部变量重置 */
		running = true;
		// Each entry puts these fields back to the same start values: visible, first index and
		// page, scale 0.5, no transition, music flag off.
		menuVisible = true;
		selectedIndex = 0;
		pageIndex = 0;
		scale = 0.5F;
		transitioning = false;
		musicOn = false;
		
		// Button sprites are looked up by name through Globals.findImage. The x and y values are
		// screen positions that draw reuses as fixed numbers.
		addChild(new BackButton(this,240, 700, Globals.findImage("ctestore_fanhui")));
		// GiftButton is the only button built with a second sprite, lb2, next to its normal image
		// lb1.
		addChild(new GiftButton(this,390, 700, Globals.findImage("lb1"),Globals.findImage("lb2")));
		//等级升级按钮
		addChild(new UpgradeFirePowerButton(this,430, 330, Globals.findImage("bt_lvUp")));
		// Both upgrade buttons share the bt_lvUp sprite and sit at x 430, at y 330 and 385. That
		// places them beside the fire and life labels, which draw paints at y 302 and 358.
		addChild(new UpgradeLifeButton(this,430, 385, Globals.findImage("bt_lvUp")));
		//角色选择按钮
		addChild(new EquipDefaultButton(this,90, 200, Globals.findImage("qia_plane0")));
		// The four plane buttons step 100 apart on x (90, 190, 290, 390) at y 200, the same points
		// draw uses for the selection frame. Planes two to four each get a lock icon in draw at x
		// equal to the button x minus 48.
		addChild(new PlayerTwoUnlockButton(this,190, 200, Globals.findImage("qia_plane1")));
		addChild(new PlayerThreeUnlockButton(this,290, 200, Globals.findImage("qia_plane2")));
		addChild(new PlayerFourUnlockButton(this,390, 200, Globals.findImage("qia_plane3")));
        // CoinAdButton shares y 700 with the back and gift buttons, giving a bottom row at x 80,
        // 240 and 390.
        addChild(new CoinAdButton(this,80, 700, Globals.findImage("store_img4")));
	}
	
	
	/**
	 * Does nothing, so what appears on screen changes only through the enter fade and the
	 * GameState fields that draw reads.
	 */
	@Override
	public void update() {
		
	}
	
	/**
	 * Paints back to front in a fixed order: background at the origin, title, fire and life
	 * labels, lock icons, selection frame, then the level pips. Each image is looked up by name on
	 * every call. Most calls pass the same trailing 0f, 0f, 1f, 1f, 0f, -1; the lock icons change
	 * the two 1f values to 0.3f.
	 */
	@Override
	public void draw(SpriteRenderer renderer) {
		//背景
		renderer.drawImageScaled(Globals.findImage("jiku_bg"),0,0,0f,0f,1f, 1f,0f,-1);
		//title
		renderer.drawImageScaled(Globals.findImage("zhanjiqianghua"), 180f, 33f, 0f,0f,1f, 1f,0f,-1);
		
		
		
		//火力与生命等级
		renderer.drawImageScaled(Globals.findImage("firePower_2"), 13f, 302f, 0f,0f,1f, 1f,0f,-1);
		renderer.drawImageScaled(Globals.findImage("lifeNum_2"), 13f, 358f, 0f,0f,1f, 1f,0f,-1);
		// A lock icon is drawn while its flag is still false, at 0.3 scale and y 140, with x equal
		// to the plane button's x minus 48. For example, the button at 190,200 gets its lock at
		// 142,140. The first plane, at x 90, has no lock here.
		if(!GameState.jieSuoLX){
			renderer.drawImageScaled(Globals.findImage("select_suo0"), 142f, 140f, 0f,0f,0.3f, 0.3f,0f,-1);
		}
		if(!GameState.jieSuoMY){
			renderer.drawImageScaled(Globals.findImage("select_suo0"), 242f, 140f, 0f,0f,0.3f, 0.3f,0f,-1);
		}
		// The fourth plane's lock depends on hadBuyLJ, while the second and third depend on the
		// jieSuo flags.
		if(!GameState.hadBuyLJ){
			renderer.drawImageScaled(Globals.findImage("select_suo0"), 342f, 140f, 0f,0f,0.3f, 0.3f,0f,-1);
		}
		
		// For playerType n in 1..4 the frame goes at x = 90 + 100*(n-1), the same point as that
		// plane's button. Any other value draws no frame. This call passes 0.5f in the two slots
		// where the other draws pass 0f.
		if(GameState.playerType==1){
			renderer.drawImageScaled(Globals.findImage("qia_plane_sel"), 90f, 200f, 0.5f,0.5f,1f,1f,0f,-1);
		}else if(GameState.playerType==2){
			renderer.drawImageScaled(Globals.findImage("qia_plane_sel"), 190f, 200f, 0.5f,0.5f,1f,1f,0f,-1);
		}else if(GameState.playerType==3){
			renderer.drawImageScaled(Globals.findImage("qia_plane_sel"), 290f, 200f, 0.5f,0.5f,1f,1f,0f,-1);
		}else if(GameState.playerType==4){
			renderer.drawImageScaled(Globals.findImage("qia_plane_sel"), 390f, 200f, 0.5f,0.5f,1f,1f,0f,-1);
		}
		
		// For weaponLevel n from 1 to 9, the matching branch draws n firePower_point images at y
		// 318, the k-th at x = 127 + 30*(k-1). Level 3 gives x 127, 157 and 187, and level 9 ends
		// at 367. A level of 0, below 0 or above 9 matches no branch, so no pips are drawn.
		if(GameState.weaponLevel==9){
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 127f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 157f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 187f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 217f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 247f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 277f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 307f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 337f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 367f, 318f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.weaponLevel==8){
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 127f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 157f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 187f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 217f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 247f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 277f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 307f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 337f, 318f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.weaponLevel==7){
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 127f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 157f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 187f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 217f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 247f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 277f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 307f, 318f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.weaponLevel==6){
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 127f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 157f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 187f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 217f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 247f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 277f, 318f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.weaponLevel==5){
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 127f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 157f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 187f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 217f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 247f, 318f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.weaponLevel==4){
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 127f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 157f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 187f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 217f, 318f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.weaponLevel==3){
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 127f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 157f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 187f, 318f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.weaponLevel==2){
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 127f, 318f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 157f, 318f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.weaponLevel==1){
			renderer.drawImageScaled(Globals.findImage("firePower_point"), 127f, 318f, 0f,0f,1f, 1f,0f,-1);
		}
		// Same rule as the fire pips, driven by hpLevel and drawn with lifeNum_point at y 375.
		// hpLevel 2, for example, draws at x 127 and 157.
		if(GameState.hpLevel==9){
			
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 127f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 157f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 187f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 217f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 247f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 277f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 307f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 337f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 367f, 375f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.hpLevel==8){
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 127f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 157f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 187f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 217f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 247f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 277f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 307f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 337f, 375f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.hpLevel==7){
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 127f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 157f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 187f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 217f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 247f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 277f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 307f, 375f, 0f,0f,1f, 1f,0f,-1);
			
		}else if(GameState.hpLevel==6){
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 127f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 157f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 187f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 217f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 247f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 277f, 375f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.hpLevel==5){
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 127f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 157f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 187f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 217f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 247f, 375f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.hpLevel==4){
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 127f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 157f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 187f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 217f, 375f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.hpLevel==3){
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 127f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 157f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 187f, 375f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.hpLevel==2){
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 127f, 375f, 0f,0f,1f, 1f,0f,-1);
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 157f, 375f, 0f,0f,1f, 1f,0f,-1);
		}else if(GameState.hpLevel==1){
			renderer.drawImageScaled(Globals.findImage("lifeNum_point"), 127f, 375f, 0f,0f,1f, 1f,0f,-1);
		}
		
	}
  
	/**
	 * Each input override from here on returns false. The only effect any of them has is the log
	 * line below, which records touch-down coordinates.
	 */
	@Override
	public boolean onTouchDown(int pointer, final float x, final float y) {
		Logger.logInfo("x   " + x + "  y  "+y);
		return false;

	}

	@Override
	public boolean onTouchUp(int pointer, float x, float y) {
		return false;
	}

	@Override
	public boolean onTouchMove(int pointer, float x, float y) {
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
	
	/**
	 * Empty, so whatever cookie arrives, nothing happens in this scene.
	 */
	@Override
	public void onActionDone(int cookie) {
		
	}
	
	/**
	 * Set to false on each entry; the menu track is driven by onPause and onResume, not by this
	 * flag.
	 */
	boolean musicOn;

	/**
	 * Only onEnter assigns this field, so it stays null until the scene is first entered.
	 */
	ComboAction enterFade;
	
	boolean menuVisible;
	
	
	

	boolean running;
	
	boolean transitioning;
	boolean leaving;
	
	/**
	 * Reset to 0.5F on entry; draw uses literal scales (1f, 0.3f) rather than this field.
	 */
	float scale;
	
	/**
	 * The selection frame in draw follows GameState.playerType, not this index, which onEnter
	 * resets to 0.
	 */
	int selectedIndex;
	
	int pageIndex;
	
	


	/**
	 * The attack sound is stopped only if it is already playing. returnState is then set to 2
	 * before pendingEvent becomes EventType.JIKU. This scene only raises the event and never
	 * switches screens itself.
	 */
	@Override
	public void onShow() {
		// getPlayer and stop receive the same track name, so both calls act on one track.
		if(Globals.music.getPlayer("sfxPlayerAttack").isPlaying()){
			Globals.music.stop("sfxPlayerAttack");
		}
		
		// Both are static GameState fields, so any code that reads them sees these values as soon
		// as the scene is shown.
		GameState.returnState=2;
		// onResume writes this same value, and onHide sets it back to 0.
		GameState.currentScreen=EventType.JIKU;	
	} 
	

	/**
	 * Overwrites any pending event with 0, including a JIKU just set by onShow.
	 */
	@Override
	public void onHide() {
		// From here on currentScreen no longer reads EventType.JIKU while the scene is hidden,
		// until onShow or onResume sets it again.
		GameState.currentScreen=0;
		
	}
	
	/**
	 * onPause pauses and onResume resumes the same "menuMusic" track; nothing else in this
	 * scene touches it.
	 */
	@Override
	public void onPause(){
		// Only pauses the track; onResume restarts it with playMusic rather than a matching resume
		// call.
		Globals.music.pause("menuMusic");
	}
	@Override
	public void onResume(){
		// playMusic is called on every resume, whatever musicOn holds.
		Globals.music.playMusic("menuMusic");
		// A popup closed over the hangar hands the back key back to it.
		GameState.currentScreen=EventType.JIKU;
	}


	/**
	 * Only passes the name to BaseScene. The buttons and the enter fade come from onEnter, so a
	 * scene that is built but not yet entered has neither.
	 */
	public MenuScreen(String name)
	{
		super(name);
	}
	
	
}
