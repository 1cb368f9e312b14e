/*
 * Enemy bullet that moves mostly downward at a fixed rate for its first 120 updates, then speeds
 * up as an added drift term grows. Each update moves it, draw renders its sprite at that position,
 * and collidesWith hurts the player on contact.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class AcceleratingShot extends Bullet {
    Sprite image;
    float speed;
    int ticks;
    float drift;
    public AcceleratingShot(float x, float y, float speed){
        posX = x;
        posY = y;
        life = 1;
        image = GameState.enemyBullets.sprite33;
        this.speed = speed;
        ticks = 0;
        drift = 0f;
    }

    @Override
    public void update() {
        // With speed 5 and no drift, each update moves 1 along x and 5 along y; drift adds the
        // same amount to both axes.
        posX += speed / 5f + drift;
        posY += speed + drift;
        ticks++;
        // ticks counts updates, so drift starts growing on the 120th update and keeps growing on
        // every update after, scaled by the frame delta.
        if(ticks >= 2*60){
            drift += (0.001f * MainGame.getFrameDelta());
        }
    }

    @Override
    public void draw(SpriteRenderer g) {
        g.drawImageScaled(image, posX, posY, 0.5f, 0.5f, 1, 1, 0, -1);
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
                    GameState.playerHitPending = true;
                    GameState.playerHp -= 0.01f;
                }
            }
        }
        return false;
    }
}
