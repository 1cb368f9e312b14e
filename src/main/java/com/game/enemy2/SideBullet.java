/*
 * Enemy bullet for pool type 16 that moves horizontally at 0.1 per unit of frame delta, with its
 * direction code choosing left or right and the matching sprite rotation.
 */
package com.game.enemy2;

import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;
import com.game.actor.Entity;

public class SideBullet extends Bullet {
    Sprite sprite;
    float rotation;
    float direction;

    public SideBullet(float x, float y, float direction) {
        this.life = 1;
        this.posX = x;
        this.posY = y;
        this.sprite = GameState.enemyBullets.sprite44;
        this.direction = direction;

        // Direction 1 means leftward with rotation 90, and direction 2 means rightward with
        // rotation -90; any other value keeps rotation at 0 and update never moves the bullet, so
        // it stays until a hit sets life to 0.
        if (this.direction == 1) {
            this.rotation = 90;
        } else if (this.direction == 2) {
            this.rotation = -90;
        }

    }

    @Override
    public boolean collidesWith(Collidable other) {
        if (other.index == EventType.PLAYER) {
            Entity entity = (Entity) other;
            if (this.isHit(entity)) {
                this.life = 0;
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
        if (this.direction == 1) {
            this.posX -= 0.1f * MainGame.getFrameDelta();
        } else if (this.direction == 2) {
            this.posX += 0.1f * MainGame.getFrameDelta();
        }
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        renderer.drawImageScaled(this.sprite, this.posX, this.posY, 0.5f, 0.5f, 1, 1, this.rotation, -1);
    }

    public boolean isHit(Entity entity){
        // The hit box half-sizes are (sprite size + player size) / 3, measured from the player
        // position in GameState.
        return Math.abs(this.posX - GameState.playerX) <= Math.abs(this.sprite.getWidth() + entity.width) / 3
            && Math.abs(this.posY - GameState.playerY) <= Math.abs(this.sprite.getHeight() + entity.height) / 3;
    }
}
