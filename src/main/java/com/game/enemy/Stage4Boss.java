/*
 * Runs one stage boss in three phases: a warning intro, a descent, then a side-to-side sway with
 * timed bullet patterns. Each update call advances one frame. warningActive gates everything after
 * the intro, and tick drives the firing schedule once movePhase leaves 0. Health is lowered by
 * collidesWith at any time, but the zero-health check only runs at the end of update after the
 * intro. Both update and draw read the recoil offsets, and the intro, death and music steps read
 * and write GameState and Globals.music.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

/**
 * Boss with three variants chosen by bossType (1, 2 or 3). It plays a warning intro first, and
 * only then descends, sways and fires.
 */
public class Stage4Boss extends Enemy
{
    /**
     * Counts update calls, not elapsed time. Movement is scaled by the frame delta but the firing
     * schedule is not, so patterns run faster or slower with the frame rate while travel speed
     * does not.
     */
    int tick;
    /**
     * Recoil stage: 0 while the sprite is pushed up, 1 while it eases back. It is returned to 0
     * when a recoil finishes, so each recoil starts from the push.
     */
    int swayStep;
    /**
     * Set by each heavy shot and cleared when the ease-back ends. A heavy shot fired mid-recoil
     * sets it again without resetting swayStep, so it does not restart a recoil already in
     * progress.
     */
    boolean swaying;
    /**
     * Added to every drawn x position together with offsetY. overlaps ignores both offsets, so the
     * recoil never moves the hitbox.
     */
    float offsetX;
    /**
     * Runs 0 to -40 in steps of -10, then back to 0 in steps of +5, for about 12 update calls per
     * recoil.
     */
    float offsetY;
    /**
     * True from construction until the strips leave in warnPhase 3. While true, update skips
     * movement, firing, recoil and the death check, and draw adds the warning overlay.
     */
    public boolean warningActive;
    /**
     * x of the warning strip drawn at y 350. It runs from -300 to 240, holds there, then runs on
     * to 1080.
     */
    float warnLeftX;
    /**
     * warnRightX is the x position of the second warning strip, drawn at y 250. It
     * moves opposite to warnLeftX.
     */
    float warnRightX;
    /**
     * Frame counter within the current warning phase. It is reset to 0 at every phase change, and
     * draw uses it for the blink.
     */
    int warnTimer;
    /**
     * Intro state: 0 fades the music, 1 brings the strips together, 2 holds them at the centre, 3
     * sends them off screen and ends the intro.
     */
    int warnPhase;
    /**
     * Kept as a float and compared with == against exactly 1, 2 and 3. Near values such as 1.5
     * match no branch.
     */
    float bossType;
    /**
     * Spawn x. It is never changed after construction, so the sway bounds homeX - 100 and homeX +
     * 100 stay fixed however long the boss lives.
     */
    float homeX;
    /**
     * Spawn y. The descent ends at homeY + 200, and the drift during the sway is measured from
     * that point.
     */
    float homeY;
    /**
     * Drawn four times beside the body, at the same offsets the side volleys fire from.
     */
    Sprite sideImage;
    /**
     * 0 while descending, 1 while moving right, 2 while moving left. Firing and tick only run in 1
     * and 2.
     */
    int movePhase;
    
    /**
     * Sets up the intro state, sets the stage number and health by bossType, and reads both
     * textures from GameState.screen. GameState.screen and its boss textures must already exist,
     * or the texture size reads throw NullPointerException.
     */
    public Stage4Boss(final float posX, final float posY, final float bossType) {
        super();
        this.warningActive = true;
        this.warnLeftX = -300.0f;
        this.warnRightX = 780.0f;
        this.warnTimer = 0;
        this.warnPhase = 0;
        // Set on every construction, whatever bossType is passed.
        GameState.stage = 4;
        this.bossType = bossType;
        // Only 1, 2 and 3 set health here. Any other value keeps whatever health Enemy set.
        if (this.bossType == 1.0f) {
            this.health = 6000.0f;
        }
        else if (this.bossType == 2.0f) {
            this.health = 8000.0f;
        }
        else if (this.bossType == 3.0f) {
            this.health = 4000.0f;
        }
        // posX and homeX start equal. Only posX changes later, which is what lets the sway test
        // measure distance from the spawn point.
        this.posX = posX;
        this.homeX = posX;
        this.posY = posY;
        this.homeY = posY;
        // The hitbox comes from this texture, so swapping the image also changes how easy the boss
        // is to hit.
        this.texture = GameState.screen.boss4Texture;
        this.sideImage = GameState.screen.boss4BarrelTexture;
        // The hitbox height is 70% of the image height, while the width is the full image width.
        // overlaps uses both.
        this.height = this.texture.getHeight() * 0.7f;
        this.width = this.texture.getWidth();
        // Nothing in this class changes angle, and draw passes 0 rotation.
        this.angle = 0.0f;
        this.movePhase = 0;
        // Cleared here and set again only when the warning intro ends.
        GameState.bossEntered = false;
    }
    
    /**
     * Each call is one frame, in a fixed order: intro, movement, firing, recoil, then the death
     * check. Movement runs before firing, so bullets leave from this frame's new position. The
     * recoil and death steps sit inside the same !warningActive block as movement, so none of them
     * run during the intro.
     */
    @Override
    public void update() {
        // warning intro: fade out the stage music, then slide the warning strips across the screen
        if (this.warningActive) {
            if (this.warnPhase == 0) {
                // The fade step is per frame, not scaled by frame delta, so fading from full
                // volume takes about 100 frames.
                Globals.music.changeVolume(-0.01f);
                if (Globals.music.getVolume() <= 0.0f) {
                    // With an odd soundToggleCount the volume is left at zero, so the warning and boss
                    // tracks start silent.
                    if (GameState.soundToggleCount % 2 == 0) {
                        Globals.music.setVolume(1.0f);
                    }
                    this.warnPhase = 1;
                    // The warning track is started before the stage track is stopped, so the
                    // volume just chosen applies when the new track begins.
                    Globals.music.play("warning");
                    Globals.music.stop("gameMusic4");
                }
            }
            // This is a separate if rather than an else-if, so the strips start moving on the same
            // frame the fade finishes.
            if (this.warnPhase == 1) {
                // This count is discarded when the strips meet. It only matters for the blink in
                // draw while the strips are moving.
                ++this.warnTimer;
                // Both strips start 540 from 240 (at -300 and 780), so at equal and opposite speed
                // they reach 240 together. Only warnLeftX is tested, and warnRightX is snapped to match
                // so any overshoot is cancelled.
                this.warnLeftX += 0.3f * MainGame.getFrameDelta();
                this.warnRightX -= 0.3f * MainGame.getFrameDelta();
                // For example, at a frame delta of 16 each strip moves 4.8 per update, so covering
                // the 540 to the centre takes about 113 updates.
                if (this.warnLeftX >= 240.0f) {
                    this.warnTimer = 0;
                    this.warnLeftX = 240.0f;
                    this.warnRightX = 240.0f;
                    this.warnPhase = 2;
                }
            }
            else if (this.warnPhase == 2) {
                ++this.warnTimer;
                // This counts frames, not time: the strips hold at the centre for 50 frames.
                if (this.warnTimer >= 50) {
                    this.warnTimer = 0;
                    this.warnPhase = 3;
                }
            }
            else if (this.warnPhase == 3) {
                ++this.warnTimer;
                this.warnLeftX += 0.3f * MainGame.getFrameDelta();
                this.warnRightX -= 0.3f * MainGame.getFrameDelta();
                // By now warnRightX has reached about -600, so both strips are off screen when the
                // boss takes over.
                if (this.warnLeftX >= 1080.0f) {
                    this.warningActive = false;
                    this.warnTimer = 0;
                    GameState.bossEntered = true;
                    // bossEntered is set before bossActive and the boss track. Movement begins
                    // later in this same call, because the check below sees warningActive already
                    // false.
                    Globals.music.play("boss");
                    GameState.bossActive = true;
                }
            }
        }
        // This is checked after the intro block, so movement begins on the same frame the warning
        // ends. collidesWith does not check warningActive, so damage taken during the warning is
        // only acted on from here.
        if (!this.warningActive) {
            // Any bossType other than 1, 2 or 3 never moves or fires and keeps movePhase 0, but it
            // still reaches the health check below.
            if (this.bossType == 1.0f || this.bossType == 3.0f) {
                if (this.movePhase == 0) {
                    // The descent is twice as fast as type 2's 0.2.
                    this.posY += 0.4f * MainGame.getFrameDelta();
                    // The boss descends 200 below its spawn point, then sways between homeX - 100
                    // and homeX + 100. The first sideways leg is 100 long and later legs are 200.
                    if (this.posY >= this.homeY + 200.0f) {
                        this.movePhase = 1;
                    }
                }
                else if (this.movePhase == 1) {
                    // 0.05 is a double, so the step is computed in double and narrowed back to
                    // float.
                    this.posX = (float)(this.posX + 0.05 * MainGame.getFrameDelta());
                    // Vertical drift is 0.4 of the horizontal travel: +40 on the first leg, then
                    // -80 and +80. So y swings between about homeY + 160 and homeY + 240.
                    this.posY += 0.02f * MainGame.getFrameDelta();
                    // The reversal compares posX with fixed bounds and does not clamp it, so a
                    // large frame delta can carry posX slightly past homeX + 100 before it turns.
                    if (this.posX >= this.homeX + 100.0f) {
                        this.movePhase = 2;
                    }
                }
                else if (this.movePhase == 2) {
                    this.posX = (float)(this.posX - 0.05 * MainGame.getFrameDelta());
                    this.posY -= 0.02f * MainGame.getFrameDelta();
                    if (this.posX <= this.homeX - 100.0f) {
                        this.movePhase = 1;
                    }
                }
            }
            else if (this.bossType == 2.0f) {
                if (this.movePhase == 0) {
                    this.posY += 0.2f * MainGame.getFrameDelta();
                    if (this.posY >= this.homeY + 200.0f) {
                        this.movePhase = 1;
                    }
                }
                else if (this.movePhase == 1) {
                    this.posX += 0.07f * MainGame.getFrameDelta();
                    // The drift ratio here is 2/7: about +29 on the first leg, then about 57 up or
                    // down on each 200-wide leg.
                    this.posY += 0.02f * MainGame.getFrameDelta();
                    if (this.posX >= this.homeX + 100.0f) {
                        this.movePhase = 2;
                    }
                }
                else if (this.movePhase == 2) {
                    this.posX -= 0.07f * MainGame.getFrameDelta();
                    this.posY -= 0.02f * MainGame.getFrameDelta();
                    if (this.posX <= this.homeX - 100.0f) {
                        this.movePhase = 1;
                    }
                }
            }
            // tick only advances once the descent is over, and it never resets. Ticks 1-500 run
            // the first pattern, 501-600 pause, 601-1300 run the second pattern, 1301-1400 pause,
            // and the last pattern repeats from 1401 on.
            if (this.movePhase == 1 || this.movePhase == 2) {
                // bossType also selects the firing path. A type that reached a moving phase
                // without matching here would never increment tick.
                if (this.bossType == 1.0f || this.bossType == 3.0f) {
                    ++this.tick;
                    if (this.tick <= 500) {
                        // The first 101 ticks of every 200 fire. The origins at ±83/+50 and ±160
                        // match where draw puts the four side images, so keep them in step.
                        if (this.tick % 200 <= 100) {
                            // The window tick % 200 <= 100 includes tick % 200 == 0. So ticks 1 to
                            // 100 give 10 pairs (at 10, 20, ..., 100), and tick 200 adds one more
                            // before the next window.
                            if (this.tick % 10 == 0) {
                                GameState.enemyBullets.fire(12, this.posX + 83.0f, this.posY + 50.0f, 2.0f);
                                GameState.enemyBullets.fire(12, this.posX - 83.0f, this.posY + 50.0f, 1.0f);
                            }
                            // Ticks 1 to 100 give 6 of these pairs, at 15, 30, ..., 90.
                            if (this.tick % 15 == 0) {
                                GameState.enemyBullets.fire(12, this.posX - 160.0f, this.posY, 3.0f);
                                GameState.enemyBullets.fire(12, this.posX + 160.0f, this.posY, 4.0f);
                            }
                        }
                    }
                    else if (this.tick > 600 && this.tick <= 1300) {
                        if (this.tick % 200 <= 50 && this.tick % 8 == 1) {
                            // 18 shots 20 degrees apart cover a full circle (0 to 340). Ticks 1,
                            // 9, ..., 49 of each 200 give 7 rings.
                            for (int i = 0; i < 18; ++i) {
                                GameState.enemyBullets.fire(22, this.posX, this.posY, i * 20);
                            }
                        }
                        if (this.tick % 200 <= 100) {
                            if (this.tick % 10 == 0) {
                                GameState.enemyBullets.fire(12, this.posX + 83.0f, this.posY + 50.0f, 2.0f);
                                GameState.enemyBullets.fire(12, this.posX - 83.0f, this.posY + 50.0f, 1.0f);
                            }
                            if (this.tick % 15 == 0) {
                                GameState.enemyBullets.fire(12, this.posX - 160.0f, this.posY, 3.0f);
                                GameState.enemyBullets.fire(12, this.posX + 160.0f, this.posY, 4.0f);
                            }
                        }
                        // The left fan fires at ticks 1, 6, 11 and 16 of each 400. The right fan
                        // in the else branch only fires at 241, 246, 251 and 256, because tick %
                        // 80 < 20 within 221-299 leaves only 240-259. Each fan is 8 shots from -60
                        // to -130 in 10-degree steps.
                        if (this.tick % 400 < 80) {
                            if (this.tick % 80 < 20 && this.tick % 5 == 1) {
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -90.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -100.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -80.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -110.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -70.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -120.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -60.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -130.0f);
                            }
                        }
                        else if (this.tick % 400 > 220 && this.tick % 400 < 300 && this.tick % 80 < 20 && this.tick % 5 == 1) {
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -90.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -100.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -80.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -110.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -70.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -120.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -60.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -130.0f);
                        }
                    }
                    else if (this.tick > 1400) {
                        if (this.tick % 200 <= 50 && this.tick % 8 == 1) {
                            for (int i = 0; i < 18; ++i) {
                                GameState.enemyBullets.fire(22, this.posX, this.posY, i * 20);
                            }
                        }
                        if (this.tick % 200 <= 100) {
                            if (this.tick % 10 == 0) {
                                GameState.enemyBullets.fire(12, this.posX + 83.0f, this.posY + 50.0f, 2.0f);
                                GameState.enemyBullets.fire(12, this.posX - 83.0f, this.posY + 50.0f, 1.0f);
                            }
                            if (this.tick % 15 == 0) {
                                GameState.enemyBullets.fire(12, this.posX - 160.0f, this.posY, 3.0f);
                                GameState.enemyBullets.fire(12, this.posX + 160.0f, this.posY, 4.0f);
                            }
                        }
                        if (this.tick % 400 < 80) {
                            if (this.tick % 80 < 20 && this.tick % 5 == 1) {
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -90.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -100.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -80.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -110.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -70.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -120.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -60.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -130.0f);
                            }
                        }
                        else if (this.tick % 400 > 220 && this.tick % 400 < 300 && this.tick % 80 < 20 && this.tick % 5 == 1) {
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -90.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -100.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -80.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -110.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -70.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -120.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -60.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -130.0f);
                        }
                        // tick % 200 == 1 inside these windows means tick % 600 is 1 (left pod) or
                        // 401 (right pod). That gives one heavy shot per side every 600 ticks, and
                        // each one starts a recoil.
                        if (this.tick % 600 < 200) {
                            if (this.tick % 200 == 1) {
                                // swaying is set before the shot is fired, so the recoil starts on
                                // the next update's recoil step. In fact it starts later in this
                                // same call, because the recoil block follows.
                                this.swaying = true;
                                GameState.enemyBullets.fire(8, this.posX - 205.0f, this.posY + 30.0f, 3.0f);
                            }
                        }
                        else if (this.tick % 600 > 400 && this.tick % 200 == 1) {
                            this.swaying = true;
                            GameState.enemyBullets.fire(8, this.posX + 205.0f, this.posY + 30.0f, 3.0f);
                        }
                    }
                }
                else if (this.bossType == 2.0f) {
                    ++this.tick;
                    if (this.tick <= 500) {
                        if (this.tick % 200 <= 100) {
                            if (this.tick % 8 == 0) {
                                GameState.enemyBullets.fire(12, this.posX + 83.0f, this.posY + 50.0f, 2.0f);
                                GameState.enemyBullets.fire(12, this.posX - 83.0f, this.posY + 50.0f, 1.0f);
                            }
                            if (this.tick % 13 == 0) {
                                GameState.enemyBullets.fire(12, this.posX - 160.0f, this.posY, 3.0f);
                                GameState.enemyBullets.fire(12, this.posX + 160.0f, this.posY, 4.0f);
                            }
                        }
                    }
                    else if (this.tick > 600 && this.tick <= 1300) {
                        if (this.tick % 200 <= 50 && this.tick % 8 == 1) {
                            for (int i = 0; i < 18; ++i) {
                                GameState.enemyBullets.fire(22, this.posX, this.posY, i * 20);
                            }
                        }
                        if (this.tick % 200 <= 100) {
                            if (this.tick % 10 == 0) {
                                GameState.enemyBullets.fire(12, this.posX + 83.0f, this.posY + 50.0f, 2.0f);
                                GameState.enemyBullets.fire(12, this.posX - 83.0f, this.posY + 50.0f, 1.0f);
                            }
                            if (this.tick % 12 == 0) {
                                GameState.enemyBullets.fire(12, this.posX - 160.0f, this.posY, 3.0f);
                                GameState.enemyBullets.fire(12, this.posX + 160.0f, this.posY, 4.0f);
                            }
                        }
                        if (this.tick % 400 < 80) {
                            // % 4 here gives 5 left fans per 400 (ticks 1, 5, 9, 13, 17), while
                            // the right side keeps % 5 and fires 4 fans.
                            if (this.tick % 80 < 20 && this.tick % 4 == 1) {
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -90.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -100.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -80.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -110.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -70.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -120.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -60.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -130.0f);
                            }
                        }
                        else if (this.tick % 400 > 220 && this.tick % 400 < 300 && this.tick % 80 < 20 && this.tick % 5 == 1) {
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -90.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -100.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -80.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -110.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -70.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -120.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -60.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -130.0f);
                        }
                    }
                    else if (this.tick > 1400) {
                        // % 7 gives 8 rings per 200 (ticks 1, 8, ..., 50) instead of 7.
                        if (this.tick % 200 <= 50 && this.tick % 7 == 1) {
                            for (int i = 0; i < 18; ++i) {
                                GameState.enemyBullets.fire(22, this.posX, this.posY, i * 20);
                            }
                        }
                        if (this.tick % 200 <= 100) {
                            // Type 2's last pattern raises the front pair rate to % 8, so ticks
                            // 1401 to 1500 give 12 pairs.
                            if (this.tick % 8 == 0) {
                                GameState.enemyBullets.fire(12, this.posX + 83.0f, this.posY + 50.0f, 2.0f);
                                GameState.enemyBullets.fire(12, this.posX - 83.0f, this.posY + 50.0f, 1.0f);
                            }
                            if (this.tick % 12 == 0) {
                                GameState.enemyBullets.fire(12, this.posX - 160.0f, this.posY, 3.0f);
                                GameState.enemyBullets.fire(12, this.posX + 160.0f, this.posY, 4.0f);
                            }
                        }
                        if (this.tick % 400 < 80) {
                            if (this.tick % 80 < 20 && this.tick % 5 == 1) {
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -90.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -100.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -80.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -110.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -70.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -120.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -60.0f);
                                GameState.enemyBullets.fire(15, this.posX - 150.0f, this.posY + 120.0f, -130.0f);
                            }
                        }
                        else if (this.tick % 400 > 220 && this.tick % 400 < 300 && this.tick % 80 < 20 && this.tick % 5 == 1) {
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -90.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -100.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -80.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -110.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -70.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -120.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -60.0f);
                            GameState.enemyBullets.fire(15, this.posX + 150.0f, this.posY + 120.0f, -130.0f);
                        }
                        if (this.tick % 600 < 200) {
                            // This uses 190 rather than 200, so which ticks qualify shifts from
                            // one 600-tick window to the next.
                            if (this.tick % 190 == 1) {
                                this.swaying = true;
                                GameState.enemyBullets.fire(8, this.posX - 205.0f, this.posY + 30.0f, 3.0f);
                            }
                        }
                        else if (this.tick % 600 > 400 && this.tick % 190 == 1) {
                            this.swaying = true;
                            GameState.enemyBullets.fire(8, this.posX + 205.0f, this.posY + 30.0f, 3.0f);
                        }
                    }
                }
            }
            // recoil after a heavy shot: jolt the sprite up, then ease it back
            if (this.swaying) {
                // Each push step moves the sprite 10 up and then measures distance from the
                // unshifted position, so the push stops at 40.
                if (this.swayStep == 0) {
                    this.offsetY -= 10.0f;
                    // offsetX stays 0 in this step, so the test is |offsetY| >= 40, which takes
                    // four frames of -10.
                    if (MathUtil.distance(this.posX + this.offsetX, this.posY + this.offsetY, this.posX, this.posY) >= 40.0f) {
                        this.swayStep = 1;
                    }
                }
                else if (this.swayStep == 1) {
                    this.offsetY += 5.0f;
                    // Both offsets snap to exactly 0, so a step that overshoots past 0 leaves no
                    // lasting drift.
                    if (this.offsetY >= 0.0f) {
                        this.offsetX = 0.0f;
                        this.offsetY = 0.0f;
                        this.swaying = false;
                        this.swayStep = 0;
                    }
                }
            }
            // Death is handled only after the warning has ended. It awards 800 coins and one
            // bonusRate step of score.
            if (this.health <= 0.0f) {
                // bossActive is cleared and the boss track is stopped before the effects are
                // spawned and the rewards added.
                GameState.bossActive = false;
                Globals.music.stop("boss");
                GameState.screen.spawn(28, this.posX, this.posY, 0.0f);
                GameState.explosions.spawn(8, this.posX, this.posY);
                ++GameState.killedBossCount;
                GameState.coinNum += 800;
                GameState.experience += 1.0f * GameState.bonusRate;
                // Nothing in this class clears bossDefeated, so once set it stays true.
                if (!GameState.bossDefeated) {
                    GameState.bossDefeated = true;
                }
            }
        }
    }
    
    /**
     * Draws the body and four side images at the recoil-shifted position, then the warning overlay
     * while warningActive holds. During the intro update does not move the boss, so it is drawn
     * parked at its spawn point.
     */
    @Override
    public void draw(final SpriteRenderer spriteRenderer) {
        // Every part is drawn with the recoil offset so the whole boss jolts together. Images are
        // centred on their positions (anchor 0.5, 0.5).
        spriteRenderer.drawImageScaled(this.texture, this.posX + this.offsetX, this.posY + this.offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, this.tint);
        spriteRenderer.drawImageScaled(this.sideImage, this.posX - 83.0f + this.offsetX, this.posY + 50.0f + this.offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, this.tint);
        spriteRenderer.drawImageScaled(this.sideImage, this.posX + 83.0f + this.offsetX, this.posY + 50.0f + this.offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, this.tint);
        spriteRenderer.drawImageScaled(this.sideImage, this.posX - 160.0f + this.offsetX, this.posY + this.offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, this.tint);
        spriteRenderer.drawImageScaled(this.sideImage, this.posX + 160.0f + this.offsetX, this.posY + this.offsetY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, this.tint);
        // The overlay uses fixed screen coordinates (x 240 and y 250 to 350), not positions
        // relative to the boss.
        if (this.warningActive) {
            // The warning word shows for 15 of every 20 counts of warnTimer, which makes it blink.
            // warnTimer stays 0 during the fade, so the word is hidden then, and it restarts at
            // each later phase change.
            if (this.warnTimer % 20 >= 5) {
                spriteRenderer.drawImageScaled(Globals.findImage("warningWord"), 240.0f, 300.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -205);
            }
            spriteRenderer.drawImageScaled(Globals.findImage("warningStrip"), this.warnLeftX, 350.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -205);
            spriteRenderer.drawImageScaled(Globals.findImage("warningStrip"), this.warnRightX, 250.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -205);
        }
    }
    
    /**
     * This is a centre-based box test: bullet and boss overlap when the gap on each axis is within
     * half their summed sizes. For example, width 200 and hitWidth 10 allow |dx| up to 105.
     */
    public boolean overlaps(final Bullet bullet) {
        // posX and posY are used without the recoil offsets, so the hitbox stays put while the
        // drawn sprite jolts. The 0.7 height factor makes the vertical tolerance smaller than the
        // horizontal one.
        return Math.abs(this.posX - bullet.x) <= Math.abs(this.width + bullet.hitWidth) / 2.0f && Math.abs(this.posY - bullet.y) <= Math.abs(this.height + bullet.hitHeight) / 2.0f;
    }
    
    /**
     * Each handled type casts to Bullet, tests overlaps, consumes the bullet and subtracts that
     * type's damage value from GameState. Any other index has no effect. Hits stack freely, so
     * several bullets in one frame each subtract, and health can go below zero before update
     * checks it.
     */
    @Override
    public boolean collidesWith(final Collidable collidable) {
        // These event types, along with BOMB, LASER, MISSILE and WINGMAN_SHOT, must be Bullet
        // instances or the casts throw ClassCastException.
        if (collidable.index == EventType.PLAYER_SPREAD_SHOT || collidable.index == EventType.PLAYER_SHOT || collidable.index == EventType.PLAYER_SIDE_SHOT) {
            final Bullet bullet = (Bullet)collidable;
            if (this.overlaps(bullet)) {
                // A hit consumes the bullet by setting alive to 0. Only these player shots spawn
                // the hit effect and switch to the hit tint, and only while flashTimer is 0 or
                // less.
                bullet.alive = 0;
                // All three listed shot types share the same bulletDamage value.
                this.health -= GameState.bulletDamage;
                // The hit effect is placed at the bullet's x but on the hitbox edge at posY +
                // height / 2, the side the boss descends toward, not at the bullet's y.
                GameState.explosions.spawn(4, bullet.x, this.posY + this.height / 2.0f);
                // This method only ever sets the hit tint and never restores it.
                if (this.tint != -39322 && this.flashTimer <= 0) {
                    this.tint = -39322;
                }
            }
        }
        else if (collidable.index == EventType.BOMB) {
            final Bullet bullet = (Bullet)collidable;
            if (this.overlaps(bullet)) {
                bullet.alive = 0;
                this.health -= GameState.bombDamage;
            }
        }
        else if (collidable.index == EventType.LASER) {
            final Bullet bullet = (Bullet)collidable;
            if (this.overlaps(bullet)) {
                bullet.alive = 0;
                this.health -= GameState.laserDamage;
            }
        }
        else if (collidable.index == EventType.MISSILE) {
            final Bullet bullet = (Bullet)collidable;
            if (this.overlaps(bullet)) {
                bullet.alive = 0;
                // missileDamage is cast to float before subtracting, as wingmanDamage is below.
                this.health -= (float)GameState.missileDamage;
            }
        }
        else if (collidable.index == EventType.WINGMAN_SHOT) {
            final Bullet bullet = (Bullet)collidable;
            if (this.overlaps(bullet)) {
                bullet.alive = 0;
                this.health -= (float)GameState.wingmanDamage;
            }
        }
        // Always returns false. All effects of a hit are applied above.
        return false;
    }
}
