/*
 * Enemy bullet that starts still and speeds up along one of four slanted paths toward larger y,
 * chosen by pattern. Each update moves x by the current speed, raises speed by an amount tied to
 * the frame delta, then moves y by the new speed. draw shows the sprite without rotation.
 * collidesWith removes the bullet and damages the player through GameState when isHit finds
 * contact.
 */
package com.game.enemy2;

import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;
import com.game.actor.Entity;

/**
 * Starts at rest and accelerates along a slanted downward line. The pattern chooses the side and
 * the slope.
 */
public class SlantingBullet extends Bullet {
    float speed;
    Sprite sprite;
    float baseY;
    int tick;
    /**
     * Compared for exact equality with 1 to 4, so a value such as 1.5 matches no branch and the
     * bullet never moves.
     */
    float pattern;

    public SlantingBullet(float x, float y, float pattern) {
        sprite = GameState.enemyBullets.sprite33;
        this.posX = x;
        this.posY = y;
        this.life = 1;
        this.speed = 0;
        this.pattern = pattern;
        this.baseY = this.posY;
        this.tick = 0;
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
        // Always false. The effect of a hit is carried by life and GameState.
        return false;
    }

    @Override
    public void update() {
        // Patterns 1 and 2 move at x:y = 1:3, right and left respectively. Patterns 3 and 4 move
        // at 1:2. Any other pattern value leaves the bullet stationary.
        if (this.pattern == 1) {
            // Position uses the speed from before the increase, so the first update does not move
            // the bullet at all.
            this.posX += this.speed / 9;
            // Speed grows 0.015 per unit of frame delta, but the position step itself is not
            // scaled by delta.
            this.speed += 0.015f * MainGame.getFrameDelta();
            this.posY += this.speed / 3;
        } else if (this.pattern == 2) {
            this.posX -= this.speed / 9;
            this.speed += 0.015f * MainGame.getFrameDelta();
            this.posY += this.speed / 3;
        } else if (this.pattern == 3) {
            this.posX += this.speed / 10;
            this.speed += 0.015f * MainGame.getFrameDelta();
            // With a delta of 16, speed grows 0.24 per update. On the 10th update, x moves 0.216
            // using the earlier speed of 2.16, speed becomes 2.4, and y moves 0.48.
            this.posY += this.speed / 5;
        } else if (this.pattern == 4) {
            this.posX -= this.speed / 10;
            this.speed += 0.015f * MainGame.getFrameDelta();
            this.posY += this.speed / 5;
        }
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        // The angle of the path is not stored, so the sprite is always drawn with rotation 0.
        renderer.drawImageScaled(this.sprite, this.posX, this.posY, 0.5f, 0.5f, 1, 1, 0, -1);
    }

    /**
     * Box check against GameState.playerX/Y with a reach of a third of the summed sizes on each
     * axis. Heights 30 and 24 allow 18.
     */
    public boolean isHit(Entity entity) {
        return Math.abs(this.posX - GameState.playerX) <= Math.abs(this.sprite.getWidth() + entity.width) / 3
                && Math.abs(this.posY - GameState.playerY) <= Math.abs(this.sprite.getHeight() + entity.height) / 3;
    }
}
