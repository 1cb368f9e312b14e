/*
 * Base type for every pooled enemy bullet; the pool reads posX, posY and life to remove it, and
 * life <= 0 means dead.
 */
package com.game.enemy2;

import com.dx.fjdz.Collidable;
import com.dx.cache.SpriteRenderer;

public abstract class Bullet extends Collidable {
    public float posX;
    public float posY;
    public int life;
    
    public abstract void update();
    public abstract void draw(SpriteRenderer renderer);

}
