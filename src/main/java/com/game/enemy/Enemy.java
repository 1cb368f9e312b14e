/*
 * Abstract base for enemies. It holds their shared position, size, health, sprite and draw tint;
 * subclasses supply per-frame update and draw and inherit Collidable for hit handling.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;

public abstract class Enemy extends Collidable{
    public int kind;

    public float health;                          //血量
    public Sprite texture;

    /*敌人位置*/
    public float posX;
    public float posY;
    public float angle;
    public float width;
    public float height;

    public int tint = 0xFFFFFFFF;

    public int stateTimer = 0;
    public int flashTimer = 0;

    public abstract void update();
    public abstract void draw(SpriteRenderer sb);
}
