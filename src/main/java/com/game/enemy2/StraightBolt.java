/*
 * Enemy bullet that flies in a straight line at 5 units per update along the angle given at
 * creation, drawn rotated to match; it differs from StraightDart and StraightPellet only in its
 * sprite.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class StraightBolt extends Bullet {
    Sprite image;
    float originX;
    float originY;
    float angle;
    float velocityX;
    float velocityY;

    public StraightBolt(float x, float y, float angle){
        image = GameState.enemyBullets.sprite77;
        posX = x;
        posY = y;
        originX = x;
        originY = y;
        life = 1;
        this.angle = angle;
        // With angle 0 the velocity is (5, 0); with angle 90 it is about (0, -5), because sine is
        // negated.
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
        g.drawImageScaled(image, posX, posY, 0.5f, 0.5f, 1, -1, (-angle + 90), -1);
    }

    public boolean overlaps(Entity p){
        return Math.abs(posX - GameState.playerX) <= Math.abs(image.getWidth() + p.width) / 3f && Math.abs(posY - GameState.playerY) <= Math.abs(image.getHeight() + p.height) / 3f;
    }
    @Override
    public boolean collidesWith(Collidable other) {
        if(other.index == EventType.PLAYER){
            if(overlaps((Entity)other)) {
                life = 0;
                if(GameState.invincibleTime<=0) {
                    GameState.playerHp -= 0.01f;
                    GameState.playerHitPending = true;
                }
            }
        }
        return false;
    }
}
