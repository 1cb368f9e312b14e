/*
 * Enemy bullet for pool type 13 that runs at 10 units per update along a fixed angle, slows to a
 * quarter of that once it is 150 units from its spawn point, and speeds up without limit after 50
 * slow updates. Its sprite spins the whole time, but the spin is only visual, because velocity is
 * computed once from the spawn angle.
 */
package com.game.enemy2;

import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;
import com.game.actor.Entity;

public class BoostingBullet extends Bullet {
    Sprite sprite;
    float scale;
    float rotation;
    float velX;
    float velY;
    float startX;
    float startY;
    int state;
    int timer;

    public BoostingBullet(float x, float y, float angle) {
        this.sprite = GameState.enemyBullets.xuanZhuanSprite;
        this.posX = x;
        this.posY = y;
        this.startX = x;
        this.startY = y;
        this.life = 1;
        this.rotation = angle;
        this.velX = (float) Math.cos(MathUtil.toRadians(this.rotation)) * 10;
        this.velY = -((float) Math.sin(MathUtil.toRadians(this.rotation))) * 10;
        this.state = 0;
        this.timer = 0;
        this.scale = 1;
    }

    @Override
    public boolean collidesWith(Collidable other) {
        if(other.index == EventType.PLAYER){
            Entity entity = (Entity)other;
            if(isHit(entity)){
                life = 0;
                if (GameState.invincibleTime <= 0) {
                    GameState.playerHp -= 0.01f;
                    GameState.playerHitPending = true;
                }
            }
        }
        return false;
    }

    @Override
    public void update() {
        if (this.state == 0) {
            // fast until 150 units from the start, then slow for 50 frames
            if (MathUtil.distance(this.startX, this.startY, this.posX, this.posY) <= 150) {
                this.posX += this.velX;
                this.posY += this.velY;
            } else if (MathUtil.distance(this.startX, this.startY, this.posX, this.posY) > 150) {
                // Quarter speed is 2.5 units per update; timer counts these slow updates, and the
                // switch to state 1 happens on the 50th, which still moves at quarter speed.
                this.posX += this.velX / 4;
                this.posY += this.velY / 4;
    
                this.timer++;
    
                if (this.timer >= 50) {
                    this.state = 1;
                }
            }
        } else if (this.state == 1) {
            // scale multiplies the quarter-speed velocity, not the drawn size, and starts at 1; it
            // rises by 0.001 per unit of frame delta with no cap, so the bullet keeps accelerating
            // until the pool removes it off screen.
            this.posX += (this.velX / 4) * this.scale;
            this.posY += (this.velY / 4) * this.scale;
            this.scale += 0.001f*MainGame.getFrameDelta();
        }
        
        // Rotation changes after velocity is fixed, so turning the sprite never bends the path;
        // draw uses -rotation + 90 as its angle.
        this.rotation += 0.1 * MainGame.getFrameDelta();
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        renderer.drawImageScaled(this.sprite, this.posX, this.posY, 0.5f, 0.5f, 1, -1, -rotation + 90, -1);
    }

    public boolean isHit(Entity entity){
        return Math.abs(this.posX - GameState.playerX) <= Math.abs(this.sprite.getWidth() + entity.width) / 3
            && Math.abs(this.posY - GameState.playerY) <= Math.abs(this.sprite.getHeight() + entity.height) / 3;
    }
}
