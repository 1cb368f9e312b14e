/*
 * Controls the first player ship: each update steps a glow animation, then either flies the ship
 * up from y 780 until it reaches 600 (entryState 0) or, once entryState is 1, publishes its
 * position to GameState, sweeps two oscillating spread widths and spawns bullets in a pattern
 * chosen by GameState.weaponLevel. A shield and super-weapon sequence, driven by GameState flags
 * and superWeaponTimer, stops normal fire and turns it back on after 505 frames. Input arrives
 * through setOffset, which sets an offset added to the base position, and moveBy, which shifts the
 * clamped base position and clears that offset. Both are ignored unless GameState.controlEnabled
 * is set. draw renders the hull, the optional shield and the glow.
 */
package com.game.actor;

import com.game.menu.GameScreen;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.SpritePlayer;
import com.dx.dxopengl.Animation;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.GameState;
import com.dx.fjdz.EventType;
import com.dx.fjdz.Collidable;

/**
 * The last PlayerOneShip constructed is stored in the static field current, replacing any earlier
 * one.
 */
public class PlayerOneShip extends Entity{
    /**
     * Set only by the constructor and never cleared here, so static callers reach whichever ship
     * was built last.
     */
    public static PlayerOneShip current = null;
    Sprite sprite;
    /**
     * Half-width of the twin forward stream, swept between -25 and 25 by update. Because it goes
     * negative, the "+spread" and "-spread" shots swap sides during each sweep.
     */
    float spread = 0;
    int spreadState = 0, spreadCounter = 0;
    /**
     * Half-width of the inner pair used from weapon level 5, swept between -10 and 10 alongside
     * spread.
     */
    float wingSpread = 0;
    int bobState = 0, bobCounter = 0;
    float bobOffset = 0;
    /**
     * Added to posX and posY wherever the ship is drawn, published or fires, so bullets follow the
     * offset position rather than the clamped base position.
     */
    float offsetX, offsetY;
    /**
     * Counts controlled update calls only. Every firing cadence is a modulo of it, so fire timing
     * follows update calls rather than elapsed time.
     */
    int frameCounter;
    /**
     * Stepped on every update and drawn centred on the ship. It is fed
     * GameState.players.shieldAnim, which must already be loaded when the constructor runs.
     */
    SpritePlayer glow;
    Animation flameTexture;
    /**
     * entryState is not set here, so which update branch runs first depends on the value the ship
     * inherits from Entity.
     */
    public PlayerOneShip() {
        index = EventType.PLAYER;
        sprite = Globals.findImage("a_player1");
        width = height = 28;
        spreadState = 0;
        spread = 0;
        spreadCounter = 0;
        wingSpread = 0;
        bobState = 0;
        bobCounter = 0;
        bobOffset = 0;
        current = this;
        posX = 240;
        posY = 780;
        // The hull in draw is always drawn at scale 1, so this starting value does not change how
        // the ship looks.
        scale = .1f;
        frameCounter = 0;
        glow = new SpritePlayer();
        glow.setMode(3);
        flameTexture = GameState.players.shieldAnim;
        glow.setAnimation(flameTexture);
    }
    @Override
    public void update() {
    	// Stepped before any branch, so the glow animates during entry as well as under control.
    	glow.step();
        // Reaching y 800 drops the ship back into entry mode. moveBy caps posY at 780, so player
        // movement alone never triggers this.
        if (posY >= 800)
            entryState = 0;
        // Any entryState other than 0 or 1 makes update do nothing beyond stepping the glow.
        if (entryState == 1) {
            scale = 1f;
            // The published player position includes the drag offset. It is clamped to 1..479 by
            // 1..799, not 0..480, so it stays strictly inside the 480x800 field.
            GameState.playerX = posX + offsetX;
            // Worked example: posX 470 with offsetX 20 gives 490, which is published as 479.
            GameState.playerY = posY + offsetY;
            if (GameState.playerX < 0)
                GameState.playerX = 1;
            else if (GameState.playerX > 480)
                GameState.playerX = 479;
            if (GameState.playerY < 0)
                GameState.playerY = 1;
            else if (GameState.playerY > 800)
                GameState.playerY = 799;
            // Incremented before any volley, so the first controlled update is frame 1 and the
            // first "% 3" volley fires on the third update.
            frameCounter++;
            // The bob value climbs or falls at 0.1 per frame-delta unit and is held at ±60 for 100
            // frames before it reverses. A full swing from -60 to 60 takes 1200 delta units.
            if (bobState == 0) {
                bobOffset += 0.1f * MainGame.getFrameDelta();
                if (bobOffset >= 60) {
                    bobOffset = 60;
                    bobCounter++;
                    if (bobCounter >= 100) {
                        bobCounter = 0;
                        bobState = 1;
                    }
                }
            } else if (bobState == 1) {
                bobOffset -= 0.1f * MainGame.getFrameDelta();
                if (bobOffset <= -60) {
                    bobOffset = -60;
                    bobCounter++;
                    if (bobCounter >= 100) {
                        bobCounter = 0;
                        bobState = 0;
                    }
                }
            }
            // Both widths move every frame, but the hold only starts once both sit exactly on
            // their limits. The clamps above make the exact float comparison hold. Starting from
            // 0, wingSpread reaches 10 after 100 delta units and spread reaches 25 after about
            // 179, so spread decides when the 10-frame hold begins.
            if (spreadState == 0) {
                spread += 0.14f * MainGame.getFrameDelta();
                wingSpread += 0.1f * MainGame.getFrameDelta();
                if (wingSpread >= 10)
                    wingSpread = 10;
                if (spread >= 25)
                    spread = 25;
                if (spread == 25 && wingSpread == 10) {
                    spreadCounter++;
                    if (spreadCounter >= 10) {
                        spreadCounter = 0;
                        spreadState = 1;
                    }
                }
            } else if (spreadState == 1) {
                // On the return sweep both values go negative. At spread -25, the shot spawned at
                // "+spread" lands 25 to the left of centre.
                spread -= 0.14f * MainGame.getFrameDelta();
                wingSpread -= 0.1f * MainGame.getFrameDelta();
                if (wingSpread <= -10)
                    wingSpread = -10;
                if (spread <= -25)
                    spread = -25;
                if (spread == -25 && wingSpread == -10) {
                    spreadCounter++;
                    if (spreadCounter >= 10) {
                        spreadCounter = 0;
                        spreadState = 0;
                    }
                }
            }
            // This is a one-shot trigger: the flag is cleared here so the pair of shield halves
            // spawns only once. Normal firing stays off until the combo below sets firing back to
            // true.
            if (GameState.spawnShieldHalves) {
                GameState.firing = false;
                GameState.spawnShieldHalves = false;
                // Both halves start outside the 480-wide field, at x -100 and 580 (680 apart) and
                // y 500. Their later motion is decided by the explosions pool.
                GameState.explosions.spawn(5, -100, 500); // left
                GameState.explosions.spawn(6, 580, 500); // right
            }
            // superWeaponTimer counts frames, not delta time. superWeaponUnlocked is tested but not cleared on reset,
            // unlike shieldOn and superWeaponActive.
            if (GameState.shieldOn && GameState.superWeaponActive && GameState.superWeaponUnlocked) {
                // The timer advances only while all three flags hold. If any flag drops, it stays
                // at its current value and is not reset.
                GameState.superWeaponTimer++;
                if (GameState.superWeaponTimer == 8) {
                } else if (GameState.superWeaponTimer == 20) {
                    // The x values -60 and 60 are absolute screen positions, not offsets from the
                    // ship.
                    GameState.bullets.spawn(6, -60, posY + offsetY, 0);
                    GameState.bullets.spawn(6, 60, posY + offsetY, 0);
                }
                // This also fires at 20, together with the side pair. It fires for every multiple
                // of 20 up to 500, so there are 25 centre shots per combo.
                if (GameState.superWeaponTimer % 20 == 0) {
                    GameState.bullets.spawn(12, posX + offsetX, posY + offsetY, 0);
                }
                // The reset happens five frames after the shield stops being drawn, because draw
                // checks superWeaponTimer < 500.
                if (GameState.superWeaponTimer >= 505) {
                    GameState.superWeaponTimer = 0;
                    GameState.shieldOn = false;
                    GameState.superWeaponActive = false;
                    GameState.superWeaponCharge = 0;
                    // This runs before the firing check below, so normal volleys can resume during
                    // this same update.
                    GameState.firing = true;
                }
            }
            // Fire rates are counted in frames, so shots per second follow the frame rate, not
            // getFrameDelta. Any weaponLevel outside 1..9 fires nothing.
            if (GameState.firing) {
                if (GameState.fireEnabled) {
                    if (GameState.weaponLevel == 1) {
                        // "% 3 == 0" matches frames 3, 6, 9 and so on, giving one twin volley
                        // every third controlled update.
                        if (frameCounter % 3 == 0) {
                            // Level 1 narrows the twin stream to 0.7 of spread, at most ±17.5.
                            GameState.bullets.spawn(2, posX + offsetX + spread * .7f, posY + offsetY - 50, 0);
                            GameState.bullets.spawn(2, posX + offsetX - spread * .7f, posY + offsetY - 50, 0);
                        }
                    } else if (GameState.weaponLevel == 2) {
                        // Level 2 fires the twin pair at the full ±spread every 3 frames and a
                        // centre shot every 6. On frame 6 all three spawn together, 50 above the
                        // ship.
                        if (frameCounter % 3 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + spread, posY + offsetY - 50, 0);
                            GameState.bullets.spawn(2, posX + offsetX - spread, posY + offsetY - 50, 0);
                        }
                        if (frameCounter % 6 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX, posY + offsetY - 50, 0);
                        }
                    } else if (GameState.weaponLevel == 3) {
                        if (frameCounter % 3 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + spread, posY + offsetY - 50, 0);
                            GameState.bullets.spawn(2, posX + offsetX - spread, posY + offsetY - 50, 0);
                        }
                        if (frameCounter % 6 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX, posY + offsetY - 50, 0);
                        }
                       // Level 3 adds a pair with first argument 4 at ±20 from the ship, at the
                       // ship's own height, every 50 frames. The two sides use last arguments 1
                       // and 3.
                       if (frameCounter % 50 == 0) {
                           GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 1);
                           GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 3);
                        }
                    } else if (GameState.weaponLevel == 4) {
                        if (frameCounter % 3 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + spread, posY + offsetY - 50, 0);
                            GameState.bullets.spawn(2, posX + offsetX - spread, posY + offsetY - 50, 0);
                        }
                        if (frameCounter % 6 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX, posY + offsetY - 50, 0);
                        }
                        // The side pair fires on frame 25 of each 50-frame cycle, half a cycle
                        // away from the pair at % 50 == 0, so the two volleys never share a frame.
                        if (frameCounter % 50 == 25) {
                            GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 1);
                            GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 3);
                        }
                        // The outer pair sits 70 either side of the ship. The clamp above keeps
                        // playerY at 1 or more, so the sound plays with every volley of this kind.
                        if (frameCounter % 50 == 0) {
                            GameState.bullets.spawn(7, posX + offsetX + 70, posY + offsetY, 0);
                            GameState.bullets.spawn(7, posX + offsetX - 70, posY + offsetY, 0);
                            if(GameState.playerY >= 0)
                            	Globals.music.playSound("playerBtGuangDanSfx");
                        }
                    } else if (GameState.weaponLevel == 5) {
                        // Level 5 swaps the single centre shot for a pair at ±wingSpread that
                        // starts 20 above the ship instead of 50. It sweeps a narrower ±10 band.
                        if (frameCounter % 3 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + spread, posY + offsetY - 50, 0);
                            GameState.bullets.spawn(2, posX + offsetX - spread, posY + offsetY - 50, 0);
                        }
                        if (frameCounter % 6 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + wingSpread, posY + offsetY - 20, 0);
                            GameState.bullets.spawn(2, posX + offsetX - wingSpread, posY + offsetY - 20, 0);
                        }
                        if (frameCounter % 50 == 25) {
                            GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 1);
                            GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 3);
                        }
                        if (frameCounter % 50 == 0) {
                            GameState.bullets.spawn(7, posX + offsetX + 70, posY + offsetY, 0);
                            GameState.bullets.spawn(7, posX + offsetX - 70, posY + offsetY, 0);
                            if(GameState.playerY >= 0)
                            	Globals.music.playSound("playerBtGuangDanSfx");
                        }
                    } else if (GameState.weaponLevel == 6) {
                        // Level 6 keeps level 5's stream, inner pair and side pair, and changes
                        // only the outer pair's period.
                        if (frameCounter % 3 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + spread, posY + offsetY - 50, 0);
                            GameState.bullets.spawn(2, posX + offsetX - spread, posY + offsetY - 50, 0);
                        }
                        if (frameCounter % 6 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + wingSpread, posY + offsetY - 20, 0);
                            GameState.bullets.spawn(2, posX + offsetX - wingSpread, posY + offsetY - 20, 0);
                        }
                        if (frameCounter % 50 == 25) {
                            GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 1);
                            GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 3);
                        }
                        // From level 6 the outer pair's period drops from 50 to 40 frames.
                        if (frameCounter % 40 == 0) {
                            GameState.bullets.spawn(7, posX + offsetX + 70, posY + offsetY, 0);
                            GameState.bullets.spawn(7, posX + offsetX - 70, posY + offsetY, 0);
                            if(GameState.playerY >= 0)
                            	Globals.music.playSound("playerBtGuangDanSfx");
                        }
                    } else if (GameState.weaponLevel == 7) {
                        // Level 7 is level 6 plus a second side pair fired on the same frame.
                        if (frameCounter % 3 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + spread, posY + offsetY - 50, 0);
                            GameState.bullets.spawn(2, posX + offsetX - spread, posY + offsetY - 50, 0);
                        }
                        if (frameCounter % 6 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + wingSpread, posY + offsetY - 20, 0);
                            GameState.bullets.spawn(2, posX + offsetX - wingSpread, posY + offsetY - 20, 0);
                        }
                        if (frameCounter % 50 == 25) {
                            GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 1);
                            GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 3);
                            // Each side gets two shots from the same point, with different last
                            // arguments, 1/2 and 3/4.
                            GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 2);
                            GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 4);
                        }
                        if (frameCounter % 40 == 0) {
                            GameState.bullets.spawn(7, posX + offsetX + 70, posY + offsetY, 0);
                            GameState.bullets.spawn(7, posX + offsetX - 70, posY + offsetY, 0);
                            if(GameState.playerY >= 0)
                            	Globals.music.playSound("playerBtGuangDanSfx");
                        }
                    } else if (GameState.weaponLevel == 8) {
                        if (frameCounter % 3 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + spread, posY + offsetY - 50, 0);
                            GameState.bullets.spawn(2, posX + offsetX - spread, posY + offsetY - 50, 0);
                        }
                        if (frameCounter % 6 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + wingSpread, posY + offsetY - 20, 0);
                            GameState.bullets.spawn(2, posX + offsetX - wingSpread, posY + offsetY - 20, 0);
                        }
                        if (frameCounter % 50 == 25) {
                            GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 1);
                            GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 3);
                            GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 2);
                            GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 4);
                        }
                        // From level 8 the outer volley is split within each 40-frame cycle: ±50
                        // on remainder 0 and ±80 on remainder 5, each with its own sound.
                        if (frameCounter % 40 == 0) {
                            GameState.bullets.spawn(7, posX + offsetX + 50, posY + offsetY, 0);
                            GameState.bullets.spawn(7, posX + offsetX - 50, posY + offsetY, 0);
                            if(GameState.playerY >= 0)
                            	Globals.music.playSound("playerBtGuangDanSfx");
                        } else if (frameCounter % 40 == 5) {
                            GameState.bullets.spawn(7, posX + offsetX + 80, posY + offsetY, 0);
                            GameState.bullets.spawn(7, posX + offsetX - 80, posY + offsetY, 0);
                            if(GameState.playerY >= 0)
                            	Globals.music.playSound("playerBtGuangDanSfx");
                        }
                    } else if (GameState.weaponLevel == 9) {
                        // Level 9 spawns exactly the same pattern as level 8 in this class.
                        if (frameCounter % 3 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + spread, posY + offsetY - 50, 0);
                            GameState.bullets.spawn(2, posX + offsetX - spread, posY + offsetY - 50, 0);
                        }
                        if (frameCounter % 6 == 0) {
                            GameState.bullets.spawn(2, posX + offsetX + wingSpread, posY + offsetY - 20, 0);
                            GameState.bullets.spawn(2, posX + offsetX - wingSpread, posY + offsetY - 20, 0);
                        }
                        if (frameCounter % 50 == 25) {
                            GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 1);
                            GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 3);
                            GameState.bullets.spawn(4, posX + offsetX - 20, posY + offsetY, 2);
                            GameState.bullets.spawn(4, posX + offsetX + 20, posY + offsetY, 4);
                        }
                        if (frameCounter % 40 == 0) {
                            GameState.bullets.spawn(7, posX + offsetX + 50, posY + offsetY, 0);
                            GameState.bullets.spawn(7, posX + offsetX - 50, posY + offsetY, 0);
                            if(GameState.playerY >= 0)
                            	Globals.music.playSound("playerBtGuangDanSfx");
                        } else if (frameCounter % 40 == 5) {
                            GameState.bullets.spawn(7, posX + offsetX + 80, posY + offsetY, 0);
                            GameState.bullets.spawn(7, posX + offsetX - 80, posY + offsetY, 0);
                            if(GameState.playerY >= 0)
                            	Globals.music.playSound("playerBtGuangDanSfx");
                        }
                    }
                }
            }
        } else if (entryState == 0) {
            // entry: fly up into the playfield before control is handed over
            GameState.playerX = posX + offsetX;
            // During entry the published position is not clamped, unlike in the controlled branch.
            GameState.playerY = posY + offsetY;
            // The ship rises 0.07 per delta unit. From the constructor's y of 780 it needs about
            // 2571 delta units to reach 600.
            posY = (float) (posY - 0.07 * MainGame.getFrameDelta());
            // Checked after the move, so control starts on the first update where posY is 600 or
            // less. posY is not snapped back to 600, so it keeps whatever value the last step
            // produced.
            if (posY <= 600) {
                entryState = 1;
                // The scale switch happens together with the state change, at the same moment as
                // the stillFrames reset.
                scale = 1f;
                // Handing over control resets the screen's stillFrames count.
                GameScreen.stillFrames = 0;
            }
        }
    }
    /**
     * Offsets are ignored while the ship is not controllable. Once set, they persist until moveBy
     * clears them.
     */
    public void setOffset(float offsetX, float offsetY) {
        // Each call replaces the offset rather than adding to it, so the arguments are the full
        // distance from posX and posY.
        if (GameState.controlEnabled) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
    @Override
    public void draw(SpriteRenderer spriteRenderer) {
        // The hull is drawn with its anchor 20% down from the top, while the shield and glow are
        // centred.
        spriteRenderer.drawImageScaled(sprite, posX + offsetX, posY + offsetY,
                0.5f, 0.2f, 1f, 1f, 0, -1);
        // The shield is drawn at the clamped published position, so near the edges it can sit
        // apart from the hull.
        if (GameState.superWeaponTimer < 500 && GameState.shieldOn)
            spriteRenderer.drawImageScaled(Globals.findImage("shield01"), GameState.playerX, GameState.playerY,
                    0.5f, 0.5f, 1f, 1f, 0, -1);
        // Unlike the shield, the glow follows the unclamped offset position, just as the hull
        // does.
        glow.drawScaled(spriteRenderer, posX + offsetX, posY + offsetY, 0.5f, 0.5f, 1f, 1f, 0, -1);
        
    }
    /**
     * This always returns false, so no collision is ever reported through this method.
     */
    @Override
	public boolean collidesWith(Collidable sprite) {
		return false;
	}
    /**
     * Only posX and posY are clamped, to 10..480 and 10..780; the offset is not included. Moving
     * then zeroes the offsets, so any drag offset is dropped rather than added into the position.
     */
    public void moveBy(float deltaX, float deltaY) {
        // The delta is applied to the base position first and then clamped. For example, posX 475
        // with deltaX 10 gives 485, which becomes 480. The x range 10..480 is not symmetric about
        // the field's centre.
        if (GameState.controlEnabled) {
            posX += deltaX;
            if (posX >= 480)
                posX = 480;
            else if (posX <= 10)
                posX = 10;
            posY += deltaY;
            if (posY >= 780)
                posY = 780;
            else if (posY <= 10)
                posY = 10;
            offsetX = offsetY = 0;
        }
    }
}
