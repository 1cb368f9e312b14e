/*
 * Runs a second boss through a warning banner, a descent and a side-to-side sweep. Its attacks
 * follow a frame counter that starts only once the sweep begins. Each fight tick update() re-aims
 * both hands at the player, moves the body, and fires random-slot shots, rings, spinning crosses
 * and aimed fans into GameState.enemyBullets. The timeline for variant 2 differs from the one
 * shared by variants 1 and 3. collidesWith() subtracts damage per player shot type. draw() renders
 * the body, the hands, one shared blinking effect at six points and the banner, all from fields
 * that update() maintains.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.SpritePlayer;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.b.a.bullet.Bullet;

import java.util.Random;

public class Stage2Boss extends Enemy
{
	/**
	 * 0 while spinAngle rises toward 90, 1 while it falls toward -90. It starts at 0 by default,
	 * so the first sweep goes upward.
	 */
	int spinFlip;
	/**
	 * tick and frame both start at 0 and advance together only during the sweep, so they always
	 * hold the same value. tick paces the crosses and frame paces everything else.
	 */
	int tick;
	/**
	 * Cross angle in degrees. It starts at 0 and changes only from frame 1500 on.
	 */
	float spinAngle;
	int frame;
	/**
	 * The value passed to the constructor; update() compares it with == to pick a timeline.
	 */
	float variant;
	/**
	 * One hand sprite, drawn twice, once per pivot.
	 */
	Sprite handImage;
	boolean paused;
	int moveTimer;
	int shotTimer;
	/**
	 * 0 while descending, then 1 (right and down) and 2 (left and up) alternate for the rest of
	 * the fight.
	 */
	int phase;
	/**
	 * Spawn point kept as the reference for the descent stop and the sweep limits.
	 */
	float startX, startY;
	/**
	 * Aim angles in degrees from each hand pivot to the player. They are refreshed on every fight
	 * update and read by draw().
	 */
	float leftHandAngle, rightHandAngle;
	float bodyAngle;
	float bodyAngleTarget;
	
	/**
	 * One animation player drawn at all six effect points, so they blink in step. It is stepped
	 * only during the fight and released on death.
	 */
	SpritePlayer effectSprite;
	Animation effectTexture;
	
	/**
	 * Created without a seed, so the sequence of random slots differs from run to run.
	 */
	Random random;
	/**
	 * The last chosen effect point, 1 to 6. It is used only by the shot that picks it.
	 */
	int randomSlot;
	
	/**
	 * True until the banner finishes. It gates the fight in update() and the overlay in draw().
	 */
	public boolean inWarning;
	/**
	 * x positions of the two banner strips, written by update() and read by draw().
	 */
	float warnLeftX, warnRightX;
	/**
	 * Counts updates within one banner state and is reset at each state change; draw() also reads
	 * it to blink the warning word.
	 */
	int warnTimer;
	/**
	 * Banner state: 0 fade, 1 slide in, 2 hold, 3 slide out.
	 */
	int introState;
	
	/**
	 * variant selects starting health: 1 gives 4500, 2 gives 6000, 3 gives 3000. variant is a float
	 * compared with ==, so only exactly 1, 2 or 3 match. Any other value leaves health as Enemy
	 * set it, and update() runs no attack branch for it.
	 */
	public Stage2Boss(float x, float y, float variant)
	{
		this.variant = variant;
		
		if (this.variant == 1)
			health = 4500;
		else if (this.variant == 2)
			health = 6000;
		else if (this.variant == 3)
			health = 3000;
		
		// Construction writes global state: the stage number here and bossEntered at the end.
		GameState.stage = 2;
		// The textures come from GameState.screen, which must hold them before a boss is built.
		// The hitbox below is taken from the body texture.
		texture = GameState.screen.boss2Texture;
		handImage = GameState.screen.boss2BarrelTexture;
		
		paused = false;
		moveTimer = 0;
		shotTimer = 0;
		phase = 0;
		
		// x and y become both the starting position and the reference for the descent and the
		// sweep.
		posX = x;
		startX = x;
		posY = y;
		startY = y;
		
		// These starting angles only matter for draws before the fight begins; update() replaces
		// both on every fight update.
		leftHandAngle = -90;
		rightHandAngle = -90;
		
		// The hitbox uses 70% of the body texture height and its full width, and overlaps() tests
		// against these.
		height = texture.getHeight() * 0.7f;
		width = texture.getWidth();
		
		bodyAngle = 0;
		bodyAngleTarget = 0;
		
		// Each boss gets its own effect player, set to the shared blink animation from
		// GameState.screen.
		effectSprite = new SpritePlayer();
		effectTexture = GameState.screen.boss2BlinkAnimation;
		effectSprite.setMode(3);
		effectSprite.setAnimation(effectTexture);
		
		// randomSlot starts at 0, which matches none of the six slots, until the first random-slot
		// shot picks one.
		random = new Random();
		randomSlot = 0;
		
		// The banner starts in its fade state with both strips off screen on opposite sides, each
		// 540 units from the centre line at 240.
		inWarning = true;
		warnLeftX = -300;
		warnRightX = 780;
		warnTimer = 0;
		introState = 0;
		// bossEntered stays false until update() finishes the warning banner.
		GameState.bossEntered = false;
	}
	
	/**
	 * Called once per tick. The banner and the fight share no counters: the banner uses introState
	 * and warnTimer, and the fight uses phase, frame and tick.
	 */
	@Override
	public void update()
	{
		// warning banner: fade out music, slide strips in, hold, slide out, then start the fight
		if (inWarning)
		{
			if (introState == 0)
			{
				// This runs once per update, so fading from full volume takes about 100 updates.
				Globals.music.changeVolume(-0.01f);
				if (Globals.music.getVolume() <= 0)
				{
					// When soundToggleCount is odd the volume is left at zero before the warning track
					// plays.
					if (GameState.soundToggleCount % 2 == 0)
						Globals.music.setVolume(1.0f);
					// The warning track starts before gameMusic2 is stopped.
					introState = 1;
					Globals.music.play("warning");
					Globals.music.stop("gameMusic2");
				}
			}
			// This is a plain if, not else-if, so the update that finishes the fade also moves the
			// strips once.
			if (introState == 1)
			{
				// warnTimer is not read by the slide; it only feeds the blink in draw() and is
				// cleared when the strips meet.
				warnTimer++;
				
				// The two strip positions move in opposite directions at the same speed. From -300
				// and 780 both reach 240 after 540 units, so one check on warnLeftX is enough,
				// and both are snapped to 240.
				warnLeftX += 0.3f * MainGame.getFrameDelta();
				warnRightX -= 0.3f * MainGame.getFrameDelta();
				
				if (warnLeftX >= 240)
				{
					// Snapping both strips to 240 discards any overshoot from the last frame-delta
					// step before the hold.
					warnTimer = 0;
					warnLeftX = 240;
					warnRightX = 240;
					introState = 2;
				}
			}
			else if (introState == 2)
			{
				// This holds the strips for 50 updates; warnTimer also drives the blinking word in
				// draw().
				warnTimer++;
				if (warnTimer >= 50)
				{
					// After the hold the strips keep moving in the same directions, so each leaves
					// by the side opposite to where it came in.
					warnTimer = 0;
					introState = 3;
				}
			}
			else if (introState == 3)
			{
				warnTimer++;
				
				warnLeftX += 0.3f * MainGame.getFrameDelta();
				warnRightX -= 0.3f * MainGame.getFrameDelta();
				
				// By the time warnLeftX has travelled 840 units to 1080, warnRightX is at -600.
				if (warnLeftX >= 1080)
				{
					// Clearing inWarning both ends the banner and lets the fight block below run in
					// this same update.
					inWarning = false;
					warnTimer = 0;
					// bossEntered and bossActive are raised together with the boss music.
					GameState.bossEntered = true;
					Globals.music.play("boss");
					GameState.bossActive = true;
				}
			}
		}
		
		// Movement, attacks and the death check run only after the banner has finished. Hits
		// during the banner still lower health through collidesWith, but they cannot reach the
		// death branch until then.
		if (inWarning == false)
		{
			// The effect animation is stepped only here, so it does not advance during the banner.
			effectSprite.step();
			
			// Hand angles are measured from the hand pivots. These are the same points draw()
			// rotates the hands about and the aimed fans start from, so the hands follow the
			// player even between volleys.
			leftHandAngle = MathUtil.angleBetween(posX - 110, posY - 60, GameState.playerX, GameState.playerY);
			rightHandAngle = MathUtil.angleBetween(posX + 110, posY - 60, GameState.playerX, GameState.playerY);
			
			// Phase 0 descends to 200 below the spawn point. Phases 1 and 2 then sweep between
			// startX-100 and startX+100. X moves 0.05 and Y 0.02 per delta, so a full 200-unit
			// sweep shifts Y by 80. From startY+200, the first rightward half-sweep ends near
			// startY+240, and later sweeps range between about startY+160 and startY+240.
			if (phase == 0)
			{
				// At 0.4 per frame-delta unit, the 200-unit drop spans 500 delta units.
				posY += 0.4f * MainGame.getFrameDelta();
				
				if (posY >= startY + 200)
					phase = 1;
			}
			else if (phase == 1)
			{
				// 0.05 is a double; the compound assignment narrows the result back to float.
				posX += 0.05 * MainGame.getFrameDelta();
				posY += 0.02f * MainGame.getFrameDelta();
				
				// Example: the boss first moves right 100 units to startX + 100. Every later
				// half-sweep covers the full 200 units between the two limits.
				if (posX >= startX + 100)
					phase = 2;
			}
			else if (phase == 2)
			{
				posX -= 0.05 * MainGame.getFrameDelta();
				posY -= 0.02f * MainGame.getFrameDelta();
				
				if (posX <= startX - 100)
					phase = 1;
			}
			
			if (phase == 1 || phase == 2)
			{
				// frame and tick advance only during the sweep phases and are never reset. Every
				// attack window is therefore measured from the end of the descent, and past 2300
				// the last patterns repeat for the rest of the fight.
				frame++;
				tick++;
				
				// variants 1 and 3 share one attack pattern
				if(variant == 1 || variant == 3)
				{
					// Variants 1 and 3 share this timeline, with frame counted from the start of the
					// side-to-side sweep. Frames 501..1000 fire a random-slot shot every 55
					// frames. Frames 1101..1400 fire rings. Frames 1500..2200 fire random-slot
					// shots plus the spinning crosses. After 2300, random-slot shots come every 40
					// frames. Frames 1..500, 1001..1100, 1401..1499 and 2201..2300 get nothing
					// from this chain, though the aimed fans further down run on their own
					// schedule.
					if (frame > 500 && frame <= 1000)
					{
						// Within 501..1000 this fires at 550, 605, …, 990, nine shots in all.
						if (frame % 55 == 0)
						{
							// nextInt() % 6 lies in -5..5, so abs gives 0..5 and the slot is 1..6.
							// Taking abs after the remainder avoids the negative result Math.abs
							// returns for Integer.MIN_VALUE. The six slots are the same six effect
							// points draw() renders.
							randomSlot = Math.abs(random.nextInt() % 6) + 1;
							
							// Every slot spawns bullet type 10 at angle 0 from its effect point.
							if (randomSlot == 1)
								GameState.enemyBullets.add(10, posX - 102, posY + 116, 0);
							else if (randomSlot == 2)
								GameState.enemyBullets.add(10, posX + 102, posY + 116, 0);
							else if (randomSlot == 3)
								GameState.enemyBullets.add(10, posX - 52, posY - 30, 0);
							else if (randomSlot == 4)
								GameState.enemyBullets.add(10, posX + 52, posY - 30, 0);
							else if (randomSlot == 5)
								GameState.enemyBullets.add(10, posX - 209, posY - 27, 0);
							else if (randomSlot == 6)
								GameState.enemyBullets.add(10, posX + 209, posY - 27, 0);
						}
					}
					else if (frame > 1100 && frame <= 2200)
					{
						// Within 1101..1400 each offset below matches only once, and in a
						// different order from the code. The spiral pairs fire first, at 1151,
						// 1161 ... 1211. The spread rings follow at 1251, 1281, 1311, 1341 and
						// 1371. Frames 1001 and 1401, the other matches, fall outside the window.
						if (frame <= 1400)
						{
							if (frame % 250 == 1)
							{
								// Ten bullets 36 degrees apart make one full 360-degree ring.
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36);
							}
							else if (frame % 250 == 31)
							{
								// Two rings from points 50 units either side of the centre.
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX + 50, posY, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX - 50, posY, i * 36);
							}
							else if (frame % 250 == 61)
							{
								// The pair moves out to 100 units either side.
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX + 100, posY, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX - 100, posY, i * 36);
							}
							else if (frame % 250 == 91)
							{
								// The pair turns diagonal: up-right at (+100, -50) and down-left
								// at (-100, +50).
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX + 100, posY - 50, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX - 100, posY + 50, i * 36);
							}
							else if (frame % 250 == 121)
							{
								// The diagonal pair closes in to (+50, -50) and (-50, +50).
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX + 50, posY - 50, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX - 50, posY + 50, i * 36);
							}
							
							// This separate if fires two identical centre rings, so each of the
							// ten directions gets two bullets from the same point.
							if (frame % 250 == 151)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36);
							}
							else if (frame % 250 == 161)
							{
								// Each step fires one ring turned +N degrees and one turned -N,
								// with N growing by 10 every 10 frames up to 60.
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 10);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 10);
							}
							else if (frame % 250 == 171)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 20);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 20);
							}
							else if (frame % 250 == 181)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 30);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 30);
							}
							else if (frame % 250 == 191)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 40);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 40);
							}
							else if (frame % 250 == 201)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 50);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 50);
							}
							else if (frame % 250 == 211)
							{
								for (int i = 0; i < 10; i++)
									 GameState.enemyBullets.add(5, posX, posY, i * 36 + 60);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 60);
							}
						}
						
						// Inside the 1101..2200 branch this covers 1500..2200. Random-slot shots
						// land on multiples of 55 from 1540 to 2200, thirteen shots in all.
						if (frame >= 1500)
						{
							if (frame % 55 == 0)
							{
								randomSlot = Math.abs(random.nextInt() % 6) + 1;
								
								if (randomSlot == 1)
									GameState.enemyBullets.add(10, posX - 102, posY + 116, 0);
								else if (randomSlot == 2)
									GameState.enemyBullets.add(10, posX + 102, posY + 116, 0);
								else if (randomSlot == 3)
									GameState.enemyBullets.add(10, posX - 52, posY - 30, 0);
								else if (randomSlot == 4)
									GameState.enemyBullets.add(10, posX + 52, posY - 30, 0);
								else if (randomSlot == 5)
									GameState.enemyBullets.add(10, posX - 209, posY - 27, 0);
								else if (randomSlot == 6)
									GameState.enemyBullets.add(10, posX + 209, posY - 27, 0);
							}
							
							// spinAngle sweeps between about -90 and +90 and reverses once it
							// passes a bound. It can overshoot slightly because the step scales
							// with frame delta. Every 10 ticks the left emitter fires a four-way
							// cross at spinAngle + 0/90/180/270, and the right emitter fires its
							// mirror, 180 - spinAngle plus the same offsets. At spinAngle 30 the
							// left cross is 30, 120, 210, 300 and the right is 150, 240, 330, 420
							// (420 being the same direction as 60).
							if (spinFlip == 0)
							{
								// At 0.03 per frame-delta unit, a full sweep from one bound to the
								// other spans about 6000 delta units.
								spinAngle += 0.03f * MainGame.getFrameDelta();
								
								if (spinAngle >= 90)
									spinFlip = 1;
								
								// tick equals frame, so a cross pair fires every 10 frames,
								// starting at 1500.
								if (tick % 10 == 0)
								{
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180);
									
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle + 90);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180 + 90);
									
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle + 180);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 360);
									
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle + 270);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180 + 270);
								}
							}
							else if (spinFlip == 1)
							{
								// The falling half mirrors the rising one; only the direction of
								// spinAngle's step and the bound it tests change.
								spinAngle -= 0.03f * MainGame.getFrameDelta();
								
								if (spinAngle <= -90)
									spinFlip = 0;
								
								if (tick % 10 == 0)
								{
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180);
									
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle + 90);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180 + 90);
									
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle + 180);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180 + 180);
									
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle + 270);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180 + 270);
								}
							}
						}
					}
					else if (frame > 2300)
					{
						// The first shot here is at 2320, then one every 40 frames with no end.
						if (frame % 40 == 0)
						{
							randomSlot = Math.abs(random.nextInt() % 6) + 1;
							
							if (randomSlot == 1)
								GameState.enemyBullets.add(10, posX - 102, posY + 116, 0);
							else if (randomSlot == 2)
								GameState.enemyBullets.add(10, posX + 102, posY + 116, 0);
							else if (randomSlot == 3)
								GameState.enemyBullets.add(10, posX - 52, posY - 30, 0);
							else if (randomSlot == 4)
								GameState.enemyBullets.add(10, posX + 52, posY - 30, 0);
							else if (randomSlot == 5)
								GameState.enemyBullets.add(10, posX - 209, posY - 27, 0);
							else if (randomSlot == 6)
								GameState.enemyBullets.add(10, posX + 209, posY - 27, 0);
						}
					}
					
					if (frame < 1100)
					{
						// Before frame 1100, aimed fans follow a 400-frame cycle, with a volley
						// every 20 frames. The left hand fires for cycle frames 0..100, then there
						// is silence for 101..199. The right hand fires for 200..299, then silence
						// for 300..399.
						if (frame % 400 <= 100)
						{
							// Left-hand volleys land on cycle frames 0, 20, …, 100, six per cycle.
							// frame never equals 0, so the first cycle gets only five, at 20 to
							// 100.
							if (frame % 20 == 0)
							{
								// This overwrites the inherited angle field on every volley. The
								// spawn point is the hand pivot shifted by sin(angle+90)*72
								// sideways and 72 - cos(angle+90)*20 vertically; for angle 0 that
								// shift is (+72, +72). Nine bullets fan from angle-60 to angle+60
								// in 15-degree steps, in a mix of types 21 and 22.
								angle = MathUtil.angleBetween(posX - 110, posY - 60, GameState.playerX, GameState.playerY);
								
								// All nine bullets start from the same point; only the angle and
								// the alternating type change.
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 15);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 30);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 45);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 60);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 15);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 30);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 45);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 60);
							}
						}
						else if (frame % 400 >= 200 && frame % 400 < 300)
						{
							// Right-hand volleys land on cycle frames 200, 220, …, 280, five per
							// cycle. The last ones before the cutoff fall at 1000 to 1080.
							if (frame % 20 == 0)
							{
								angle = MathUtil.angleBetween(posX + 110, posY - 60, GameState.playerX, GameState.playerY);
								
								// The right hand mirrors the left volley from its own pivot at
								// posX + 110.
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 15);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 30);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 45);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 60);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 15);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 30);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 45);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 60);
							}
						}
					}
					else if (frame >= 2300)
					{
						// From frame 2300 the hands swap every 100 frames with no silent gap. At
						// frame % 200 == 100 both tests hold, and the left hand fires because its
						// branch is tested first.
						if (frame % 200 <= 100)
						{
							// Left volleys land on 0, 20, …, 100 of each 200 frames, six per
							// cycle.
							if (frame % 20 == 0)
							{
								angle = MathUtil.angleBetween(posX - 110, posY - 60, GameState.playerX, GameState.playerY);
								
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 15);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 30);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 45);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 60);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 15);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 30);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 45);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 60);
							}
						}
						else if (frame % 200 >= 100)
						{
							// The right hand gets 120, 140, 160 and 180, four volleys, since 100
							// already went to the left.
							if (frame % 20 == 0)
							{
								// The right-hand fan from its own pivot, aimed afresh on each
								// volley.
								angle = MathUtil.angleBetween(posX + 110, posY - 60, GameState.playerX, GameState.playerY);
								
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 15);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 30);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 45);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 60);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 15);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 30);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 45);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 60);
							}
						}
					}
				}
				else if (variant == 2)
				{
					// Variant 2 starts random-slot shots at once: every 55 frames up to 500, then
					// every 40 frames for 601..1100. For 1101..2200 it fires the same rings and
					// spin as variants 1 and 3. This chain fires nothing after 2200.
					if (frame <= 500)
					{
						// Shots at 55, 110, …, 495, nine in all.
						if (frame % 55 == 0)
						{
							randomSlot = Math.abs(random.nextInt() % 6) + 1;
							
							if (randomSlot == 1)
								GameState.enemyBullets.add(10, posX - 102, posY + 116, 0);
							else if (randomSlot == 2)
								GameState.enemyBullets.add(10, posX + 102, posY + 116, 0);
							else if (randomSlot == 3)
								GameState.enemyBullets.add(10, posX - 52, posY - 30, 0);
							else if (randomSlot == 4)
								GameState.enemyBullets.add(10, posX + 52, posY - 30, 0);
							else if (randomSlot == 5)
								GameState.enemyBullets.add(10, posX - 209, posY - 27, 0);
							else if (randomSlot == 6)
								GameState.enemyBullets.add(10, posX + 209, posY - 27, 0);
						}
					}
					else if (frame > 600 && frame <= 1100)
					{
						// Frames 501..600 fire nothing from this chain. Shots then land at 640,
						// 680, …, 1080, twelve in all.
						if (frame % 40 == 0)
						{
							randomSlot = Math.abs(random.nextInt() % 6) + 1;
							
							if (randomSlot == 1)
								GameState.enemyBullets.add(10, posX - 102, posY + 116, 0);
							else if (randomSlot == 2)
								GameState.enemyBullets.add(10, posX + 102, posY + 116, 0);
							else if (randomSlot == 3)
								GameState.enemyBullets.add(10, posX - 52, posY - 30, 0);
							else if (randomSlot == 4)
								GameState.enemyBullets.add(10, posX + 52, posY - 30, 0);
							else if (randomSlot == 5)
								GameState.enemyBullets.add(10, posX - 209, posY - 27, 0);
							else if (randomSlot == 6)
								GameState.enemyBullets.add(10, posX + 209, posY - 27, 0);
						}
					}
					else if (frame > 1100 && frame <= 2200)
					{
						// Rings and spirals follow the same 1101..1400 schedule as variants 1 and
						// 3.
						if (frame <= 1400)
						{
							if (frame % 250 == 1)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36);
							}
							else if (frame % 250 == 31)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX + 50, posY, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX - 50, posY, i * 36);
							}
							else if (frame % 250 == 61)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX + 100, posY, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX - 100, posY, i * 36);
							}
							else if (frame % 250 == 91)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX + 100, posY - 50, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX - 100, posY + 50, i * 36);
							}
							else if (frame % 250 == 121)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX + 50, posY - 50, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX - 50, posY + 50, i * 36);
							}
							
							if (frame % 250 == 151)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36);
							}
							else if (frame % 250 == 161)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 10);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 10);
							}
							else if (frame % 250 == 171)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 20);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 20);
							}
							else if (frame % 250 == 181)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 30);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 30);
							}
							else if (frame % 250 == 191)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 40);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 40);
							}
							else if (frame % 250 == 201)
							{
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 + 50);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 50);
							}
							else if (frame % 250 == 211)
							{
								for (int i = 0; i < 10; i++)
									 GameState.enemyBullets.add(5, posX, posY, i * 36 + 60);
								for (int i = 0; i < 10; i++)
									GameState.enemyBullets.add(5, posX, posY, i * 36 - 60);
							}
						}
						
						// From 1500 to 2200 the random-slot shots and crosses match variants 1 and
						// 3, using the same spinAngle and spinFlip fields.
						if (frame >= 1500)
						{
							if (frame % 55 == 0)
							{
								randomSlot = Math.abs(random.nextInt() % 6) + 1;
								
								if (randomSlot == 1)
									GameState.enemyBullets.add(10, posX - 102, posY + 116, 0);
								else if (randomSlot == 2)
									GameState.enemyBullets.add(10, posX + 102, posY + 116, 0);
								else if (randomSlot == 3)
									GameState.enemyBullets.add(10, posX - 52, posY - 30, 0);
								else if (randomSlot == 4)
									GameState.enemyBullets.add(10, posX + 52, posY - 30, 0);
								else if (randomSlot == 5)
									GameState.enemyBullets.add(10, posX - 209, posY - 27, 0);
								else if (randomSlot == 6)
									GameState.enemyBullets.add(10, posX + 209, posY - 27, 0);
							}
							
							if (spinFlip == 0)
							{
								spinAngle += 0.03f * MainGame.getFrameDelta();
								
								if (spinAngle >= 90)
									spinFlip = 1;
								
								if (tick % 10 == 0)
								{
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180);
									
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle + 90);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180 + 90);
									
									GameState.enemyBullets.add(20, posX - 40, posY, (spinAngle) + 180);
									GameState.enemyBullets.add(20, posX + 40, posY, -(spinAngle) + 360);
									
									GameState.enemyBullets.add(20, posX - 40, posY, (spinAngle) + 270);
									GameState.enemyBullets.add(20, posX + 40, posY, -(spinAngle) + 180 + 270);
								}
							}
							else if (spinFlip == 1)
							{
								spinAngle -= 0.03f * MainGame.getFrameDelta();
								
								if (spinAngle <= -90)
									spinFlip = 0;
								
								if (tick % 10 == 0)
								{
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180);
									
									GameState.enemyBullets.add(20, posX - 40, posY, spinAngle + 90);
									GameState.enemyBullets.add(20, posX + 40, posY, -spinAngle + 180 + 90);
									
									GameState.enemyBullets.add(20, posX - 40, posY, (spinAngle) + 180);
									GameState.enemyBullets.add(20, posX + 40, posY, -(spinAngle) + 180 + 180);
									
									GameState.enemyBullets.add(20, posX - 40, posY, (spinAngle) + 270);
									GameState.enemyBullets.add(20, posX + 40, posY, -(spinAngle) + 180 + 270);
								}
							}
						}
					}
					
					// Aimed fans stop at frame 1000 here, 100 frames earlier than for variants 1 and
					// 3, and resume at 2300.
					if (frame < 1000)
					{
						// With the cutoff at 1000, the right-hand volleys at 1000..1080 that
						// variants 1 and 3 fire are left out. The left hand still fires at
						// 800..900, since 800 % 400 is 0.
						if (frame % 400 <= 100)
						{
							if (frame % 20 == 0)
							{
								angle = MathUtil.angleBetween(posX - 110, posY - 60, GameState.playerX, GameState.playerY);
								
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 15);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 30);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 45);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 60);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 15);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 30);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 45);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 60);
							}
						}
						else if (frame % 400 >= 200 && frame % 400 < 300)
						{
							if (frame % 20 == 0)
							{
								angle = MathUtil.angleBetween(posX + 110, posY - 60, GameState.playerX, GameState.playerY);
								
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 15);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 30);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 45);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 60);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 15);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 30);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 45);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 60);
							}
						}
					}
					else if (frame >= 2300)
					{
						// The same 200-frame swap as variants 1 and 3: six left volleys, then four
						// right.
						if (frame % 200 <= 100)
						{
							if (frame % 20 == 0)
							{
								angle = MathUtil.angleBetween(posX - 110, posY - 60, GameState.playerX, GameState.playerY);
								
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 15);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 30);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 45);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 60);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 15);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 30);
								GameState.enemyBullets.add(22, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 45);
								GameState.enemyBullets.add(21, (posX - 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 60);
							}
						}
						else if (frame % 200 >= 100)
						{
							if (frame % 20 == 0)
							{
								angle = MathUtil.angleBetween(posX + 110, posY - 60, GameState.playerX, GameState.playerY);
								
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 15);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 30);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 45);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle + 60);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 15);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 30);
								GameState.enemyBullets.add(22, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 45);
								GameState.enemyBullets.add(21, (posX + 110) + (float)Math.sin(MathUtil.toRadians(angle + 90)) * 72, (posY - 60) + 72 - (float)Math.cos(MathUtil.toRadians(angle + 90)) * 20, angle - 60);
							}
						}
					}
				}
			}
			
			// On death the reward is 700 coins plus half of bonusRate added to score. Enemy type
			// 28 and effect 8 are spawned at the boss position.
			if (health <= 0)
			{
				// The fight ends by clearing bossActive and stopping the boss music before the
				// reward is paid.
				GameState.bossActive = false;
				Globals.music.stop("boss");
				GameState.killedBossCount++;
				effectSprite.release();
				
				// The compound assignment narrows the float product back to the type of
				// experience.
				GameState.experience += 0.5f * GameState.bonusRate;
				GameState.coinNum += 700;
				GameState.screen.spawn(28, posX, posY, 0);
				GameState.explosions.spawn(8, posX, posY);
				
				// bossDefeated is only ever set here, never cleared.
				if (GameState.bossDefeated == false)
					GameState.bossDefeated = true;
			}
		}
	}
	
	/**
	 * Every boss part is drawn relative to posX and posY with the same tint, so a hit flash
	 * colours the whole boss. The banner uses fixed screen coordinates.
	 */
	@Override
	public void draw(SpriteRenderer spriteRenderer)
	{
		// Drawing order sets the layering: body, then hands, then the six effect points, with the
		// warning overlay last.
		spriteRenderer.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1, 1, 0f, tint);
		
		// The hands pivot at (posX-110, posY-60) and (posX+110, posY-60), the same points update()
		// aims from. Each is drawn with a y-scale of -1 and a rotation of 90 minus its aim angle.
		spriteRenderer.drawImageScaled(handImage, posX - 110, posY - 60, 0.5f, 0.3f, 1, -1, 90f + (-leftHandAngle), tint);
		// Both hands use anchor (0.5, 0.3), so they turn about a point near one end rather than
		// their centre.
		spriteRenderer.drawImageScaled(handImage, 110 + posX, posY - 60, 0.5f, 0.3f, 1, -1, 90f + (-rightHandAngle), tint);
		
		// These six positions match the six random-slot spawn offsets in update().
		effectSprite.drawScaled(spriteRenderer, posX - 102, 116 + posY, 0.5f, 0.5f, 1.2f, 1.2f, 0.0f, tint);
		// All six points share effectSprite and are drawn at scale 1.2, so they show the same
		// animation frame.
		effectSprite.drawScaled(spriteRenderer, 102 + posX, 116 + posY, 0.5f, 0.5f, 1.2f, 1.2f, 0.0f, tint);
		effectSprite.drawScaled(spriteRenderer, posX - 52, posY - 30, 0.5f, 0.5f, 1.2f, 1.2f, 0.0f, tint);
		effectSprite.drawScaled(spriteRenderer, 52 + posX, posY - 30, 0.5f, 0.5f, 1.2f, 1.2f, 0.0f, tint);
		effectSprite.drawScaled(spriteRenderer, posX - 209, posY - 27, 0.5f, 0.5f, 1.2f, 1.2f, 0.0f, tint);
		effectSprite.drawScaled(spriteRenderer, 209 + posX, posY - 27, 0.5f, 0.5f, 1.2f, 1.2f, 0.0f, tint);
		
		if (inWarning)
		{
			// The word shows for 15 of every 20 updates. In introState 0 warnTimer stays 0, so the
			// word is hidden until the strips start moving.
			if (warnTimer % 20 >= 5)
			{
				// The word sits at the fixed screen point 240, 300.
				spriteRenderer.drawImageScaled(Globals.findImage("warningWord"), 240, 300, 0.5f, 0.5f, 1, 1, 0f, -205);
			}
			
			// warnLeftX places the strip at y 350 and warnRightX the strip at y 250, so the two
			// slide past each other.
			spriteRenderer.drawImageScaled(Globals.findImage("warningStrip"), warnLeftX, 350, 0.5f, 0.5f, 1, 1, 0f, -205);
			spriteRenderer.drawImageScaled(Globals.findImage("warningStrip"), warnRightX, 250, 0.5f, 0.5f, 1, 1, 0f, -205);
		}
	}
	
	/**
	 * This is an axis-aligned box test between centres. For example, width 400 and a bullet
	 * hitWidth of 20 allow a horizontal gap of up to 210.
	 */
	public boolean overlaps(Bullet b)
    {
        // Both axes must pass. Half of the summed sizes is the largest centre gap on each axis
        // that still counts as a hit.
        return Math.abs(posX - b.x) <= Math.abs(width + b.hitWidth) / 2.0f && Math.abs(posY - b.y) <= Math.abs(height + b.hitHeight) / 2.0f;
    }
	
	/**
	 * Each player shot type subtracts its own damage value, and setting alive to 0 lets a bullet
	 * count only once. The method always returns false, since the damage is applied here. These
	 * event types must be Bullet instances or the cast throws ClassCastException.
	 */
	@Override
	public boolean collidesWith(Collidable target)
    {
        // damage taken depends on the kind of player shot
        if (target.index == EventType.DOUBLE_BULLET || target.index == EventType.BULLET || target.index == EventType.SPREAD_BULLET)
        {
            // Only these three indices use bulletDamage, spawn the hit effect and may flash the
            // tint.
            Bullet b = (Bullet)target;
            if (overlaps(b))
            {
                b.alive = 0;
                // Health can fall below zero here; the death branch in update() picks that up on
                // its next fight update.
                health -= GameState.bulletDamage;
                // Only ordinary shots spawn the hit effect, placed at the bullet's x and half the
                // hitbox height from the boss centre.
                GameState.explosions.spawn(4, b.x, posY + height / 2.0f);
                // The hit tint is applied only when it isn't already set and flashTimer has run
                // out.
                if (tint != 0xFFFF6666 && flashTimer <= 0)
                    tint = 0xFFFF6666;
            }
        }
        else if (target.index == EventType.BOMB)
        {
            // Bombs, wing bullets, missiles and lasers each subtract their own damage value, spawn
            // no hit effect and leave the tint alone.
            Bullet b = (Bullet)target;
            if (overlaps(b))
            {
                b.alive = 0;
                health -= GameState.bombDamage;
            }
        }
        else if (target.index == EventType.WING_BULLET)
        {
            Bullet b = (Bullet)target;
            if (overlaps(b))
            {
                b.alive = 0;
                health -= GameState.wingmanDamage;
            }
        }
        else if (target.index == EventType.MISSILE)
        {
            Bullet b = (Bullet)target;
            if (overlaps(b))
            {
                b.alive = 0;
                health -= GameState.missileDamage;
            }
        }
        else if (target.index == EventType.LASER)
        {
            Bullet b = (Bullet)target;
            if (overlaps(b))
            {
                b.alive = 0;
                health -= GameState.laserDamage;
            }
        }
        // Objects with any other index fall through here with no cast and no damage.
        return false;
    }
}
