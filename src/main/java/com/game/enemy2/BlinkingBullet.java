/*
 * Enemy bullet for pool type 14 that falls at half its speed while drifting sideways in proportion
 * to its height, then drifts at its full speed after 300 updates, and is drawn only on some ticks
 * so that it blinks.
 */
package com.game.enemy2;

import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;
import com.game.actor.Entity;

public class BlinkingBullet extends Bullet {

    int tick;
    Sprite sprite;
    float speed;
    float startX;
    float startY;

    public BlinkingBullet(float x, float y, float initialSpeed) {
        this.posX = x;
        this.posY = y;
        this.life = 1;
        this.sprite = GameState.enemyBullets.npcbt14Sprite;
        this.startX = x;
        this.startY = y;
        this.speed = initialSpeed;
    }

    @Override
    public boolean collidesWith(Collidable other) {
        if (other.index == EventType.PLAYER) {
            Entity entity = (Entity) other;
            if (this.isHit(entity)) {
                this.life = 0;
                if (GameState.invincibleTime <= 0) {
                    GameState.playerHp -= 0.01f;
                    GameState.playerHitPending = true;
                }
            }
        }
        return false;
    }

    @Override
    public void update() {
        // tick counts update calls, so the 300-update switch and the blink in draw are measured in
        // updates, not frame time.
        this.tick++;
        if (this.tick < 300) {
            // speed / (800 / posY) equals speed * posY / 800: at posY 400 a speed of 4 moves 2
            // units sideways, and at posY 800 it moves the full 4.
            this.posX += this.speed / (800 / this.posY);
            // Both branches add |speed| / 2, so the bullet always moves down the screen whatever
            // the sign of speed; the sign only sets the sideways direction.
            if (this.speed > 0) {
                this.posY += this.speed / 2;
            } else if (this.speed < 0) {
                this.posY -= this.speed / 2;
            }
        } else if (this.tick >= 300) {
            this.posX += this.speed;
            if (this.speed > 0) {
                this.posY += this.speed / 2;
            } else if (this.speed < 0) {
                this.posY -= this.speed / 2;
            }
        }
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        // blink: hidden for part of every 20 ticks
        if (tick % 20 > 5) {
            // Sets additive blend mode 2 only for this sprite and restores mode 1 afterwards.
            renderer.setBlendMode(2);
            renderer.drawImageScaled(this.sprite, this.posX, this.posY, 0.5f, 0.5f, 1, 1, 0, -1);
            renderer.setBlendMode(1);
        }
    }

    public boolean isHit(Entity entity){
        return Math.abs(this.posX - GameState.playerX) <= Math.abs(this.sprite.getWidth() + entity.width) / 3
            && Math.abs(this.posY - GameState.playerY) <= Math.abs(this.sprite.getHeight() + entity.height) / 3;
    }
}
