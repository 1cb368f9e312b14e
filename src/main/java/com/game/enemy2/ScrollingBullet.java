/*
 * Harmless bullet for pool type 101 that drifts down by 0.3 per unit of frame delta; collidesWith
 * never touches life or the player, so it leaves the pool only when posY reaches 950.
 */
package com.game.enemy2;

import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;

public class ScrollingBullet extends Bullet {
    Sprite sprite;

    public ScrollingBullet(float x, float y) {
        this.posX = x;
        this.posY = y;
        this.life = 1;
        sprite = GameState.enemyBullets.scrollSprite;
    }

    @Override
    public boolean collidesWith(Collidable other) {
        return false;
    }

    @Override
    public void update() {
        this.posY = this.posY + 0.3f * MainGame.getFrameDelta();
    }

    @Override
    public void draw(SpriteRenderer renderer) {
        renderer.drawImageScaled(sprite,posX,posY,0.5f,0.5f,1f,1f,0,-1);
    }

}
