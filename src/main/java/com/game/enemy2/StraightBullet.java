/*
 * Bullet for pool type 1 that falls straight down at a constant 7 units per update and damages the
 * player on contact.
 */
package com.game.enemy2;

import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;
import com.game.actor.Entity;

public class StraightBullet extends Bullet {
    Sprite sprite;
    float speed;

    public StraightBullet(float x,float y){
        this.sprite = GameState.enemyBullets.sprite77;
        this.posX = x;
        this.posY = y;
        this.life = 1;
        this.speed = 7;
    }

    @Override
    public void update() {
        // The step ignores frame delta, so speed depends on the update rate; starting at y 0, it
        // reaches the 950 removal line after 136 updates.
        this.posY = this.posY + speed;
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        renderer.drawImageScaled(this.sprite,this.posX,this.posY,0.5f,0.5f,1f,1f,0,-1);
    }

    public boolean isHit(Entity entity){
        return Math.abs(this.posX - GameState.playerX) <= Math.abs(this.sprite.getWidth() + entity.width) / 3
            && Math.abs(this.posY - GameState.playerY) <= Math.abs(this.sprite.getHeight() + entity.height) / 3;
    }

    @Override
    public boolean collidesWith(Collidable other) {
        if(other.index == EventType.PLAYER){
            Entity entity = (Entity) other;
            if (isHit(entity)) {
                // The bullet is spent on every player hit, invincible or not; each damaging hit
                // removes 0.01 hp and sets playerHitPending.
                life = 0;
                
                // only hurt the player while not invincible
                if(GameState.invincibleTime <= 0){
                    GameState.playerHp -= 0.01f;
                    GameState.playerHitPending = true;
                }
            }
        }
        return false;
    }

}
