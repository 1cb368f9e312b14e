/*
 * Runs the title menu. onEnter builds the child widgets and the fade, and onShow reloads saved
 * progress into the shared GameState and EventType fields and adds the sound toggle. update and
 * draw then animate the game title sliding down and shrinking into place. The menu background
 * slides in from draw once per showing and slides out in onHide. onEnter must run before onShow
 * and draw, since fadeLayer, background and titleBaseY are only set there; menu music starts at
 * the end of each saved-data load and follows onPause and onResume.
 */
package com.game.menu;

import android.view.KeyEvent;

import com.b.a.a.EntityScene;
import com.b.a.a.MapScene;
import com.b.a.a.TitleScene;
import com.dx.action.ColorAction;
import com.dx.action.ComboAction;
import com.dx.cache.AnimatedButton;
import com.dx.cache.BaseScene;
import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Color;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;

/**
 * Title menu scene. It builds its children in onEnter, animates the title in update, and loads
 * saved progress in onShow.
 */
public class MenuScene extends BaseScene
{
  float scale;
  int pageIndex;
  EmptyWidget background;
  /**
   * Created anew in every onShow; its frame reflects GameState.soundToggleCount at that moment.
   */
  AnimatedButton soundToggle;
  int countA;
  /**
   * Set in onEnter and reused as the enter action of each sound toggle built in onShow.
   */
  ComboAction fadeLayer;
  int selectedIndex;
  /**
   * Frames counted since onEnter; the title stays hidden and still until this reaches 10.
   */
  int animTicks;
  /**
   * Downward slide of the title in pixels, from 0 up to a cap of 107.
   */
  float titleOffset;
  /**
   * Draw scale of the title, from 10 down to a floor of 1.
   */
  float titleScale;
  boolean flagged;
  int countB;
  /**
   * Vertical base for both title images, set to -45 in onEnter; the slide and the fixed subtitle
   * offset are added to it.
   */
  float titleBaseY;
  /**
   * False means the next draw should try to start the background slide.
   */
  boolean entered = false;

  public MenuScene(String name)
  {
    super(name);
  }

  @Override
  public void update()
  {
    // Counts every frame, but the title only moves from the tenth update onward, so the first nine
    // updates after onEnter change nothing else.
    animTicks++;
    if (animTicks < 10) return;
    // Both values change by frame delta rather than a fixed step per frame. With a delta of 16,
    // the offset grows 4.16 per frame and hits its 107 cap after about 26 frames, while the scale
    // drops 0.32 per frame from 10 and reaches 1 after about 29.
    titleOffset += 0.26F * MainGame.getFrameDelta();
    if (titleOffset >= 107.0F) {
      titleOffset = 107.0F;
    }
    titleScale -= 0.02F * MainGame.getFrameDelta();
    if (titleScale <= 1.0F)
      titleScale = 1.0F;
  }

  @Override
  public boolean onTouchMove(int paramInt, float paramFloat1, float paramFloat2)
  {
    // The scene itself consumes no touch or key input; the other touch and key handlers here also
    // return false.
    return false;
  }

  @Override
  public void onActionDone(int paramInt)
  {
  }

  @Override
  public void draw(SpriteRenderer renderer)
  {
    // The background slide starts once per entry. onShow clears entered to allow the next
    // one, and the isActionRunning check keeps a new move from overlapping one already running.
    if (!entered) {
      entered = true;
      if (!(background.isActionRunning())) {
        // Moves the background from (-480, -600), outside the 480 by 800 layout, to the origin
        // over 500; onHide later moves it toward (-480, 800).
        background.animateMove(-480.0F, -600.0F, 0.0F, 0.0F, 500);
      }
    }
    // Same ten-frame gate as update, so the title appears exactly when it starts to move.
    if (animTicks >= 10)
    {
      Sprite localSprite1 = Globals.findImage("nameOfGame");
      float f = titleOffset;
      // With x 240, half the 480 width, and 0.5 anchors, the image is centered horizontally. Its y
      // runs from -45 at first to -45 + 107 = 62 once the slide caps, while its scale shrinks from
      // 10 to 1.
      renderer.drawImageScaled(localSprite1, 240.0F, titleBaseY + f, 0.5F, 0.5F, titleScale, titleScale, 0.0F, -1);
    }
    Sprite localSprite2 = Globals.findImage("xingQiuDaZhan");
    // The subtitle stays fixed at y -45 + 168 = 123 at full scale from the first frame, even while
    // the main title is still hidden.
    renderer.drawImageScaled(localSprite2, 240.0F, titleBaseY + 168.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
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
    // Set first because draw uses it as the base of both title positions.
    this.titleBaseY = -45.0F;

    // The entity layer is published through the shared GameState field as well as added as a child
    // of this scene.
    GameState.entityScene = new EntityScene(0.0F, 0.0F, 480.0F, 800.0F, 0.0F, 0.0F);
    addChild(GameState.entityScene);

    // Fades from black to white over 600 as the enter action. onShow also reads fadeLayer,
    // so onEnter has to run before it.
    this.fadeLayer = Globals.actions.createAction(true);
    Color localColor1 = new Color(-16777216);
    Color localColor2 = new Color(-1);
    ColorAction localColorAction = ColorAction.create(localColor1, localColor2, 600, 0);
    this.fadeLayer.addAction(localColorAction);
    setEnterAction(this.fadeLayer.getId());

    // Resets the title animation so each entry replays it: scale 10 shrinking to 1, offset 0
    // growing to 107, and the ten-frame delay counted again from 0.
    this.titleScale = 10.0F;
    this.animTicks = 0;
    this.titleOffset = 0.0F;
    this.pageIndex = 0;
    this.countA = 0;
    this.selectedIndex = -1;
    this.countB = 0;
    this.scale = 1.0F;
    this.flagged = false;
    MapScene localMapScene = new MapScene(0.0F, 0.0F, 480.0F, 800.0F, 0.0F, 0.0F);
    addChild(localMapScene);
    // Loaded before MenuBackground is created, since its draw looks the image up as menu_ui06 on
    // every frame.
    Globals.images.loadImage("menu_ui06.png");
    // Kept in a field because draw and onHide both move it.
    this.background = new MenuBackground(this, 0.0F, 0.0F, 480.0F, 800.0F, 0.0F, 0.0F);
    addChild(this.background);

    // The title strip sits at y 550 with height 100, so it spans 550 to 650, above the two buttons
    // at y 700.
    TitleScene localTitleScene = new TitleScene(0.0F, 550.0F, 480.0F, 100.0F, 0.0F, 0.0F);
    addChild(localTitleScene);

    // The level and hangar buttons use sub-images 0 and 1 of the same ui_title frame sprite and
    // sit on one row at x 100 and 380.
    LevelButton localLevelButton = new LevelButton(this, 100.0F, 700.0F, Globals.images.findFrameSprite("ui_title").findSubImage("0"));
    addChild(localLevelButton);

    HangarButton localHangarButton = new HangarButton(this, 380.0F, 700.0F, Globals.images.findFrameSprite("ui_title").findSubImage("1"));
    addChild(localHangarButton);
  }

  @Override
  public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent)
  {
    return false;
  }

  @Override
  public void onShow()
  {
    // Progress is reloaded on every showing, not just the first, with the in-memory values passed
    // as defaults; keys that were never stored keep what is already in memory.
    loadSavedData();
    // Cleared after loading so the next draw starts the background slide again.
    entered = false;
    // Frame 0 means sound on and frame 1 means sound off, matching the parity rule in
    // TitleSoundToggleButton.
    this.soundToggle = new TitleSoundToggleButton(this, 415.0F, 57.0F, new Sprite[] { Globals.findImage("pause_SoundOn"), Globals.findImage("pause_soundOff") });
    // A new toggle is built and added on each showing, so it takes the fade combo created by the
    // latest onEnter.
    this.soundToggle.setEnterAction(this.fadeLayer.getId());
    addChild(this.soundToggle);
    // an even toggle count shows the "sound on" frame
    if (GameState.soundToggleCount % 2 == 0)
    {
      this.soundToggle.setFrameIndex(0);
    }
    else
    {
      // An odd count, such as 3, lands here and shows the sound-off frame; a count of 4 would show
      // frame 0.
      this.soundToggle.setFrameIndex(1);
    }if (GameState.soundToggleCount % 2 == 0)
    {
      this.soundToggle.setFrameIndex(0);
    }
    else
    {
      this.soundToggle.setFrameIndex(1);
    }
    // Marks the menu as the current screen. onHide sets it back to 0.
    GameState.currentScreen = EventType.menuScreenId;
  }

  @Override
  public boolean onTouchUp(int paramInt, float paramFloat1, float paramFloat2)
  {
    return false;
  }

  @Override
  public void onHide()
  {
    // Clears the marker that onShow set, so code reading currentScreen no longer sees the menu.
    GameState.currentScreen = 0;
    // Moves the background from the origin toward (-480, 800) over 1000, twice as long as the 500
    // entry slide.
    this.background.animateMove(0.0F, 0.0F, -480.0F, 800.0F, 1000);
  }

  @Override
  public void onPause()
  {
    // Pairs with onResume; only the menu track is named in either call.
    Globals.music.pause("menuMusic");
  }

  @Override
  public void onResume()
  {
    Globals.music.play("menuMusic");
  }

  // reads the stored progress, keeping the current values as defaults
  public void loadSavedData()
  {
    // Every read passes the current GameState or EventType value as its default, so repeated calls
    // never reset a field whose key is absent. Keys do not always match field names, such as
    // jingYan for experience and lv for level, so renaming a field must keep its key string.
    GameState.coinNum = Main.appData.read("coinNum", GameState.coinNum);
    GameState.numOfDaZhaoLeft = Main.appData.read("numOfDaZhaoLeft", GameState.numOfDaZhaoLeft);
    GameState.numOfDaZhaoRight = Main.appData.read("numOfDaZhaoRight", GameState.numOfDaZhaoRight);
    GameState.onLineTime = Main.appData.read("onLineTime", GameState.onLineTime);

    GameState.experience = Main.appData.read("jingYan", GameState.experience);
    GameState.level = Main.appData.read("lv", GameState.level);
    GameState.weaponLevel = Main.appData.read("firePowerLv", GameState.weaponLevel);
    GameState.hpLevel = Main.appData.read("hpNumLv", GameState.hpLevel);
    GameState.killedNpcCount = Main.appData.read("numOfKilledNpc", GameState.killedNpcCount);
    GameState.killedBossCount = Main.appData.read("numOfKilledBoss", GameState.killedBossCount);
    GameState.bossDefeated = Main.appData.read("killBossFirst", GameState.bossDefeated);

    GameState.killedNpcCount = Main.appData.read("numOfKilledNpc", GameState.killedNpcCount);
    GameState.hadBuyTongGuan = Main.appData.read("hadBuyTongGuan", GameState.hadBuyTongGuan);
    GameState.hadBuyActive = Main.appData.read("hadBuyActive", GameState.hadBuyActive);
    GameState.jieSuoNum = Main.appData.read("jieSuoNum", GameState.jieSuoNum);

    // playerType is read before the loop below, so respawned players use the saved type rather
    // than the one in memory.
    GameState.playerType = Main.appData.read("playerType", GameState.playerType);

    // Each occupied player slot is nulled and spawn is called once for it with playerType; empty
    // slots are skipped.
    for (int i = 0; i < GameState.players.capacity; i++) {
      if (GameState.players.actors[i] != null)
      {
        GameState.players.actors[i] = null;
        GameState.players.spawn(GameState.playerType);
      }
    }
    // Three numbered sets of four part values each, motor, handpiece, wing and tail, stored under
    // keys ending in 1, 2 or 3.
    GameState.motor1 = Main.appData.read("motor1", GameState.motor1);
    GameState.handpiece1 = Main.appData.read("handpiece1", GameState.handpiece1);
    GameState.wing1 = Main.appData.read("wing1", GameState.wing1);
    GameState.tail1 = Main.appData.read("tail1", GameState.tail1);

    GameState.motor2 = Main.appData.read("motor2", GameState.motor2);
    GameState.handpiece2 = Main.appData.read("handpiece2", GameState.handpiece2);
    GameState.wing2 = Main.appData.read("wing2", GameState.wing2);
    GameState.tail2 = Main.appData.read("tail2", GameState.tail2);

    GameState.motor3 = Main.appData.read("motor3", GameState.motor3);
    GameState.handpiece3 = Main.appData.read("handpiece3", GameState.handpiece3);
    GameState.wing3 = Main.appData.read("wing3", GameState.wing3);
    GameState.tail3 = Main.appData.read("tail3", GameState.tail3);

    GameState.firstTimeToShip = Main.appData.read("firstTimeToShip", GameState.firstTimeToShip);
    GameState.firstTimeToJiKu = Main.appData.read("firstTimeToJiKu", GameState.firstTimeToJiKu);
    GameState.secondTimeToShip = Main.appData.read("secondTimeToShip", GameState.secondTimeToShip);
    GameState.firstTimeToMap = Main.appData.read("firstTimeToMap", GameState.firstTimeToMap);
    GameState.firstTimeToGame = Main.appData.read("firstTimeToGame", GameState.firstTimeToGame);
    GameState.firstTimeToUseDaZhaoLeft = Main.appData.read("firstTimeToUseDaZhaoLeft", GameState.firstTimeToUseDaZhaoLeft);
    GameState.firstTimeToUseDaZhaoRight = Main.appData.read("firstTimeToUseDaZhaoRight", GameState.firstTimeToUseDaZhaoRight);
    GameState.firstTimeToWin = Main.appData.read("firstTimeToWin", GameState.firstTimeToWin);
    GameState.firstTimeToMessage = Main.appData.read("firstTimeToMessage", GameState.firstTimeToMessage);

    GameState.firstWin = Main.appData.read("firstWin", GameState.firstWin);
    GameState.bossDefeated = Main.appData.read("killBossFirst", GameState.bossDefeated);
    GameState.passJueJingFirst = Main.appData.read("passJueJingFirst", GameState.passJueJingFirst);
    GameState.passAllStar = Main.appData.read("passAllStar", GameState.passAllStar);
    GameState.buyEngineFirst = Main.appData.read("buyEngineFirst", GameState.buyEngineFirst);
    GameState.gothroughAllStar = Main.appData.read("gothroughAllStar", GameState.gothroughAllStar);

    // Fifteen values named by group One to Five and position one to three, then five values named
    // oneGuan to fiveGuan.
    GameState.One_one = Main.appData.read("One_one", GameState.One_one);
    GameState.One_two = Main.appData.read("One_two", GameState.One_two);
    GameState.One_three = Main.appData.read("One_three", GameState.One_three);
    GameState.Two_one = Main.appData.read("Two_one", GameState.Two_one);
    GameState.Two_two = Main.appData.read("Two_two", GameState.Two_two);
    GameState.Two_three = Main.appData.read("Two_three", GameState.Two_three);
    GameState.Three_one = Main.appData.read("Three_one", GameState.Three_one);
    GameState.Three_two = Main.appData.read("Three_two", GameState.Three_two);
    GameState.Three_three = Main.appData.read("Three_three", GameState.Three_three);
    GameState.Four_one = Main.appData.read("Four_one", GameState.Four_one);
    GameState.Four_two = Main.appData.read("Four_two", GameState.Four_two);
    GameState.Four_three = Main.appData.read("Four_three", GameState.Four_three);
    GameState.Five_one = Main.appData.read("Five_one", GameState.Five_one);
    GameState.Five_two = Main.appData.read("Five_two", GameState.Five_two);
    GameState.Five_three = Main.appData.read("Five_three", GameState.Five_three);

    GameState.oneGuan = Main.appData.read("oneGuan", GameState.oneGuan);
    GameState.twoGuan = Main.appData.read("twoGuan", GameState.twoGuan);
    GameState.threeGuan = Main.appData.read("threeGuan", GameState.threeGuan);
    GameState.fourGuan = Main.appData.read("fourGuan", GameState.fourGuan);
    GameState.fiveGuan = Main.appData.read("fiveGuan", GameState.fiveGuan);

    // EventType keeps its own flags under upper-case keys, such as FIRSTWIN here beside firstWin
    // above, so the two sets are stored and loaded separately.
    EventType.firstWin = Main.appData.read("FIRSTWIN", EventType.firstWin);
    EventType.killBossFirst = Main.appData.read("KILLBOSSFIRST", EventType.killBossFirst);
    EventType.passJueJingFirst = Main.appData.read("PASSJUEJINGFIRST", EventType.passJueJingFirst);
    EventType.passAllStar = Main.appData.read("PASSALLSTAR", EventType.passAllStar);
    EventType.lvFive = Main.appData.read("LVFIVE", EventType.lvFive);
    EventType.lvMax = Main.appData.read("LVMAX", EventType.lvMax);
    EventType.numOfKillNpc100 = Main.appData.read("NUMOFKILLNPC100", EventType.numOfKillNpc100);
    EventType.numOfKillNpc500 = Main.appData.read("NUMOFKILLNPC500", EventType.numOfKillNpc500);
    EventType.numOfKillNpc1000 = Main.appData.read("NUMOFKILLNPC1000", EventType.numOfKillNpc1000);
    EventType.buyEnginFirst = Main.appData.read("BUYENGINFIRST", EventType.buyEnginFirst);
    EventType.onlineTime60 = Main.appData.read("ONLINETIME60", EventType.onlineTime60);
    EventType.onlineTime180 = Main.appData.read("ONLINETIME180", EventType.onlineTime180);
    EventType.gothroughAllStar = Main.appData.read("GOTHROUGHALLSTAR", EventType.gothroughAllStar);

    GameState.jieSuoFH = Main.appData.read("jieSuoFH", GameState.jieSuoFH);
    GameState.jieSuoLX = Main.appData.read("jieSuoLX", GameState.jieSuoLX);
    GameState.jieSuoMY = Main.appData.read("jieSuoMY", GameState.jieSuoMY);
    GameState.hadBuyTongGuan = Main.appData.read("hadBuyTongGuan", GameState.hadBuyTongGuan);
    GameState.hadBuyLJ = Main.appData.read("hadBuyLJ", GameState.hadBuyLJ);

    // Music starts here rather than in onShow, so every caller of this method also plays the menu
    // track.
    Globals.music.play("menuMusic");
  }
}
