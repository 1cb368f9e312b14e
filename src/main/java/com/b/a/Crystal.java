/*
 * A pickup that homes on the player's position each update, speeding up as it goes, and is
 * consumed on contact. Consuming it sets life to 0 for SpritePool to drop and plays a sound
 * throttled by a shared cooldown.
 */
package com.b.a;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.fjdz.GameState;

public class Crystal extends Sprite
{
	com.dx.dxopengl.Sprite image;
	float angle,dx,dy,speed;
	
	public Crystal(float x, float y)
	{
		this.x = x;
		this.y = y;
		image =GameState.sparks.image;
		angle=0;
		dy=0;dx=0;
		speed=0;
		life=1;
	}

	// 加速飞向玩家，距离小于5时被拾取
	public void update()
	{
		angle=MathUtil.angleBetween(x,y,GameState.playerX,GameState.playerY);
		dx=(float) Math.cos(MathUtil.toRadians(angle))*speed;
		dy=-(float) Math.sin(MathUtil.toRadians(angle))*speed;
		// Speed grows after dx/dy are computed, so each move uses the previous speed and the first
		// update moves 0.
		speed+=0.01*MainGame.getFrameDelta();
		x += dx;
		y += dy;
		// At exactly 5 this first branch still wins, so pickup needs a distance below 5.
		if(MathUtil.distance(x,y,GameState.playerX,GameState.playerY)<=30&&MathUtil.distance(x,y,GameState.playerX,GameState.playerY)>=5)
		{
			speed=(2);
		}else if(MathUtil.distance(x,y,GameState.playerX,GameState.playerY)<=5)
		{
			life = 0;
			if(GameState.crystalSoundCooldown<=0){
				Globals.music.playSound("crystalSFX");				
			}
			// The cooldown is reset on every pickup, so a burst of pickups plays one sound.
			GameState.crystalSoundCooldown=10;
		}
	}
	public void draw(SpriteRenderer spriteRenderer)
	{
		spriteRenderer.drawImageScaled(image, x, y, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
	}
	
}
