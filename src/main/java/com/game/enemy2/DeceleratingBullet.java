/*
 * Enemy bullet for pool type 11 that first slides sideways while its sideways speed decays to
 * zero. It then flies at 3 units per update along the direction from its spawn point to where the
 * player stood at spawn. A SpritePlayer animates it and is released once the bullet dies.
 */
package com.game.enemy2;

import com.dx.dxopengl.Animation;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;
import com.game.actor.Entity;

public class DeceleratingBullet extends Bullet {
    float angle;
    float velX;
    float velY;
    float startX;
    float startY;
    float elapsed;
    SpritePlayer animator;
    Animation animation;
    int phase;
    float offset;
    float speed;

    public DeceleratingBullet(float x, float y, float initialSpeed) {
        this.speed = initialSpeed;
        this.life = 1;
        this.posX = x;
        this.posY = y;
        this.startX = x;
        this.startY = y;
        this.animator = new SpritePlayer();
        this.animation = GameState.screen.boss2BlinkAnimation;
        this.animator.setMode(3);
        this.animator.setAnimation(this.animation);
        // Aim is taken once here, so the later flight does not track the player and does not allow
        // for the sideways slide.
        this.angle = MathUtil.angleBetween(this.posX, this.posY, GameState.playerX, GameState.playerY);
        this.velX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 3;
        this.velY = -((float) Math.sin(MathUtil.toRadians(this.angle))) * 3;
        this.elapsed = 0;
        this.phase = 0;
        this.offset = 0;
    }

    @Override
    public boolean collidesWith(Collidable other) {
        if(other.index == EventType.PLAYER){
            Entity entity = (Entity)other;
            if (this.isHit(entity)) {
                this.life = 0;
                if(GameState.invincibleTime <= 0){
                    GameState.playerHp -= 0.01f;
                    GameState.playerHitPending = true;
                }
            }
        }
        return false;
    }

    @Override
    public void update() {
        this.animator.step();
        if (phase == 0) {
			// slide sideways until the speed decays to zero
			this.posX += this.speed;
			
			// Speed moves toward zero by 0.05 per unit of frame delta from either sign; a start of
			// 2 with a delta of 1 gives about 40 sideways updates, and a start of 0 takes the
			// second branch, goes negative at once and switches phase after one update of no
			// movement.
			if (this.speed < 0) {
				this.speed += 0.05 * MainGame.getFrameDelta();
				if (this.speed >= 0) {
					phase = 1;
				}
			} else if (this.speed >= 0) {
				this.speed -= 0.05 * MainGame.getFrameDelta();
				if (this.speed <= 0) {
					phase = 1;
				}
			}
		} else if (phase == 1) {
            this.posX += this.velX;
            this.posY += this.velY;
        }
		
		this.elapsed += 0.1 * MainGame.getFrameDelta();
		
		// The pool calls update before its life check, so a bullet killed in collidesWith gets
		// this one more update, which releases the animator before the slot is cleared.
		if (this.life <= 0) {
			this.animator.release();
		}
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        this.animator.drawScaled(renderer, this.posX, this.posY, 0.5f, 0.5f, 1, 1, this.elapsed, -1);
    }

    public boolean isHit(Entity entity){
        // A fixed 30 stands in for the sprite size here: a 60-wide player is hit within 30 units
        // horizontally.
        return Math.abs(this.posX - GameState.playerX) <= Math.abs(entity.width + 30) / 3
            && Math.abs(this.posY - GameState.playerY) <= Math.abs(entity.height + 30) / 3;
    }
}
