package com.b.a.bullet;

import com.dx.dxopengl.Animation;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;

/**
 * Beam held beside the player that aims at one on-screen enemy per update and deals its own
 * damage; collidesWith always returns false.
 */
public class TrackingLaser extends Bullet
{
	SpritePlayer animator;
	Sprite sprite;
    float angle;
	Animation animation;
	float direction;
	int fadeStep;
	int age;
	float distance;
	float scale;
	int hitCount;
	int color;

    public TrackingLaser(float x, float y, float direction)
    {
    	this.hitCount = 0;
    	this.sprite = GameState.bullets.playerBt6Image;
        this.x = x;
        this.y = y;
        this.alive = 1;
        this.direction = direction;
        this.color = -1;
        this.age = 0;
        // Steps 22 and 21 keep full colour; from 20 down, the top byte of color is 10 × fadeStep +
        // 20, so step 10 gives 0x78.
        this.fadeStep = 22;
        this.index = EventType.BEAM;
        this.hitWidth = sprite.getWidth();
        // Starting beam length. Update turns length into scale at 256 units per 1.0, so 1024 gives
        // 4.
        this.distance = sprite.getHeight()*25;
        this.scale = 4;
        this.animator = new SpritePlayer();
    	this.animator.setMode(3);
    	this.animation = GameState.bullets.lightningAnim;
    	this.animator.setAnimation(animation);
    	this.angle = 0;
    }

    /**
     * The update keeps the beam next to the player and aims it at the enemy ahead
     * Every fifth hit the targeted enemy loses health
     * After 100 frames the beam starts fading out and is removed when fully faded
     */
    @Override
    public void update()
    {
    	animator.step();
    	scale = distance/256f;

    	age++;
		// From age 100, fadeStep drops on every age divisible by 3 (102, 105, …), so it reaches 0
		// and the beam dies at age 165.
		if(age >= 100)
		{
			if(age%3 == 0)
				fadeStep--;
			
			if(fadeStep==0)
			{
				color = 0x14FFFFFF;
				alive = 0;
				animator.release();
			}
			else if(fadeStep==1)
				color = 0x1EFFFFFF;
			else if(fadeStep==2)
				color = 0x28FFFFFF;
			
			else if(fadeStep==3)
				color = 0x32FFFFFF;
			else if(fadeStep==4)
				color = 0x3CFFFFFF;
			else if(fadeStep==5)
				color = 0x46FFFFFF;
			else if(fadeStep==6)
				color = 0x50FFFFFF;
			else if(fadeStep==7)
				color = 0x5AFFFFFF;
			else if(fadeStep==8)
				color = 0x64FFFFFF;
			else if(fadeStep==9)
				color = 0x6EFFFFFF;
			else if(fadeStep==10)
				color = 0x78FFFFFF;

			else if(fadeStep==11)
				color = 0x82FFFFFF;
			else if(fadeStep==12)
				color = 0x8CFFFFFF;
			else if(fadeStep==13)
				color = 0x96FFFFFF;
			else if(fadeStep==14)
				color = 0xA0FFFFFF;
			else if(fadeStep==15)
				color = 0xAAFFFFFF;
			else if(fadeStep==16)
				color = 0xB4FFFFFF;
			else if(fadeStep==17)
				color = 0xBEFFFFFF;
			else if(fadeStep==18)
				color = 0xC8FFFFFF;
			
			else if(fadeStep==19)
				color = 0xD2FFFFFF;
			else if(fadeStep==20)
				color = 0xDCFFFFFF;
			else if(fadeStep==21)
				color = -1;
			else if(fadeStep==22)
				color = -1;
    	}
		
		// Only directions 1 and 2 follow the player, 45 units to either side; any other value
		// keeps the spawn position. The slot loop only checks that some slot is filled.
		if(direction == 1)
		{
			for(int i = 0; i < GameState.players.capacity; i++)
			{
				if(GameState.players.actors[i] != null)
				{
			    	this.y = GameState.playerY;
					this.x = GameState.playerX-45;
				}
			}
		}
		else if(direction == 2)
		{
			for(int i = 0; i < GameState.players.capacity; i++)
			{
				if(GameState.players.actors[i] != null)
				{
			    	this.y = GameState.playerY;
					this.x = GameState.playerX+45;
				}
			}
		}
		
		for(int i = 0; i < GameState.players.capacity; i++)
		{
			if(GameState.players.actors[i] != null)
			{
				// The loop stops at capacity - 1 so enemies[j+1] stays in range.
				for(int j = 0; j < GameState.screen.capacity - 1; j++)
				{
					if(GameState.screen.enemies[j] != null)
					{
						if(GameState.screen.enemies[j+1] != null)
						{
							// Both neighbours must lie past playerY - distance. A failed pair
							// resets distance to 1024, which widens the test for later pairs in
							// the same pass.
							if((GameState.playerY-distance < GameState.screen.enemies[j].posY)&&(GameState.playerY-distance < GameState.screen.enemies[j+1].posY))
							{
								// Aims at the pair member with the larger posY and ends the scan.
								if(GameState.screen.enemies[j].posY > GameState.screen.enemies[j+1].posY)
								{
									this.angle = MathUtil.angleBetween(GameState.screen.enemies[j].posX, GameState.screen.enemies[j].posY, GameState.playerX, GameState.playerY);
									distance = MathUtil.distance(GameState.playerX, GameState.playerY, GameState.screen.enemies[j].posX, GameState.screen.enemies[j].posY);
									hitCount++;
									// hitCount counts targeting updates across all enemies, so
									// every fifth one costs the current target 2 health.
									if(hitCount%5 == 0)
										GameState.screen.enemies[j].health -= 2;
									break;
								}
								else
								{
									distance = MathUtil.distance(GameState.playerX, GameState.playerY, GameState.screen.enemies[j+1].posX, GameState.screen.enemies[j+1].posY);
									this.angle = MathUtil.angleBetween(GameState.screen.enemies[j+1].posX, GameState.screen.enemies[j+1].posY, GameState.playerX, GameState.playerY);
									hitCount++;
									if(hitCount%5 == 0)
										GameState.screen.enemies[j+1].health -= 2;
									break;
								}
							}
							else
								distance = 1024;
						}
						else
						{
							// A lone entry before a null is aimed at without a break, so a later
							// pair can still take over.
							distance = MathUtil.distance(GameState.playerX, GameState.playerY, GameState.screen.enemies[j].posX, GameState.screen.enemies[j].posY);
							this.angle = MathUtil.angleBetween(GameState.screen.enemies[j].posX, GameState.screen.enemies[j].posY, GameState.playerX, GameState.playerY);
							hitCount++;
							if(hitCount%5 == 0)
								GameState.screen.enemies[j].health -= 2;
						}
							
					} 
				}
				scale = distance/256f; // stretch the beam to the target distance
				// The hit box length tracks the same distance as the drawn scale.
				hitHeight = distance;
				
				
			}
			else
				distance = 1024;
		}
    }

    /**
     * In the draw method, the beam is stretched to its length and turned towards its target
     */
    @Override
    public void draw(SpriteRenderer batch)
    {
    	// Additive blend mode 2 is set only for the beam, and 1 is set again for the draws that follow.
    	batch.setBlendMode(2);
        this.animator.drawScaled(batch, this.x, this.y, 0.5f, 1, 1, -scale, -angle+90, -1);
        batch.setBlendMode(1);
    }

    /**
     * Damage is dealt in update, so this never reports a collision
     * @param other - the object we are colliding with
     * @return always false
     */
    @Override
    public boolean collidesWith(Collidable other)
    {
        return false;
    }
}
