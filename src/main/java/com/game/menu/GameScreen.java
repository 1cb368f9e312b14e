/*
 * Runs the in-game play screen. Each frame, update counts down invincibility, tracks play time,
 * drives the level scheduler, and steps the timed fenghuang, colorful and bomb volleys and a
 * screen sway, all through static flags and pools on GameState. Touch handlers turn a drag into a
 * ship offset from the touch-down point and apply the move on release. onEnter builds the child
 * layers and fade actions, and onShow starts a run and its music. onHide stops the music, empties
 * the bullet, spark and enemy pools and adds the elapsed minutes. The handlers act only while
 * GameState.pauseToggles is even.
 */
package com.game.menu;

import android.view.KeyEvent;

import com.dx.action.ColorAction;
import com.dx.action.ComboAction;
import com.dx.dxopengl.Color;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.BaseScene;
import com.dx.cache.SpriteRenderer;
import com.evmeto.schedule.LevelScheduler;
import com.game.actor.PlayerTwoShip;
import com.game.actor.PlayerThreeShip;
import com.game.actor.PlayerOneShip;
import com.game.actor.PlayerFourShip;
import com.b.a.a.CloudScene;
import com.b.a.a.BackgroundScene;
import com.b.a.a.EntityScene;
import com.b.a.a.GameHud;
import com.b.a.a.PlayerScene;

import java.util.Random;

public class GameScreen extends BaseScene {
    public GameScreen(String name) {
        super(name);
    }
    /**
     * Frame counters for the two timed skills. They are static, so they are shared by every
     * GameScreen. onEnter zeroes them, and update counts them up while a skill or its cooldown
     * runs.
     */
    public static int colorfulTimer;
    public static int fenghuangTimer;
    public PlayerScene playerLayer;
    public float bgOffsetY;
    /**
     * Passed as the first constructor argument of the background layer in onEnter.
     */
    float bgScrollY = 0f;
    public CloudScene frontLayer;
    /**
     * Touch-down point. Drag offsets and release moves are measured from it.
     */
    float touchStartX;
    float touchStartY;
    /**
     * Set by onTouchMove and cleared on touch-down and after a release move. A release therefore
     * moves the ship only if a drag happened since the last touch-down.
     */
    boolean touchActive;
    float elapsedMinutes;
    float elapsedSeconds;
    float elapsedMillis;
    /**
     * Frame counter for the bomb volley. It runs from 1 to 101 and then returns to 0.
     */
    int comboTimer;
    /**
     * Fade actions built in onEnter. onActionDone compares their ids to tell which fade finished.
     */
    ComboAction enterFade;
    ComboAction exitFade;
    /**
     * Must be true for a finished enter fade to clear the pause. onEnter resets it to false.
     */
    boolean resumePending = false;


    @Override
    public void update() {
        // 111111 is the value onPause writes. It is odd, so every pauseToggles % 2 == 0 check below
        // and in the touch handlers stays false until pauseToggles goes back to an even value.
        if (GameState.pauseToggles == 111111) {
            openPopup("pause", false);
        }
        // Invincibility counts down one step per frame and stops at 0.
        if (GameState.invincibleTime > 0) {
            GameState.invincibleTime--;
        }

        // stillFrames counts consecutive frames with firing enabled. Any frame where a skill
        // turned firing off sets it back to 0.
        if (GameState.fireEnabled) {
            stillFrames++;
        } else if (!GameState.fireEnabled) {
            stillFrames = 0;
        }

        // Time accumulates in milliseconds; 90000 ms gives 90 s and 1.5 min, and onHide keeps
        // only the whole minutes.
        elapsedMillis += (float) MainGame.getFrameDelta();
        elapsedSeconds = elapsedMillis / 1000;
        elapsedMinutes = elapsedSeconds / 60;
        // The scheduler advances every frame, even while paused. The hit effect below runs only
        // when pauseToggles is even.
        GameState.levelScheduler.dispatchLevel();
        if (GameState.pauseToggles % 2 == 0) {
            GameState.playHitEffect();
        }
        // Fenghuang timeline. Frame 1 plays the sound. Frames 1 to 99 block normal fire and shoot
        // type 15 on every third frame, so frames 3, 6 up to 99 give 33 shots. Frame 99 clears the
        // flag. Counting goes on until frame 131, which resets the timer and re-enables fire.
        if (GameState.fenghuangActive || fenghuangTimer > 0) ///////////////////凤凰技能
        {
            fenghuangTimer++;
            if (GameState.fenghuangActive) {
                if (fenghuangTimer == 1) {
                    Globals.music.playSound("fenghuangSFX");
                }

                if (fenghuangTimer < 100) {
                    GameState.fireEnabled = false;
                    if (fenghuangTimer % 3 == 0) {
                        GameState.bullets.fire(15,
                                GameState.playerX,
                                GameState.playerY, 0);
                    }
                    if (fenghuangTimer >= 99) {
                        GameState.fenghuangActive = false;

                    }
                }
            } else if (fenghuangTimer > 130) {
                fenghuangTimer = 0;
                GameState.fireEnabled = true;
            }
        }

        // Colorful timeline. Frame 1 plays the sound. Frames 1 to 59 block normal fire. Frames 15,
        // 30 and 45 each fire 18 type 17 shots at -135 to -50 in steps of 5. Frame 59 clears the
        // flag, and frame 91 resets the timer and re-enables fire.
        if (GameState.colorfulActive || colorfulTimer > 0)
        {
            colorfulTimer++;
            if (GameState.colorfulActive) {
                if (colorfulTimer < 60) {
                    GameState.fireEnabled = false;
                    if(colorfulTimer == 1){
                        Globals.music.playSound("colorfulSFX");
                    }
                    if (colorfulTimer % 15 == 0) {
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -90);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -80);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -70);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -60);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -50);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -100);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -110);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -120);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -130);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -95);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -85);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -75);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -65);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -55);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -105);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -115);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -125);
                        GameState.bullets.fire(17, GameState.playerX, GameState.playerY, -135);
                    }
                    if (colorfulTimer >= 59) {
                        GameState.colorfulActive = false;
                    }
                }
            } else if (colorfulTimer > 90) {
                colorfulTimer = 0;
                GameState.fireEnabled = true;
            }
        }

        // Bomb volley. Frames 1, 11 and so on up to 91 each add a comboWave and fire 18 type 8
        // shots, passing index 0 to 17 as the last argument, so 10 waves and 180 shots in all.
        // Frame 101 resets the timer, the flag and comboWave.
        if (GameState.bombActive) {
            comboTimer++;
            if (comboTimer <= 100) {
                if (comboTimer % 10 == 1) {
                    GameState.comboWave++;
                    for (int i = 0; i < 18; i++) {
                        GameState.bullets.fire(8,
                                GameState.playerX,
                                GameState.playerY, i);
                    }
                }
            } else if (comboTimer > 100) {
                comboTimer = 0;
                GameState.bombActive = false;
                GameState.comboWave = 0;
            }
        }

        // Collect-all. Each live spark leaves an explosion at its position, adds 5 coins and frees
        // its slot, so 4 sparks give 20 coins. The flag clears the same frame.
        if (GameState.collectAll) {
            for (int i = 0; i < GameState.sparks.capacity; i++) {
                if (GameState.sparks.sprites[i] != null) {
                    GameState.explosions.spawn(1,
                            GameState.sparks.sprites[i].x,
                            GameState.sparks.sprites[i].y);
                    GameState.coinNum+=5;
                    GameState.sparks.sprites[i] = null;
                }
            }
            GameState.collectAll = false;
        }

        // The position is applied before this frame's sway step, so the screen shows the offset
        // computed on the previous frame.
        setPosition(swayX, swayY);
        // Sway loop around (240, 400) at speed 2. Each phase moves until it passes its bound,
        // giving x 238, y 403, x 240 then 242, y 400 then 397, x 240, y 400. Phase 5 snaps back to
        // the centre and counts a cycle, and two cycles end the sway.
        if(GameState.swayActive){
            if (swayPhase == 0) {
                swayX -= swaySpeed;
                if (swayX <= 240 - swaySpeed ) {
                    swayPhase = 1;
                }
            }else if(swayPhase == 1){
                swayY += swaySpeed * 1.5f;
                if (swayY >= 400 + swaySpeed * 1.5f) {
                    swayPhase = 2;
                }
            }else if(swayPhase == 2){
                swayX += swaySpeed;
                if (swayX >= (240 + swaySpeed)) {
                    swayPhase = 3;
                }
            }else if(swayPhase == 3){
                swayY -= swaySpeed * 1.5f;
                if (swayY <= 400 - swaySpeed * 1.5f) {
                    swayPhase = 4;
                }
            }else if(swayPhase == 4){
                swayX -= swaySpeed;
                if (swayX <= 240) {
                    swayPhase = 5;
                }
            }else if(swayPhase == 5){
                swayY += swaySpeed * 1.5f;
                if (swayY >= 400) {
                    swayY = 400;
                    if(swayX != 240){swayX = 240;}
                    swayPhase = 0;
                    swayCycles++;
                    if (swayCycles >= 2) {
                        swayCycles = 0;
                        GameState.swayActive = false;
                    }
                }
            }
        }else if(!GameState.swayActive){
            swayX = 240;
            swayY = 400;
        }

        // While hitCount stays above 10, the sway restarts on the frame after it ends.
        if (GameState.hitCount > 10) {
            if (!GameState.swayActive) {
                GameState.swayActive = true;
            }
        } else {
            GameState.shakePending = false;
        }
    }


    @Override
    public void onActionDone(int eventId) {
        // A finished exit fade opens the win scene only when the level was won.
        if (eventId == this.exitFade.getId() && GameState.levelWon) {
            Globals.scenes.findItem("win").show(true);
        }
        // The enter fade has finished. pauseToggles returns to running only while the hint is up and a
        // resume was requested, and the flag is cleared so this happens once.
        if (eventId == this.enterFade.getId() && GameState.hintShowing && resumePending) {
            resumePending = false;
            GameState.pauseToggles = 0;
        }
    }


    @Override
    public void draw(SpriteRenderer renderer) {

    }


    @Override
    public boolean onTouchDown(int pointerId, float x, float y) {
        // Each new touch cancels any earlier drag, so a stray release moves nothing.
        touchActive = false;
        if (GameState.pauseToggles % 2 == 0) {
            // The start point is recorded only while running and while neither HUD glow flag is
            // set. Otherwise the drag keeps the previous start.
            if (!GameState.hud.leftGlowPaused && !GameState.hud.rightGlowPaused) {
                GameState.lastTouchX = x;
                GameState.lastTouchY = y;
                touchStartX = x;
                touchStartY = y;
            }
        }
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public void onEnter() {
        // Per-run state is reset here, so a new entry does not carry over timers or sway from the
        // last run.
        setLocalState(2);
        stillFrames = 0;
        this.flashTimer = 0;
        this.pulseTimer = 0;
        this.random = new Random();
        this.spareCounter = 0;
        this.resumePending = false;
        elapsedMinutes = 0f;
        elapsedSeconds = 0f;
        elapsedMillis = 0f;
        swaySpeed = 2;
        swayX = 240;
        swayY = 400;

        fenghuangTimer = 0;
        colorfulTimer = 0;
        comboTimer = 0;
        bgOffsetY = 0;
        // The layers are created and added in this order: background, entities, player, clouds,
        // HUD. The background and HUD are also published on GameState for other code.
        GameState.levelScheduler = new LevelScheduler();
        GameState.backgroundScene = new BackgroundScene(bgOffsetY, 0, 480, 800, 0, 0);
        addChild(GameState.backgroundScene);
        GameState.entityScene = new EntityScene(0, 0, 480, 800, 0, 0);
        addChild(GameState.entityScene);
        playerLayer = new PlayerScene(0, 0, 480, 800, 0, 0);
        addChild(playerLayer);
        frontLayer = new CloudScene(0, 0, 480, 800, 0, 0);
        addChild(frontLayer);
        GameState.hud = new GameHud(0, 0, 480, 800, 0, 0);
        addChild(GameState.hud);
        // The enter fade goes from the first colour to the second over 1000, and the exit fade
        // uses the same pair reversed. Both are registered with the scene so onActionDone receives
        // their ids.
        this.enterFade = Globals.actions.createAction(true);
        this.enterFade.addAction(ColorAction.create(new Color(-16777216), new Color(-1), 1000, 0));
        setEnterAction(this.enterFade.getId());
        this.exitFade = Globals.actions.createAction(true);
        this.exitFade.addAction(ColorAction.create(new Color(-1), new Color(-16777216), 1000, 0));
        setExitAction(this.exitFade.getId());

    }

    @Override
    public boolean onTouchMove(int pointerId, float x, float y) {
        // The first drag dismisses the hint and resumes the run. Touch-down skipped the start point
        // while paused, so the drag starts here.
        if (GameState.hintShowing) {
            GameState.hintShowing = false;
            GameState.pauseToggles = 0;
            touchStartX = x;
            touchStartY = y;
        }
        touchActive = true;
        // touchActive was just set, so the only live checks here are the pause parity and the two
        // HUD glow flags.
        if (GameState.pauseToggles % 2 == 0) {
            if (!GameState.hud.leftGlowPaused && !GameState.hud.rightGlowPaused && touchActive) {
                // The offset is relative to the touch-down point. playerType 1 to 4 picks the
                // ship, and any other value moves nothing.
                if (GameState.playerType == 1) {

                    PlayerOneShip.current.setOffset(x - touchStartX, y - touchStartY);
                } else if (GameState.playerType == 2) {
                    PlayerTwoShip.current.setOffset(x - touchStartX, y - touchStartY);
                } else if (GameState.playerType == 3) {
                    PlayerThreeShip.current.setOffset(x - touchStartX, y - touchStartY);
                } else if (GameState.playerType == 4) {
                    PlayerFourShip.current.setOffset(x - touchStartX, y - touchStartY);
                }
            }
        }
        return false;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onShow() {
        // Starting a run clears the revive flag, restores full HP and re-enables fire. With
        // propsEnabled it also spawns types 7 and 8 at (0, 0).
        GameHud.reviveUsed = false;
        GameState.currentScreen = EventType.GAME;
        GameState.inGame = true;
        Globals.music.stop("menuMusic");
        if (GameState.propsEnabled) {
            GameState.spawner.spawn(7, 0, 0);
            GameState.spawner.spawn(8, 0, 0);
        }
        GameState.playerHp = GameState.maxHp;
        GameState.fireEnabled = true;
        // Difficulty 1 to 5 picks the level track. Any other value starts no music.
        if(GameState.difficulty == 1){
            Globals.music.playMusic("gameMusic");
        }else if(GameState.difficulty == 2){
            Globals.music.playMusic("gameMusic2");
        }else if(GameState.difficulty == 3){
            Globals.music.playMusic("gameMusic3");
        }else if(GameState.difficulty == 4){
            Globals.music.playMusic("gameMusic4");
        }else if(GameState.difficulty == 5){
            Globals.music.playMusic("gameMusic5");
        }
    }

    @Override
    public void onHide() {
        GameState.currentScreen = 0;
        GameState.inGame = false;
        GameState.musicStopped = false;
        // Stops the same track onShow picked, then the boss track.
        if(GameState.difficulty == 1){
            Globals.music.stop("gameMusic");
        }else if(GameState.difficulty == 2){
            Globals.music.stop("gameMusic2");
        }else if(GameState.difficulty == 3){
            Globals.music.stop("gameMusic3");
        }else if(GameState.difficulty == 4){
            Globals.music.stop("gameMusic4");
        }else if(GameState.difficulty == 5){
            Globals.music.stop("gameMusic5");
        }
        Globals.music.stop("boss");
        // Empties each pool by nulling every occupied slot up to its capacity, so the next run
        // starts with no bullets, sparks or enemies.
        for(int i=0; i < GameState.bullets.capacity;i++) {
            if (GameState.bullets.bullets[i] != null) {
                GameState.bullets.bullets[i] = null;
            }
        }
        for(int i=0; i < GameState.sparks.capacity;i++){
            if(GameState.sparks.sprites[i] != null){
                GameState.sparks.sprites[i] = null;
            }
        }
        for(int i=0; i < GameState.spawner.capacity;i++){
            if(GameState.spawner.enemies[i] != null){
                GameState.spawner.enemies[i] = null;
            }
        }
        // Only whole minutes are added: 150000 ms gives 2.5 and adds 2. Only elapsedMillis is
        // zeroed, and seconds and minutes are recomputed from it on the next update.
        GameState.onLineTime += (int) elapsedMinutes;
        elapsedMillis = 0f;
        GameState.shakePending = false;
        // Stops any sway and rewinds it to phase 0, so the next sway starts a full loop.
        GameState.swayActive = false;
        swayPhase = 0;
        swayCycles = 0;
        GameState.playerHp = GameState.maxHp;
    }

    @Override
    public void onPause() {
        // An odd pauseToggles pauses the run; the level track is paused only if it is playing.
        GameState.pauseToggles = 111111;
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
    public void onResume() {
        // Music restarts only when pauseToggles is even, so after onPause it stays silent until
        // another path makes it even. It also stays off while musicStopped is set.
        if (GameState.pauseToggles % 2 == 0) {
            if(!GameState.musicStopped){
                if(GameState.difficulty == 1){
                    Globals.music.playMusic("gameMusic");
                }else if(GameState.difficulty == 2){
                    Globals.music.playMusic("gameMusic2");
                }else if(GameState.difficulty == 3){
                    Globals.music.playMusic("gameMusic3");
                }else if(GameState.difficulty == 4){
                    Globals.music.playMusic("gameMusic4");
                }else if(GameState.difficulty == 5){
                    Globals.music.playMusic("gameMusic5");
                }
            }
        }
    }

    @Override
    public boolean onTouchUp(int pointerId, float x, float y) {
        // The release applies the drag offset as a move, but only when the player position is
        // strictly inside 0 to 480 by 0 to 800. Types 1 and 4 call moveBy and types 2 and 3 call
        // move.
        if (GameState.pauseToggles % 2 == 0) {
            if (!GameState.hud.leftGlowPaused && !GameState.hud.rightGlowPaused && touchActive) {
                if (GameState.playerX > 0 && GameState.playerY > 0 && GameState.playerX < 480 && GameState.playerY < 800) {
                    if (GameState.playerType == 1) {
                        PlayerOneShip.current.moveBy(x - touchStartX, y - touchStartY);
                    } else if (GameState.playerType == 2) {
                        PlayerTwoShip.current.move(x - touchStartX, y - touchStartY);
                    } else if (GameState.playerType == 3) {
                        PlayerThreeShip.current.move(x - touchStartX, y - touchStartY);
                    } else if (GameState.playerType == 4) {
                        PlayerFourShip.current.moveBy(x - touchStartX, y - touchStartY);
                    }
                }
                touchActive = false;
            }
        }
        return false;
    }

    int flashTimer;
    int pulseTimer;
    /**
     * Public and static, so it is shared by every GameScreen. It holds the count of consecutive
     * firing-enabled frames kept by update.
     */
    public static int stillFrames;
    Random random;
    int spareCounter;
    /**
     * Sway position passed to setPosition. It rests at (240, 400) when no sway is running.
     */
    float swayY;
    float swayX;
    int swayCycles;
    /**
     * swayPhase runs from 0 to 5 through one loop. swayCycles counts finished loops up to 2, and
     * swaySpeed is the step per frame, multiplied by 1.5 on the y axis.
     */
    int swayPhase;
    float swaySpeed;
}
