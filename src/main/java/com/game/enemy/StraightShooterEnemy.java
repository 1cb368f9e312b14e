/*
 * Drives one enemy that flies straight down, then sweeps left and right between fixed screen x
 * bounds, firing bullets at a fixed angle of 0. Player shots damage it. update moves it by
 * movePhase, counts frames while it sweeps to time the shots, and adds the kill reward while
 * health is at or below zero. draw renders it with no offset, and collidesWith subtracts damage
 * for bullets that pass the overlaps box test.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class StraightShooterEnemy extends Enemy {


    /**
     * Sweep frame counter. It starts at 0, advances once per update while the enemy sweeps, and is
     * never reset.
     */
    int frame;
    int shotCounter;
    float variant;                       //敌人变体，决定射击方式
    // variant: 0=不通过处理 1：每50帧发射一次  2：每100帧中的前20帧内连射

    int idleCounter;
    int movePhase;                       //记录移动步骤
    float originX, originY;              //记录初始位置
    float aimAngle;

    float recoilX;
    float recoilYOffset;

    public StraightShooterEnemy(float posX, float posY, float var) {
        this.variant = var;
        // Health rises by 10 per difficulty level above 1, e.g. difficulty 5 gives 150+4*10 = 190.
        // A difficulty outside 1 to 5 leaves health at the float default 0.
        if(GameState.difficulty==1){
            this.health = 150;
        }else if(GameState.difficulty==2){
            this.health = 150+10;
        }else if(GameState.difficulty==3){
            this.health = 150+2*10;
        }else if(GameState.difficulty==4){
            this.health = 150+3*10;
        }else if(GameState.difficulty==5){
            this.health = 150+4*10;
        }

        this.kind = 2;
        this.texture = GameState.screen.npc4Texture;

        this.shotCounter = 0;
        this.idleCounter = 0;
        this.movePhase = 0;
        this.posX = posX;
        this.originX = posX;
        this.posY = posY;
        this.originY = posY;
        this.aimAngle = -90;
        this.height = texture.getHeight();
        this.width = texture.getWidth();


        this.recoilX = 0;
        this.recoilYOffset = 0;
    }

    @Override
    public void update() {
        if (movePhase == 0) {
            // Scaled by the frame delta. The descent ends 300 units below the spawn y.
            posY += 0.4f * MainGame.getFrameDelta();
            if (posY >= originY + 300) {
                movePhase++;
            }
        } else if (movePhase == 1) {
            // The turn points are the fixed x values 400 and 80, not offsets from the spawn, and
            // there is no vertical drift. A spawn at or right of x 400 switches to leftward
            // movement on its first phase-1 frame.
            posX += MainGame.getFrameDelta() * 0.05;
            if (posX >= 400)
                movePhase++;
        } else if (movePhase == 2) {
            posX -= MainGame.getFrameDelta() * 0.05;
            if (posX <= 80)
                movePhase--;
        }

        if (movePhase == 1 || movePhase == 2) {
            this.frame++;



            if (this.variant == 1.0f ) {
                // Fires on every 50th frame (50, 100, 150 and so on) at angle 0, without aiming at
                // the player.
                if(frame%50==0){
                    GameState.enemyBullets.fire(6,posX,posY+height/2,0);
                }
            }

            else if (this.variant == 2.0f && this.frame % 5 == 1) {
                if(frame%100<20){
                    GameState.enemyBullets.fire(6,posX,posY+height/2,0);
                }
            }

        }


        // Kill reward: 0.025×bonusRate energy and 200×coinRate coins.
        if (this.health <= 0&&GameState.hasEnemyOnScreen()) {
            GameState.experience += 0.025f * GameState.bonusRate;
            GameState.coinNum += 200*GameState.coinRate;
        }

    }
    @Override
    public void draw(SpriteRenderer sb) {
        // Drawn at posX, posY with no recoil offset.
        sb.drawImageScaled(this.texture, this.posX,this.posY,0.5f,0.5f,1,1,0,this.tint);
    }


    @Override
    public boolean collidesWith(Collidable obj) {

        // Each hit sets the bullet's alive to 0 and subtracts the GameState damage for its kind.
        // Only the primary shot kinds also spawn an explosion and tint the sprite red.
        if(obj.index==EventType.PRIMARY_SHOT_ALT || obj.index==EventType.PRIMARY_SHOT || obj.index==EventType.PRIMARY_SHOT_EXTRA){
            Bullet b = (Bullet) obj;
            if(this.overlaps(b)){
                b.alive = 0;
                this.health -= GameState.bulletDamage;
                GameState.explosions.spawn(4,b.x,this.posY+ this.height/2);
                // 特效发光
                if (this.tint != 0xFFFF6666 && this.flashTimer <= 0) {
                    this.tint = 0xFFFF6666;
                }
            }
        }
        else if(obj.index==EventType.SPECIAL_SHOT){
            Bullet b = (Bullet) obj;
            if(this.overlaps(b)){
                b.alive = 0;
                this.health -= GameState.bombDamage;
            }
        }else if(obj.index==EventType.MISSILE_SHOT){
            Bullet b = (Bullet) obj;
            if(this.overlaps(b)){
                b.alive = 0;
                this.health -= GameState.missileDamage;
            }
        }else if(obj.index==EventType.SUPPORT_SHOT){
            Bullet b = (Bullet) obj;
            if(this.overlaps(b)){
                b.alive = 0;
                this.health -= GameState.wingmanDamage;
            }
        }else if(obj.index==EventType.LASER_SHOT){
            Bullet b = (Bullet) obj;
            if(this.overlaps(b)){
                b.alive = 0;
                this.health -= GameState.laserDamage;
            }
        }
        // Always returns false; hits act only through the side effects above.
        return false;
    }

    public boolean overlaps(Bullet b) {
        // Box test around posX, posY. For example, width 60 and hitWidth 10 accept |dx| up to 35,
        // and height works the same way with hitHeight.
        return ((Math.abs(this.posX - b.x) <= Math.abs(this.width + b.hitWidth) / 2) && (Math.abs(this.posY - b.y) <= Math.abs(this.height + b.hitHeight) / 2));
    }
}
