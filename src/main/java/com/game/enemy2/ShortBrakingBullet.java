/*
 * Enemy bullet that runs fast for a short stretch from its spawn point, then crawls along the same
 * line. The constructor turns the angle into an 8-unit velocity and keeps the start point. update
 * compares the distance from that start point with 100 to choose a full or one-third step.
 * collidesWith calls isHit and, on contact, removes the bullet and applies damage through
 * GameState once invincibility has ended.
 */
package com.game.enemy2;

import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;
import com.game.actor.Entity;

/**
 * Moves at 8 per update along the angle for the first 100 units from the start, then at a third of
 * that, about 2.67, from then on.
 */
public class ShortBrakingBullet extends Bullet {
    Sprite sprite;
    float rotation;
    float velX;
    float velY;
    float startX;
    float startY;

    public ShortBrakingBullet(float x, float y, float angle) {
        this.sprite = GameState.enemyBullets.sprite77;
        this.posX = x;
        this.posY = y;
        this.life = 1;
        this.startX = x;
        this.startY = y;
        this.rotation = angle;
        // Angle is in degrees: angle 0 gives velX = 8, velY = 0, and angle 90 gives velY = -8.
        this.velX = (float) Math.cos(MathUtil.toRadians(this.rotation)) * 8;
        this.velY = -((float) Math.sin(MathUtil.toRadians(this.rotation))) * 8;
    }

    @Override
    public boolean collidesWith(Collidable other) {
        if (other.index == EventType.PLAYER) {
            // The cast assumes that any collidable with the PLAYER index is an Entity; anything
            // else throws ClassCastException.
            Entity entity = (Entity) other;
            if (this.isHit(entity)) {
                this.life = 0;
                if (GameState.invincibleTime <= 0) {
                    GameState.playerHitPending = true;
                    GameState.playerHp -= 0.01f;

                }
            }
        }
        // Always false. Contact is reported only through life and the GameState fields.
        return false;
    }

    @Override
    public void update() {
        // Distance is checked once per update, so the fast stretch can overshoot 100 by up to 8
        // units.
        if (MathUtil.distance(this.startX, this.startY, this.posX, this.posY) <= 100) {
            this.posX += this.velX;
            this.posY += this.velY;
        } else if (MathUtil.distance(this.startX, this.startY, this.posX, this.posY) > 100) {
            this.posX += this.velX / 3;
            this.posY += this.velY / 3;
        }
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        // Rotation is set once at spawn, so the sprite keeps its launch orientation.
        renderer.drawImageScaled(this.sprite, this.posX, this.posY, 0.5f, 0.5f, 1, -1, -rotation + 90, -1);
    }

    /**
     * Reach on each axis is a third of sprite plus entity size, measured from GameState.playerX/Y
     * rather than from the entity's own position. Sizes 30 and 30 allow a gap of 20.
     */
    public boolean isHit(Entity entity){
        return Math.abs(this.posX - GameState.playerX) <= Math.abs(this.sprite.getWidth() + entity.width) / 3
            && Math.abs(this.posY - GameState.playerY) <= Math.abs(this.sprite.getHeight() + entity.height) / 3;
    }
}
