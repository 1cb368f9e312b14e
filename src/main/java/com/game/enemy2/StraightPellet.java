/*
 * Enemy bullet drawn with sprite33 that travels at a fixed 5 units per update along the angle
 * passed in, testing player contact against a box a third of the summed sizes.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class StraightPellet extends Bullet {
    Sprite image;
    float originX;
    float originY;
    float angle;
    float velocityX;
    float velocityY;

    public StraightPellet(float x, float y, float angle){
        image = GameState.enemyBullets.sprite33;
        posX = x;
        posY = y;
        originX = x;
        originY = y;
        life = 1;
        this.angle = angle;
        // Velocity is computed once from the angle in degrees; angle 180 gives about (-5, 0), and
        // update only adds it to the position.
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
        // A 30 high sprite and a 60 high player overlap when y differs by at most 30; the position
        // compared is GameState.playerY, not one taken from p.
        return Math.abs(posX - GameState.playerX) <= Math.abs(image.getWidth() + p.width) / 3f && Math.abs(posY - GameState.playerY) <= Math.abs(image.getHeight() + p.height) / 3f;
    }
    @Override
    public boolean collidesWith(Collidable other) {
        if(other.index == EventType.PLAYER){
            if(overlaps((Entity)other)) {
                life = 0;
                // Contact always ends the pellet; health falls by 0.01 only when invincibleTime is at
                // or below zero.
                if(GameState.invincibleTime<=0) {
                    GameState.playerHp -= 0.01f;
                    GameState.playerHitPending = true;
                }
            }
        }
        return false;
    }
}
