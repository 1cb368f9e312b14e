/*
 * A fixed array of sprite slots, where null marks a free slot.
 */
package com.b.a;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;

public class SpritePool
{
	/**
	 * Slot count, also the hard cap on live sprites. A spawn with every slot full does nothing.
	 */
	public    int capacity;
	public Sprite []sprites; 
	public com.dx.dxopengl.Sprite image;
	public SpritePool(int capacity)
	{
		this.capacity = capacity;
		sprites = new Sprite[this.capacity];
		// Crystal takes its image from this field.
		image =(Globals.findImage("crystal"));
	}
	
	public void update()
	{
		// Ticks the crystal sound cooldown down once per update, stopping at 0.
		if(GameState.crystalSoundCooldown>0) GameState.crystalSoundCooldown--;
		for(int i=0;i<capacity;i++)
		{
			if(sprites[i]!=null){
			sprites[i].update();
			// Dead sprites are cleared right after their own update, so they are never drawn.
			if( sprites[i].life <= 0 ) sprites[i] = null;
			}
		}
	}
	
	public void spawn(int type, float x,float y)
	{
		for(int i=0;i<capacity;i++)
		{
			// Only the first free slot is used.
			if( sprites[i] != null ) continue;
			
			switch( type )
			{
			case 1: sprites[i] = new Crystal(x,y); break;
		
			}
			// Any type other than 1 still breaks here, so it spawns nothing.
			break;
		}
	}
	
	public void draw(com.dx.cache.SpriteRenderer spriteRenderer)
	{
		for(int i=0;i<capacity;i++)
		{
			if( sprites[i] != null ) sprites[i].draw(spriteRenderer);
		}
	}
}
