/*
 * Runs one boss enemy from spawn to death. The constructor picks health by variant and copies
 * sprites from GameState.screen. update then plays a staged intro: the music fades, warning strips
 * slide in, hold, and slide out. After that it runs a descend-then-sway movement loop with firing
 * scheduled off counters. draw renders the hull, turrets, launchers and the two cannon animations
 * every frame, and adds the warning overlay only while introducing is true. collidesWith subtracts
 * player damage. State is shared through GameState statics (stage, bossEntered, bossActive,
 * bossDefeated, bullet and explosion pools, damage values), and almost every schedule counts
 * update calls rather than elapsed time.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

import java.util.Random;

/**
 * This is a boss enemy. It plays a warning intro, then descends and sways while firing on a
 * variant-specific schedule keyed to tick.
 */
public class Stage3Boss
        extends Enemy {
    /**
     * True from construction until the left warning strip passes 1080. While set, draw adds the
     * overlay and update runs only the intro stages, so the boss neither moves nor fires.
     */
    public boolean introducing;
    /**
     * Compared with exact float equality against 1, 2 and 3. Variant 2 gets its own firing
     * schedule and variants 1 and 3 share another.
     */
    float variant;
    /**
     * Starts at 0 and afterwards holds the last random cannon pick, 1 or 2. It is read only right
     * after being set.
     */
    int sideIndex;
    Sprite launcherSprite;
    Sprite turretSprite;
    /**
     * Drawn at the gun pivot and rotated by angle, the same angle the fan shots follow.
     */
    Sprite mainGunSprite;
    /**
     * 0 while descending, then alternates between 1 (drifting right) and 2 (drifting left) for the
     * rest of the fight.
     */
    int phase;
    /**
     * The spawn position is kept so the descent target (originY + 200) and the sway bounds
     * (originX ± 100) stay fixed while posX and posY change.
     */
    float originX;
    float originY;
    /**
     * Counts updates spent swaying and is never reset, so the later schedule windows (after 1400
     * or 1600) run open-ended.
     */
    int tick;
    /**
     * Advances with tick on every sway update of variants 1 to 3 and wraps to 0 after 448, driving
     * the repeating turret bursts.
     */
    int burstTick;
    /**
     * One animation player serves both cannons, so the left and right cannons always show the same
     * frame.
     */
    SpritePlayer shape;
    Animation cannonAnimation;
    /**
     * Unseeded, so the order of left and right cannon shots differs from run to run.
     */
    Random random;
    /**
     * The x positions of the two warning strips, moved by update and read by draw. The left strip
     * is drawn at y 350 and the right at y 250.
     */
    float warnLeftX;
    float warnRightX;
    /**
     * Drives the warning word's blink and the stage-2 hold count. It is reset to 0 at each intro
     * stage change.
     */
    int introTick;
    /**
     * 0 fades the music, 1 slides the strips in, 2 holds them crossed, and 3 slides them out.
     */
    int introStage;

    /**
     * Reads textures and an animation from GameState.screen, so the screen must be set up before a
     * boss is built or this throws a NullPointerException. The boss starts with introducing set,
     * so nothing below moves or fires until the intro completes.
     */
    public Stage3Boss(float startX, float startY, float variant) {
        this.variant = variant;
        this.sideIndex = 0;
        // A variant other than 1, 2 or 3 leaves health unset by this constructor. Variant 3 gets
        // the lowest value.
        if (this.variant == 1.0F) {
            this.health = 5000.0F;
        } else if (this.variant == 2.0F) {
            this.health = 7000.0F;
        } else if (this.variant == 3.0F) {
            this.health = 4000.0F;
        }
        // These four sprites are captured once here. Later changes to GameState.screen do not
        // reach an existing boss.
        this.texture = GameState.screen.boss3Texture;
        this.launcherSprite = GameState.screen.boss3BarrelTexture1;
        this.turretSprite = GameState.screen.boss3BarrelTexture2;
        this.mainGunSprite = GameState.screen.boss2BarrelTexture;
        // stage is set to 3 and bossEntered is cleared as soon as the boss is built, before
        // the warning sequence ends.
        GameState.stage = 3;

        // Position and origin start equal, so the first sway leg from phase 1 covers only 100
        // units, and later legs cover 200.
        this.phase = 0;
        this.posX = startX;
        this.originX = startX;
        this.posY = startY;
        this.originY = startY;
        this.tick = 0;
        this.burstTick = 0;
        // The hitbox uses 70% of the texture height and the full width. For example, a 400-tall
        // texture gives a height of 280.
        this.height = (this.texture.getHeight() * 0.7F);
        this.width = this.texture.getWidth();
        this.angle = 0.0F;
        // Both cannon positions in draw use this player, and update steps it once per update only
        // after the intro.
        this.shape = new SpritePlayer();
        this.cannonAnimation = GameState.screen.boss2BlinkAnimation;
        this.shape.setMode(3);
        this.shape.setAnimation(this.cannonAnimation);
        this.random = new Random();

        this.introducing = true;
        // The strips start 540 units either side of 240, the x where the warning word is drawn, so
        // they cross at the centre.
        this.warnLeftX = -300.0F;
        this.warnRightX = 780.0F;
        this.introTick = 0;
        this.introStage = 0;
        GameState.bossEntered = false;
    }

    @Override
    public void draw(SpriteRenderer spriteRenderer) {
        // The hull goes first so the gun, turrets, launchers and cannons drawn after it sit on
        // top.
        spriteRenderer.drawImageScaled(this.texture,
                this.posX, this.posY, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, this.tint);
        float anchorX = 0.5F;
        float anchorY = 0.3F;
        // The pivot at posY - 40 is the same point update aims from. The rotation passed is 90
        // minus angle, so a larger aim angle gives a smaller rotation.
        spriteRenderer.drawImageScaled(this.mainGunSprite,
                this.posX, this.posY - 40.0F, anchorX, anchorY, 1.0F, -1.0F, 90.0F + -this.angle, this.tint);
        // Six turret sprites sit in three mirrored pairs near x ±57, ±170 and ±180. These match
        // the three offsets the turret bursts in update fire from.
        spriteRenderer.drawImageScaled(this.turretSprite,
                this.posX - 180.0F, this.posY - 30.0F, 0.5F, 0.3F, 1.0F, 1.0F, 0.0F, this.tint);
        spriteRenderer.drawImageScaled(this.turretSprite, this.posX
                - 170.0F, this.posY + 20.0F, 0.5F, 0.3F, 1.0F, 1.0F, 0.0F, this.tint);
        spriteRenderer.drawImageScaled(this.turretSprite, this.posX
                - 57.0F, this.posY + 70.0F, 0.5F, 0.3F, 1.0F, 1.0F, 0.0F, this.tint);
        spriteRenderer.drawImageScaled(this.turretSprite, this.posX
                + 57.0F, this.posY + 70.0F, 0.5F, 0.3F, 1.0F, 1.0F, 0.0F, this.tint);
        spriteRenderer.drawImageScaled(this.turretSprite, this.posX
                + 173.0F, this.posY + 20.0F, 0.5F, 0.3F, 1.0F, 1.0F, 0.0F, this.tint);
        spriteRenderer.drawImageScaled(this.turretSprite, this.posX
                + 180.0F, this.posY - 30.0F, 0.5F, 0.3F, 1.0F, 1.0F, 0.0F, this.tint);
        // The left launcher, unmirrored. It is drawn at y + 50 while its shots start 50 units
        // lower, at y + 100.
        spriteRenderer.drawImageScaled(this.launcherSprite, this.posX
                - 107.0F, this.posY + 50.0F, 0.5F, 0.3F, 1.0F, 1.0F, 0.0F, this.tint);
        // A negative x scale mirrors the right launcher. Launcher shots leave from ±107 at y +
        // 100.
        spriteRenderer.drawImageScaled(this.launcherSprite, this.posX
                + 107.0F, this.posY + 50.0F, 0.5F, 0.3F, -1.0F, 1.0F, 0.0F, this.tint);
        // The cannon animations are drawn at ±133, y - 6, matching where the cannon shots
        // originate.
        this.shape.drawScaled(
                spriteRenderer, this.posX - 133.0F, this.posY - 6.0F, 0.5F, 0.5F, 1.2F, 1.2F, 0.0F, this.tint);
        this.shape.drawScaled(
                spriteRenderer, this.posX + 133.0F, this.posY - 6.0F, 0.5F, 0.5F, 1.2F, 1.2F, 0.0F, this.tint);
        // The overlay is drawn after every boss part, so the warning covers the boss during the
        // intro.
        if (this.introducing) {
            // blinking warning text and two strips sliding across the screen
            if (this.introTick % 20 >= 5) {
                spriteRenderer.drawImageScaled(Globals.findImage("warningWord"),
                        240.0F, 300.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -205);
            }
            // The strips use the same image at different heights, so they pass each other rather
            // than overlapping.
            spriteRenderer.drawImageScaled(Globals.findImage("warningStrip"),
                    this.warnLeftX, 350.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -205);
            spriteRenderer.drawImageScaled(Globals.findImage("warningStrip"),
                    this.warnRightX, 250.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -205);
        }
    }

    @Override
    public boolean collidesWith(Collidable other) {
        if ((other.index == EventType.PLAYER_BULLET_SIDE) || (other.index == EventType.PLAYER_BULLET) || (other.index == EventType.PLAYER_BULLET_WIDE)) {
            Bullet bullet = (Bullet) other;
            if (overlaps(bullet)) {
                // Setting alive to 0 consumes the bullet, so it damages the boss only once.
                bullet.alive = 0;
                // Health may go below zero here. The death handling in update treats any value at
                // or below 0 as dead.
                this.health -= GameState.bulletDamage;
                // The hit effect uses the bullet's x but the boss's y plus half its hitbox height,
                // not the bullet's y.
                GameState.explosions.spawn(4, bullet.x, this.posY + this.height / 2.0F);
                // The hit tint is applied only if the tint is not already that value and
                // flashTimer is not running.
                if ((this.tint != -39322) && (this.flashTimer <= 0)) {
                    this.tint = -39322;
                }
            }
        } else {
            Bullet hitBullet;
            // Each branch below follows the same pattern: test the overlap, consume the shot, and
            // subtract the damage value GameState keeps for that weapon.
            if (other.index == EventType.PLAYER_LASER) {
                hitBullet = (Bullet) other;
                if (overlaps(hitBullet)) {
                    hitBullet.alive = 0;
                    this.health -= GameState.laserDamage;
                }
            } else if (other.index == EventType.PLAYER_MISSILE) {
                hitBullet = (Bullet) other;
                if (overlaps(hitBullet)) {
                    hitBullet.alive = 0;
                    this.health -= GameState.missileDamage;
                }
            } else if (other.index == EventType.WINGMAN_BULLET) {
                hitBullet = (Bullet) other;
                if (overlaps(hitBullet)) {
                    hitBullet.alive = 0;
                    this.health -= GameState.wingmanDamage;
                }
            } else if (other.index == EventType.WINGMAN_MISSILE) {
                hitBullet = (Bullet) other;
                if (overlaps(hitBullet)) {
                    hitBullet.alive = 0;
                    this.health -= GameState.wingmanMissileDamage;
                }
            }
        }
        // This always returns false. Damage, bullet removal and effects happen here as side
        // effects.
        return false;
    }

    /**
     * This is an axis-aligned box test with both boxes centred on their positions. With a boss
     * width of 400 and a bullet hitWidth of 20, a hit needs |dx| <= 210.
     */
    public boolean overlaps(Bullet bullet) {
        // Edges that exactly touch count as a hit because the test uses <=. Both axes must pass,
        // so for example a bullet 300 units to the side misses at any height when width + hitWidth
        // is 420.
        return (Math.abs(this.posX - bullet.x) <= Math.abs(this.width + bullet.hitWidth) / 2.0F) && (Math.abs(this.posY - bullet.y) <= Math.abs(this.height + bullet.hitHeight) / 2.0F);
    }

    @Override
    public void update() {
        if (this.introducing) {
            // fade out the stage music, then play the warning sequence
            if (this.introStage == 0) {
                // The volume drops 0.01 per update, so from 1.0 the fade takes about 100 updates
                // regardless of frame time.
                Globals.music.changeVolume(-0.01F);
                // Once the fade reaches zero, the warning starts before the stage music is
                // stopped. introStage moves to 1 in this same update.
                if (Globals.music.getVolume() <= 0.0F) {
                    // Only an even soundToggleCount restores full volume before the warning plays. An
                    // odd one leaves the volume at zero.
                    if (GameState.soundToggleCount % 2 == 0) {
                        Globals.music.setVolume(1.0F);
                    }
                    this.introStage = 1;
                    Globals.music.play("warning");
                    Globals.music.stop("gameMusic3");
                }
            }
            // This is a separate if, not an else, so the strips begin moving in the same update
            // the fade finishes.
            if (this.introStage == 1) {
                this.introTick += 1;
                // Movement scales with frame delta, so the slide takes the same time at any frame
                // rate. With a delta of 16, each strip moves 4.8 per update and needs about 113
                // updates to cover 540 units.
                this.warnLeftX += 0.3F * MainGame.getFrameDelta();
                this.warnRightX -= 0.3F * MainGame.getFrameDelta();
                // Only the left strip is tested. Both strips start 540 units from 240 and move at
                // the same rate, so they meet there together and are snapped to exactly 240.
                if (this.warnLeftX >= 240.0F) {
                    // Snapping both strips to exactly 240 removes any overshoot from large frame
                    // deltas before the hold begins.
                    this.introTick = 0;
                    this.warnLeftX = 240.0F;
                    this.warnRightX = 240.0F;
                    this.introStage = 2;
                }
            } else if (this.introStage == 2) {
                this.introTick += 1;
                // The strips stay crossed for 50 updates. This count is per update, not scaled by
                // frame delta.
                if (this.introTick >= 50) {
                    this.introTick = 0;
                    this.introStage = 3;
                }
            } else if (this.introStage == 3) {
                this.introTick += 1;
                this.warnLeftX += 0.3F * MainGame.getFrameDelta();
                this.warnRightX -= 0.3F * MainGame.getFrameDelta();
                // Leaving stage 3 needs the left strip to pass 1080. By then the right strip is at
                // about -600, so both are off-screen when the fight begins.
                if (this.warnLeftX >= 1080.0F) {
                    // bossActive becomes true only here, after the whole warning has played. The
                    // boss music starts on the same update.
                    this.introducing = false;
                    this.introTick = 0;
                    GameState.bossEntered = true;
                    Globals.music.play("boss");
                    GameState.bossActive = true;
                }
            }
        }
        // This is not an else. On the update where the intro finishes, movement and firing start
        // in that same update.
        if (!this.introducing) {
            // The cannon animation only advances once the intro has ended.
            this.shape.step();
            // main gun aims at the player
            this.angle = MathUtil.angleBetween(this.posX, this.posY - 40.0F, GameState.playerX, GameState.playerY);
            // descend, then sway left and right around the start position
            if (this.phase == 0) {
                // The boss descends 200 units below its start before swaying begins.
                this.posY += 0.4F * MainGame.getFrameDelta();
                if (this.posY >= this.originY + 200.0F) {
                    this.phase = 1;
                }
            } else if (this.phase == 1) {
                // Phase 1 drifts right and down, and phase 2 drifts left and up at the same rates.
                // y moves 0.4 units per unit of x, and x stays within originX ± 100.
                this.posX += 0.05D * MainGame.getFrameDelta();
                this.posY += 0.02F * MainGame.getFrameDelta();
                if (this.posX >= this.originX + 100.0F) {
                    this.phase = 2;
                }
            } else if (this.phase == 2) {
                this.posX -= 0.05D * MainGame.getFrameDelta();
                this.posY -= 0.02F * MainGame.getFrameDelta();
                if (this.posX <= this.originX - 100.0F) {
                    this.phase = 1;
                }
            }
            // tick only advances while swaying, so every firing schedule is counted from the end
            // of the descent rather than from spawn.
            if ((this.phase == 1) || (this.phase == 2)) {
                // tick is incremented before any check, so the first schedule value seen is 1 and
                // no % == 0 test fires on tick 0.
                this.tick += 1;
                // Variant 2 has its own schedule, and variants 1 and 3 share the else branch. For any
                // other variant this condition holds but the inner check fails, so nothing
                // fires.
                if ((this.variant != 1.0F) && (this.variant != 3.0F)) {
                    if (this.variant == 2.0F) {
                        // The five-way fan leaves from 100 units along the aim line from the gun
                        // pivot (posY - 40). The spread is -40, -20, 0, +20 and +40 degrees.
                        // Volleys fall where tick % 150 is 0, 20, 40, 60, 80 or 100, so there are
                        // six volleys and then a 50-tick pause.
                        if ((this.tick % 150 <= 100) && (this.tick % 20 == 0)) {
                            // Each of the five calls recomputes the same muzzle point. Only the
                            // heading differs between them.
                            GameState.enemyBullets.fire(5,
                                    this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.angle + 20.0F);
                            GameState.enemyBullets.fire(5,
                                    this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.angle + 40.0F);
                            GameState.enemyBullets.fire(5,
                                    this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.angle);
                            GameState.enemyBullets.fire(5,
                                    this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.angle - 20.0F);
                            GameState.enemyBullets.fire(5,
                                    this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                    this.angle - 40.0F);
                        }
                        // Stage 2 cannon windows: up to 500 every 80 ticks, 551-849 every 50,
                        // 900-1299 every 80, and after 1400 every 50 with no upper end. Ticks
                        // 501-550, 850-899 and 1300-1400 are quiet.
                        if (this.tick <= 500) {
                            // Within 1 to 500 this matches at 80, 160, ..., 480, giving six cannon
                            // shots.
                            if (this.tick % 80 == 0) {
                                // Math.abs is needed because Java's % keeps the sign of a negative
                                // nextInt(), giving -1. The result is always 1 (left cannon) or 2
                                // (right cannon).
                                this.sideIndex = (Math.abs(this.random.nextInt() % 2) + 1);
                                if (this.sideIndex == 1) {
                                    GameState.enemyBullets.fire(10,
                                            this.posX - 133.0F, this.posY - 6.0F, 0.0F);
                                } else if (this.sideIndex == 2) {
                                    GameState.enemyBullets.fire(10,
                                            this.posX + 133.0F, this.posY - 6.0F, 0.0F);
                                }
                            }
                        } else if ((this.tick > 550) && (this.tick < 850)) {
                            // Within 551 to 849 this matches at 600, 650, ..., 800, giving five
                            // cannon shots.
                            if (this.tick % 50 == 0) {
                                this.sideIndex = (Math.abs(this.random.nextInt() % 2) + 1);
                                if (this.sideIndex == 1) {
                                    GameState.enemyBullets.fire(10,
                                            this.posX - 133.0F, this.posY - 6.0F, 0.0F);
                                } else if (this.sideIndex == 2) {
                                    GameState.enemyBullets.fire(10,
                                            this.posX + 133.0F, this.posY - 6.0F, 0.0F);
                                }
                            }
                            // In 551 to 849 only tick 701 meets either test, since 701 % 500 is
                            // 201. This window therefore fires the right launcher once and the
                            // left launcher not at all.
                            if (this.tick % 500 == 1) {
                                GameState.enemyBullets.fire(8,
                                        this.posX - 107.0F, this.posY + 100.0F, 3.0F);
                            } else if (this.tick % 500 == 201) {
                                GameState.enemyBullets.fire(8,
                                        this.posX + 107.0F, this.posY + 100.0F, 3.0F);
                            }
                        } else if ((this.tick >= 900) && (this.tick < 1300)) {
                            // Within 900 to 1299 this matches at 960, 1040, ..., 1280.
                            if (this.tick % 80 == 0) {
                                this.sideIndex = (Math.abs(this.random.nextInt() % 2) + 1);
                                if (this.sideIndex == 1) {
                                    GameState.enemyBullets.fire(10,
                                            this.posX - 133.0F, this.posY - 6.0F, 0.0F);
                                } else if (this.sideIndex == 2) {
                                    GameState.enemyBullets.fire(10,
                                            this.posX + 133.0F, this.posY - 6.0F, 0.0F);
                                }
                            }
                            // In 900 to 1299 the % 850 test never matches, and the % 1000 test
                            // matches only at 1001. Only the right launcher fires here, once.
                            if (this.tick % 850 == 1) {
                                GameState.enemyBullets.fire(8,
                                        this.posX - 107.0F, this.posY + 100.0F, 3.0F);
                            } else if (this.tick % 1000 == 1) {
                                GameState.enemyBullets.fire(8,
                                        this.posX + 107.0F, this.posY + 100.0F, 3.0F);
                            }
                        } else if (this.tick > 1400) {
                            // This window has no upper bound, so from 1450 the cannons fire every
                            // 50 ticks for as long as the fight lasts.
                            if (this.tick % 50 == 0) {
                                this.sideIndex = (Math.abs(this.random.nextInt() % 2) + 1);
                                if (this.sideIndex == 1) {
                                    GameState.enemyBullets.fire(10,
                                            this.posX - 133.0F, this.posY - 6.0F, 0.0F);
                                } else if (this.sideIndex == 2) {
                                    GameState.enemyBullets.fire(10,
                                            this.posX + 133.0F, this.posY - 6.0F, 0.0F);
                                }
                            }
                            // After 1400, launchers alternate 250 ticks apart: left at 1501, 2001,
                            // ..., and right at 1751, 2251, ....
                            if (this.tick % 500 == 1) {
                                GameState.enemyBullets.fire(8,
                                        this.posX - 107.0F, this.posY + 100.0F, 3.0F);
                            } else if (this.tick % 500 == 251) {
                                GameState.enemyBullets.fire(8,
                                        this.posX + 107.0F, this.posY + 100.0F, 3.0F);
                            }
                        }
                        // burstTick counts from the start of the sway together with tick, so when
                        // tick first reaches 300, burstTick is also 300 and the first volley comes
                        // from the outer turret pair.
                        this.burstTick += 1;
                        // The turret bursts start only once tick reaches 300, but burstTick has
                        // been counting since the sway began, so the bursts join mid-cycle.
                        if (this.tick >= 300) {
                            // burstTick % 450 equals burstTick here, because burstTick is reset to
                            // 0 before it reaches 450.
                            if (this.burstTick % 450 <= 100) {
                                // Within a window, only burstTick values ending in 1, 6, 11 or 16
                                // of each 50-tick block fire. For example, 0-100 gives pairs at 1,
                                // 6, 11, 16, 51, 56, 61 and 66.
                                if ((this.burstTick % 50 < 20) && (this.burstTick % 5 == 1)) {
                                    GameState.enemyBullets.fire(20,
                                            this.posX - 57.0F, this.posY + 100.0F, -90.0F);
                                    GameState.enemyBullets.fire(20,
                                            this.posX + 57.0F, this.posY + 100.0F, -90.0F);
                                }
                            } else if ((this.burstTick % 450 >= 150) && (this.burstTick % 450 < 250)) {
                                if ((this.burstTick % 50 < 20) && (this.burstTick % 5 == 1)) {
                                    GameState.enemyBullets.fire(20,
                                            this.posX - 170.0F, this.posY + 50.0F, -90.0F);
                                    GameState.enemyBullets.fire(20,
                                            this.posX + 170.0F, this.posY + 50.0F, -90.0F);
                                }
                            } else if ((this.burstTick % 450 >= 300) && (this.burstTick % 450 < 400) &&
                                    (this.burstTick % 50 < 20) && (this.burstTick % 5 == 1)) {
                                GameState.enemyBullets.fire(20,
                                        this.posX - 180.0F, this.posY, -90.0F);
                                GameState.enemyBullets.fire(20,
                                        this.posX + 180.0F, this.posY, -90.0F);
                            }
                            // Resetting at 448 makes the cycle 449 ticks long (0..448), so % 450
                            // never reaches 449. The windows are 0-100 (inner pair at ±57),
                            // 150-249 (middle pair at ±170) and 300-399 (outer pair at ±180).
                            if (this.burstTick >= 448) {
                                this.burstTick = 0;
                            }
                        }
                    }
                } else {
                    // Variants 1 and 3 use the same five-way fan as variant 2, with the same
                    // muzzle point, the same ±20 and ±40 spread, and the same six volleys per 150
                    // ticks.
                    if ((this.tick % 150 <= 100) && (this.tick % 20 == 0)) {
                        GameState.enemyBullets.fire(5,
                                this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.angle + 20.0F);
                        GameState.enemyBullets.fire(5,
                                this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.angle + 40.0F);
                        GameState.enemyBullets.fire(5,
                                this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.angle);
                        GameState.enemyBullets.fire(5,
                                this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.angle - 20.0F);
                        GameState.enemyBullets.fire(5,
                                this.posX + (float) Math.cos(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.posY - 40.0F - (float) Math.sin(MathUtil.toRadians(this.angle)) * 100.0F,
                                this.angle - 40.0F);
                    }
                    // Stage 1 and 3 windows: up to 500 every 80, 551-1049 every 50, 1100-1499
                    // every 80, and after 1600 every 50 with no upper end.
                    if (this.tick <= 500) {
                        // Within 1 to 500 this matches at 80, 160, ..., 480.
                        if (this.tick % 80 == 0) {
                            this.sideIndex = (Math.abs(this.random.nextInt() % 2) + 1);
                            if (this.sideIndex == 1) {
                                GameState.enemyBullets.fire(10,
                                        this.posX - 133.0F, this.posY - 6.0F, 0.0F);
                            } else if (this.sideIndex == 2) {
                                GameState.enemyBullets.fire(10,
                                        this.posX + 133.0F, this.posY - 6.0F, 0.0F);
                            }
                        }
                    } else if ((this.tick > 550) && (this.tick < 1050)) {
                        // Within 551 to 1049 this matches at 600, 650, ..., 1000, giving nine
                        // cannon shots.
                        if (this.tick % 50 == 0) {
                            this.sideIndex = (Math.abs(this.random.nextInt() % 2) + 1);
                            if (this.sideIndex == 1) {
                                GameState.enemyBullets.fire(10,
                                        this.posX - 133.0F, this.posY - 6.0F, 0.0F);
                            } else if (this.sideIndex == 2) {
                                GameState.enemyBullets.fire(10,
                                        this.posX + 133.0F, this.posY - 6.0F, 0.0F);
                            }
                        }
                        // Within 551-1049 these match once each: the left launcher fires at 701
                        // and the right at 999.
                        if (this.tick % 700 == 1) {
                            GameState.enemyBullets.fire(8,
                                    this.posX - 107.0F, this.posY + 100.0F, 3.0F);
                        } else if (this.tick % 999 == 0) {
                            GameState.enemyBullets.fire(8,
                                    this.posX + 107.0F, this.posY + 100.0F, 3.0F);
                        }
                    } else if ((this.tick >= 1100) && (this.tick < 1500)) {
                        // Within 1100 to 1499 this matches at 1120, 1200, 1280, 1360 and 1440.
                        if (this.tick % 80 == 0) {
                            this.sideIndex = (Math.abs(this.random.nextInt() % 2) + 1);
                            if (this.sideIndex == 1) {
                                GameState.enemyBullets.fire(10,
                                        this.posX - 133.0F, this.posY - 6.0F, 0.0F);
                            } else if (this.sideIndex == 2) {
                                GameState.enemyBullets.fire(10,
                                        this.posX + 133.0F, this.posY - 6.0F, 0.0F);
                            }
                        }
                        // Within 1100-1499 these match once each: the left launcher fires at 1101
                        // and the right at 1401.
                        if (this.tick % 1100 == 1) {
                            GameState.enemyBullets.fire(8,
                                    this.posX - 107.0F, this.posY + 100.0F, 3.0F);
                        } else if (this.tick % 1400 == 1) {
                            GameState.enemyBullets.fire(8,
                                    this.posX + 107.0F, this.posY + 100.0F, 3.0F);
                        }
                    } else if (this.tick > 1600) {
                        // Like variant 2's last window this has no upper bound, firing every 50
                        // ticks from 1650 onward.
                        if (this.tick % 50 == 0) {
                            this.sideIndex = (Math.abs(this.random.nextInt() % 2) + 1);
                            if (this.sideIndex == 1) {
                                GameState.enemyBullets.fire(10,
                                        this.posX - 133.0F, this.posY - 6.0F, 0.0F);
                            } else if (this.sideIndex == 2) {
                                GameState.enemyBullets.fire(10,
                                        this.posX + 133.0F, this.posY - 6.0F, 0.0F);
                            }
                        }
                        // After 1600, launchers alternate 150 ticks apart: left at 1801, 2401,
                        // ..., and right at 1951, 2551, ....
                        if (this.tick % 600 == 1) {
                            GameState.enemyBullets.fire(8,
                                    this.posX - 107.0F, this.posY + 100.0F, 3.0F);
                        } else if (this.tick % 600 == 151) {
                            GameState.enemyBullets.fire(8,
                                    this.posX + 107.0F, this.posY + 100.0F, 3.0F);
                        }
                    }
                    // The turret-burst cycle is the same as variant 2's: the same windows, pairs
                    // and 448 reset. The first bursts still wait for tick 300.
                    this.burstTick += 1;
                    if (this.tick >= 300) {
                        if (this.burstTick % 450 <= 100) {
                            if ((this.burstTick % 50 < 20) && (this.burstTick % 5 == 1)) {
                                GameState.enemyBullets.fire(20,
                                        this.posX - 57.0F, this.posY + 100.0F, -90.0F);
                                GameState.enemyBullets.fire(20,
                                        this.posX + 57.0F, this.posY + 100.0F, -90.0F);
                            }
                        } else if ((this.burstTick % 450 >= 150) && (this.burstTick % 450 < 250)) {
                            if ((this.burstTick % 50 < 20) && (this.burstTick % 5 == 1)) {
                                GameState.enemyBullets.fire(20,
                                        this.posX - 170.0F, this.posY + 50.0F, -90.0F);
                                GameState.enemyBullets.fire(20,
                                        this.posX + 170.0F, this.posY + 50.0F, -90.0F);
                            }
                        } else if ((this.burstTick % 450 >= 300) && (this.burstTick % 450 < 400) &&
                                (this.burstTick % 50 < 20) && (this.burstTick % 5 == 1)) {
                            GameState.enemyBullets.fire(20,
                                    this.posX - 180.0F, this.posY, -90.0F);
                            GameState.enemyBullets.fire(20,
                                    this.posX + 180.0F, this.posY, -90.0F);
                        }
                        if (this.burstTick >= 448) {
                            this.burstTick = 0;
                        }
                    }
                }
            }
            // The death check only runs after the intro. It repeats every update for as long as
            // health stays at or below zero.
            if (this.health <= 0.0F) {
                // Every side effect below runs again on each update while health stays at or below
                // zero: stopping the music, counting the kill, adding experience and coins, and
                // spawning effects.
                GameState.bossActive = false;
                Globals.music.stop("boss");
                GameState.killedBossCount += 1;
                // Experience scales with bonusRate. For example, a bonusRate of 2 adds 1.6.
                GameState.experience += 0.8F * GameState.bonusRate;
                // The cannon animation is released here, yet draw and update keep calling this
                // player for as long as the boss is still drawn and updated.
                this.shape.release();
                // Coins are truncated to int after scaling. For example, a coinRate of 1.5 adds
                // 1200.
                GameState.coinNum = ((int) (GameState.coinNum + 800.0F * GameState.coinRate));
                // The spawn and the explosion both use the boss centre, so the death effects
                // appear where the hull was drawn.
                GameState.screen.spawn(28, this.posX, this.posY, 0.0F);
                GameState.explosions.spawn(8, this.posX, this.posY);
                // bossDefeated is only ever set to true in this class and never cleared here, so
                // resetting it is left to other code.
                if (!GameState.bossDefeated) {
                    GameState.bossDefeated = true;
                }
            }
        }
    }
}
