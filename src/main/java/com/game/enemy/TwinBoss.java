/*
 * Drives a boss made of two copies of one texture, set armOffset apart on each side of posX,
 * through a phase machine in update. It descends, spreads the copies and sweeps right and left
 * firing staggered shots. It then parks at a fixed point, circles while both copies spin and
 * spray, slows, spreads again and fires for a while before looping. The hit box widens each frame
 * to cover both copies. collidesWith lowers health from overlapping player shots, while update
 * pays rewards once health reaches zero.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

/**
 * Boss drawn as two copies at posX plus and minus armOffset. Phases 0 to 10 run in order, and
 * phase 10 loops back to 5.
 */
public class TwinBoss extends Enemy {
    /**
     * Distance of each copy from posX, between 0 and 50; the right copy is at posX + armOffset and
     * the left copy at posX - armOffset.
     */
    float armOffset;
    float originX;
    float originY;
    /**
     * Degrees added to the headings per update during phases 6 to 8.
     */
    float spinSpeed;
    /**
     * Heading of the right copy; angle serves as the heading of the left copy.
     */
    float rightArmAngle;

    int phase;
    /**
     * Counts frames for the waits in phases 5, 8 and 10, and is cleared when each wait ends.
     */
    int timer;
    /**
     * shotTimer paces the right copy and the spin volleys, and sideShotTimer paces the left copy
     * in phases 2 to 4.
     */
    int shotTimer;
    int sideShotTimer;

    public TwinBoss(float x, float y) {
        posX = x;
        posY = y;
        originX = x;
        originY = y;
        angle = 90f;
        rightArmAngle = 90f;
        kind = 2;
        texture = GameState.screen.npc18Texture;
        height = texture.getHeight();
        width = texture.getWidth();
        health = 600f;
        timer = 0;
        phase = 0;
        armOffset = 0f;
        shotTimer = 0;
        sideShotTimer = 0;
        spinSpeed = 0f;
    }

    @Override
    public void update() {
        // Recomputed each frame so the hit box grows with the arms. At armOffset 50 it is texture
        // width plus 100, spanning both copies.
        width = texture.getWidth() + 2 * armOffset;
        height = texture.getHeight();

        if (phase == 0) {
            posY += 0.4f * MainGame.getFrameDelta();
            // Drops 300 units below the spawn point.
            if (posY >= originY + 300) phase = 1;
        }
        else if (phase == 1) {
            // Spreading at 0.03 per frame-delta unit, the copies need about 1667 units of frame
            // delta to reach 50.
            armOffset += 0.03f * MainGame.getFrameDelta();
            if (armOffset >= 50) {
                armOffset = 50;
                phase = 2;
            }
        }
        else if (phase == 2) {
            // The side counter only starts once shotTimer reaches 15. Main shots then land at 30,
            // 60, ... and side shots at shotTimer 44, 74, ..., so the arms alternate.
            posX += 0.05f * MainGame.getFrameDelta();
            // The sweep limits 400 and 80 are fixed x values, while phase 4 returns to originX,
            // the spawn x.
            if (posX >= 400) phase = 3;
            shotTimer++;
            if (shotTimer % 30 == 0) GameState.enemyBullets.fire(6, posX + armOffset, posY + height / 2, 0);
            if (shotTimer >= 15) {
                sideShotTimer++;
                if (sideShotTimer % 30 == 0) GameState.enemyBullets.fire(6, posX - armOffset, posY + height / 2, 0);
            }
        }
        else if (phase == 3) {
            posX -= 0.05f * MainGame.getFrameDelta();
            if (posX <= 80) phase = 4;
            // Both counters keep running here, which keeps the stagger from phase 2.
            shotTimer++;
            sideShotTimer++;
            if (shotTimer % 30 == 0) GameState.enemyBullets.fire(6, posX + armOffset, posY + height / 2, 0);
            if (sideShotTimer % 30 == 0) GameState.enemyBullets.fire(6, posX - armOffset, posY + height / 2, 0);
        }
        else if (phase == 4) {
            posX += 0.05f * MainGame.getFrameDelta();
            if (posX >= originX) {
                // Both counters are cleared so the spin phases start counting from zero.
                sideShotTimer = 0;
                shotTimer = 0;
                phase = 5;
            }
            // These steps run after the reset, so the counters enter phase 5 at 1 and 0.
            shotTimer++;
            if(shotTimer >= 15) sideShotTimer++;
            if (shotTimer % 30 == 0) GameState.enemyBullets.fire(6, posX + armOffset, posY + height / 2, 0);
            if (sideShotTimer % 30 == 0)GameState.enemyBullets.fire(6, posX - armOffset, posY + height / 2, 0);
        }
        else if (phase == 5) {
            // Arms retract first. Only then does the boss move 2 units per frame toward (240,
            // 200), snap to it within 5 units, and wait for timer to reach 30.
            armOffset -= 0.03f * MainGame.getFrameDelta();
            if (armOffset <= 0) {
                armOffset = 0;
                // The heading becomes a 2-unit step, with cos for x and negated sin for y. Phases
                // 6 and 7 use the same convention, where heading 90 points toward smaller y.
                float heading = MathUtil.angleBetween(posX, posY, 240, 200);
                posX += 2 * Math.cos(MathUtil.toRadians(heading));
                posY += -2 * Math.sin(MathUtil.toRadians(heading));
                // Each step is 2 units, so the 5-unit snap radius is always reached instead of
                // stepping past the target.
                if (MathUtil.distance(posX, posY, 240, 200) <= 5) {
                    posX = 240;
                    posY = 200;
                    timer++;
                    if (timer >= 30) {
                        timer = 0;
                        angle = 90f;
                        rightArmAngle = 90f;
                        spinSpeed = 0f;
                        phase = 6;
                    }
                }
            }
        }
        else if (phase == 6) {
            angle += spinSpeed;
            // The second copy turns the opposite way while the spin builds.
            rightArmAngle -= spinSpeed;
            // spinSpeed is added before it grows, so the first step adds 0.
            spinSpeed += 0.001f * MainGame.getFrameDelta();
            // Circle of radius 100 around (240, 300). At angle 90 this gives (240, 200), which is
            // exactly where phase 5 parks the boss. At 180 it gives (140, 300).
            posX = (240 + 100 * (float) Math.cos(MathUtil.toRadians(angle))) - armOffset;
            posY = 300 - 100 * (float) Math.sin(MathUtil.toRadians(angle));
            if (angle >= 180) {
                phase = 7;
                // Speed restarts at 0.05 times the current frame delta; with a delta of 16 that is
                // 0.8 degrees per update.
                spinSpeed = 0.05f * MainGame.getFrameDelta();
            }
        }
        else if (phase == 7) {
            // Fires from both arms every third frame, but only once the spin is faster than 5
            // degrees per frame.
            if (spinSpeed > 5) {
                shotTimer++;
                if(shotTimer % 3 == 0) {
                    GameState.enemyBullets.fire(4, posX + armOffset, posY, rightArmAngle);
                    GameState.enemyBullets.fire(4, posX - armOffset, posY, angle);
                }
            }
            // Position uses the angle from before this frame's step, so it trails the spin by one
            // frame.
            posX = (240 + 100 * (float) Math.cos(MathUtil.toRadians(angle))) - armOffset;
            posY = 300 - 100 * (float) Math.sin(MathUtil.toRadians(angle));
            angle += spinSpeed;
            rightArmAngle += spinSpeed;
            spinSpeed += 0.001f * MainGame.getFrameDelta();
            // From 0.8, with a delta of 16, the speed gains 0.016 per update. Firing starts after
            // about 263 updates and the cap is reached after about 575.
            if (spinSpeed >= 10) {
                spinSpeed = 10;
                phase = 8;
            }
        }
        else if (phase == 8) {
            // The boss holds position while both copies spin at the capped speed.
            if (spinSpeed > 5) {
                shotTimer++;
                if(shotTimer % 3 == 0) {
                    GameState.enemyBullets.fire(4, posX + armOffset, posY, rightArmAngle);
                    GameState.enemyBullets.fire(4, posX - armOffset, posY, angle);
                }
            }
            angle += spinSpeed;
            rightArmAngle += spinSpeed;
            timer++;
            // Slowing starts after 200 frames and stops at 1. The angle then snaps to 180 when
            // angle % 180 falls within 10.
            if (timer >= 200){
                spinSpeed -= 0.001f * MainGame.getFrameDelta();
                if(spinSpeed <= 1) {
                    spinSpeed = 1;
                    // angle is never wrapped, so the modulo uses the total; 1985 % 180 is 5, which
                    // passes. At a speed of 1 the angle cannot step over the 10-degree window.
                    if (angle % 180 <= 10) {
                        angle = 180;
                        // The left heading becomes 180 and the right heading 0, so the copies face
                        // opposite ways as phase 9 spreads them.
                        rightArmAngle = 0;
                        phase = 9;
                    }
                }
            }
        }
        else if (phase == 9) {
            armOffset += 0.03f * MainGame.getFrameDelta();
            if (armOffset >= 50) {
                armOffset = 50;
                phase = 10;
                timer = 0;
            }
        }
        else if (phase == 10) {
            timer++;
            // After 300 frames of slow spin and fire every 6 frames, control returns to phase 5.
            if (timer >= 300) {
                timer = 0;
                phase = 5;
            }
            // Both headings turn slowly in the same direction at 0.1 per frame-delta unit, and the
            // copies fire every 6 updates.
            angle += 0.1f * MainGame.getFrameDelta();
            rightArmAngle += 0.1f * MainGame.getFrameDelta();
            shotTimer++;
            if(shotTimer % 6 == 0) {
                GameState.enemyBullets.fire(4, posX + armOffset, posY, rightArmAngle);
                GameState.enemyBullets.fire(4, posX - armOffset, posY, angle);
            }
        }

        if (health <= 0) {
            if(GameState.hasEnemyOnScreen()) {
                // Boss reward is four times the Drifter's energy and coins, and it pays on every
                // update at or below zero health.
                GameState.experience += 0.04f * GameState.bonusRate;
                GameState.coinNum += 200f * GameState.coinRate;
            }
        }
    }

    @Override
    public void draw(SpriteRenderer sb) {
        // Rotation is 90 minus the heading, so heading 90 draws the texture unrotated and heading
        // 180 turns it by -90.
        sb.drawImageScaled(texture, posX + armOffset, posY, 0.5f, 0.5f, 1.0f, 1.0f, -rightArmAngle + 90, tint);
        // Each copy is drawn rotated by its own angle.
        sb.drawImageScaled(texture, posX - armOffset, posY, 0.5f, 0.5f, 1.0f, 1.0f, -angle + 90, tint);
    }

    /**
     * The box is centred on posX, midway between the copies, and width includes both arms, so a
     * shot in the gap between the copies also counts as a hit.
     */
    public boolean overlaps(Bullet bullet) {
        return Math.abs(posX - bullet.x) <= Math.abs(width + bullet.hitWidth) / 2
                && Math.abs(posY - bullet.y) <= Math.abs(height + bullet.hitHeight) / 2;
    }

    /**
     * Shots that do not overlap return early. Overlapping ones are marked dead with alive = 0 and
     * subtract their kind's damage. The result is always false.
     */
    @Override
    public boolean collidesWith(Collidable other) {
        // Handle different bullet types with varying damage
        if (other.index == EventType.PLAYER_BULLET_DOUBLE || other.index == EventType.PLAYER_BULLET ||
                other.index == EventType.PLAYER_BULLET_TRIPLE) {
            // Basic bullets - set tint to red
            Bullet bullet = (Bullet) other;
            if(!overlaps(bullet)) return false;
            bullet.alive = 0;
            health -= GameState.bulletDamage;
            GameState.explosions.spawn(4, bullet.x, posY + height/2);
            // The red tint is applied only when flashTimer has run out and the tint isn't red
            // already.
            if (tint != 0xffff6666 && flashTimer <= 0) {
                tint = 0xffff6666;
            }
        }
        else if (other.index == EventType.SUPER_BULLET) {
            Bullet bullet = (Bullet) other;
            if(!overlaps(bullet)) return false;
            bullet.alive = 0;
            health -= GameState.bombDamage;
        }
        else if (other.index == EventType.LASER) {
            Bullet bullet = (Bullet) other;
            if(!overlaps(bullet)) return false;
            bullet.alive = 0;
            health -= GameState.laserDamage;
        }
        else if (other.index == EventType.MISSILE) {
            Bullet bullet = (Bullet) other;
            if(!overlaps(bullet)) return false;
            bullet.alive = 0;
            health -= GameState.missileDamage;
        }
        else if (other.index == EventType.WINGMAN_BULLET) {
            Bullet bullet = (Bullet) other;
            if(!overlaps(bullet)) return false;
            bullet.alive = 0;
            health -= GameState.wingmanDamage;
        }
        return false;
    }
}
