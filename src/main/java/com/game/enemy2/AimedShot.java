/*
 * Enemy bullet aimed once, when created, at where the player is then; it flies in that straight
 * line at 6 units per update and never steers afterwards.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class AimedShot extends Bullet {
    Sprite image;
    float angle;
    float velocityX;
    float velocityY;

    public AimedShot(float x, float y){
        image = GameState.enemyBullets.angleSprite;
        posX = x;
        posY = y;
        life = 1;
        // Sine is negated below, so a 90 degree angle gives a velocity of about (0, -6), toward
        // smaller y, and 0 degrees gives (6, 0).
        angle = MathUtil.angleBetween(x, y, GameState.playerX, GameState.playerY);
        velocityX = (float) Math.cos(MathUtil.toRadians(angle))*6f;
        velocityY = -(float) Math.sin(MathUtil.toRadians(angle))*6f;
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

    /**
     * Distance is measured to GameState.playerX and playerY, and p supplies only width and height;
     * a 20 wide sprite and a 40 wide player count as touching when x differs by at most 20.
     */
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
