/*
 * Enemy bullet drawn with jianSuSprite that moves in a straight line at 5 units per update along
 * its creation angle and hurts the player on contact.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class StraightDart extends Bullet {
    Sprite image;
    float originX;
    float originY;
    float angle;
    float velocityX;
    float velocityY;

    public StraightDart(float x, float y, float angle){
        image = GameState.enemyBullets.jianSuSprite;
        posX = x;
        posY = y;
        originX = x;
        originY = y;
        life = 1;
        this.angle = angle;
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
        // The rotation -angle + 90 turns the sprite with its direction: angle 0 draws at 90 and
        // angle 90 draws at 0.
        g.drawImageScaled(image, posX, posY, 0.5f, 0.5f, 1, -1, (-angle + 90), -1);
    }

    public boolean overlaps(Entity p){
        return Math.abs(posX - GameState.playerX) <= Math.abs(image.getWidth() + p.width) / 3f && Math.abs(posY - GameState.playerY) <= Math.abs(image.getHeight() + p.height) / 3f;
    }
    @Override
    public boolean collidesWith(Collidable other) {
        if(other.index == EventType.PLAYER){
            if(overlaps((Entity)other)) {
                // life drops to 0 whether or not invincibleTime is above zero, while health and
                // playerHitPending change only when it is not.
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
