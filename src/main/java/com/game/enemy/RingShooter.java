/*
 * A high-health enemy that descends 200 units, then sways along a diagonal and halts every 100
 * moving frames to fire rings and a sweeping spread. update runs the movement only while firing is
 * false and the firing cycle otherwise, sharing the frame counters between them. collidesWith
 * lowers health, and update adds the reward once health is at or below zero.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class RingShooter extends Enemy{
    float originX,originY;
    /**
     * stepCounter counts only moving frames in phases 1 and 2 and is never reset, so each pause
     * comes after 100 such frames.
     */
    int stepCounter,phase;
    boolean firing;
    int fireTimer;
    int sweepAngle;
    int sweepDirection;
    public RingShooter(float x, float y){
        super();
        posY=y;posX=x;
        originX=x;originY=y;
        angle=90;
        texture=GameState.screen.npc22Texture;
        height = texture.getHeight();
        width = texture.getWidth();
        if(GameState.difficulty==4){
            health=600;
        }else if(GameState.difficulty==5){
            health=700;
        }else
            health=600;
        stepCounter =0;
        kind=1;
        phase=0;
        firing = false;
        fireTimer = 0;
        sweepAngle = 0;
        sweepDirection =0;
    }

    @Override
    public void update(){
        //step 1:go down for 200 units
        if(!firing) {
            if (phase == 0) {
                posY += 0.4f* MainGame.getFrameDelta();
                if (posY >= originY + 200) {
                    phase = 1;
                }
            }
            //move right 100 units
            else if (phase == 1) {
                posX += 0.05 * MainGame.getFrameDelta();
                posY += 0.02f * MainGame.getFrameDelta();
                // y changes 0.02 for every 0.05 of x, so the first 100-unit leg adds 40 to y and
                // each 200-unit leg moves it by 80, keeping y between about originY+160 and
                // originY+240.
                if (posX >= originX + 100) {
                    phase = 2;
                }
            }
            //move left 200 units
            else if (phase == 2) {
                posX -= 0.05 * MainGame.getFrameDelta();
                posY -= 0.02f * MainGame.getFrameDelta();
                if (posX <= originX - 100) {
                    phase = 1;
                }
            }
            if (phase == 1 || phase == 2) {
                stepCounter++;
                if(stepCounter%100==0)
                    firing=true;
            }
        }else if(firing){
            fireTimer++;
            // Rings fire when fireTimer%8 is 1 inside the first 51 frames of each 200. That gives
            // frames 1–49, 201–249 and 401–449, seven rings in each window, each ring being 12
            // bullets at 0, 30, …, 330.
            if(fireTimer%200<=50) {
                if (fireTimer % 8 == 1){
                    for (int k = 0; k < 12; k++) {
                        GameState.enemyBullets.spawn(5, posX, posY + height / 2, k * 30);
                    }}}
            if(fireTimer<400){
                if(fireTimer%10==1){
                    if(sweepDirection==0){
                        sweepAngle++;
                        if(sweepAngle >=10)
                            sweepDirection=1;
                    }else if(sweepDirection==1) {
                        sweepAngle--;
                        if (sweepAngle<=-10)
                            sweepDirection=0;
                    }
                    // Two mirrored pairs around -90: at sweepAngle 10 the angles are 10, -190, -40
                    // and -140, and volleys fire on frames 1, 11, …, 391.
                    GameState.enemyBullets.spawn(4,posX,posY+height/2,sweepAngle*10-90);
                    GameState.enemyBullets.spawn(4,posX,posY + height/2,-90-sweepAngle*10);
                    GameState.enemyBullets.spawn(4,posX,posY + height/2,sweepAngle*5-90);
                    GameState.enemyBullets.spawn(4,posX,posY + height/2,-90-sweepAngle*5);
                }
            }else if(fireTimer>500){
                // The cycle resets at frame 501. sweepDirection is kept, so the next sweep goes on
                // turning the way the last one did.
                sweepAngle = 0;
                fireTimer = 0;
                firing = false;
            }

        }
        // Checked on every update while health is at or below zero, and only paid while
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
        r.drawImageScaled(texture, posX, posY, 0.5f,0.5f,1, 1,-angle+90,tint);
    }
    /**
     * Box test on centres: width 60 and hitWidth 10 give a hit when |dx| is at most 35, with the
     * same rule applied on y.
     */
    public boolean overlaps(Bullet b){
        return Math.abs(posX - b.x) <= Math.abs(width+b.hitWidth)/2 &&
                Math.abs(posY - b.y) <= Math.abs(height+b.hitHeight)/2;
    }
    @Override
    public boolean collidesWith(Collidable e) {
        // Only contact bullets also spawn an explosion and start the red tint. Every overlapping
        // bullet is set to alive=0, and the method always returns false.
        if (e.index == EventType.CONTACT_B || e.index == EventType.CONTACT_A || e.index == EventType.CONTACT_C) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY+height/2);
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
