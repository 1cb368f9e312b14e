/*
 * Enemy bullet that moves in two phases along a fixed angle: a slow start at 2 units per update
 * for 30 updates, then a faster flight whose speed rises from 3 toward a cap of 4.5 units per
 * update. update switches state from 0 to 1 once ticks reaches 30, and state never goes back to 0.
 * Drawing and player damage work as in the other enemy bullets here.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class DelayedShot extends Bullet {
    float angle;
    Sprite image;
    float originX;
    float originY;
    float velocityX;
    float velocityY;
    int state;//0 drifts slowly for 30 ticks, 1 flies on with growing speed
    int ticks;
    float speedScale;
    public DelayedShot(float x, float y, float angle){
        this.angle = angle;
        image = GameState.enemyBullets.jianSuSprite;
        posX = x;

        posY = y;
        originX = x;
        originY = y;
        life = 1;
        velocityX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 2f;
        velocityY = -(float) Math.sin(MathUtil.toRadians(this.angle)) * 2f;
        state = 0;
        ticks = 0;
        speedScale = 1f;
    }

    @Override
    public void update() {
        if(state == 0) {
            posX += velocityX;
            posY += velocityY;
            ticks++;
            // 0.5 * 60 is 30, so the switch happens on the 30th update; ticks stops counting after
            // that.
            if (ticks >= 0.5 * 60) {
                state = 1;
            }
        }else if (state == 1){
            velocityX = (float) Math.cos(MathUtil.toRadians(angle)) * 3f;
            velocityY = -(float) Math.sin(MathUtil.toRadians(angle)) * 3f;
            posX += (velocityX * speedScale);
            posY += (velocityY * speedScale);
            // speedScale grows by 0.002 times the frame delta on each update and is clamped at
            // 1.5, so speed ends at 3 * 1.5 = 4.5.
            speedScale += (0.002 * MainGame.getFrameDelta());
            if(speedScale >= 1.5f){
                speedScale = 1.5f;
            }
        }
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
