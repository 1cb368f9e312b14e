/*
 * An enemy that waits, slides sideways by its given range, and then patrols inside a box while
 * firing straight shots. update switches between these stages using hasArrived. timer counts the
 * entry delay and later the patrol delay, and shotTimer sets the firing rhythm. The sign of
 * swingRange sets both the entry direction and which edge the patrol heads for first. Hits and
 * rewards work as in the other enemies, with a red tint for basic bullets.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class Swinger extends Enemy {

    float startX, startY;
    int timer;
    int sideDirection;
    float swingRange;
    int verticalPhase;
    boolean hasArrived;
    int shotTimer;

    /**
     * A positive range slides the ship right by that amount, and zero or a negative range slides
     * it left.
     */
    public Swinger(float x, float y, float range) {
        // Health scales with game difficulty (150-230)
        if(GameState.difficulty == 1) health = 150f;
        else if(GameState.difficulty == 2) health = 170f;
        else if(GameState.difficulty == 3) health = 190f;
        else if(GameState.difficulty == 4) health = 210f;
        else if(GameState.difficulty == 5) health = 230f;

        posY = y;
        posX = x;
        startX = x;
        startY = y;
        angle = 90f;
        kind = 2;
        texture = GameState.screen.npc16Texture;
        height = texture.getHeight();
        width = texture.getWidth();
        timer = 0;
        sideDirection = 0;
        swingRange = range;
        verticalPhase = 0;
        hasArrived = false;
        shotTimer = 0;
    }

    @Override
    public void update() {
        if (!hasArrived) {
            timer++;
            // The ship holds still for its first 50 updates before the slide starts.
            if(timer >= 50) {
                if(swingRange > 0) {
                    posX += 0.05f * MainGame.getFrameDelta();
                    // Arrival is tested against startX plus range; for range 120 and startX 100,
                    // the slide stops once posX reaches 220.
                    if(posX >= startX + swingRange) {
                        // timer is reset here so that it can count the 120-update delay before the
                        // patrol starts.
                        timer = 0;
                        hasArrived = true;
                    }
                } else if(swingRange <= 0) {
                    // With range 0, the first step left already meets posX <= startX, so the ship
                    // arrives after a single step.
                    posX -= 0.05f * MainGame.getFrameDelta();
                    if(posX <= startX + swingRange) {
                        timer = 0;
                        hasArrived = true;
                    }
                }
            }
        } else {
            timer++;
            // shotTimer starts counting only after arrival, so the first shot comes 50 updates
            // after the ship stops.
            shotTimer++;
            if(shotTimer % 50 == 0) {
                // Angle 0 is passed as the firing direction, from a point half a height away from
                // the centre.
                GameState.enemyBullets.fire(2, posX, posY + height/2, 0);
            }
            // timer is never reset after this, so once it reaches 120 the patrol runs on every
            // update.
            if(timer >= 120) {
                // The ship moves down until posY is at least 400 and then back up to 100, at 0.05
                // times the frame delta.
                if (verticalPhase == 0) {
                    posY += 0.05f * MainGame.getFrameDelta();
                    if (posY >= 400) verticalPhase = 1;
                } else if(verticalPhase == 1) {
                    posY -= 0.05f * MainGame.getFrameDelta();
                    if (posY <= 100) verticalPhase = 0;
                }
                // sideDirection 0 means heading for x = 80 when range is zero or positive, and for
                // x = 400 when range is negative. The patrol moves at twice the entry speed, 0.1
                // times the frame delta, and bounces between these two edges.
                if (sideDirection == 0) {
                    if(swingRange >= 0) {
                        posX -= 0.1f * MainGame.getFrameDelta();
                        if (posX <= 80) sideDirection = 1;
                    } else if(swingRange < 0) {
                        posX += 0.1f * MainGame.getFrameDelta();
                        if (posX >= 400) sideDirection = 1;
                    }
                } else if (sideDirection == 1) {
                    // Here range 0 counts with the positive ranges, while the entry slide counted
                    // it with the negative ones.
                    if(swingRange >= 0) {
                        posX += 0.1f * MainGame.getFrameDelta();
                        if (posX >= 400) sideDirection = 0;
                    } else if(swingRange < 0) {
                        posX -= 0.1f * MainGame.getFrameDelta();
                        if (posX <= 80) sideDirection = 0;
                    }
                }
            }
        }

        // Drop coins when killed
        if (health <= 0) {
            // This adds the same reward as Drifter, on every update where health is zero or below
            // and hasEnemyOnScreen() returns true.
            if(GameState.hasEnemyOnScreen()) {
                GameState.experience += 0.01f * GameState.bonusRate;
                GameState.coinNum += 50f * GameState.coinRate;
            }
        }
    }

    @Override
    public void draw(SpriteRenderer sb) {
        // tint is drawn as stored, so the red set in collidesWith shows on the sprite.
        sb.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1.0f, 1.0f, -angle + 90, tint);
    }

    public boolean overlaps(Bullet bullet) {
        // The centre-based box test uses the full texture size of this ship plus the bullet's hit
        // size.
        return Math.abs(posX - bullet.x) <= Math.abs(width + bullet.hitWidth) / 2
                && Math.abs(posY - bullet.y) <= Math.abs(height + bullet.hitHeight) / 2;
    }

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
            // Only basic bullets set the red tint, and only when it is not already set and
            // flashTimer is zero or below.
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
        // Every path returns false, so a hit can only be seen through health, the bullet's alive
        // flag and the explosion.
        return false;
    }
}
