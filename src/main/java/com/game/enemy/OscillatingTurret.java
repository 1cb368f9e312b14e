/*
 * Runs an enemy that patrols between x = 100 and x = 400, resting for 60 updates at each end. It
 * fires a three-bullet volley every 100 frames and can play a recoil that moves only its drawn
 * sprite. update drives the patrol through phase and phaseTimer, advances the recoil offsets that
 * draw reads, and pays coins and experience when health is at or below zero. collidesWith only
 * subtracts damage. The recoil runs while spinning is true and steers by the inherited angle.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class OscillatingTurret extends Enemy {
    int phaseTimer;
    /**
     * A value of 1 starts by moving right toward 400, and 2 starts by moving left toward 100;
     * other values never move.
     */
    float direction;
    int phase;
    int frameCount;
    boolean spinning;
    float unusedAngle;
    int spinStage;
    /**
     * These offsets are added to the position only in draw, so recoil shifts the picture but not
     * the hitbox used by overlaps.
     */
    float offsetX, offsetY;

    public OscillatingTurret(float x, float y, float type) {
        super();
        direction = type;
        posX = x;
        posY = y;
        phase = 0;
        phaseTimer = 0;
        if (GameState.difficulty == 1) {
            health = 30;
        } else if (GameState.difficulty == 2) {
            health = 35;
        } else if (GameState.difficulty == 3) {
            health = 40;
        } else if (GameState.difficulty == 4) {
            health = 45;
        } else if (GameState.difficulty == 5) {
            health = 50;
        }
        kind = 2;
        angle = 0;
        texture = GameState.screen.npc11Texture;
        height = texture.getHeight();
        width = texture.getWidth();

        unusedAngle = 0;
        spinning = false;
        spinStage = 0;
        offsetX = 0;
        offsetY = 0;
    }

    @Override
    public void update() {

        if (direction == 1) {
            if (phase == 0) {
                // Each end clamps x and counts phaseTimer, so the turret rests for 60 updates at x
                // = 400 before phase 1 sends it back toward 100.
                posX += (0.1 * MainGame.getFrameDelta());
                if (posX >= 400) {
                    posX = 400;
                    phaseTimer++;
                    if (phaseTimer >= 60) {
                        phaseTimer = 0;
                        phase = 1;
                    }
                }
            } else if (phase == 1) {
                posX -= (0.1 * MainGame.getFrameDelta());
                if (posX <= 100) {
                    posX = 100;
                    phaseTimer++;
                    if (phaseTimer >= 60) {
                        phaseTimer = 0;
                        phase = 0;
                    }
                }
            }

        } else if (direction == 2) {
            if (phase == 0) {
                posX -= (0.1 * MainGame.getFrameDelta());
                if (posX <= 100) {
                    posX = 100;
                    phaseTimer++;
                    if (phaseTimer >= 60) {
                        phaseTimer = 0;
                        phase = 1;
                    }
                }
            } else if (phase == 1) {
                posX += (0.1 * MainGame.getFrameDelta());
                if (posX >= 400) {
                    posX = 400;
                    phaseTimer++;
                    if (phaseTimer >= 60) {
                        phaseTimer = 0;
                        phase = 0;
                    }
                }
            }
        }
        frameCount++;
        // Every 100th frame fires three bullets: one at the centre and one 20 units to each side,
        // placed 15 units higher.
        if (frameCount % 100 == 0) {
            GameState.enemyBullets.spawn(2, posX, posY + height / 2, 0);
            GameState.enemyBullets.spawn(2, posX + 20, posY + height / 2 - 15, 0);
            GameState.enemyBullets.spawn(2, posX - 20, posY + height / 2 - 15, 0);
        }

        // push the sprite away along the angle, then bring it back to rest
        if (spinning) {
            if (spinStage == 0) {
                // Stage 0 moves the offset 10 units per update along (-cos, sin) of the angle,
                // which MathUtil.toRadians converts first. After two updates the offset is 20 away
                // and stage 1 starts.
                offsetX -= 10 * Math.cos(MathUtil.toRadians(angle));
                offsetY -= -10 * Math.sin(MathUtil.toRadians(angle));
                if (MathUtil.distance(posX + offsetX, posY + offsetY, posX, posY) >= 20) {
                    spinStage = 1;
                }
            } else if (spinStage == 1) {
                // Stage 1 steps back 5 units at a time. With angle 0, offsetX goes -20, -15, -10,
                // -5, 0, and the check below then ends the recoil.
                offsetX += 5 * Math.cos(MathUtil.toRadians(angle));
                offsetY += -5 * Math.sin(MathUtil.toRadians(angle));
                // Projects the offset onto the return direction (cos, -sin); a result of zero or
                // more means it has reached or passed rest, and zeroing removes the leftover.
                if (offsetX * Math.cos(MathUtil.toRadians(angle)) - offsetY * Math.sin(MathUtil.toRadians(angle)) >= 0) {
                    offsetX = 0;
                    offsetY = 0;
                    spinning = false;
                    spinStage = 0;
                }
            }
        }

        // The kill reward is paid here rather than in collidesWith, so it covers every damage
        // kind.
        if (health <= 0 && GameState.hasEnemyOnScreen()) {
            GameState.coinNum += 50 * GameState.coinRate;
            GameState.experience += 0.01f * GameState.bonusRate;
        }

    }

    @Override
    public void draw(SpriteRenderer sb) {
        sb.drawImageScaled(texture, posX + offsetX, posY + offsetY, 0.5f, 0.5f, 1, 1, 0, tint);
    }

    public boolean overlaps(Bullet b) {
        if (Math.abs(posX - b.x) <= Math.abs(width + b.hitWidth) / 2
                && Math.abs(posY - b.y) <= Math.abs(height + b.hitHeight) / 2) {
            return true;
        }
        return false;
    }


    @Override
    public boolean collidesWith(Collidable a) {
        // Only this group spawns an explosion and sets the red tint; the other kinds just subtract
        // their damage.
        if (a.index == EventType.MAIN_GUN || a.index == EventType.PLAYER || a.index == EventType.STAR) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY + height / 2);

                // flash red when hit
                if (tint != 0xFFFF6666 && flashTimer <= 0) {
                    tint = 0xFFFF6666;
                }
            }
        } else if (a.index == EventType.LASER) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.laserDamage;
            }
        } else if (a.index == EventType.PLASMA) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.plasmaDamage;
            }
        } else if (a.index == EventType.MISSILE) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.missileDamage;
            }
        } else if (a.index == EventType.SPREAD) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.spreadDamage;
            }
        }

        // Always returns false; hits act through health and the bullet's alive flag.
        return false;
    }
}
