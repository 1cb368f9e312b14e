/*
 * Enemy bullet for pool type 15 that flies along a fixed angle at 10 units per update until it is
 * 150 units from where it spawned. It then drops to a tenth of that speed and ramps back up to
 * full speed as frame time passes. BulletPool calls update and draw on it each frame and collide
 * against the player, and removes it once life reaches 0 or it leaves the screen.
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

public class AcceleratingBullet extends Bullet{
    Sprite sprite;
    float rotation;
    float velX;
    float velY;
    float startX;
    float startY;
    float accel;

    public AcceleratingBullet(float x, float y, float angle) {
        this.sprite = GameState.enemyBullets.sprite33;
        this.posX = x;
        this.posY = y;
        this.startX = x;
        this.startY = y;
        this.life = 1;
        this.rotation = angle;
        // Velocity is fixed here from the angle in degrees, with y negated so that 90 points up
        // the screen: angle 90 gives velX about 0 and velY -10, while angle 0 gives velX 10.
        this.velX = (float) Math.cos(MathUtil.toRadians(this.rotation)) * 10;
        this.velY = -((float) Math.sin(MathUtil.toRadians(this.rotation))) * 10;
        this.accel = 0.1f;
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
        if (MathUtil.distance(this.startX, this.startY, this.posX, this.posY) <= 150) {
            this.posX += this.velX;
            this.posY += this.velY;
        } else if (MathUtil.distance(this.startX, this.startY, this.posX, this.posY) > 150) {
            this.posX += this.velX * this.accel;
            this.posY += this.velY * this.accel;
    
            // accel grows with frame time, not with the update count, and is capped at 1.0; if
            // getFrameDelta returned 16, the climb from 0.1 to 1.0 would take about 57 updates.
            this.accel += 0.001f*MainGame.getFrameDelta();
    
            if (this.accel >= 1.0f) {
                this.accel = 1.0f;
            }
        }
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        renderer.drawImageScaled(this.sprite, this.posX, this.posY, 0.5f, 0.5f, 1, -1, -rotation + 90, -1);
    }

    public boolean isHit(Entity entity){
        // Box test against the player position stored in GameState, with entity supplying only its
        // size: a 24-wide sprite and a 48-wide player give a hit within 24 units horizontally.
        return Math.abs(this.posX - GameState.playerX) <= Math.abs(this.sprite.getWidth() + entity.width) / 3
            && Math.abs(this.posY - GameState.playerY) <= Math.abs(this.sprite.getHeight() + entity.height) / 3;
    }
}
