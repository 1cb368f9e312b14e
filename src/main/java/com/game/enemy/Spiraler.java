/*
 * An enemy that first descends 300 units from its spawn point and then spins in cycles. On each
 * cycle it speeds up its rotation, fires paired opposite bullets once the spin is fast enough,
 * slows down, and then pauses. The cycles are driven by tick and spinSpeed, which are shared
 * across calls to update. Hits are handled as in the other enemies, and basic bullets also switch
 * the draw tint to red.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class Spiraler extends Enemy {

    float startX, startY;
    int tick;
    int spinCount;
    int phase;
    float spinSpeed;

    public Spiraler(float x, float y) {
        posY = y;
        posX = x;
        startX = x;
        startY = y;
        angle = 90f;
        texture = GameState.screen.npc18Texture;
        kind = 2;
        // The full texture size is the hit box here, which matches the 1.0 scale used in draw.
        height = texture.getHeight();
        width = texture.getWidth();

        if(GameState.difficulty == 1) health = 250f;
        else if(GameState.difficulty == 2) health = 275f;
        else if(GameState.difficulty == 3) health = 290f;
        else if(GameState.difficulty == 4) health = 305f;
        else if(GameState.difficulty == 5) health = 330f;

        tick = 0;
        spinCount = 0;
        phase = 0;
        spinSpeed = 0;
    }

    @Override
    public void update() {
        // Phase 0 moves down by 0.4 times the frame delta per update; a spawn at y = -50 switches
        // to spinning once posY reaches 250.
        if(phase == 0) {
            posY += 0.4f * MainGame.getFrameDelta();
            if(posY >= startY + 300) phase = 1;
        }

        if(phase == 1 || phase == 2) {
            tick++;
            // Only even ticks in the first 350 of each 1000 speed up the spin, so odd ticks in
            // that window do nothing and a tick of exactly 350 also does nothing. If
            // getFrameDelta() returned 16, spinSpeed would gain 0.16 per even tick and pass 10
            // after about 63 steps.
            if(tick % 2 == 0 && tick % 1000 < 350 && tick > 0) {
                angle += spinSpeed;
                spinSpeed += MainGame.getFrameDelta() * 0.01f;
                if(spinSpeed >= 10.0f) {
                    // Two bullets 180 degrees apart per step make the double spiral, and they fire
                    // on every speed-up step once spinSpeed is 10 or more.
                    GameState.enemyBullets.fire(4, posX, posY , angle);
                    GameState.enemyBullets.fire(4, posX, posY , angle + 180);
                }
                if(spinSpeed >= 30.0f) {
                    // The clamp keeps the rotation at most 30 degrees per step.
                    spinSpeed = 30f;
                }
            } else if(tick % 1000 > 350) {
                // Past tick 350 the spin keeps turning the ship but loses speed on every update,
                // not only on even ones.
                angle += spinSpeed;
                spinSpeed -= MainGame.getFrameDelta() * 0.01f;
                if(spinSpeed <= 0.0f) {
                    // The reset to -100 makes a pause: negative ticks fail the tick > 0 test, and
                    // their negative remainders fail the > 350 test, so nothing turns until tick
                    // climbs back to 2.
                    tick = -100;
                }
            }
        }

        // Drop coins when killed
        if(health <= 0) {
            if(GameState.hasEnemyOnScreen()) {
                // This reward is three times Drifter's, and it is also added on every update while
                // health is zero or below.
                GameState.experience += 0.03f * GameState.bonusRate;
                GameState.coinNum += 150.0f * GameState.coinRate;
            }
        }
    }

    @Override
    public void draw(SpriteRenderer sb) {
        // Changes color when hit
        sb.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1.0f, 1.0f, -angle + 90, tint);
    }

    public boolean overlaps(Bullet bullet) {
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
            // The red tint is only set when it is not already red and flashTimer has run out;
            // other shot types leave the tint alone.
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
        // The result is false even after a hit; the effects happen through the fields that were
        // changed.
        return false;
    }
}
