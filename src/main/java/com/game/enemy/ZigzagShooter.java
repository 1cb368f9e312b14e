/*
 * A high-health enemy that descends 200 units from its spawn point, then sways back and forth
 * along a diagonal without stopping. It fires on a 400-frame cycle of rings followed by
 * single-bullet bursts. update moves, fires and pays the kill reward; collidesWith only lowers
 * health.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class ZigzagShooter extends Enemy{
    /**
     * Left at its default of 0, so the enemy starts with the descent.
     */
    int phase;
    float originX;
    float originY;
    int burstIndex;
    int frameCount;
    public ZigzagShooter(float x, float y){
        super();
        posY=y;posX=x;
        originX=x;originY=y;
        angle=90;
        texture=GameState.screen.npc21Texture;
        height = texture.getHeight();
        width = texture.getWidth();
        // Difficulty 5 gets 450 health; every other value gets 350.
        if(GameState.difficulty==4){
            health=350;
        }else if(GameState.difficulty==5){
            health=450;
        }else
            health=350;
        kind=1;
        burstIndex = 0;
        frameCount = 0;
    }

    @Override
    public void update(){
        if(phase==0){
            posY+=0.4f* MainGame.getFrameDelta();
            if(posY>=originY+200){
                phase=1;
            }
        }else if(phase==1){
            posX+=0.05* MainGame.getFrameDelta();
            posY+=0.02f* MainGame.getFrameDelta();
            // y drifts 0.02 for every 0.05 of x, so y swings 80 units with each full 200-unit leg.
            if(posX>=originX+100){
                phase=2;
            }
        }else if(phase==2){
            posX-=0.05* MainGame.getFrameDelta();
            posY-=0.02f* MainGame.getFrameDelta();
            if(posX<=originX-100){
                phase=1;
            }
        }

        if(phase==1||phase==2){
            this.frameCount++;
            // first bullet burst
            if(frameCount%400<100&&frameCount%100==10){
                for(int i=0;i<18;i++)
                    GameState.enemyBullets.spawn(17,posX,posY,i*20);

            }else if(frameCount%400<100&&frameCount%100==20){
                for(int i=0;i<18;i++)
                    GameState.enemyBullets.spawn(20,posX,posY,i*20);

            }else if(frameCount%400<100&&frameCount%100==30){
                for(int i=0;i<18;i++)
                    GameState.enemyBullets.spawn(18,posX,posY,i*20);
            }
            // second bullet burst
            else if(frameCount%400>100&&(frameCount%400)<300){
                for(int i=0;i<10;i++)
                    if(frameCount % 100 == 10 + i*3)
                        GameState.enemyBullets.spawn(19, posX, posY+height/2, i + 1);
            }}
        // Paid from update on each call with health at or below zero, while
        // GameState.hasEnemyOnScreen() is true.
        if(health<=0) {
            if (GameState.hasEnemyOnScreen()) {
                GameState.experience += 0.01f * GameState.bonusRate;
                GameState.coinNum += 50.0f * GameState.coinRate;
            }
        }
    }
    @Override
    public void draw(SpriteRenderer r) {
        r.drawImageScaled(texture,posX, posY,0.5f,0.5f,1f, 1f, -angle+90,tint);
    }
    public boolean overlaps(Bullet b){
        // Centre-based box overlap, with half the summed sizes as the limit on each axis.
        return Math.abs(posX - b.x) <= Math.abs(width+b.hitWidth)/2 &&
                Math.abs(posY - b.y) <= Math.abs(height+b.hitHeight)/2;
    }
    @Override
    public boolean collidesWith(Collidable e) {
        // Contact bullets also explode and start the red tint. All listed types consume the
        // bullet, and the method returns false.
        if (e.index == EventType.CONTACT_B || e.index == EventType.CONTACT_A || e.index == EventType.CONTACT_C) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY+height/2f);
                if (tint != 0xFFFF6666 && flashTimer <= 0) {
                    tint = 0xFFFF6666;
                }
            }
        } else if (e.index == EventType.BULLET_H) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.damageH;
            }
        } else if (e.index == EventType.BULLET_E) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.damageE;
            }
        } else if (e.index == EventType.BULLET_D) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageD;
            }
        } else if (e.index == EventType.BULLET_G) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageG;
            }
        }
        return false;
    }

}
