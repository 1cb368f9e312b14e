/*
 * An enemy ship that turns to face the player on each update and closes in by one unit per update
 * while it is at least 250 units away. It fires every 80 updates spent inside the 480 by 900 area.
 * Player shots reach it through collidesWith, which uses overlaps as a centre-based box test and
 * subtracts the GameState damage value that matches the shot type. While health is zero or below,
 * update adds experience and coins.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class Drifter extends Enemy {

    float dirX, dirY;
    float scale = 0.5f;
    int frameCount;

    /**
     * Any difficulty outside 1 to 5 leaves health at the value inherited from Enemy.
     */
    public Drifter(float x, float y) {
        // Set health based on difficulty level
        // Ranges from 50 (easy) to 90 (hard)
        if(GameState.difficulty == 1) health = 50;
        else if(GameState.difficulty == 2) health = 60;
        else if(GameState.difficulty == 3) health = 70;
        else if(GameState.difficulty == 4) health = 80;
        else if(GameState.difficulty == 5) health = 90;

        kind = 1;  // Enemy type identifier
        posX = x;
        posY = y;
        angle = 0;
        texture = GameState.screen.npc12Texture;  // Use enemy ship texture
        // The hit box is the texture size times scale, so with scale 0.5 a 64 by 48 texture gives
        // a 32 by 24 box, which matches the half-size drawing in draw.
        width = texture.getWidth() * scale;
        height = texture.getHeight() * scale;
        frameCount = 0;
    }

    @Override
    public void update() {
        // Point towards player
        angle = MathUtil.angleBetween(posX, posY, GameState.playerX, GameState.playerY);

        // Move towards player when far away
        if(MathUtil.distance(posX, posY, GameState.playerX, GameState.playerY) >= 250) {
            // The cosine and negated sine of one angle form a unit vector, so the ship moves
            // exactly one unit per update whatever the frame time: angle 0 gives (1, 0) and angle
            // 90 gives about (0, -1).
            dirX = (float) Math.cos(MathUtil.toRadians(angle));
            dirY = -(float) Math.sin(MathUtil.toRadians(angle));
            posX += dirX;
            posY += dirY;
        }

        // Shoot at player
        if(posX > 0 && posX < 480 && posY > 0 && posY < 900) {
            // frameCount only advances inside the bounds, so the first shot comes after 80
            // in-bounds updates and time spent outside delays the next one.
            frameCount++;
            if(frameCount % 80 == 0) {
                GameState.enemyBullets.fire(5, posX, posY, angle);
            }
        }

        // Drop coins when killed
        if(health <= 0) {
            if(GameState.hasEnemyOnScreen()) {
                // This runs on every update where health is zero or below and hasEnemyOnScreen()
                // returns true.
                GameState.experience += 0.01f * GameState.bonusRate;
                GameState.coinNum += 50f * GameState.coinRate;
            }
        }
    }

    @Override
    public void draw(SpriteRenderer sb) {
        // The negative vertical scale flips the sprite, and the fixed white colour means the
        // inherited tint is not applied here.
        sb.drawImageScaled(texture, posX, posY, 0.5f, 0.5f,
                scale, -scale, -angle + 90, 0xffffffff);
    }

    public boolean overlaps(Bullet bullet) {
        // A hit needs the centres to lie within half the summed widths and heights: with width 32
        // and hitWidth 8, the bullet must be within 20 units horizontally.
        return Math.abs(posX - bullet.x) <= Math.abs(width + bullet.hitWidth) / 2
                && Math.abs(posY - bullet.y) <= Math.abs(height + bullet.hitHeight) / 2;
    }

    @Override
    public boolean collidesWith(Collidable other) {
        // Handle different bullet types with varying damage
        if (other.index == EventType.PLAYER_BULLET_DOUBLE || other.index == EventType.PLAYER_BULLET ||
                other.index == EventType.PLAYER_BULLET_TRIPLE) {
            // Basic bullets also leave a hit effect
            Bullet bullet = (Bullet) other;
            // A bullet that misses returns early, so only an overlapping bullet is consumed by
            // setting alive to 0 and deals damage.
            if(!overlaps(bullet)) return false;
            bullet.alive = 0;
            health -= GameState.bulletDamage;
            GameState.explosions.spawn(4, bullet.x, posY + height/2);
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

        // Every path returns false, hits included, so callers see a hit only through health, the
        // bullet's alive flag and spawned effects.
        return false;
    }
}
