/*
 * Base for pooled sprites, where life at or below 0 tells the pool to drop the sprite.
 */
package com.b.a;

import com.dx.cache.SpriteRenderer;

public abstract class Sprite
{
	public float x, y;
	public int   life;
	
	public abstract void update();
	public abstract void draw(SpriteRenderer spriteRenderer);
}
