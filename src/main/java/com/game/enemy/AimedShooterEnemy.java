/*
 * Drives one enemy that flies straight down, then zigzags sideways while firing bullets aimed at
 * the player. Player shots damage it. Each update call moves it according to movePhase, advances
 * the frame counter that times the volleys, and plays a short recoil offset after a shot. While
 * health is at or below zero, update also adds the kill reward. draw renders the sprite shifted by
 * that recoil offset, and collidesWith uses the overlaps box test to subtract damage.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class AimedShooterEnemy extends Enemy{


    /**
     * Firing-cycle counter. It only changes while the enemy zigzags, and it resets to 0 at the end
     * of each cycle: 200 frames for variant 1, 300 for variant 2.
     */
    int frame;
    // variant: 0=不通过处理
    //1：朝玩家方向连射
    //2：左右交替朝玩家方向连射
    float variant;
    boolean shooting;                    //标记是否处在抛射阶段
    int idleCounter;
    int recoilState;                     //记录后坐力的状态，0为正在后退，1为正在前进
    int movePhase;                       //记录移动步骤
    float originX, originY;              //记录初始位置
    /**
     * Fire direction in degrees, converted with MathUtil.toRadians. It stays -90 until the first
     * aim at the player.
     */
    float aimAngle;

    /**
     * Display-only displacement added in draw; posX and posY, and therefore overlaps, ignore it.
     */
    float recoilX, recoilY;
    public AimedShooterEnemy(float posX, float posY, float var) {
        this.variant = var;
        // Health rises by 10 per difficulty level above 1, e.g. difficulty 4 gives 150+3*10 = 180.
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

        this.texture = GameState.screen.npc4Texture;

        this.shooting = false;
        this.idleCounter = 0;
        this.recoilState = 0;
        this.movePhase = 0;
        this.posX = posX;
        this.originX = posX;
        this.posY = posY;
        this.originY = posY;
        this.kind = 2;
        this.aimAngle = -90;
        // The texture size sets both the hit box in overlaps and the muzzle height posY +
        // height/2.
        this.height = texture.getHeight();
        this.width = texture.getWidth();


        this.recoilX = 0;
        this.recoilY = 0;
    }

    @Override
    public void update() {
        // 移动模式
        /*首先垂直向下移动，
        * 然后走Z字型，x往返移动
        * */

        //向下直走
        if (movePhase == 0) {
            // Scaled by the frame delta, so speed follows elapsed time. The descent ends 300 units
            // below the spawn y.
            posY += 0.4f * MainGame.getFrameDelta();
            if (posY >= originY + 300) {
                movePhase++;
            }
        }
        //向右下移动
        else if (movePhase == 1) {
            // The y step is 0.02/0.05 = 0.4 of the x step. So the first rightward leg of 100 units
            // drops 40, and each later 200-unit leg shifts y by 80.
            posX += 0.05 * MainGame.getFrameDelta();
            posY += MainGame.getFrameDelta() * 0.02f;
            if (posX >= originX + 100) {
                movePhase++;
            }
        }
        // 向左上移动
        else if (movePhase == 2) {
            posX -= 0.05 * MainGame.getFrameDelta();
            posY -= MainGame.getFrameDelta() * 0.02f;
            // Returning to phase 1 at originX - 100 makes the two phases alternate with no end,
            // sweeping between originX - 100 and originX + 100.
            if (posX <= originX - 100) {
                movePhase--;
            }
        }

        // 往返移动过程中发射弹幕
        if (movePhase == 1 || movePhase == 2) {
            // At frame 0, which is both the start value and the value after each reset, the aim
            // locks onto the player's current position.
            if(frame==0){
                aimAngle = MathUtil.angleBetween(posX,posY,GameState.playerX,GameState.playerY);
            }

            if(this.variant==1.0f){
                frame++;
                // Fires only while frame < 100, inside the first 30 frames of each 50-frame block,
                // on every fifth frame. That gives frames 1,6,11,16,21,26 and 51,56,61,66,71,76:
                // 12 shots per 200-frame cycle, all along one aim.
                if (this.frame < 100 && frame % 50 < 30 &&  frame % 5 == 1) {
                    this.shooting = true;
                    GameState.enemyBullets.fire(20, this.posX, this.posY + this.height / 2, this.aimAngle);
                }
                if (this.frame >= 200)
                    this.frame = 0;
            }
            else if(this.variant==2.0f){
                frame++;

                if (this.frame == 0 || this.frame == 60) {
                    aimAngle = MathUtil.angleBetween(posX,posY,GameState.playerX,GameState.playerY);
                }

                //前60帧左右交替发射
                if (this.frame < 60) {
                    //左
                    if (this.frame % (75 - 15) <= 30 && this.frame % 5 == 0) {
                        this.shooting = true;
                        GameState.enemyBullets.fire(20, this.posX-30, this.posY + this.height / 2, this.aimAngle);
                    }
                    //右
                    if (this.frame % (75 - 15) > 30 && this.frame % 5 == 0) {
                        this.shooting = true;
                        GameState.enemyBullets.fire(20, this.posX+30, this.posY + this.height / 2, this.aimAngle);
                    }
                }else{
                    if (this.frame >= 300)
                        this.frame = 0;
                }



            }
        }


        //后坐力
        if (this.shooting) {
            // 第一种状态：追求距离大后坐力
            if (this.recoilState == 0) {
                // Each backing frame moves the offset 10 units opposite the aim: x drops by 10*cos
                // and y rises by 10*sin.
                this.recoilX -= 10.0 * Math.cos(MathUtil.toRadians(this.aimAngle));
                this.recoilY -= -10.0 * Math.sin(MathUtil.toRadians(this.aimAngle));

                // The sprite starts coming back once its offset is at least 20 units from rest.
                if (MathUtil.distance(this.posX + this.recoilX,this.posY + this.recoilY,this.posX,this.posY) >= 20)
                    this.recoilState = 1;

            }

            //第二种状态：归零前进
            else if (this.recoilState == 1) {
                // The return runs at 5 units per frame, half the backing speed. The end test below
                // projects the offset on the aim line. After n backing steps that projection is
                // -10n, and each return step adds 5, so it reaches 0 after 2n frames, e.g. 2 back
                // and 4 forward.
                this.recoilX += 5.0 * Math.cos(MathUtil.toRadians(this.aimAngle));
                this.recoilY += -5.0 * Math.sin(MathUtil.toRadians(this.aimAngle));

                // Once the offset is back at rest along the aim line, both are zeroed and shooting
                // is cleared, ready for the next shot's recoil.
                if (this.recoilX * Math.cos(MathUtil.toRadians(this.aimAngle)) - this.recoilY * Math.sin(MathUtil.toRadians(this.aimAngle)) >= 0) {
                    this.recoilX = 0;
                    this.recoilY = 0;

                    this.shooting = false;
                    this.recoilState = 0;
                }
            }
        }

        // Kill reward: 0.02×bonusRate energy and 100×coinRate coins.
        if (this.health <= 0&&GameState.hasEnemyOnScreen()) {
            GameState.experience += GameState.bonusRate * 0.02f;
            GameState.coinNum += 100*GameState.coinRate;
        }



    }
    @Override
    public void draw(SpriteRenderer sb) {
        // Draws at the recoil-shifted spot; the recoil never changes posX or posY.
        sb.drawImageScaled(this.texture, this.posX + this.recoilX,this.posY + this.recoilY,0.5f,0.5f,1,1,0,this.tint);
    }


    @Override
    public boolean collidesWith(Collidable obj) {

        // Each hit sets the bullet's alive to 0 and subtracts the matching GameState damage value.
        // Only the three primary shot kinds also spawn an explosion at the bullet's x and posY +
        // height/2 and tint the sprite red. Any other index is ignored.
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
        // Always returns false; all hit handling happens through the side effects above.
        return false;
    }

    public boolean overlaps(Bullet b) {
        // Box test around posX, posY: a hit needs |dx| <= (width + hitWidth)/2 and the same for y.
        // For example, width 60 and hitWidth 10 accept |dx| up to 35.
        return ((Math.abs(this.posX - b.x) <= Math.abs(this.width + b.hitWidth) / 2) && (Math.abs(this.posY - b.y) <= Math.abs(this.height + b.hitHeight) / 2));
    }
}
