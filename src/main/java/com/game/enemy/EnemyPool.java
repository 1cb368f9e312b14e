/*
 * Keeps a fixed-size array of enemy slots in which null marks a free slot. spawn fills the first
 * free slot with the enemy class chosen by kind, and update, draw and checkCollisions walk every
 * slot. update lets each enemy act, times out its hit tint, then removes it: with kill count,
 * sound and effects if it died inside the 480 by 800 play area, or silently once it drifts past
 * the wider outer bounds. count is raised and lowered alongside those slot changes. The
 * constructor looks up the shared sprites and animations by name through Globals.findImage.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

public class EnemyPool
{
	/**
	 * Slot array of length capacity; spawn reuses any null entry.
	 */
	public Enemy[] enemies;
	public int capacity;
	/**
	 * Filled-slot count, raised by spawn and lowered by each removal in update.
	 */
	public int count;

	/**
	 * Looked up once by name; npc8AltTexture and npc10AltTexture look up the same names as
	 * npc8Texture and npc10Texture.
	 */
	Sprite npc8Texture;
	Sprite npc10Texture;
	Sprite npc3Texture;
	Sprite npc4Texture;
	Sprite npc6Texture;
	Sprite npc8AltTexture;
	Sprite npc9Texture;
	Sprite npc10AltTexture;
	Sprite npc11Texture;
	Sprite npc12Texture;
	Sprite npc13Texture;
	Sprite npc16Texture;
	Sprite npc18Texture;
	Sprite npc19Texture;
	Sprite npc20Texture;
	Sprite npc21Texture;
	Sprite npc22Texture;
	/**
	 * Boss and prop graphics are public, unlike the npc sprites above.
	 */
	public Sprite boss1Texture;
	public Sprite boss1BarrelTexture1;
	public Sprite boss1BarrelTexture2;
	public Sprite boss2Texture;
	public Sprite boss2BarrelTexture;
	public Animation boss2BlinkAnimation;
	public Animation crystalAnimation;
	public Animation fireAnimation;
	public Sprite boss3Texture;
	public Sprite boss3BarrelTexture1;
	public Sprite boss3BarrelTexture2;
	public Sprite boss4Texture;
	public Sprite boss4BarrelTexture;
	public Sprite boss5Texture;

	public EnemyPool(int capacity)
	{
		this.capacity = capacity;
		// Every slot starts null, so the pool starts empty with count 0.
		this.enemies = new Enemy[this.capacity];
		npc8Texture = Globals.findImage("npc8");
		npc10Texture = Globals.findImage("npc10");
		npc3Texture = Globals.findImage("npc3");
		npc4Texture = Globals.findImage("npc4");
		npc6Texture = Globals.findImage("npc6");
		npc8AltTexture = Globals.findImage("npc8");
		npc9Texture = Globals.findImage("npc9");
		npc10AltTexture = Globals.findImage("npc10");
		npc11Texture = Globals.findImage("npc11");
		npc12Texture = Globals.findImage("npc12");
		npc13Texture = Globals.findImage("npc13");
		npc16Texture = Globals.findImage("npc16");
		npc18Texture = Globals.findImage("npc18");
		npc19Texture = Globals.findImage("npc19");
		npc20Texture = Globals.findImage("npc20");
		npc21Texture = Globals.findImage("npc21");
		npc22Texture = Globals.findImage("npc22");
		boss1Texture = Globals.findImage("boss1");
		boss1BarrelTexture1 = Globals.findImage("boss1Barrel1");
		boss1BarrelTexture2 = Globals.findImage("boss1Barrel2");
		boss2Texture = Globals.findImage("boss2");
		boss2BarrelTexture = Globals.findImage("boss2Barrel");
		
		// Each animation gets two frames, the sub-images named "0" and "1" of the image with the
		// animation's name, added with identical arguments.
		boss2BlinkAnimation = new Animation("boss2blink", 45, 44);
		for(int i = 0; i < 2; i++)
		{
			Sprite sub = Globals.findImage("boss2blink").findSubImage("" + i);
			boss2BlinkAnimation.addFrame(sub, 0, 0,200);
		}
		crystalAnimation = new Animation("prop_crystal", 90, 91);
		for(int i = 0; i < 2; i++)
		{
			Sprite sub = Globals.findImage("prop_crystal").findSubImage("" + i);
			crystalAnimation.addFrame(sub, 0, 0,200);
		}
		fireAnimation = new Animation("prop_fire", 92, 76);
		for(int i = 0; i < 2; i++)
		{
			Sprite sub = Globals.findImage("prop_fire").findSubImage("" + i);
			fireAnimation.addFrame(sub, 0, 0,200);
		}
		boss3Texture = Globals.findImage("boss3");
		boss3BarrelTexture1 = Globals.findImage("boss3Barrel1");
		boss3BarrelTexture2 = Globals.findImage("boss3Barrel2");
		boss4Texture = Globals.findImage("boss4");
		boss4BarrelTexture = Globals.findImage("boss4Barrel");
		boss5Texture = Globals.findImage("boss5");
	}

	/**
	 * The enemy's own update runs first, so health it loses or a position it reaches this frame
	 * decides removal in the same pass.
	 */
	public void update()
	{
		for(int i = 0; i < this.capacity; i++)
		{
			if (enemies[i] != null)
			{
				enemies[i].update();
				// A non-white tint marks a hit flash. From a hit with both timers at 0, stateTimer
				// goes 1, 2, 3 and the third update restores white; flashTimer keeps counting and
				// on the fifth update both reset to 0, so flashTimer stays above 0 for four
				// updates, which PatternEnemy checks before tinting again.
				if (enemies[i].tint != 0xFFFFFFFF)
				{
					enemies[i].stateTimer++;
					if (enemies[i].stateTimer >= 3)
					{
						enemies[i].tint = 0xFFFFFFFF;
					}
				}
				if (enemies[i].stateTimer > 0)
				{
					enemies[i].flashTimer++;
					if (enemies[i].flashTimer >= 5)
					{
						enemies[i].flashTimer = 0;
						enemies[i].stateTimer = 0;
					}
				}
				// Only an enemy inside the play area counts as killed; one with no health outside
				// it keeps its slot until it passes the outer bounds.
				if (enemies[i].health <= 0f && enemies[i].posX > 0 && enemies[i].posY > 0 && enemies[i].posX < 480 && enemies[i].posY < 800)
				{
					GameState.bombFired = true;
					GameState.killedNpcCount++;
					Globals.music.play("bomb");
					// kind 2 gets explosion 1 with two sparks beside it, kind 1 explosion 3 with
					// four sparks around it; other kinds get only the sound.
					if (enemies[i].kind == 2)
					{
						GameState.explosions.spawn(1, enemies[i].posX, enemies[i].posY);
						GameState.sparks.spawn(1, enemies[i].posX - 10, enemies[i].posY);
						GameState.sparks.spawn(1, enemies[i].posX + 10, enemies[i].posY);
					}
					else if (enemies[i].kind == 1)
					{
						GameState.explosions.spawn(3, enemies[i].posX, enemies[i].posY);
						GameState.sparks.spawn(1, enemies[i].posX - 10, enemies[i].posY);
						GameState.sparks.spawn(1, enemies[i].posX + 10, enemies[i].posY);
						GameState.sparks.spawn(1, enemies[i].posX, enemies[i].posY - 30);
						GameState.sparks.spawn(1, enemies[i].posX, enemies[i].posY + 30);
					}
					enemies[i] = null;
					count--;
				}
				else if(enemies[i].posX < -300 || enemies[i].posY < -300 || enemies[i].posX > 780 || enemies[i].posY > 1100)
				{
					// 300 beyond any edge the enemy is dropped with no kill count or effects.
					enemies[i] = null;
					count--;
				}
			}
		}
	}

	/**
	 * Scans from slot 0 for the first null slot, so on a full pool the call does nothing. x and y
	 * are the start position; arg reaches only the constructors that take it.
	 */
	public void spawn(int kind, float x, float y, float arg)
	{
		for (int i = 0; i < this.capacity; i++)
		{
			if (this.enemies[i] == null)
			{
				switch(kind)
				{
					case 1: this.enemies[i] = new ShooterEnemy(x, y, arg); break;
					case 2: this.enemies[i] = new PulsingEnemy(x, y, arg); break;
					case 3: this.enemies[i] = new FanShooterEnemy(x, y, arg); break;
					case 4: this.enemies[i] = new AimedShooterEnemy(x, y, arg); break;
					case 5: this.enemies[i] = new StraightShooterEnemy(x, y, arg); break;
					case 6: this.enemies[i] = new SpiralEnemy(x, y, arg); break;
					case 7: this.enemies[i] = new TwinShooterEnemy(x, y); break;
					case 8: this.enemies[i] = new BurstEnemy(x, y, arg); break;
					case 9: this.enemies[i] = new PatternEnemy(x, y, arg); break;
					case 10: this.enemies[i] = new HorizontalShooter(x, y, arg); break;
					case 11: this.enemies[i] = new OscillatingTurret(x, y, arg); break;
					case 12: this.enemies[i] = new VerticalDrifter(x, y, arg); break;
					case 13: this.enemies[i] = new PatternFlyer(x, y); break;
					case 14: this.enemies[i] = new Drifter(x, y); break;
					case 15: this.enemies[i] = new TwinBoss(x,y); break;
					case 16: this.enemies[i] = new Swinger(x, y, arg); break;
					case 17: this.enemies[i] = new Spiraler(x,y); break;
					case 18: this.enemies[i] = new SpinnerEnemy(x, y); break;
					case 19: this.enemies[i] = new MovingEnemy(x, y, arg); break;
					case 20: this.enemies[i] = new DiveEnemy(x, y, arg); break;
					case 21: this.enemies[i] = new ZigzagShooter(x, y); break;
					case 22: this.enemies[i] = new RingShooter(x, y); break;
					case 23: this.enemies[i] = new WaveMover(x, y, arg); break;
					case 24: this.enemies[i] = new WaveMoverWithOrigin(x, y, arg); break;
					case 25: this.enemies[i] = new PatrolEnemy(x, y); break;
					case 28: this.enemies[i] = new BossWreck(x,y); break;
					case 50: this.enemies[i] = new Stage1Boss(x, y, arg); break;
					case 51: this.enemies[i] = new Stage2Boss(x, y, arg); break;
					case 52: this.enemies[i] = new Stage3Boss(x, y, arg); break;
					case 53: this.enemies[i] = new Stage4Boss(x, y, arg); break;
					case 54: this.enemies[i] = new Stage5Boss(x, y, arg); break;
				}
				count++;
				break;
			}
		}
	}

	public void draw(SpriteRenderer batch)
	{
		for (int i = 0; i < this.capacity; i++)
		{
			if (this.enemies[i] != null)
			{
				this.enemies[i].draw(batch);
			}
		}
	}

	/**
	 * Only enemies inside the play area are tested, and each applies its own damage; the return
	 * value of collidesWith is not used.
	 */
	public void checkCollisions(Collidable otherObj)
	{
		for (int i = 0; i < this.capacity; i++)
		{
			if (this.enemies[i] != null && this.enemies[i].posX > 0 && this.enemies[i].posY > 0 && this.enemies[i].posX < 480 && this.enemies[i].posY < 800)
			{
				this.enemies[i].collidesWith(otherObj);
			}
		}
	}
}
