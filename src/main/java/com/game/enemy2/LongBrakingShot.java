/*
 * Enemy bullet that moves 12 units per update along a fixed angle until it is more than 200 units
 * from its spawn point, then a third of that. The origin fields anchor the distance test in
 * update. draw and overlaps read the same position fields. collidesWith removes the bullet on
 * contact and charges damage and the hit flag to GameState when the cooldown is over.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class LongBrakingShot extends Bullet {
    Sprite image;
    float originX;
    float originY;
    float angle;
    float velocityX;
    float velocityY;

    public LongBrakingShot(float x, float y, float angle){
        image = GameState.enemyBullets.sprite33;
        posX = x;
        posY = y;
        originX = x;
        originY = y;
        life = 1;
        this.angle = angle;
        // Sine is negated so positive angles move toward smaller y; angle 90 gives velocityX ≈ 0,
        // velocityY = -12.
        velocityX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 12f;
        velocityY = -(float) Math.sin(MathUtil.toRadians(this.angle)) * 12f;
    }

    @Override
    public void update() {
        // Measured from the spawn point: 17 steps of 12 carry it to 204, then each step is a
        // third, 4 per update.
        if (MathUtil.distance(originX, originY, posX, posY) <= 200f) {
            posX += velocityX;
            posY += velocityY;
        }else if (MathUtil.distance(originX, originY, posX, posY) > 200f){
            posX += (velocityX / 3f);
            posY += (velocityY / 3f);
        }
    }

    @Override
    public void draw(SpriteRenderer g) {
        // The rotation uses the launch angle, which never changes, so the drawn direction stays
        // fixed.
        g.drawImageScaled(image, posX, posY, 0.5f, 0.5f, 1, -1, (-angle + 90), -1);
    }

    /**
     * Box test centred on GameState.playerX/Y: on each axis the gap must be at most a third of the
     * summed sizes, so widths 24 and 36 allow 20.
     */
    public boolean overlaps(Entity p){
        return Math.abs(posX - GameState.playerX) <= Math.abs(image.getWidth() + p.width) / 3f && Math.abs(posY - GameState.playerY) <= Math.abs(image.getHeight() + p.height) / 3f;
    }
    @Override
    public boolean collidesWith(Collidable other) {
        if(other.index == EventType.PLAYER){
            if(overlaps((Entity)other)) {
                life = 0;
                // The shot is spent even during hit cooldown; damage applies only once cooldown is
                // zero.
                if(GameState.invincibleTime<=0) {
                    GameState.playerHitPending = true;
                    GameState.playerHp -= 0.01f;
                }
            }
        }
        // Always false. A hit is recorded only through life and GameState.
        return false;
    }
}
