/*
 * Enemy bullet aimed once at the player's position at spawn. It moves 6 units per update while its
 * drawn scale grows in steps. When the scale reaches 3, it removes itself and spawns two type-11
 * bullets through the shared GameState.enemyBullets pool. An animation player drives its look:
 * update steps it on every call and releases it once life falls to 0, whether from the burst or a
 * hit, and draw renders it at the current scale with elapsed.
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

/**
 * Flies toward where the player was at spawn, grows while flying, then splits into two type-11
 * bullets.
 */
public class SplittingBullet extends Bullet {
    float angle;
    float velX;
    float velY;
    /**
     * Counts updates in phase 0 only; every tenth count adds 0.5 to scale.
     */
    int frameCount;
    float offset;
    float scale;
    float startX;
    float startY;
    float elapsed;
    SpritePlayer animator;
    Animation animation;
    /**
     * 0 while the bullet flies and grows, 1 for the single update that bursts.
     */
    int phase;

    public SplittingBullet(float x, float y) {
        this.life = 1;
        this.posX = x;
        this.posY = y;
        this.startX = x;
        this.startY = y;
        this.animator = new SpritePlayer();
        // The animation is taken from GameState.screen. The SpritePlayer is this bullet's own and
        // is released in update when life reaches 0.
        this.animation = GameState.screen.boss2BlinkAnimation;
        this.animator.setMode(3);
        this.animator.setAnimation(this.animation);
        // The aim is fixed here, so the bullet never steers afterwards. It moves 6 units per
        // update along this angle, with sine negated to map onto posY.
        this.angle = MathUtil.angleBetween(this.posX, this.posY, GameState.playerX, GameState.playerY);
        this.velX = (float) Math.cos(MathUtil.toRadians(this.angle)) * 6;
        this.velY = -((float) Math.sin(MathUtil.toRadians(this.angle))) * 6;
        this.elapsed = 0;
        this.phase = 0;
        this.offset = 0;
        this.scale = 1.2f;
        this.frameCount = 0;
    }

    @Override
    public boolean collidesWith(Collidable other) {
        if (other.index == EventType.PLAYER) {
            Entity entity = (Entity) other;
            if (this.isHit(entity)) {
                this.life = 0;
                if(GameState.invincibleTime <= 0){
                    GameState.playerHp -= 0.01f;
                    GameState.playerHitPending = true;
                }
            }
        }
        // Always false. The outcome is stored in life and the GameState fields.
        return false;
    }

    @Override
    public void update() {
        this.animator.step();
        if (this.phase == 0) {
            this.posX += this.velX;
            this.posY += this.velY;
    
            // grow every 10 frames until large enough to burst
            this.frameCount++;
            // Scale starts at 1.2 and steps through 1.7, 2.2, 2.7 and 3.2. It crosses 3 on the
            // 40th update, and the burst happens on the 41st.
            if (this.frameCount % 10 == 0) {
                this.scale += 0.5f;
            }
            
            if (this.scale >= 3) {
                // The phase switch only takes effect on the next update. The burst therefore
                // happens one update later, from the last position reached, because phase 1 does
                // not move the bullet.
                this.phase = 1;
            }
        } else if (this.phase == 1) {
            // burst into two decelerating bullets
            this.life = 0;
            
            // The slot stays occupied until this update returns, so the children take other free
            // slots. If fewer than two slots are free, the extra child is dropped. The values ±10
            // are their initial sideways speeds.
            GameState.enemyBullets.spawn(11, this.posX, this.posY, 10);
            GameState.enemyBullets.spawn(11, this.posX, this.posY, -10);
        }
        
        // elapsed keeps growing even after life reaches 0. With a delta of 16 it rises by 1.6 per
        // update.
        this.elapsed += 0.1*MainGame.getFrameDelta();
        
        // This also runs on the update after a hit, because the pool calls update before
        // discarding a dead bullet.
        if (this.life <= 0) {
            this.animator.release();
        }
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        // Both axes use the same scale, which only changes the drawn size, and elapsed is passed
        // in the same argument position where the other bullets pass their rotation.
        this.animator.drawScaled(renderer, this.posX, this.posY, 0.5f, 0.5f, this.scale, this.scale, this.elapsed, -1);
    }

    /**
     * A fixed 40 stands in for the sprite size, so the growing scale never enlarges the hitbox.
     */
    public boolean isHit(Entity entity){
        return Math.abs(this.posX - GameState.playerX) <= Math.abs(entity.width + 40) / 3
            && Math.abs(this.posY - GameState.playerY) <= Math.abs(entity.height + 40) / 3;
    }
}
