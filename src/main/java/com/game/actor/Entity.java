/*
 * Abstract base for collidable game objects with public position, scale and size fields; each
 * subclass supplies its own per-frame update and drawing.
 */
package com.game.actor;

import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.Collidable;

public abstract class Entity extends Collidable{
	public float posX;
	public float posY;
	public float scale;
	public float width;
	public float height;
	public int entryState;

	public abstract void update();
	public abstract void draw(SpriteRenderer sr);	
}
