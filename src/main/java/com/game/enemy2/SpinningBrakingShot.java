/*
 * Enemy bullet that leaves its spawn point at 10 units per update, halves its step once beyond 150
 * units, and spins its sprite as it flies. The constructor derives the velocity from the launch
 * angle. update moves the bullet by that velocity and then advances angle, which afterwards only
 * draw reads. collidesWith relies on overlaps, a box test against GameState.playerX/Y, before
 * removing the bullet and applying damage.
 */
package com.game.enemy2;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class SpinningBrakingShot extends Bullet {
    Sprite image;
    float originX;
    float originY;
    float angle;
    float velocityX;
    float velocityY;

    public SpinningBrakingShot(float x, float y, float angle){
        image = GameState.enemyBullets.xuanZhuanSprite;
        posX = x;
        posY = y;
        originX = x;
        originY = y;
        life = 1;
        this.angle = angle;
        // Angle is in degrees: angle 0 gives velocityX = 10, velocityY = 0, and angle 90 gives
        // velocityY = -10.
        velocityX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 10f;
        velocityY = -(float) Math.sin(MathUtil.toRadians(this.angle)) * 10f;
    }

    @Override
    public void update() {
        // 16 steps of 10 carry it to 160, past the 150 radius around the spawn point; after that
        // it moves 5 per update.
        if (MathUtil.distance(originX, originY, posX, posY) <= 150f) {
            posX += velocityX;
            posY += velocityY;
        }else if (MathUtil.distance(originX, originY, posX, posY) > 150f){
            posX += (velocityX / 2f);
            posY += (velocityY / 2f);
        }
        // Velocity was fixed in the constructor, so the growing angle only turns the drawn sprite,
        // not the path.
        angle += 0.2 * MainGame.getFrameDelta();
    }

    @Override
    public void draw(SpriteRenderer g) {
        // angle grows every update, so the rotation -angle + 90 keeps changing. With a delta of 16
        // it turns by 3.2 per update.
        g.drawImageScaled(image, posX, posY, 0.5f, 0.5f, 1, -1, (-angle + 90), -1);
    }

    public boolean overlaps(Entity p){
        // Reach on each axis is a third of image plus player size. Widths 30 and 18 allow a gap of
        // 16 from GameState.playerX.
        return Math.abs(posX - GameState.playerX) <= Math.abs(image.getWidth() + p.width) / 3f && Math.abs(posY - GameState.playerY) <= Math.abs(image.getHeight() + p.height) / 3f;
    }
    @Override
    public boolean collidesWith(Collidable other) {
        if(other.index == EventType.PLAYER){
            if(overlaps((Entity)other)) {
                // Removed on contact even during hit cooldown; health drops 0.01 only when
                // cooldown is zero or less.
                life = 0;
                if(GameState.invincibleTime<=0) {
                    GameState.playerHp -= 0.01f;
                    GameState.playerHitPending = true;
                }
            }
        }
        // Always false. The hit is recorded only through life and GameState.
        return false;
    }
}
