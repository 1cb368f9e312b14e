/*
 * Drives one enemy that flies straight down, then zigzags sideways while firing fan-shaped volleys
 * centered on the player. Player shots damage it. Each update call first re-aims at the player,
 * then moves it by movePhase and counts frames to time the volleys. It also runs a recoil offset
 * after each volley. draw applies that offset to the sprite, and collidesWith subtracts damage for
 * bullets that pass the overlaps box test.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

public class FanShooterEnemy extends Enemy {


    /**
     * Volley-cycle counter. It only advances while the enemy zigzags and resets to 0 once it
     * reaches 200.
     */
    int frame;
    //0：不通过处理
    //1：五发扇形弹幕
    //2：九发扇形弹幕
    //3：九发扇形弹幕
    float variant;

    boolean shooting;                    //标记是否处在抛射阶段
    int idleCounter;
    int recoilState;                     //记录后坐力的状态，0为正在后退，1为正在前进
    int movePhase;                       //记录移动步骤
    float originX, originY;              //记录初始位置
    /**
     * Fire direction in degrees. update overwrites it every call, so -90 from the constructor is
     * never used for firing.
     */
    float aimAngle;

    float recoilX, recoilY;

    public FanShooterEnemy(float posX, float posY, float var) {
        this.variant = var;
        if(GameState.difficulty==1){
            // Health rises by 20 per difficulty level above 1, e.g. difficulty 3 gives 250+4*10 =
            // 290. A difficulty outside 1 to 5 leaves health at the float default 0.
            this.health = 250;
        }else if(GameState.difficulty==2){
            this.health = 250+2*10;
        }else if(GameState.difficulty==3){
            this.health = 250+4*10;
        }else if(GameState.difficulty==4){
            this.health = 250+6*10;
        }else if(GameState.difficulty==5){
            this.health = 250+8*10;
        }

        this.texture = GameState.screen.npc3Texture;
        this.kind = 2;

        this.shooting = false;
        this.idleCounter = 0;
        this.recoilState = 0;
        this.movePhase = 0;
        this.posX = posX;
        this.originX = posX;
        this.posY = posY;
        this.originY = posY;
        this.aimAngle = -90;
        this.height = texture.getHeight();
        this.width = texture.getWidth();

        this.recoilX = 0;
        this.recoilY = 0;
    }

    @Override
    public void update() {
        // Re-aiming on every update makes each volley, and the recoil direction, follow where the
        // player is right now.
        aimAngle = MathUtil.angleBetween(posX,posY,GameState.playerX,GameState.playerY);

        // 移动模式
        /*首先垂直向下移动，
        * 然后走Z字型，x往返移动
        * */

        //向下直走
        if (movePhase == 0) {
            // Scaled by the frame delta. The descent ends 300 units below the spawn y.
            posY += 0.4f * MainGame.getFrameDelta();
            if (posY >= originY + 300) {
                movePhase++;
            }
        }
        //向右下移动
        else if (movePhase == 1) {
            // The y step is 0.4 of the x step. So the first 100-unit rightward leg drops 40, and
            // each later 200-unit leg shifts y by 80.
            posX += 0.05 * MainGame.getFrameDelta();
            posY += 0.02f * MainGame.getFrameDelta();
            if (posX >= originX + 100) {
                movePhase++;
            }
        }
        // 向左上移动
        else if (movePhase == 2) {
            posX -= 0.05 * MainGame.getFrameDelta();
            posY -= 0.02f * MainGame.getFrameDelta();
            if (posX <= originX - 100) {
                // Going back to phase 1 at originX - 100 keeps the enemy sweeping between originX
                // - 100 and originX + 100 without end.
                movePhase--;
            }
        }

        if (movePhase == 1 || movePhase == 2) {
            // Because frame is incremented before the tests, volleys with frame <= 100 and frame %
            // 20 == 0 land on frames 20, 40, 60, 80 and 100. The rest of the 200-frame cycle is
            // quiet.
            frame++;

            // 五发扇形弹幕
            if (this.variant == 1.0f) {
                if (frame <=100 && frame % 20 == 0) {
                    shooting = true;
                    // Five bullets 20 degrees apart, from 40 below to 40 above the aim, all
                    // leaving from posY + height/2.
                    GameState.enemyBullets.fire(20, posX, posY + height / 2, aimAngle + 20);
                    GameState.enemyBullets.fire(20, posX, posY + height / 2, aimAngle + 40);
                    GameState.enemyBullets.fire(20, posX, posY + height / 2, aimAngle + 0);
                    GameState.enemyBullets.fire(20, posX, posY + height / 2, aimAngle - 20);
                    GameState.enemyBullets.fire(20, posX, posY + height / 2, aimAngle - 40);
                }
                if (frame >= 200)
                    frame = 0;
            }
            else if (this.variant == 2.0f) {
                if (frame <=100 && frame % 20 == 0) {
                    shooting = true;
                    // Nine bullets 15 degrees apart, covering 120 degrees centered on the aim.
                    // Only the first fire argument differs from variant 3.
                    GameState.enemyBullets.fire(7, posX, posY + height / 2, aimAngle + 15);
                    GameState.enemyBullets.fire(7, posX, posY + height / 2, aimAngle + 30);
                    GameState.enemyBullets.fire(7, posX, posY + height / 2, aimAngle + 45);
                    GameState.enemyBullets.fire(7, posX, posY + height / 2, aimAngle + 60);
                    GameState.enemyBullets.fire(7, posX, posY + height / 2, aimAngle + 0);
                    GameState.enemyBullets.fire(7, posX, posY + height / 2, aimAngle - 15);
                    GameState.enemyBullets.fire(7, posX, posY + height / 2, aimAngle - 30);
                    GameState.enemyBullets.fire(7, posX, posY + height / 2, aimAngle - 45);
                    GameState.enemyBullets.fire(7, posX, posY + height / 2, aimAngle - 60);
                }
                if (frame >= 200)
                    frame = 0;
            }
            else if (this.variant == 3.0f) {
                if (frame <= 100 && frame % 20 == 0) {
                    shooting = true;
                    // Same nine-way spread as variant 2, with a different first fire argument.
                    GameState.enemyBullets.fire(3, posX, posY + height / 2, aimAngle + 15);
                    GameState.enemyBullets.fire(3, posX, posY + height / 2, aimAngle + 30);
                    GameState.enemyBullets.fire(3, posX, posY + height / 2, aimAngle + 45);
                    GameState.enemyBullets.fire(3, posX, posY + height / 2, aimAngle + 60);
                    GameState.enemyBullets.fire(3, posX, posY + height / 2, aimAngle + 0);
                    GameState.enemyBullets.fire(3, posX, posY + height / 2, aimAngle - 15);
                    GameState.enemyBullets.fire(3, posX, posY + height / 2, aimAngle - 30);
                    GameState.enemyBullets.fire(3, posX, posY + height / 2, aimAngle - 45);
                    GameState.enemyBullets.fire(3, posX, posY + height / 2, aimAngle - 60);
                }
                if (frame >= 200)
                    frame = 0;
            }
        }

        //后坐力
        if (this.shooting) {
            // 第一种状态：追求距离大后坐力
            if (this.recoilState == 0) {
                // The names are swapped here: recoilY takes the x part (-10*cos) and recoilX the y
                // part (+10*sin). As drawn, the sprite moves 10 units per frame opposite the aim.
                this.recoilY -= 10.0 * Math.cos(MathUtil.toRadians(this.aimAngle));
                this.recoilX -= -10.0 * Math.sin(MathUtil.toRadians(this.aimAngle));

                // The distance arguments keep the same swapped order, so the switch to returning
                // happens once the drawn offset is at least 20 units.
                if (MathUtil.distance(this.posX + this.recoilY,this.posY + this.recoilX,this.posX,this.posY) >= 20)
                    this.recoilState = 1;

            }

            //第二种状态：归零前进
            else if (this.recoilState == 1) {
                // The return runs at 5 units per frame. After n backing steps the projection
                // tested below is -10n, and it climbs 5 per step. It reaches 0 after about 2n
                // frames; since the aim changes every update, the exact count can vary.
                this.recoilY += 5.0 * Math.cos(MathUtil.toRadians(this.aimAngle));
                this.recoilX += -5.0 * Math.sin(MathUtil.toRadians(this.aimAngle));

                // Once the offset is back at rest along the aim line, both are zeroed and shooting
                // is cleared, so the next volley can start a new recoil.
                if (this.recoilY * Math.cos(MathUtil.toRadians(this.aimAngle)) - this.recoilX * Math.sin(MathUtil.toRadians(this.aimAngle)) >= 0) {
                    this.recoilY = 0;
                    this.recoilX = 0;

                    this.shooting = false;
                    this.recoilState = 0;
                }
            }
        }


    }

    @Override
    public void draw(SpriteRenderer sb) {
        // The recoil update keeps the x offset in recoilY and the y offset in recoilX.
        sb.drawImageScaled(this.texture, this.posX + this.recoilY,this.posY + this.recoilX,0.5f,0.5f,1,1,0,this.tint);
    }


    @Override
    public boolean collidesWith(Collidable obj) {
        // Each hit sets the bullet's alive to 0 and subtracts the GameState damage for its kind.
        // Only the three primary shot kinds also spawn an explosion and tint the sprite red. Other
        // indexes are ignored.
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
        // Box test around posX, posY: a hit needs |dx| <= (width + hitWidth)/2 and the same for y,
        // e.g. width 60 and hitWidth 10 accept |dx| up to 35.
        return ((Math.abs(this.posX - b.x) <= Math.abs(this.width + b.hitWidth) / 2) && (Math.abs(this.posY - b.y) <= Math.abs(this.height + b.hitHeight) / 2));
    }
}
