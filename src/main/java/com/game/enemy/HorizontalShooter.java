/*
 * Runs an enemy that slides sideways across the screen, fires short bursts and loses health to
 * player projectiles. The constructor sets health from GameState.difficulty and takes the sprite
 * size from the texture. update moves and fires on each frame. collidesWith subtracts the damage
 * that matches the projectile's index, and for the hit kinds that check it, pays coins and
 * experience once health reaches zero. When the enemy leaves the screen, update zeroes its health
 * without paying anything.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class HorizontalShooter extends Enemy {
    int frameCount;
    /**
     * A value of 1 moves left and 2 moves right; any other value leaves the enemy in place, though
     * it still fires.
     */
    float direction;

    public HorizontalShooter(float x, float y, float type) {
        super();
        direction = type;
        posX = x;
        posY = y;
        // Levels 1 to 5 give 30 to 50 health in steps of 5; any other level keeps whatever health
        // the base constructor set.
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
        texture = GameState.screen.npc10AltTexture;
        height = texture.getHeight();
        width = texture.getWidth();
    }

    @Override
    public void update() {

        if (direction == 1) {
            // Movement scales with frame delta, so a delta of 16 moves 1.6 units; past x = -50,
            // health is set to 0.
            posX -= 0.1f * MainGame.getFrameDelta();
            if (posX <= -50) {
                health = 0;
            }
        } else if (direction == 2) {
            posX += 0.1f * MainGame.getFrameDelta();
            if (posX > 530) {
                health = 0;
            }
        }

        frameCount++;
        // The 70-frame window and the 20-frame shot check do not line up. Over each 140 frames,
        // shots land on frames 1, 21 and 81, while frames 41, 61, 101 and 121 fall outside the
        // window.
        if (frameCount % 70 < 30) {
            if (frameCount % 20 == 1) {
                GameState.enemyBullets.spawn(2, posX, posY + height / 2, 0);
            }

        }

    }

    @Override
    public void draw(SpriteRenderer sb) {
        sb.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1, 1, 0, tint);
    }

    /**
     * Treats both positions as box centres; they overlap when the gap on each axis is at most half
     * the summed sizes. For example, width 40 and hitWidth 10 allow an x gap of up to 25.
     */
    public boolean overlaps(Bullet b) {
        if (Math.abs(posX - b.x) <= Math.abs(width + b.hitWidth) / 2
                && Math.abs(posY - b.y) <= Math.abs(height + b.hitHeight) / 2) {
            return true;
        }
        return false;
    }


    @Override
    public boolean collidesWith(Collidable a) {
        if (a.index == EventType.MAIN_GUN || a.index == EventType.PLAYER || a.index == EventType.STAR) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                // Setting alive to 0 spends the bullet so it cannot hit again on a later check.
                b.alive = 0;

                health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY + height / 2);

                // flash red when hit
                if (tint != 0xFFFF6666 && flashTimer <= 0) {
                    tint = 0xFFFF6666;
                }

                // With coinRate 2, a hit that brings health to zero or below pays 100 coins.
                if (health <= 0 && GameState.hasEnemyOnScreen()) {
                    GameState.coinNum += 50 * GameState.coinRate;
                    GameState.experience += 0.01f * GameState.bonusRate;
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

                if (health <= 0 && GameState.hasEnemyOnScreen()) {
                    GameState.coinNum += 50 * GameState.coinRate;
                    GameState.experience += 0.01f * GameState.bonusRate;
                }
            }
        } else if (a.index == EventType.MISSILE) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.missileDamage;

                if (health <= 0 && GameState.hasEnemyOnScreen()) {
                    GameState.coinNum += 50 * GameState.coinRate;
                    GameState.experience += 0.01f * GameState.bonusRate;
                }
            }
        } else if (a.index == EventType.SPREAD) {
            Bullet b = (Bullet) a;
            if (overlaps(b)) {
                b.alive = 0;

                health -= GameState.spreadDamage;

                if (health <= 0 && GameState.hasEnemyOnScreen()) {
                    GameState.coinNum += 50 * GameState.coinRate;
                    GameState.experience += 0.01f * GameState.bonusRate;
                }
            }
        }

        // Returns false on every path; hits act only through the side effects above.
        return false;
    }
}
