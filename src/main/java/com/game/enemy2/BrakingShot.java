/*
 * Enemy bullet that leaves its spawn point at 10 units per update along a fixed angle and slows
 * once it is more than 150 units away. update picks the step size by measuring the distance from
 * the stored origin. draw rotates the sprite by the launch angle. collidesWith uses overlaps to
 * decide whether to remove the bullet and apply damage through GameState.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class BrakingShot extends Bullet {
    Sprite image;
    float originX;
    float originY;
    float angle;
    float velocityX;
    float velocityY;

    public BrakingShot(float x, float y, float angle){
        image = GameState.enemyBullets.sprite33;
        posX = x;
        posY = y;
        originX = x;
        originY = y;
        life = 1;
        this.angle = angle;
        // Angle is in degrees, and sine is negated so that angle 90 moves toward smaller y:
        // velocityX ≈ 0, velocityY = -10.
        velocityX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 10f;
        velocityY = -(float) Math.sin(MathUtil.toRadians(this.angle)) * 10f;
    }

    @Override
    public void update() {
        // 16 steps of 10 reach 160, past 150 from the spawn point; then steps drop to a third,
        // about 3.33 per update.
        if (MathUtil.distance(originX, originY, posX, posY) <= 150f) {
            posX += velocityX;
            posY += velocityY;
        }else if (MathUtil.distance(originX, originY, posX, posY) > 150f){
            posX += (velocityX / 3f);
            posY += (velocityY / 3f);
        }
    }

    @Override
    public void draw(SpriteRenderer g) {
        // Angle is never changed after construction, so the sprite keeps its launch rotation, for
        // example 90 when angle is 0.
        g.drawImageScaled(image, posX, posY, 0.5f, 0.5f, 1, -1, (-angle + 90), -1);
    }

    public boolean overlaps(Entity p){
        // Compares against GameState.playerX/Y rather than p's position; the reach per axis is a
        // third of the summed sizes.
        return Math.abs(posX - GameState.playerX) <= Math.abs(image.getWidth() + p.width) / 3f && Math.abs(posY - GameState.playerY) <= Math.abs(image.getHeight() + p.height) / 3f;
    }
    @Override
    public boolean collidesWith(Collidable other) {
        // Any collidable with the PLAYER index must be an Entity or the cast fails.
        if(other.index == EventType.PLAYER){
            if(overlaps((Entity)other)) {
                life = 0;
                if(GameState.invincibleTime<=0) {
                    GameState.playerHitPending = true;
                    GameState.playerHp -= 0.01f;
                }
            }
        }
        // Always false whatever happens. The result of a hit is left in life and the GameState
        // fields.
        return false;
    }
}
