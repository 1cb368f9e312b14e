/*
 * A six-direction crossing enemy whose firing line is measured from its own spawn point: after
 * moving 180 units from where it started it fires one bullet. It gets zero health once it moves
 * past x -50 or 530. update checks the line, moves and then shoots, in that order. draw chooses a
 * rotation from the direction, and collidesWith lowers health and pays the kill reward itself.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class WaveMoverWithOrigin extends Enemy {
    float originX,originY;
    /**
     * Odd values move left and even values right. 1–2 are horizontal, 3–4 go diagonally down and
     * 5–6 diagonally up. Other values neither move nor draw.
     */
    float direction;
    boolean spawnPending;
    /**
     * Frames counted past the line. Reaching 2 sets spawnPending, which the same update clears
     * after shooting.
     */
    int framesPastLine;
    public WaveMoverWithOrigin(float x, float y, float dir){
        super();
        texture = GameState.screen.npc20Texture;
        originX = x;
        posX = x;
        originY = y;
        posY = y;
        direction = dir;
        width = texture.getWidth();
        height = texture.getHeight();
        // Health rises from 20 to 40 in steps of 5 with difficulty. Other values leave what the
        // Enemy constructor set.
        if(GameState.difficulty==1) {
            health = 20;
        }
        else if(GameState.difficulty==2) {
            health = 25;
        }
        else if(GameState.difficulty==3) {
            health= 30;
        }
        else if(GameState.difficulty==4) {
            health= 35;
        }
        else if(GameState.difficulty==5) {
            health= 40;
        }
        spawnPending = false;
        framesPastLine = 0;
        kind = 2;
    }

    @Override
    public void update() {
        // fire once on the second frame after moving 180 units away from the start
        if(direction%2==1.0f){
            // Spawned at x 480 and moving left, counting starts once x is at or below 300. Spawned
            // at x 50 and moving right, it starts once x is at or above 230.
            if(posX<=originX-180){
                // framesPastLine keeps counting every frame past the line, so ==2 is reached once. The
                // check uses the position before this frame's move.
                framesPastLine++;
                if(framesPastLine ==2)
                spawnPending=true;
            }}
        else{
            if(posX>=originX+180){
                framesPastLine++;
                if(framesPastLine ==2)
                spawnPending=true;
            }
        }

            if(direction==1) {
                // Speed is 0.2 per unit of frame delta. The 180-unit run to the line takes 900
                // units of delta on horizontal paths and about 1034 on diagonals, where x gains
                // only 0.87 of the speed.
                posX-=MainGame.getFrameDelta()*0.2f;
                // Leaving past -50 or 530 zeroes health without a reward, since the reward is paid
                // only in collidesWith.
                if(posX<=-50)
                    health=0;
            }
            else if(direction==2) {
                posX+=MainGame.getFrameDelta()*0.2f;

                if(posX>=530)
                    health=0;
            }
            else if(direction==3) {
                posX-=MainGame.getFrameDelta()*0.2f*0.87f;
                posY+=MainGame.getFrameDelta()*0.2f*0.5f;
                if(posX<=-50)
                    health=0;
            }
            else if(direction==4) {
                posX+=MainGame.getFrameDelta()*0.2f*0.87f;
                posY+=MainGame.getFrameDelta()*0.2f*0.5f;
                if(posX>=530)
                    health=0;
            }
            else if(direction==5) {
                posX-=MainGame.getFrameDelta()*0.2f*0.87f;
                posY-=MainGame.getFrameDelta()*0.2f*0.5f;
                if(posX<=-50)
                    health=0;
            }
            else if(direction==6){
                posX+=MainGame.getFrameDelta()*0.2f*0.87f;
                posY-=MainGame.getFrameDelta()*0.2f*0.5f;
                if(posX>=530)
                    health=0;
            }
            if(spawnPending){
                spawnPending=false;
                // One bullet, fired from the position after this frame's move.
                GameState.enemyBullets.spawn(8,posX,posY+height/2,4.0f);
            }}


    @Override
    public void draw(SpriteRenderer r) {
        // Rotation follows direction: ±90, ±60 and ±120 for horizontal, downward and upward paths,
        // negative for even directions.
        if(direction==1)
            r.drawImageScaled(texture,posX,posY,0.5f,0.5f,1,1,90,tint);
        else if(direction==2)
            r.drawImageScaled(texture,posX,posY,0.5f,0.5f,1,1,-90,tint);
        else if(direction==3)
            r.drawImageScaled(texture,posX,posY,0.5f,0.5f,1,1,60,tint);
        else if(direction==4)
            r.drawImageScaled(texture,posX,posY,0.5f,0.5f,1,1,-60,tint);
        else if(direction==5)
            r.drawImageScaled(texture,posX,posY,0.5f,0.5f,1,1,120,tint);
        else if(direction == 6)
            r.drawImageScaled(texture,posX,posY,0.5f,0.5f,1,1,-120,tint);
    }
    public boolean overlaps(Bullet b){
        // A hit needs both centre gaps within half the summed sizes. For example, height 40 and
        // hitHeight 20 allow |dy| up to 30.
        return Math.abs(posX - b.x) <= Math.abs(width+b.hitWidth)/2 &&
                Math.abs(posY - b.y) <= Math.abs(height+b.hitHeight)/2;
    }
    @Override
    public boolean collidesWith(Collidable e) {
        // Every overlapping bullet is set to alive=0 and its type's damage is subtracted. The
        // reward follows any hit that leaves health at or below zero while
        // GameState.hasEnemyOnScreen() is true. Only contact bullets add the explosion and the red
        // tint.
        if (e.index == EventType.CONTACT_B || e.index == EventType.CONTACT_A || e.index == EventType.CONTACT_C) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4, b.x, posY+height/2);
                if (tint != 0xFFFF6666 && flashTimer <= 0) {
                    tint = 0xFFFF6666;
                }if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }

            }
        } else if (e.index == EventType.BULLET_H) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.damageH;
                if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }
            }
        } else if (e.index == EventType.BULLET_E) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive=0;
                this.health -= GameState.damageE;
                if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }
            }
        } else if (e.index == EventType.BULLET_D) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageD;
                if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }
            }
        } else if (e.index == EventType.BULLET_G) {
            Bullet b = (Bullet) e;
            if (overlaps(b)) {
                b.alive = 0;
                this.health -= GameState.damageG;
                if (health <= 0) {
                    if (GameState.hasEnemyOnScreen()) {
                        GameState.experience += 0.01f * GameState.bonusRate;
                        GameState.coinNum += 50.0f * GameState.coinRate;
                    }
                }
            }
        }
        // The result is always false.
        return false;
    }
}
