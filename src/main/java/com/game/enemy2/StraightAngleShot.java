/*
 * Enemy bullet using angleSprite that travels in a straight line at a constant 5 units per update.
 * The constructor derives the velocity from the angle once, and update only adds it to the
 * position. draw rotates the sprite by -angle + 90. collidesWith calls overlaps against
 * GameState.playerX/Y to remove the bullet and apply damage.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class StraightAngleShot extends Bullet {
    Sprite image;
    float originX;
    float originY;
    float angle;
    float velocityX;
    float velocityY;

    public StraightAngleShot(float x, float y, float angle){
        image = GameState.enemyBullets.angleSprite;
        posX = x;
        posY = y;
        originX = x;
        originY = y;
        life = 1;
        this.angle = angle;
        // Speed is 5 per update and never changes; angle 180 gives velocityX = -5, velocityY ≈ 0.
        velocityX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 5f;
        velocityY = -(float) Math.sin(MathUtil.toRadians(this.angle)) * 5f;
    }

    @Override
    public void update() {
        posX += velocityX;
        posY += velocityY;
    }

    @Override
    public void draw(SpriteRenderer g) {
        // Angle never changes after construction, so the rotation is fixed; angle 180 gives 270.
        g.drawImageScaled(image, posX, posY, 0.5f, 0.5f, 1, -1, (-angle + 90), -1);
    }

    public boolean overlaps(Entity p){
        // Reach per axis is a third of sprite plus player size: heights 30 and 24 allow 18 in y.
        return Math.abs(posX - GameState.playerX) <= Math.abs(image.getWidth() + p.width) / 3f && Math.abs(posY - GameState.playerY) <= Math.abs(image.getHeight() + p.height) / 3f;
    }
    @Override
    public boolean collidesWith(Collidable other) {
        // A collidable with the PLAYER index must be an Entity for the cast in the next line to
        // succeed.
        if(other.index == EventType.PLAYER){
            if(overlaps((Entity)other)) {
                life = 0;
                // The bullet is spent whether or not cooldown is active; only health and the hit
                // flag wait for it.
                if(GameState.invincibleTime<=0) {
                    GameState.playerHp -= 0.01f;
                    GameState.playerHitPending = true;
                }
            }
        }
        // Always false. A hit is reported through life and GameState only.
        return false;
    }
}
