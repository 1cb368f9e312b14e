/*
 * Controls the third player ship: each update steps a gun animation, then either grows the ship
 * from scale 0.1 while moving it upward, until scale reaches 1, or publishes the offset position
 * to GameState, sweeps two oscillating widths, runs the shield and super-weapon sequence and
 * spawns bullets chosen by GameState.weaponLevel. setOffset and move are the input paths.
 * setOffset sets an offset that is added to posX and posY everywhere, while move shifts the
 * clamped base position and clears that offset. Both need GameState.controlEnabled. draw renders
 * the scaled hull, the shield at the position saved by the latest update, and the gun animation.
 */
package com.game.actor;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

/**
 * Entry and control are told apart by scale alone, with no separate state field. Static code
 * reaches the ship through current.
 */
public class PlayerThreeShip extends Entity
{
 /**
  * Stepped on every update and drawn at a fixed scale of 1, even while the hull is still growing
  * during the entrance.
  */
 SpritePlayer gunPlayer;
 Animation gunAnimation;
 public  static PlayerThreeShip current = null;//玩家实例
 /**
  * Half-width of the twin forward stream, swept between -30 and 30. When negative, the "+" and "-"
  * shots swap sides.
  */
 float swingX;
 int swingTicks;
 /**
  * The offset is added to posX and posY for drawing, publishing and firing, and move zeroes it.
  */
 float offsetX, offsetY;//触摸点与主角位置偏移值
 int bobPhase,bobTicks;
 float bobY;
 /**
  * Half-width of the inner pair used from level 5, swept between -10 and 10 together with swingX.
  */
 float swingSpread;
 int frameCounter;
 Sprite playerSprite;
 int swingPhase;
public PlayerThreeShip()
{
index = EventType.PLAYER;
playerSprite=Globals.findImage("a_player1");
width=21;
height=21;
swingPhase=0;
swingX=0;
swingTicks=0;
swingSpread=0;

bobPhase=0;
bobTicks=0;
bobY=0;

// The most recently constructed player replaces any earlier instance.
current=this;
posX=240;
posY=780;
frameCounter=0;
// Starting scale. The entrance branch in update grows it, and control begins only once it reaches
// 1.
scale=0.1f;
gunPlayer =new SpritePlayer();
gunPlayer.setMode(3);
// Reads GameState.players.shieldAnim, so that must be loaded before this constructor runs.
gunAnimation=GameState.players.shieldAnim;
gunPlayer.setAnimation(gunAnimation);
}
@Override
public void update()
{
	 // Stepped before the branch, so the gun animates during the entrance as well.
	 gunPlayer.step();
	// Entrance runs until scale reaches 1: from 0.1 at 0.0003 per delta unit that is 3000 delta
	// units, lifting posY by 0.07 × 3000 = 210, from 780 to 570.
	if( scale>=1)
	{
		// Scale can pass 1 on the last entrance step, so it is pinned here to keep drawing at full
		// size.
		scale=1;
		// The published position is not clamped here. An offset that pushes past the field edges
		// sends playerX and playerY outside the field too.
		GameState.playerX=posX+offsetX;
		GameState.playerY=posY+offsetY;
		// Every firing cadence below is a modulo of this counter. It only advances once the
		// entrance has finished.
		frameCounter++;
		if(bobPhase==0)
		{
			bobY=bobY+0.1f*MainGame.getFrameDelta();
			// bobY ramps between +60 and -60 and holds at each end for 100 update calls before
			// turning.
			if(bobY>=60)
			{
				bobY=60;
				bobTicks++;
				if( bobTicks>=100)
				{
					bobTicks=0;bobPhase=1;
				}
			}
		}else
			if(bobPhase==1)
			{
				bobY=bobY-0.1f*MainGame.getFrameDelta();
				if(bobY<=-60)
				{
					bobY=-60;
					bobTicks++;
					if( bobTicks>=100)
					{
						bobTicks=0;bobPhase=0;
					}
				}
			}
		if(swingPhase==0)
		{
			swingX+=0.1f*MainGame.getFrameDelta();
			swingSpread+=0.08f*MainGame.getFrameDelta();
			// From 0, swingSpread reaches its limit after 125 delta units and swingX after 300, so the
			// pause waits for the slower swingX.
			if(swingSpread>=10)
			{
				swingSpread=10;
			}
		    if(swingX>=30)
			{
				
				swingX=30;
			}
			
			
			// Exact float equality holds only because both values are clamped to exactly these
			// limits above. The pause then lasts 10 update calls, whatever the frame delta.
			if(swingX==30 && swingSpread==10)
			{
	           swingTicks++;
	           if(swingTicks>=10)
	           {
	        	swingTicks=0;swingPhase=1;
	           }
			}
		}else
			if(swingPhase==1)
			{
			  // On the way back the values go negative. At swingX -30, the shot spawned at
			  // "+swingX" lands 30 to the left of the ship.
			  swingX-=0.1f*MainGame.getFrameDelta();
			  swingSpread-=0.08f*MainGame.getFrameDelta();
			  if( swingSpread<=-10)
				{
					swingSpread=-10;
				}
			  if(swingX<=-30)
					
				{
					
					swingX=-30;
				}
				
			  if(swingX==-30 && swingSpread==-10)
				{
		           swingTicks++;if(swingTicks>=10)
		           {
		        	   swingTicks=0;swingPhase=0;
		           }
					}
			}
			// This consumes a one-shot request. Clearing firing also stops all player fire
			// below until the phase sequence sets it back.
			if(GameState.spawnShieldHalves)
			{
			GameState.firing=false;
			GameState.spawnShieldHalves=false;
			// Both halves start outside the 480-wide field, at x -100 and 580 and y 500.
			GameState.explosions.spawn(5, -100, 500);
	        GameState.explosions.spawn(6, 580, 500);

			}
			if(GameState.shieldOn==true && GameState.superWeaponActive==true && GameState.superWeaponUnlocked==true)
			{
				// Counted once per update only while all three flags hold. If one flag drops, the
				// timer keeps its value instead of resetting.
				GameState.superWeaponTimer++;
				// Type 14 pairs fire at phaseTimer 56, 64, … 504, which is 57 pairs. Type 13 fires
				// once at 30.
				if(GameState.superWeaponTimer%8==0 && GameState.superWeaponTimer>=50)
				{
					GameState.bullets.spawn(14, 	posX+offsetX+60,posY+offsetY,0);
					GameState.bullets.spawn(14, 	posX+offsetX-60,posY+offsetY,0);
				}
				if(GameState.superWeaponTimer==30)
				{
					// The single shot with first argument 13 is placed 50 to the left of the ship,
					// not centred on it.
					GameState.bullets.spawn(13, 	posX+offsetX-50,posY+offsetY,0);
				}
				// The reset clears shieldOn and superWeaponActive but leaves superWeaponUnlocked set, and it
				// re-enables fire through firing.
				if(GameState.superWeaponTimer>=505)
				{
					GameState.superWeaponTimer=0;
					GameState.shieldOn=false;
					GameState.superWeaponActive=false;
					// This runs before the firing check below, so normal volleys can resume in
					// this same update.
					GameState.firing=true;//允许敌人
					GameState.superWeaponCharge=0;
				}
			}
			
			// Fire needs both flags. A weaponLevel outside 1–9 fires nothing.
			if(GameState.firing==true && GameState.fireEnabled==true) 
			{
				if(GameState.weaponLevel==1)
				{if(frameCounter%3==0)					
					{
					
				float x,y;
				 // Level 1 spreads the twin shots by 0.7 × swingX, so they reach at most ±21.
				 // Higher levels use the full ±30.
				 x=posX+offsetX+swingX*0.7f;
				 y=posY+offsetY-50;
				GameState.bullets.spawn(2, x,y,0);
					 x=posX+offsetX-swingX*0.7f;
					 y=posY+offsetY-50;
		        GameState.bullets.spawn(2, x,y,0);
		        	}				
				}
				
				else if(GameState.weaponLevel==2)
				{
					// Level 2 uses the full ±swingX for the twin pair and adds a centre shot every
					// 6 frames. On frame 6 all three spawn at once.
					if(frameCounter%3==0)
					{
				float x,y;
				x=posX+offsetX+swingX;
				y=posY+offsetY-50;
				
				GameState.bullets.spawn(2, x,y, 0);
				x=posX+offsetX-swingX;
				y=posY+offsetY-50;
	        GameState.bullets.spawn(2,x,y, 0);
	       
		}
					if(frameCounter%6==0)	
				
			{
			
			float x,y;
			x=posX+offsetX;
			y=posY+offsetY-50;
		    GameState.bullets.spawn(2, x,y, 0);
			
				}
			
				}
				else if(GameState.weaponLevel==3)
				{
				if(frameCounter%3==0)
				{
				float x,y;
				x=posX+offsetX+swingX;
				y=posY+offsetY-50;
				GameState.bullets.spawn(2, x,y, 0);
				x=posX+offsetX-swingX;
				y=posY+offsetY-50;
				GameState.bullets.spawn(2, x,y, 0);
	        	
				}
				if(frameCounter%6==0)	
				{
				float x,y;
				x=posX+offsetX;
				y=posY+offsetY-50;
				
			    GameState.bullets.spawn(2, x,y, 0);
					
		
					}
				// At level 3 the side pair fires on multiples of 50. From level 4 it moves to
				// remainder 25, so it never lands on the same frame as the lasers at remainder 0.
				if((frameCounter%50)==0)
				{
		        	  GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 1);
		        	 GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 3);
				}
				}
				else if(GameState.weaponLevel==4)
				{
					if(frameCounter%3==0)
					{
				float x,y;
				x=posX+offsetX+swingX;
				y=posY+offsetY-50;
				
				GameState.bullets.spawn(2, x,y, 0);
				x=posX+offsetX-swingX;
				y=posY+offsetY-50;
				
	        GameState.bullets.spawn(2, x,y, 0);
	        	 
		}
					if(frameCounter%6==0)	
				{float x,y;
			x=posX+offsetX;
			y=posY+offsetY-50;
			GameState.bullets.spawn(2, x,y, 0);
			
			}
				
				// Level 4 moves the side pair to remainder 25 and adds lasers 70 either side of
				// the ship on remainder 0.
				if((frameCounter%50)==25)
					
				{
		    GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 1);
        	GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 3);
        
			}
				if((frameCounter%50)==0)
				{
				float x,y;
				x=posX+offsetX+70;
			y=posY+offsetY;
			 //激光弹
			 GameState.bullets.spawn(7, x,y,0);
			 x=posX+offsetX-70;
			 y=posY+offsetY;
			  GameState.bullets.spawn(7, x,y,0);
			  // Here the sound plays through music.play on every laser volley, with no playerY
			  // check.
			  Globals.music.play("playerBtGuangDanSfx");
	           
	        	
				}
				
				}
				else if(GameState.weaponLevel==5)
				{
			if(frameCounter%3==0)
				{
			float x,y;
			x=posX+offsetX+swingX;
			y=posY+offsetY-50;
			
			GameState.bullets.spawn(2, x,y, 0);
			x=posX+offsetX-swingX;
			y=posY+offsetY-50;
		
	        GameState.bullets.spawn(2, x,y, 0);
				}
					if(frameCounter%6==0)	
			{float x,y;
		// From level 5 the centre shot splits into a pair offset by ±swingSpread, with swingSpread limited to ±10,
		// and starts 20 above the ship instead of 50.
		x=posX+offsetX+swingSpread;
		y=posY+offsetY-20;
		GameState.bullets.spawn(2, x,y, 0);
		 x=posX+offsetX-swingSpread;
		y=posY+offsetY-20;
		
	        GameState.bullets.spawn(2, x,y, 0);
		
	        	
				}
				
				if((frameCounter%50)==25)
					
			{
		    GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 1);
        	GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 3);
			
		
			}
				
				if((frameCounter%50)==0)
				{
				float x,y;
				x=posX+offsetX+70;
			y=posY+offsetY;
			 //激光弹
			 GameState.bullets.spawn(7, x,y,0);
			 x=posX+offsetX-70;
			 y=posY+offsetY;
			  GameState.bullets.spawn(7, x,y,0);
			  Globals.music.play("playerBtGuangDanSfx");
	        	
				}
				
				}
			
				else if(GameState.weaponLevel==6)
				{
				// Level 6 matches level 5 except that the laser period is 40 frames.
				if(frameCounter%3==0)			
				{float x,y;
				x=posX+offsetX+swingX;
				  y=posY+offsetY-50;
				
				GameState.bullets.spawn(2, x,y, 0);
				 x=posX+offsetX-swingX;
				 y=posY+offsetY-50;
				
	        GameState.bullets.spawn(2, x,y, 0);
			
				}
				
					if(frameCounter%6==0)	
			{
			
			float x,y;
			x=posX+offsetX+swingSpread;
			y=posY+offsetY-20;
			
			GameState.bullets.spawn(2, x,y, 0);
			x=posX+offsetX-swingSpread;
		y=posY+offsetY-20;
			GameState.bullets.spawn(2, x,y, 0);
		
			
				}
				
				if((frameCounter%50)==25)
					
				{
		    GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 1);
        	GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 3);
			
			
				}
				
				// From level 6 the laser period shortens from 50 to 40 frames.
				if((frameCounter%40)==0)
				{
				float x,y;
				
				
			x=posX+offsetX+70;
			y=posY+offsetY;
			 GameState.bullets.spawn(7, x,y,0);
			 x=posX+offsetX-70;
			 y=posY+offsetY;
			  GameState.bullets.spawn(7, x,y,0);
			  Globals.music.play("playerBtGuangDanSfx");
	        	
				}
				
				}
				else if(GameState.weaponLevel==7)
				{
				// Level 7 matches level 6 apart from the second side pair.
				if(frameCounter%3==0)
				{
				float x,y;
				x=posX+offsetX+swingX;
				y=posY+offsetY-50;
				
				GameState.bullets.spawn(2, x,y,0);
				 x=posX+offsetX-swingX;
				 y=posY+offsetY-50;
				
	        GameState.bullets.spawn(2, x,y, 0);
				
				}
				
					if(frameCounter%6==0)	
			{
			
			float x,y;
			x=posX+offsetX+swingSpread;
			y=posY+offsetY-20;
			GameState.bullets.spawn(2, x,y,0);
			 x=posX+offsetX-swingSpread;
			 y=posY+offsetY-20;
		
			GameState.bullets.spawn(2, x,y,0);
				}
				
				if((frameCounter%50)==25)
					
				{
		    GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 1);
        	GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 3);
        
			 // Level 7 and up add a second side pair using arguments 2 and 4.
			 GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 2);
        	GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 4);
			
				}
				
				if((frameCounter%40)==0)//激光炮弹
				{
					 float x,y;
					x=posX+offsetX+70;
				y=posY+offsetY;
				 GameState.bullets.spawn(7, x,y,0);
				 x=posX+offsetX-70;
				 y=posY+offsetY;
				  GameState.bullets.spawn(7, x,y,0);
				  Globals.music.play("playerBtGuangDanSfx");
				}
				
				}
				else if(GameState.weaponLevel==8)
				{
				if(frameCounter%3==0)
				{
				
				float x,y;
				x=posX+offsetX+swingX;
				y=posY+offsetY-50;
				GameState.bullets.spawn(2, x,y, 0);
			    x=posX+offsetX-swingX;
			    y=posY+offsetY-50;
			
	        GameState.bullets.spawn(2, x,y, 0);
		
				}
				
					if(frameCounter%6==0)	
			{
			
							float x,y;
						x=posX+offsetX+swingSpread;
						y=posY+offsetY-20;
			GameState.bullets.spawn(2, x,y,0);
			 x=posX+offsetX-swingSpread;
			 y=posY+offsetY-20;
		
			GameState.bullets.spawn(2, x,y,0);
			
				}
				
				if((frameCounter%50)==25)
					
				{
		    	GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 1);

        		GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 3);
				
				
				 	GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 2);
        	GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 4);
				
				}
				
				// Level 8 splits each 40-frame laser cycle: ±50 on remainder 0, then ±80 five
				// frames later on remainder 5.
				if((frameCounter%40)==0)//激光炮弹
				{
					float x,y;
					x=posX+offsetX+50;
					y=posY+offsetY;
				
				 GameState.bullets.spawn(7, x,y,0);
				 x=posX+offsetX-50;
				 y=posY+offsetY;
				  GameState.bullets.spawn(7, x,y,0);
				  Globals.music.play("playerBtGuangDanSfx");
	        	
				}
				else if(frameCounter%40==5)
				{
					float x,y;
					x=posX+offsetX+80;
					y=posY+offsetY;
				
				 GameState.bullets.spawn(7, x,y,0);
				 x=posX+offsetX-80;
				 y=posY+offsetY;
				  GameState.bullets.spawn(7, x,y,0);
				  Globals.music.play("playerBtGuangDanSfx");
					
				}
				
				}
				else if(GameState.weaponLevel==9)
				{
				// Level 9 repeats level 8's pattern exactly.
				if(frameCounter%3==0)
				{
				
				float x,y;
				x=posX+offsetX+swingX;
				y=posY+offsetY-50;
				GameState.bullets.spawn(2, x,y, 0);
			     x=posX+offsetX-swingX;
			     y=posY+offsetY-50;
		
	        GameState.bullets.spawn(2, x,y, 0);
		
				}
				
					if(frameCounter%6==0)	
			{
			
							float x,y;
						x=posX+offsetX+swingSpread;
						y=posY+offsetY-20;
			GameState.bullets.spawn(2, x,y,0);
			 x=posX+offsetX-swingSpread;
			 y=posY+offsetY-20;
		
			GameState.bullets.spawn(2, x,y,0);
			
				}
				
				if((frameCounter%50)==25)
					
				{
		    	GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 1);

        		GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 3);
				
				
				 	GameState.bullets.spawn(4, posX+offsetX-20,posY+offsetY, 2);
        	GameState.bullets.spawn(4, posX+offsetX+20,posY+offsetY, 4);
				
				}
				
				if((frameCounter%40)==0)//激光炮弹
				{
					float x,y;
					x=posX+offsetX+50;
					y=posY+offsetY;
				
				 GameState.bullets.spawn(7, x,y,0);
				 x=posX+offsetX-50;
				 y=posY+offsetY;
				  GameState.bullets.spawn(7, x,y,0);
				  Globals.music.play("playerBtGuangDanSfx");
	        	
				}
				else if(frameCounter%40==5)
				{
					float x,y;
					x=posX+offsetX+80;
					y=posY+offsetY;
				
				 GameState.bullets.spawn(7, x,y,0);
				 x=posX+offsetX-80;
				 y=posY+offsetY;
				  GameState.bullets.spawn(7, x,y,0);
				  Globals.music.play("playerBtGuangDanSfx");
					
				}
				
				}
				
			}
	}else
	{
		//入场：向上移动并逐渐放大
		GameState.playerX=posX+offsetX;
		// Published before the move, so during the entrance GameState trails the ship by one step.
		GameState.playerY=posY+offsetY;
		// posY and scale both change in proportion to frame delta, so the entrance covers the same
		// rise of about 210 whatever the frame rate.
		posY-=0.07*MainGame.getFrameDelta();
		
		// The last step can push scale a little past 1. The controlled branch pins it back to 1 on
		// the next update.
		scale+=0.0003*MainGame.getFrameDelta();
	}
}

/**
 * Offsets are ignored while control is disabled, so a drag cannot move the ship during the
 * entrance or a locked phase.
 */
public void setOffset(float offsetX, float offsetY) 
{
	// Each call replaces the offset rather than adding to it.
	if(GameState.controlEnabled==true)
	{
	this.offsetX=offsetX;
	this.offsetY=offsetY;
	
	}
}

	@Override
	public void draw(SpriteRenderer r)
{
        
        // The hull image is looked up by name on every draw call, unlike the sprite cached in
        // playerSprite.
        Sprite s=Globals.findImage("Player_3");
        
	    
	       
	    // The ship is drawn at the offset position, anchored at 20% of its height, and scaled by
	    // the entrance scale.
	    r.drawImageScaled(s,posX+offsetX,posY+offsetY,0.5f,0.2f, scale, scale, 	0f , -1);
  
	    // The shield is drawn at the position saved during update, not at the ship's current
	    // offset.
	    if(GameState.superWeaponTimer<500 && GameState.shieldOn==true)
	    	r.drawImageScaled(Globals.findImage("shield01"),GameState.playerX,GameState.playerY,0.5f,0.5f, 1,1, 	0f , -1);
	    if(GameState.superWeaponTimer>=20 && GameState.superWeaponTimer<=500)
	    {
	    int modulo=GameState.superWeaponTimer%20;
	    }
	    // The gun animation is drawn at the offset position with a fixed scale of 1, regardless of
	    // the entrance scale.
	    gunPlayer.drawScaled(r,posX+offsetX,posY+offsetY,0.5f,0.5f, 1f,1f, 0f, -1);
}
@Override
public boolean collidesWith(Collidable target)
{
	// The player never reports a collision through this method.
	return false;
}
/**
 * Deltas move the base position before clamping. For example, posY 775 with deltaY 10 gives 785,
 * which is clamped to 780.
 */
public void move(float deltaX,float deltaY)
{
	if(GameState.controlEnabled==true)
	{
 posX+=deltaX;
 // The ship is kept within x 10–480 and y 10–780. 780 is also the starting y.
 if(posX>=480)
 {
	 posX=480;
 }else
	 if(posX<=10)
	 {
		 posX=10;
	 }
 posY+=deltaY;
 if(posY>=780)
 {
	 posY=780;
 }
 else if(posY<=10)
 {
	 posY=10;
 }
  // Offsets are cleared after each move, so a drag offset applies only until the next move.
  offsetY=0;
  offsetX=0;
	}
}
}
