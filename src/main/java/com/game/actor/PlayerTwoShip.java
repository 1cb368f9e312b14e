/*
 * Drives one player ship through two modes chosen by its scale. In the first mode the ship rises
 * from y 780 while growing from 0.1 to full size; in the second it flies normally. In normal
 * flight, update publishes the ship's position to GameState, advances a vertical bob and a
 * horizontal swing, runs the super weapon timer and fires the bullet pattern for
 * GameState.weaponLevel, all timed in frame counts. The position is a base posX/posY, changed and
 * clamped by move, plus an OS_X/OS_Y offset set by setOffset; every shot and draw uses the sum.
 * draw layers the body image, the shield while it is active and bodySprite's animation on top.
 */
package com.game.actor;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.SpritePlayer;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

/**
 * Player controlled entity. It flies in from the bottom while growing, then bobs, sways its side
 * guns and fires the pattern for the current fire level each frame.
 */
public class PlayerTwoShip extends Entity
{

    public static PlayerTwoShip current;
    /**
     * Offset added to the base position wherever this class fires or draws. setOffset writes it
     * only while control is enabled, and move resets it to zero.
     */
    float OS_X;
    float OS_Y;
    float shakeAmplitude = 10;
    float shakeLimit = 15;
    float shakeStep = 20;
    int unusedCounter = 0;
    Sprite playerTexture;
    /**
     * Phase 0 while swingX and swingSpread grow toward +30 and +10, phase 1 while they shrink
     * toward -30 and -10. swingTicks counts the frames spent at the current end.
     */
    int swingPhase;
    float swingX;
    int swingTicks;
    float swingSpread;
    /**
     * Uses the same two-phase scheme as the swing, with bobTicks counting the frames held at plus
     * or minus 60.
     */
    int bobPhase;
    int bobTicks;
    float bobY;
    /**
     * Counts frames of normal flight only. It starts at 0 and becomes 1 on the first frame after
     * the entry ends, so a pattern on frameCount % 3 first fires on the third frame of that
     * branch.
     */
    int frameCount;
    /**
     * Plays the animation held in gunTexture. It is stepped once per update, including during the
     * entry, and drawn over the body in draw.
     */
    SpritePlayer bodySprite;
    Animation gunTexture;

    public PlayerTwoShip()
    {
        super();
        // Tags this entity with EventType.PLAYER in the inherited index field.
        index = EventType.PLAYER;
        // Width and height are 0.2 of this texture's size, while draw uses other images, so the
        // hit box does not follow the drawn size.
        playerTexture = Globals.findImage("a_player1");
        height = playerTexture.getHeight() * 0.2F;
        width = playerTexture.getWidth() * 0.2F;
        swingPhase = 0;
        swingX = 0.0F;
        swingTicks = 0;
        swingSpread = 0.0F;
        bobPhase = 0;
        bobTicks = 0;
        bobY = 0.0F;
        // The static reference always points at the most recently constructed player.
        PlayerTwoShip.current = this;
        // The start x of 240 lies inside the 10..480 clamp that move applies.
        posX = 240.0F;
        posY = 780.0F;
        frameCount = 0;
        // Starting below 1.0 sends update into the entry branch until scale reaches full size.
        scale = 0.1F;
        bodySprite = new SpritePlayer();
        bodySprite.setMode(3);
        // gunTexture takes the object GameState.players.shieldAnim refers to at construction, so
        // ships built from the same state share one Animation.
        gunTexture = GameState.players.shieldAnim;
        bodySprite.setAnimation(gunTexture);
    }

    @Override
    public void update()
    {
        // Stepped before the scale test, so the animation also runs during the entry.
        bodySprite.step();

        // Scale is clamped to exactly 1.0 so this branch stays active from the first frame it is
        // reached.
        if (scale >= 1.0F)
        {
            scale = 1.0F;
            // The shared position includes the offset and is written before any early return, so
            // other code and the shield in draw always see this frame's position.
            GameState.playerX = posX + OS_X;
            GameState.playerY = posY + OS_Y;
            // Counts frames, not time, so every fire interval below is in frames whatever the
            // frame delta.
            ++frameCount;
            // bobY moves by 0.1 per unit of frame delta between +60 and -60 and waits 100 frames
            // at each end before reversing.
            if (bobPhase == 0)
            {
                // At each end the value is clamped. With bobPhase 0, a step from 59.95 by 0.1
                // lands on exactly 60 and the hold starts that frame. Crossing from -60 to +60
                // takes 1200 delta units before the 100-frame hold.
                bobY += 0.1F * MainGame.getFrameDelta();
                if (bobY >= 60.0F)
                {
                    bobY = 60.0F;
                    ++bobTicks;
                    if (bobTicks >= 100)
                    {
                        bobTicks = 0;
                        bobPhase = 1;
                    }
                }
            }
            else if (bobPhase == 1)
            {
                bobY -= 0.1F * MainGame.getFrameDelta();
                if (bobY <= -60.0F)
                {
                    bobY = -60.0F;
                    ++bobTicks;
                    if (bobTicks >= 100)
                    {
                        bobTicks = 0;
                        bobPhase = 0;
                    }
                }
            }

            // swingX runs between ±30 and swingSpread between ±10. The phase flips only after both
            // are clamped and 10 more frames pass. The exact equality holds because each value is
            // set to the constant when clamped. From -30 to +30 takes 600 delta units, so swingX
            // is the one that finishes last.
            if (swingPhase == 0)
            {
                // Starting from 0, the first rise brings swingSpread to 10 after 125 delta units
                // and swingX to 30 after 300. Later full sweeps take 250 and 600.
                swingX += 0.1F * MainGame.getFrameDelta();
                swingSpread += 0.08F * MainGame.getFrameDelta();
                if (swingSpread >= 10.0F)
                {
                    swingSpread = 10.0F;
                }

                if (swingX >= 30.0F)
                {
                    swingX = 30.0F;
                }

                if (swingX == 30.0F && swingSpread == 10.0F)
                {
                    ++swingTicks;
                    if (swingTicks >= 10)
                    {
                        swingTicks = 0;
                        swingPhase = 1;
                    }
                }
            }
            else if (swingPhase == 1)
            {
                swingX -= 0.1F * MainGame.getFrameDelta();
                swingSpread -= 0.08F * MainGame.getFrameDelta();
                if (swingSpread <= -10.0F)
                {
                    swingSpread = -10.0F;
                }

                if (swingX <= -30.0F)
                {
                    swingX = -30.0F;
                }

                if (swingX == -30.0F && swingSpread == -10.0F)
                {
                    ++swingTicks;
                    if (swingTicks >= 10)
                    {
                        swingTicks = 0;
                        swingPhase = 0;
                    }
                }
            }

            // One-shot request: the flag is cleared here, so the wingmen spawn once, and shooting
            // stays off until the super weapon ends.
            if (GameState.spawnShieldHalves)
            {
                // Clearing firing here, before the return further down, stops the regular pattern
                // on this same frame. The two spawns at x -100 and 580 lie outside the 10..480
                // range that move allows the ship.
                GameState.firing = false;
                GameState.spawnShieldHalves = false;
                GameState.explosions.spawn(5, -100.0F, 500.0F);
                GameState.explosions.spawn(6, 580.0F, 500.0F);
            }

            // The timer counts frames. At 30 it fires the pair of type 11. From 50 it fires type
            // 12 every 10 frames, so shots land at 50, 60 … 500, which is 46 shots. At 505
            // everything resets and shooting is enabled again.
            if (GameState.shieldOn && GameState.superWeaponActive && GameState.superWeaponUnlocked)
            {
                // The timer advances only while all three flags are set. If any flag goes false
                // before 505, the timer keeps its value and resumes from there, because only the
                // reset below zeroes it.
                ++GameState.superWeaponTimer;
                // The floor of 50 skips frames 10, 20, 30 and 40. Frame 30 gets the type 11 pair
                // below instead.
                if (GameState.superWeaponTimer % 10 == 0 && GameState.superWeaponTimer >= 50)
                {
                    GameState.bullets.fire(12, posX + OS_X, posY + OS_Y, 0.0F);
                }

                if (GameState.superWeaponTimer == 30)
                {
                    // The two shots differ only by plus or minus 50 in x and in their fourth
                    // argument, 1.0 and 2.0.
                    GameState.bullets.fire(11, posX + OS_X - 50.0F, posY + OS_Y, 1.0F);
                    GameState.bullets.fire(11, posX + OS_X + 50.0F, posY + OS_Y, 2.0F);
                }

                if (GameState.superWeaponTimer >= 505)
                {
                    // superWeaponUnlocked stays set, so a new cycle starts as soon as shieldOn and
                    // superWeaponActive are both set again.
                    GameState.superWeaponTimer = 0;
                    GameState.shieldOn = false;
                    GameState.superWeaponActive = false;
                    // Restoring firing lets the regular pattern below run on this same frame.
                    GameState.firing = true;
                    GameState.superWeaponCharge = 0;
                }
            }

            // Shooting stops here, but the oscillators and the super weapon above have already
            // advanced this frame.
            if (!GameState.firing || !GameState.fireEnabled)
            {
                return;
            }

            // weapon pattern depends on the current fire level
            if (GameState.weaponLevel == 1)
            {
                // Level 1 narrows the swing to 0.7, so the pair spreads at most ±21 instead of
                // ±30.
                if (frameCount % 3 == 0)
                {
                    // At swingX 30 the pair sits 21 to each side of the ship and 50 above it. At
                    // swingX 0 both shots share one x.
                    GameState.bullets.fire(2, posX + OS_X + swingX * 0.7F, posY + OS_Y - 50.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingX * 0.7F, posY + OS_Y - 50.0F, 0.0F);
                }
            }
            else if (GameState.weaponLevel == 2)
            {
                if (frameCount % 3 == 0)
                {
                    // The twin pair uses the full swing and fires on every third frame: 3, 6, 9
                    // and so on.
                    GameState.bullets.fire(2, posX + OS_X + swingX, posY + OS_Y - 50.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingX, posY + OS_Y - 50.0F, 0.0F);
                }

                // The centre shot fires every 6 frames, which is every second twin shot.
                if (frameCount % 6 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X, posY + OS_Y - 50.0F, 0.0F);
                }
            }
            else if (GameState.weaponLevel == 3)
            {
                // Level 3 keeps the twin and centre shots of level 2 and adds a side pair.
                if (frameCount % 3 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingX, posY + OS_Y - 50.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingX, posY + OS_Y - 50.0F, 0.0F);
                }

                if (frameCount % 6 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X, posY + OS_Y - 50.0F, 0.0F);
                }

                // The type 4 side pair fires every 50 frames, 20 to each side at the ship's own y,
                // with fourth arguments 1 and 3.
                if (frameCount % 50 == 0)
                {
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 1.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 3.0F);
                }
            }
            else if (GameState.weaponLevel == 4)
            {
                if (frameCount % 3 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingX, posY + OS_Y - 50.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingX, posY + OS_Y - 50.0F, 0.0F);
                }

                if (frameCount % 6 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X, posY + OS_Y - 50.0F, 0.0F);
                }

                // The side pair at 25 and the heavy pair at 0 are half a 50-frame cycle apart, so
                // they never land on the same frame.
                if (frameCount % 50 == 25)
                {
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 1.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 3.0F);
                }

                if (frameCount % 50 == 0)
                {
                    // The type 7 heavy pair fires at plus and minus 70, and the sound plays once
                    // per volley.
                    GameState.bullets.fire(7, posX + OS_X + 70.0F, posY + OS_Y, 0.0F);
                    GameState.bullets.fire(7, posX + OS_X - 70.0F, posY + OS_Y, 0.0F);
                    Globals.music.play("playerBtGuangDanSfx");
                }
            }
            else if (GameState.weaponLevel == 5)
            {
                // From level 5 the twin pair is unchanged, and the 50-frame volleys match level 4.
                if (frameCount % 3 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingX, posY + OS_Y - 50.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingX, posY + OS_Y - 50.0F, 0.0F);
                }

                if (frameCount % 6 == 0)
                {
                    // From level 5 the every-6-frame shots follow swingSpread (±10) and start 20
                    // above the ship instead of 50.
                    GameState.bullets.fire(2, posX + OS_X + swingSpread, posY + OS_Y - 20.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingSpread, posY + OS_Y - 20.0F, 0.0F);
                }

                if (frameCount % 50 == 25)
                {
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 1.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 3.0F);
                }

                if (frameCount % 50 == 0)
                {
                    GameState.bullets.fire(7, posX + OS_X + 70.0F, posY + OS_Y, 0.0F);
                    GameState.bullets.fire(7, posX + OS_X - 70.0F, posY + OS_Y, 0.0F);
                    Globals.music.play("playerBtGuangDanSfx");
                }
            }
            else if (GameState.weaponLevel == 6)
            {
                if (frameCount % 3 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingX, posY + OS_Y - 50.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingX, posY + OS_Y - 50.0F, 0.0F);
                }

                if (frameCount % 6 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingSpread, posY + OS_Y - 20.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingSpread, posY + OS_Y - 20.0F, 0.0F);
                }

                // The side pair stays on odd multiples of 25 while the heavy pair moves to
                // multiples of 40. A multiple of 40 is even and 50k + 25 is odd, so the two still
                // never share a frame.
                if (frameCount % 50 == 25)
                {
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 1.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 3.0F);
                }

                // From level 6 the heavy pair repeats every 40 frames instead of every 50.
                if (frameCount % 40 == 0)
                {
                    GameState.bullets.fire(7, posX + OS_X + 70.0F, posY + OS_Y, 0.0F);
                    GameState.bullets.fire(7, posX + OS_X - 70.0F, posY + OS_Y, 0.0F);
                    Globals.music.play("playerBtGuangDanSfx");
                }
            }
            else if (GameState.weaponLevel == 7)
            {
                // Level 7 doubles the side volley. Everything else matches level 6.
                if (frameCount % 3 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingX, posY + OS_Y - 50.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingX, posY + OS_Y - 50.0F, 0.0F);
                }

                if (frameCount % 6 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingSpread, posY + OS_Y - 20.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingSpread, posY + OS_Y - 20.0F, 0.0F);
                }

                if (frameCount % 50 == 25)
                {
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 1.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 3.0F);
                    // Directions 2 and 4 add a second side pair to 1 and 3 on the same frame.
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 2.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 4.0F);
                }

                if (frameCount % 40 == 0)
                {
                    GameState.bullets.fire(7, posX + OS_X + 70.0F, posY + OS_Y, 0.0F);
                    GameState.bullets.fire(7, posX + OS_X - 70.0F, posY + OS_Y, 0.0F);
                    Globals.music.play("playerBtGuangDanSfx");
                }
            }
            else if (GameState.weaponLevel == 8)
            {
                if (frameCount % 3 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingX, posY + OS_Y - 50.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingX, posY + OS_Y - 50.0F, 0.0F);
                }

                if (frameCount % 6 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingSpread, posY + OS_Y - 20.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingSpread, posY + OS_Y - 20.0F, 0.0F);
                }

                if (frameCount % 50 == 25)
                {
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 1.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 3.0F);
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 2.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 4.0F);
                }

                // Level 8 splits the heavy volley into an inner pair at ±50 and an outer pair at
                // ±80 five frames later, and the sound plays for each.
                if (frameCount % 40 == 0)
                {
                    GameState.bullets.fire(7, posX + OS_X + 50.0F, posY + OS_Y, 0.0F);
                    GameState.bullets.fire(7, posX + OS_X - 50.0F, posY + OS_Y, 0.0F);
                    Globals.music.play("playerBtGuangDanSfx");
                }
                else if (frameCount % 40 == 5)
                {
                    // The outer pair does share frames with the side volley. At frame 125, 125 %
                    // 40 == 5 and 125 % 50 == 25, so both fire there, and again every 200 frames
                    // after that.
                    GameState.bullets.fire(7, posX + OS_X + 80.0F, posY + OS_Y, 0.0F);
                    GameState.bullets.fire(7, posX + OS_X - 80.0F, posY + OS_Y, 0.0F);
                    Globals.music.play("playerBtGuangDanSfx");
                }
            }
            else if (GameState.weaponLevel == 9)
            {
                // Level 9 fires exactly the pattern of level 8, so a change to one does not carry
                // over to the other.
                if (frameCount % 3 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingX, posY + OS_Y - 50.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingX, posY + OS_Y - 50.0F, 0.0F);
                }

                if (frameCount % 6 == 0)
                {
                    GameState.bullets.fire(2, posX + OS_X + swingSpread, posY + OS_Y - 20.0F, 0.0F);
                    GameState.bullets.fire(2, posX + OS_X - swingSpread, posY + OS_Y - 20.0F, 0.0F);
                }

                if (frameCount % 50 == 25)
                {
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 1.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 3.0F);
                    GameState.bullets.fire(4, posX + OS_X - 20.0F, posY + OS_Y, 2.0F);
                    GameState.bullets.fire(4, posX + OS_X + 20.0F, posY + OS_Y, 4.0F);
                }

                if (frameCount % 40 == 0)
                {
                    GameState.bullets.fire(7, posX + OS_X + 50.0F, posY + OS_Y, 0.0F);
                    GameState.bullets.fire(7, posX + OS_X - 50.0F, posY + OS_Y, 0.0F);
                    Globals.music.play("playerBtGuangDanSfx");
                }
                else if (frameCount % 40 == 5)
                {
                    GameState.bullets.fire(7, posX + OS_X + 80.0F, posY + OS_Y, 0.0F);
                    GameState.bullets.fire(7, posX + OS_X - 80.0F, posY + OS_Y, 0.0F);
                    Globals.music.play("playerBtGuangDanSfx");
                }
            }
        }
        else
        {
            // entry animation: fly up from the bottom while growing to full size
            GameState.playerX = posX + OS_X;
            // Any fireLevel outside 1 to 9 fires nothing. During the entry, scale grows by 3e-4
            // and posY falls by 0.07 per delta unit. Going from 0.1 to 1.0 takes 3000 units, so
            // the ship rises about 210, from 780 to about 570.
            GameState.playerY = posY + OS_Y;
            // The compound assignment narrows the double product back to float, so posY and scale
            // stay float values.
            posY -= 0.07D * MainGame.getFrameDelta();
            // scale can pass 1.0 by up to one step, and the next update clamps it back.
            scale += 3.0E-4D * MainGame.getFrameDelta();
        }
    }

    /**
     * Offsets are ignored while movement is locked, so a held offset cannot drift the ship.
     */
    public void setOffset(float offsetX, float offsetY)
    {
        // The offset is not clamped, so posX + OS_X can lie outside the 10..480 range that move
        // enforces on posX.
        if (GameState.controlEnabled)
        {
            OS_X = offsetX;
            OS_Y = offsetY;
        }
    }

    /**
     * Looks up images by name on every call and layers them in order: body image, then shield,
     * then bodySprite's animation on top.
     */
    @Override
    public void draw(SpriteRenderer renderer)
    {
        // Scale grows only during the entry animation and is 1.0 afterwards.
        renderer.drawImageScaled(Globals.findImage("Player_2"), posX + OS_X, posY + OS_Y, 0.5F, 0.2F, scale, scale, 0.0F, -1);
        // The shield disappears from timer 500, a few frames before the reset at 505 ends the
        // super weapon.
        if (GameState.superWeaponTimer < 500 && GameState.shieldOn)
        {
            Sprite shield = Globals.findImage("shield01");
            // Drawn at the shared position written in update, which already includes the offset.
            renderer.drawImageScaled(shield, GameState.playerX, GameState.playerY, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        }

        if (GameState.superWeaponTimer >= 20 && GameState.superWeaponTimer <= 500)
        {
            int shieldFrame = GameState.superWeaponTimer % 20;
        }

        // Drawn with 1.0 where the body image passes scale, so this layer does not grow during the
        // entry.
        bodySprite.drawScaled(renderer, posX + OS_X, posY + OS_Y, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
    }

    @Override
    public boolean collidesWith(Collidable other)
    {
        // The player never reports a hit through this method.
        return false;
    }

    /**
     * Moves the base position by a delta only while movement is allowed, clamping x to 10..480 and
     * y to 10..780. The start y of 780 is the lower bound.
     */
    public void move(float deltaX, float deltaY)
    {
        // With control disabled the call changes nothing, including the offset.
        if (GameState.controlEnabled)
        {
            // Each axis is clamped on its own after its add. For example, posX 470 plus deltaX 25
            // gives 495, which is clamped to 480.
            posX += deltaX;
            if (posX >= 480.0F)
            {
                posX = 480.0F;
            }
            else if (posX <= 10.0F)
            {
                posX = 10.0F;
            }

            posY += deltaY;
            if (posY >= 780.0F)
            {
                posY = 780.0F;
            }
            else if (posY <= 10.0F)
            {
                posY = 10.0F;
            }

            // Clearing the offset after a move stops it being added on top of the new base
            // position.
            OS_Y = OS_X = 0.0F;
        }
    }
}
