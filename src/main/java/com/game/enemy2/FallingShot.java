/*
 * Enemy bullet that starts falling toward larger y at 12 units per update and slows down, with its
 * sprite spinning as it goes; only posY changes, so posX stays at its spawn value.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class FallingShot extends Bullet {
    float fallSpeed;
    Sprite image;
    int state;
    float spin;
    public FallingShot(float x, float y){
        fallSpeed = 12f;
        image = GameState.enemyBullets.sprite77;
        posX = x;
        posY = y;
        life = 1;
        state = 0;
        spin = 0f;
    }

    @Override
    public void update() {
        if(state == 0) {
            posY += fallSpeed;
            // fallSpeed shrinks on each update and can pass zero, after which the bullet moves
            // back toward smaller y; state 1 shrinks it faster, by 0.008 instead of 0.006 per unit
            // of frame delta.
            fallSpeed -= (0.006 * MainGame.getFrameDelta());
        }else if(state == 1){
            posY += fallSpeed;
            fallSpeed -= (0.008 * MainGame.getFrameDelta());
        }
        // spin is the rotation passed to draw and grows without bound.
        spin += (0.3f * MainGame.getFrameDelta());
    }

    @Override
    public void draw(SpriteRenderer g) {
        g.drawImageScaled(image, posX, posY, 0.5f, 0.5f, 1, 1, spin, -1);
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
