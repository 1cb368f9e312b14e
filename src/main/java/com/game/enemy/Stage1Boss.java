/*
 * Runs one boss fight, one update() call per tick. A warning state machine first fades the music
 * and slides two banner strips across the screen and back out. It then raises bossEntered and
 * bossActive in GameState. After that the boss descends and sways side to side. While swaying it
 * runs arm volleys, radial rings and rotating wing sprays chosen by the difficulty level, spawning
 * bullets into GameState.enemyBullets. draw() reads the strip, arm-offset and wing-angle fields
 * that update() writes, and collidesWith() lowers health, which a later update() checks for
 * defeat.
 */
package com.game.enemy;

import com.b.a.bullet.Bullet;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

/**
 * Boss with a three-part entrance warning, a descent, then a side-to-side sway that runs the arm
 * volleys, radial rings and wing sprays. Levels 1 and 3 share one script using wing effect 3;
 * level 2 uses effect 13 and its own step ordering.
 */
public class Stage1Boss extends Enemy
{
	/**
	 * Counts swaying updates at levels 1, 2 and 3 and is never reset. It picks the ring interval
	 * before and after tick 1000 and, at level 2, the stage boundaries at 1500 and 2500. It does
	 * not advance during the banner or the descent.
	 */
	int totalTicks = 0;
	/**
	 * True from construction until the banner strips leave the screen. While it is set, update()
	 * skips movement, attacks and the defeat check, and draw() adds the warning overlay.
	 */
	public boolean inWarning;
	/**
	 * Strip x positions for the banner, plus each arm's recoil offset from its mount at posX ±120,
	 * posY + 20. The offsets start at 0 and are set back to exactly 0 when a recoil finishes.
	 */
	float warnStripLeft, warnStripRight, leftArmX, leftArmY, rightArmX, rightArmY;
	/**
	 * warnPhase walks 0 → 1 → 2 → 3 during the banner (fade, slide in, hold, slide out), and
	 * warnTimer counts updates inside a phase. attackStep counts through one arm cycle and goes
	 * back to 0 after step 151.
	 */
	int warnTimer, warnPhase, attackStep;
	/**
	 * difficulty is a float compared with == against 1, 2 and 3. The arm angles are aim directions
	 * in degrees, recomputed only on step 2 of a cycle, so an arm keeps one aim for the rest of
	 * its volley.
	 */
	float difficulty, leftArmAngle, rightArmAngle;
	Sprite armImage, wingImage;
	/**
	 * Set whenever an arm shot is spawned; cleared only when the recoil of the arm named by
	 * armSide snaps back to rest.
	 */
	boolean armFiring;
	int cycle;
	/**
	 * 0 while the arm is kicking back, 1 while it returns to its mount.
	 */
	int armReturnState;
	/**
	 * 0 while descending, then 1 (right and down) and 2 (left and up) alternate for the rest of
	 * the fight.
	 */
	int moveState;
	/**
	 * The spawn point is kept so the descent stop and the sway limits are measured from it rather
	 * than from the moving position.
	 */
	float originX, originY, startAngle;
	/**
	 * Wing angles only ever grow and are never wrapped; the sprays and draw() use them as they
	 * stand.
	 */
	float leftWingAngle, rightWingAngle;
	/**
	 * patternPhase picks which wing sprays and patternTimer counts through its cycle. armSide
	 * picks which arm volleys and, in the recoil block, which arm recoils.
	 */
	int patternPhase, patternTimer, armSide, sideCount;


	/**
	 * spawnX and spawnY become both the starting position and the origin for the descent and the
	 * sway; level becomes difficulty.
	 */
	public Stage1Boss(float spawnX, float spawnY, float level)
	{
		// Building a boss writes global state: it sets the stage and clears bossEntered until
		// the warning sequence ends.
		GameState.stage = 1;
		this.inWarning = true;

		// Both strips start off screen on opposite sides, each 540 units from the centre line at
		// 240.
		this.warnStripLeft = -300;
		this.warnStripRight = 780;
		this.warnTimer = 0;
		this.warnPhase = 0;

		this.difficulty = level;
		// Only levels 1, 2 and 3 set health here; any other level leaves health as this
		// constructor found it.
		if (this.difficulty == 1)
			this.health = 2000;
		else if (this.difficulty == 2)
			this.health = 3500;
		else if (this.difficulty == 3)
			this.health = 1500;

		// The textures come from GameState.screen, so it must already hold them when a boss is
		// built. The hitbox below is taken from the body texture.
		this.texture = GameState.screen.boss1Texture;
		this.armImage = GameState.screen.boss1BarrelTexture1;
		this.wingImage = GameState.screen.boss1BarrelTexture2;
		this.cycle = 0;
		this.armReturnState = 0;
		this.moveState = 0;
		this.posX = spawnX;
		this.originX = spawnX;
		this.posY = spawnY;
		this.originY = spawnY;
		this.startAngle = -90;
		// The hitbox is 80% of the sprite height but the full width, so vertical hits need a
		// closer overlap.
		this.height = this.texture.getHeight() * 0.8f;
		this.width = this.texture.getWidth();

		// Wing angles, the wing cycle and the arm side all start at zero, so the left wing and the
		// left arm act first.
		this.leftWingAngle = 0;
		this.rightWingAngle = 0;
		this.patternPhase = 0;
		this.patternTimer = 0;
		this.armSide = 0;
		this.sideCount = 0;

		GameState.bossEntered = false;
	}

	/**
	 * Called once per tick. The banner block and the fight block are separate ifs, and the fight
	 * block's movement, attacks, recoil and defeat check run in that order.
	 */
	@Override
	public void update()
	{
		if (this.inWarning)
		{
			// Phase 0 fades the current music a step per tick; the warning strips do not move
			// until the volume reaches zero.
			if (this.warnPhase == 0)
			{
				Globals.music.changeVolume(-0.01f);

				if (Globals.music.getVolume() <= 0)
				{
					// With an even soundToggleCount the volume is restored to full before the
					// warning plays; with an odd count it stays at zero.
					if (GameState.soundToggleCount % 2 == 0)
						Globals.music.setVolume(1);

					this.warnPhase = 1;
					Globals.music.play("warning");
					Globals.music.stop("gameMusic");
				}
			}
			// This is a plain if, not else-if, so the update that finishes the fade also moves the
			// strips once.
			if (this.warnPhase == 1)
			{
				// The slide does not read warnTimer; draw() uses it to blink the warning word.
				this.warnTimer++;
				// The strips start at -300 and 780, each 540 from 240, and move by the same
				// amount, so checking only the left one also stops the right one at 240.
				this.warnStripLeft += 0.3f * MainGame.getFrameDelta();
				this.warnStripRight -= 0.3f * MainGame.getFrameDelta();
				if (this.warnStripLeft >= 240)
				{
					// Snapping both strips to 240 discards any overshoot from the last frame-delta
					// step before the hold.
					this.warnTimer = 0;
					this.warnPhase = 2;
					this.warnStripLeft = 240;
					this.warnStripRight = 240;
				}
			}
			else if (this.warnPhase == 2)
			{
				this.warnTimer++;
				// The strips stay joined at 240 for 50 ticks.
				if (this.warnTimer >= 50)
				{
					// After the hold the strips keep moving in the same directions, so each leaves
					// by the side opposite to where it came in.
					this.warnTimer = 0;
					this.warnPhase = 3;
				}
			}
			else if (this.warnPhase == 3)
			{
				this.warnTimer++;
				this.warnStripLeft += 0.3f * MainGame.getFrameDelta();
				this.warnStripRight -= 0.3f * MainGame.getFrameDelta();
				// The left strip travels 240 → 1080 while the right one goes 240 → -600. Only then
				// does the fight start and bossActive become true.
				if (this.warnStripLeft >= 1080)
				{
					// Clearing inWarning here lets the fight block below run in this same update,
					// starting the descent at once.
					this.inWarning = false;
					this.warnTimer = 0;
					GameState.bossEntered = true;
					Globals.music.play("boss");
					GameState.bossActive = true;
				}
			}
		}

		// Movement runs every update from here on; attacks run only in move states 1 and 2, and
		// recoil and the defeat check follow them.
		if (!this.inWarning)
		{
			if (this.moveState == 0)
			{
				// The boss drops 200 units below its spawn point, then starts swaying. No attacks
				// run during this drop.
				this.posY += 0.4f * MainGame.getFrameDelta();
				if (this.posY >= this.originY + 200)
					this.moveState = 1;
			}
			else if (this.moveState == 1)
			{
				// X moves 0.05 and Y moves 0.02 per frame-delta unit, so Y changes 40 for every
				// 100 of X. Starting the sway at originY+200, Y then swings between about
				// originY+160 and originY+240.
				this.posX += 0.05 * MainGame.getFrameDelta();
				this.posY += 0.02f * MainGame.getFrameDelta();
				// Example: from originX the boss first moves right 100 units to originX + 100,
				// then left 200 to originX - 100. Every later half-sweep covers the full 200.
				if (this.posX >= this.originX + 100)
					this.moveState = 2;
			}
			else if (this.moveState == 2)
			{
				// 0.05 is a double; the compound assignment narrows the result back to float.
				this.posX -= 0.05 * MainGame.getFrameDelta();
				this.posY -= 0.02f * MainGame.getFrameDelta();

				if (this.posX <= originX - 100)
					this.moveState = 1;
			}

			// Attacks run only while swaying, so the descent is always shot-free. A difficulty
			// other than 1, 2 or 3 moves but never fires.
			if (this.moveState == 1 || this.moveState == 2)
			{
				if (this.difficulty == 1 || this.difficulty == 3)
				{
					if (this.armSide == 0)
					{
						// Arm cycle per side: steps 1–100 fire, 101–150 rest, and step 151 resets
						// and switches sides. The aim is locked at step 2, so a whole volley goes
						// where the player was at that moment.
						this.attackStep++;
						if (this.attackStep <= 100)
						{
							// Aim is taken from the left mount at posX - 120, posY + 20. The
							// muzzles are offset from this same point, and draw() places the arm
							// there.
							if (this.attackStep == 2)
								this.leftArmAngle = MathUtil.angleBetween(this.posX - 120, this.posY + 20, GameState.playerX, GameState.playerY);
							// A shot fires on steps 3, 7, …, 23 and 51, 55, …, 71. That gives two
							// bursts of six double shots per volley.
							if (this.attackStep % 4 == 3 && this.attackStep % 50 < 25)
							{
								// The two muzzles differ only in the sign of the x offset; both
								// share the same y offset.
								GameState.enemyBullets.spawn(20, this.posX - 120 - (float)(Math.cos(MathUtil.toRadians(this.leftArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.leftArmAngle + 90)) * 30), this.leftArmAngle);
								GameState.enemyBullets.spawn(20, this.posX - 120 + (float)(Math.cos(MathUtil.toRadians(this.leftArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.leftArmAngle + 90)) * 30), this.leftArmAngle);
								// Setting armFiring starts or restarts the recoil handled after
								// the attack code.
								this.armFiring = true;
							}
						}
						else if (this.attackStep > 150)
						{
							// Steps 101 to 150 fire nothing; step 151 resets the count and hands
							// the volley to the other arm. One full left-plus-right cycle
							// therefore takes 302 updates.
							this.attackStep = 0;
							this.armSide = 1;
						}
					}
					else if (this.armSide == 1)
					{
						// The right arm repeats the left arm's cycle from its mount at posX + 120.
						this.attackStep++;
						if (this.attackStep <= 100)
						{
							if (this.attackStep == 2)
								this.rightArmAngle = MathUtil.angleBetween(this.posX + 120, this.posY + 20, GameState.playerX, GameState.playerY);
							if (this.attackStep % 4 == 3 && this.attackStep % 50 < 25)
							{
								GameState.enemyBullets.spawn(20, this.posX + 120 - (float)(Math.cos(MathUtil.toRadians(this.rightArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.rightArmAngle + 90)) * 30), this.rightArmAngle);
								GameState.enemyBullets.spawn(20, this.posX + 120 + (float)(Math.cos(MathUtil.toRadians(this.rightArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.rightArmAngle + 90)) * 30), this.rightArmAngle);
								this.armFiring = true;
							}
						}
						else if (this.attackStep > 150)
						{
							this.attackStep = 0;
							this.armSide = 0;
						}
					}

					// Ring timing: within each 50-tick window, ticks 1, 16, 31 and 46 fire a ring
					// of 12 bullets 30° apart, a full circle. Before tick 1000 a window opens
					// every 250 ticks; from tick 1000 on, every 150.
					totalTicks++;
					if (totalTicks < 1000)
					{
						// The two moduli differ, so the hits shift between windows. In 0–49 rings
						// fire at 1, 16, 31 and 46, but in 250–299 only at 256, 271 and 286, and
						// in 500–549 only at 511, 526 and 541.
						if (this.totalTicks % 250 < 50)
						{
							if (this.totalTicks % 15 == 1)
							{
								// Bullet type 18 at angles 0, 30, …, 330, all from the body
								// centre.
								for (int i =0; i < 12; i++)
									GameState.enemyBullets.spawn(18, this.posX, this.posY, i*30);
							}
						}
					}
					else if (totalTicks >= 1000)
					{
						// 150 is a multiple of 15, so from tick 1050 every window gets all four
						// rings at offsets 1, 16, 31 and 46. The span 1000 to 1049 gets none,
						// because 1000 % 150 is 100.
						if (this.totalTicks % 150 < 50)
						{
							if (this.totalTicks % 15 == 1)
							{
								for (int i =0; i < 12; i++)
									GameState.enemyBullets.spawn(18, this.posX, this.posY, i*30);
							}
						}
					}

					// Wing cycle: for ticks 1–200 the active wing turns 0.5 per frame-delta unit
					// and fires one bullet per tick from a point 52 units out on its turning
					// circle. After that it rests until the switch to the other wing.
					if (this.patternPhase == 0)
					{
						this.patternTimer++;

						//左翼旋转射击 Rotating fire of left wing
						if (this.patternTimer <= 200)
						{
							this.leftWingAngle += 0.5f * MainGame.getFrameDelta();
							// The muzzle sits 52 units from the wing mount at posX - 52, posY -
							// 60, at the wing angle plus 90. The bullet heads along that same
							// angle, so the spray points outward from the mount as it turns.
							GameState.enemyBullets.spawn(3, this.posX - 52 + (float)(Math.cos(MathUtil.toRadians(this.leftWingAngle + 90)) * 52), this.posY - 60 - (float)(Math.sin(MathUtil.toRadians(this.leftWingAngle + 90)) * 52), this.leftWingAngle + 90);

						}
						else if (this.patternTimer > 300)
						{
							// The left wing rests on ticks 201 to 300 and hands over at 301. The
							// right wing below hands over at 300, so a full left-plus-right cycle
							// is 601 updates.
							this.patternPhase = 1;
							this.patternTimer = 0;
						}
					}
					else if (this.patternPhase == 1)
					{
						this.patternTimer++;

						//右翼旋转射击 Rotating fire of right wing
						if (this.patternTimer <= 200)
						{
							this.rightWingAngle += 0.5f * MainGame.getFrameDelta();
							GameState.enemyBullets.spawn(3, this.posX + 52 + (float)(Math.cos(MathUtil.toRadians(this.rightWingAngle + 90)) * 52), this.posY - 60 - (float)(Math.sin(MathUtil.toRadians(this.rightWingAngle + 90)) * 52), this.rightWingAngle + 90);
						}
						else if (this.patternTimer >= 300)
						{
							this.patternPhase = 0;
							this.patternTimer = 0;
						}
					}
				}
				else if (this.difficulty == 2)
				{
					// Level 2 repeats the ring schedule of levels 1 and 3, then changes how the
					// arms and wings behave as totalTicks grows.
					totalTicks++;
					if (totalTicks < 1000)
					{
						if (this.totalTicks % 250 < 50)
						{
							if (this.totalTicks % 15 == 1)
							{
								for (int i =0; i < 12; i++)
									GameState.enemyBullets.spawn(18, this.posX, this.posY, i*30);
							}
						}
					}
					else if (totalTicks >= 1000)
					{
						if (this.totalTicks % 150 < 50)
						{
							if (this.totalTicks % 15 == 1)
							{
								for (int i =0; i < 12; i++)
									GameState.enemyBullets.spawn(18, this.posX, this.posY, i*30);
							}
						}
					}

					// At this level totalTicks picks the stage at 1500/2500 while the arm cycle runs
					// on attackStep, which it resets to 0 after 151.
					this.attackStep++;
					// Up to tick 1500 the arms and wings alternate as at levels 1 and 3, but the
					// wings fire bullet type 13.
					if (this.totalTicks <= 1500)
					{
						if (this.armSide == 0)
						{
							if (this.attackStep <= 100)
							{
								if (this.attackStep == 2)
									this.leftArmAngle = MathUtil.angleBetween(this.posX - 120, this.posY + 20, GameState.playerX, GameState.playerY);
								if (this.attackStep % 4 == 3 && this.attackStep % 50 < 25)
								{
									GameState.enemyBullets.spawn(20, this.posX - 120 - (float)(Math.cos(MathUtil.toRadians(this.leftArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.leftArmAngle + 90)) * 30), this.leftArmAngle);
									GameState.enemyBullets.spawn(20, this.posX - 120 + (float)(Math.cos(MathUtil.toRadians(this.leftArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.leftArmAngle + 90)) * 30), this.leftArmAngle);
									this.armFiring = true;
								}
							}
							else if (this.attackStep > 150)
							{
								this.attackStep = 0;
								this.armSide = 1;
							}
						}
						else if (this.armSide == 1)
						{
							if (this.attackStep <= 100)
							{
								if (this.attackStep == 2)
									this.rightArmAngle = MathUtil.angleBetween(this.posX + 120, this.posY + 20, GameState.playerX, GameState.playerY);
								if (this.attackStep % 4 == 3 && this.attackStep % 50 < 25)
								{
									GameState.enemyBullets.spawn(20, this.posX + 120 - (float)(Math.cos(MathUtil.toRadians(this.rightArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.rightArmAngle + 90)) * 30), this.rightArmAngle);
									GameState.enemyBullets.spawn(20, this.posX + 120 + (float)(Math.cos(MathUtil.toRadians(this.rightArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.rightArmAngle + 90)) * 30), this.rightArmAngle);
									this.armFiring = true;
								}
							}
							else if (this.attackStep > 150)
							{
								this.attackStep = 0;
								this.armSide = 0;
							}
						}

						if (this.patternPhase == 0)
						{
							this.patternTimer++;

							//左翼旋转射击 Rotating fire of left wing
							if (this.patternTimer <= 200)
							{
								this.leftWingAngle += 0.5f * MainGame.getFrameDelta();
								GameState.enemyBullets.spawn(13, this.posX - 52 + (float)(Math.cos(MathUtil.toRadians(this.leftWingAngle + 90)) * 52), this.posY - 60 - (float)(Math.sin(MathUtil.toRadians(this.leftWingAngle + 90)) * 52), this.leftWingAngle + 90);

							}
							else if (this.patternTimer > 300)
							{
								this.patternPhase = 1;
								this.patternTimer = 0;
							}
						}
						else if (this.patternPhase == 1)
						{
							this.patternTimer++;

							//右翼旋转射击 Rotating fire of right wing
							if (this.patternTimer <= 200)
							{
								this.rightWingAngle += 0.5f * MainGame.getFrameDelta();
								GameState.enemyBullets.spawn(13, this.posX + 52 + (float)(Math.cos(MathUtil.toRadians(this.rightWingAngle + 90)) * 52), this.posY - 60 - (float)(Math.sin(MathUtil.toRadians(this.rightWingAngle + 90)) * 52), this.rightWingAngle + 90);
							}
							else if (this.patternTimer >= 300)
							{
								this.patternPhase = 0;
								this.patternTimer = 0;
							}
						}
					}
					else if (this.totalTicks > 1500 && this.totalTicks <= 2500)
					{
						// Ticks 1501 to 2500 keep the alternating arms but drop the left wing's
						// rest.
						if (this.armSide == 0)
						{
							if (this.attackStep <= 100)
							{
								if (this.attackStep == 2)
									this.leftArmAngle = MathUtil.angleBetween(this.posX - 120, this.posY + 20, GameState.playerX, GameState.playerY);
								if (this.attackStep % 4 == 3 && this.attackStep % 50 < 25)
								{
									GameState.enemyBullets.spawn(20, this.posX - 120 - (float)(Math.cos(MathUtil.toRadians(this.leftArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.leftArmAngle + 90)) * 30), this.leftArmAngle);
									GameState.enemyBullets.spawn(20, this.posX - 120 + (float)(Math.cos(MathUtil.toRadians(this.leftArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.leftArmAngle + 90)) * 30), this.leftArmAngle);
									this.armFiring = true;
								}
							}
							else if (this.attackStep > 150)
							{
								this.attackStep = 0;
								this.armSide = 1;
							}
						}
						else if (this.armSide == 1)
						{
							if (this.attackStep <= 100)
							{
								if (this.attackStep == 2)
									this.rightArmAngle = MathUtil.angleBetween(this.posX + 120, this.posY + 20, GameState.playerX, GameState.playerY);
								if (this.attackStep % 4 == 3 && this.attackStep % 50 < 25)
								{
									GameState.enemyBullets.spawn(20, this.posX + 120 - (float)(Math.cos(MathUtil.toRadians(this.rightArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.rightArmAngle + 90)) * 30), this.rightArmAngle);
									GameState.enemyBullets.spawn(20, this.posX + 120 + (float)(Math.cos(MathUtil.toRadians(this.rightArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.rightArmAngle + 90)) * 30), this.rightArmAngle);
									this.armFiring = true;
								}
							}
							else if (this.attackStep > 150)
							{
								this.attackStep = 0;
								this.armSide = 0;
							}
						}

						if (this.patternPhase == 0)
						{
							this.patternTimer++;

							//左翼旋转射击 Rotating fire of left wing
							if (this.patternTimer <= 200)
							{
								this.leftWingAngle += 0.5f * MainGame.getFrameDelta();
								GameState.enemyBullets.spawn(13, this.posX - 52 + (float)(Math.cos(MathUtil.toRadians(this.leftWingAngle + 90)) * 52), this.posY - 60 - (float)(Math.sin(MathUtil.toRadians(this.leftWingAngle + 90)) * 52), this.leftWingAngle + 90);

							}
							else if (this.patternTimer > 200)
							{
								// The left wing hands over at 201 with no rest. Because the
								// right-wing test below is a separate if, the right wing starts
								// spraying in this same update.
								this.patternPhase = 1;
								this.patternTimer = 0;
							}
						}

						// The right wing still rests on ticks 201 to 299 before handing back at
						// 300.
						if (this.patternPhase == 1)
						{
							this.patternTimer++;

							//右翼旋转射击 Rotating fire of right wing
							if (this.patternTimer <= 200)
							{
								this.rightWingAngle += 0.5f * MainGame.getFrameDelta();
								GameState.enemyBullets.spawn(13, this.posX + 52 + (float)(Math.cos(MathUtil.toRadians(this.rightWingAngle + 90)) * 52), this.posY - 60 - (float)(Math.sin(MathUtil.toRadians(this.rightWingAngle + 90)) * 52), this.rightWingAngle + 90);
							}
							else if (this.patternTimer >= 300)
							{
								this.patternPhase = 0;
								this.patternTimer = 0;
							}
						}
					}
					else if (this.totalTicks > 2500)
					{
						// After tick 2500 armSide is no longer changed, so both arms fire every
						// cycle while recoil animates only the arm it last named.
						if (this.attackStep <= 100)
						{
							if (this.attackStep == 2)
							{
								// Both arms lock their aim on step 2, each from its own mount.
								this.leftArmAngle = MathUtil.angleBetween(this.posX - 120, this.posY + 20, GameState.playerX, GameState.playerY);
								this.rightArmAngle = MathUtil.angleBetween(this.posX + 120, this.posY + 20, GameState.playerX, GameState.playerY);
							}
							// This branch tests step % 4 == 1, so both arms fire together on steps
							// 1, 5, …, 21 and 49, 53, …, 73.
							if (this.attackStep % 4 == 1 && this.attackStep % 50 < 25)
							{
								GameState.enemyBullets.spawn(20, this.posX - 120 - (float)(Math.cos(MathUtil.toRadians(this.leftArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.leftArmAngle + 90)) * 30), this.leftArmAngle);
								GameState.enemyBullets.spawn(20, this.posX - 120 + (float)(Math.cos(MathUtil.toRadians(this.leftArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.leftArmAngle + 90)) * 30), this.leftArmAngle);
								GameState.enemyBullets.spawn(20, this.posX + 120 - (float)(Math.cos(MathUtil.toRadians(this.rightArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.rightArmAngle + 90)) * 30), this.rightArmAngle);
								GameState.enemyBullets.spawn(20, this.posX + 120 + (float)(Math.cos(MathUtil.toRadians(this.rightArmAngle + 90)) * 40), this.posY + 20 - (float)(Math.sin(MathUtil.toRadians(this.rightArmAngle + 90)) * 30), this.rightArmAngle);
								this.armFiring = true;
							}
						}
						else if (this.attackStep > 150)
							this.attackStep = 0;


						// This one timer drives both wings and resets at 201, so both wings spray
						// for 200 of every 201 updates.
						this.patternTimer++;

						//双翼旋转射击 Rotating fire of both wings
						if (this.patternTimer <= 200)
						{
							this.leftWingAngle += 0.5f * MainGame.getFrameDelta();
							GameState.enemyBullets.spawn(13, this.posX - 52 + (float)(Math.cos(MathUtil.toRadians(this.leftWingAngle + 90)) * 52), this.posY - 60 - (float)(Math.sin(MathUtil.toRadians(this.leftWingAngle + 90)) * 52), this.leftWingAngle + 90);

							this.rightWingAngle += 0.5f * MainGame.getFrameDelta();
							GameState.enemyBullets.spawn(13, this.posX + 52 + (float)(Math.cos(MathUtil.toRadians(this.rightWingAngle + 90)) * 52), this.posY - 60 - (float)(Math.sin(MathUtil.toRadians(this.rightWingAngle + 90)) * 52), this.rightWingAngle + 90);

						}
						else if (this.patternTimer > 200)
						{
							this.patternPhase = 1;
							this.patternTimer = 0;
						}
					}
				}
			}

			// Recoil applies to the arm named by armSide. The arm kicks 10 units per tick against
			// its aim, then returns 5 per tick. It snaps back to its rest offset once the return
			// reaches it along the aim line.
			if (this.armFiring)
			{
				if (this.armSide == 0)
				{
					if (this.armReturnState == 0)
					{
						// Each kick step moves the offset 10 units along (-cos, +sin) of the aim
						// angle. The distance test sees 10 after the first step and 20 after the
						// second, so the kick lasts two updates.
						this.leftArmX -= 10 * Math.cos(MathUtil.toRadians(this.leftArmAngle));
						this.leftArmY -= -10 * Math.sin(MathUtil.toRadians(this.leftArmAngle));
						if (MathUtil.distance(this.posX - 120 + this.leftArmX, this.posY + 20 + this.leftArmY, this.posX - 120, this.posY + 20) >= 20)
							this.armReturnState = 1;
					}
					else if (this.armReturnState == 1)
					{
						this.leftArmX += 5 * Math.cos(MathUtil.toRadians(this.leftArmAngle));
						this.leftArmY += -5 * Math.sin(MathUtil.toRadians(this.leftArmAngle));
						// This is the offset's component along (cos, -sin). After the kick it is
						// -20; return steps raise it to -15, -10, -5 and 0, so the arm snaps to
						// rest on the fourth return update.
						if (this.leftArmX * Math.cos(MathUtil.toRadians(this.leftArmAngle)) - this.leftArmY * Math.sin(MathUtil.toRadians(this.leftArmAngle)) >= 0)
						{
							this.leftArmX = 0;
							this.leftArmY = 0;
							this.armFiring = false;
							this.armReturnState = 0;
						}
					}
				}
				else if (this.armSide == 1)
				{
					if (this.armReturnState == 0)
					{
						// The right arm uses the same two-step kick and four-step return, measured
						// from its mount at posX + 120.
						this.rightArmX -= 10 * Math.cos(MathUtil.toRadians(this.rightArmAngle));
						this.rightArmY -= -10 * Math.sin(MathUtil.toRadians(this.rightArmAngle));
						if (MathUtil.distance(this.posX + 120 + this.rightArmX, this.posY + 20 + this.rightArmY, this.posX + 120, this.posY + 20) >= 20)
							this.armReturnState = 1;
					}
					else if (this.armReturnState == 1)
					{
						this.rightArmX += 5 * Math.cos(MathUtil.toRadians(this.rightArmAngle));
						this.rightArmY += -5 * Math.sin(MathUtil.toRadians(this.rightArmAngle));
						if (this.rightArmX * Math.cos(MathUtil.toRadians(this.rightArmAngle)) - this.rightArmY * Math.sin(MathUtil.toRadians(this.rightArmAngle)) >= 0)
						{
							this.rightArmX = 0;
							this.rightArmY = 0;
							this.armFiring = false;
							this.armReturnState = 0;
						}
					}
				}
			}

			// Defeat is checked after movement and attacks, so the update in which health drops to
			// zero still moves the boss and may spawn bullets.
			if (this.health <= 0)
			{
				// Defeat stops the boss music, clears bossActive and counts the kill before the
				// reward is paid.
				Globals.music.stop("boss");
				GameState.bossActive = false;
				GameState.killedBossCount++;
				// The compound assignment narrows the float product back to the type of score.
				GameState.experience += GameState.bonusRate * 0.3f;
				// The reward is 500 coins, plus type 28 spawned through GameState.screen and an
				// explosion of type 0x08 at the body centre.
				GameState.coinNum += 500;
				GameState.screen.spawn(28, this.posX, this.posY, 0);
				GameState.explosions.spawn(0x08, this.posX, this.posY);

				// bossDefeated is only ever set here, never cleared.
				if (!GameState.bossDefeated)
					GameState.bossDefeated = true;

				// Fixed spark pattern on rings of radius about 120–190 around the body; some
				// positions repeat.
				GameState.sparks.spawn(1, this.posX - 130, this.posY);
				GameState.sparks.spawn(1, this.posX - 120, this.posY + 120);
				GameState.sparks.spawn(1, this.posX, this.posY + 130);
				GameState.sparks.spawn(1, this.posX + 120, this.posY + 120);
				GameState.sparks.spawn(1, this.posX + 130, this.posY);
				GameState.sparks.spawn(1, this.posX + 120, this.posY + 120);
				GameState.sparks.spawn(1, this.posX, this.posY + 130);
				GameState.sparks.spawn(1, this.posX + 120, this.posY + 120);
				GameState.sparks.spawn(1, this.posX - 160, this.posY);
				GameState.sparks.spawn(1, this.posX - 140, this.posY + 140);
				GameState.sparks.spawn(1, this.posX, this.posY + 160);
				GameState.sparks.spawn(1, this.posX + 140, this.posY + 140);
				GameState.sparks.spawn(1, this.posX + 160, this.posY);
				GameState.sparks.spawn(1, this.posX + 140, this.posY + 140);
				GameState.sparks.spawn(1, this.posX, this.posY + 160);
				GameState.sparks.spawn(1, this.posX - 140, this.posY + 140);
				GameState.sparks.spawn(1, this.posX - 190, this.posY);
				GameState.sparks.spawn(1, this.posX - 180, this.posY + 180);
				GameState.sparks.spawn(1, this.posX, this.posY + 160);
				GameState.sparks.spawn(1, this.posX + 180, this.posY + 180);
				GameState.sparks.spawn(1, this.posX + 120, this.posY);
				GameState.sparks.spawn(1, this.posX + 180, this.posY + 180);
				GameState.sparks.spawn(1, this.posX, this.posY + 120);
				GameState.sparks.spawn(1, this.posX - 180, this.posY + 180);
			}
		}
	}

	/**
	 * Draw order puts the body under the arms and wings; the warning is drawn last so it sits on
	 * top.
	 */
	@Override
	public void draw(SpriteRenderer renderer)
	{
		//绘制Boss本体 Render Boss ship
		renderer.drawImageScaled(this.texture, this.posX, this.posY, 0.5f, 0.5f, 1, 1, 0, this.tint);

		//绘制Boss两侧炮台 Render side turrets
		renderer.drawImageScaled(this.armImage, (this.posX - 120) + this.leftArmX, (this.posY + 20) + this.leftArmY, 0.5f, 0.5f, 1, -1, (90) + (-leftArmAngle), this.tint);
		// Arms are flipped vertically and rotated by 90 minus their aim angle. The recoil offsets
		// move them off their fixed mounts at ±120, +20.
		renderer.drawImageScaled(this.armImage, (this.posX + 120) + this.rightArmX, (this.posY + 20) + this.rightArmY, 0.5f, 0.5f, 1, -1, 90 + (-rightArmAngle), this.tint);

		//绘制Boss翼炮台 Render wing turrets
		renderer.drawImageScaled(this.wingImage, (this.posX - 52), (this.posY - 60), 0.5f, 0.3f, 1, -1, (-leftWingAngle), this.tint);
        // Wings sit at posX ∓ 52, posY - 60, the centres of the wing sprays. They use anchor (0.5,
        // 0.3) and are rotated by the negated wing angle. Every boss part shares one tint, so a
        // hit flash colours them all.
        renderer.drawImageScaled(this.wingImage, (this.posX + 52), (this.posY - 60), 0.5f, 0.3f, 1, -1, (-rightWingAngle), this.tint);

        //绘制Boss醒目警告 Render boss warning
		if (this.inWarning)
		{
			// The warning word shows for 15 of every 20 ticks of warnTimer, which gives a blink.
			if (this.warnTimer%20 >= 5)
					renderer.drawImageScaled(Globals.findImage("warningWord"), 240, 300, 0.5f, 0.5f, 1, 1, 0, -205);

			// Two strips at y 350 and 250 slide in opposite directions using the positions set in
			// update().
			renderer.drawImageScaled(Globals.findImage("warningStrip"), this.warnStripLeft, 350, 0.5f, 0.5f, 1, 1, 0, -205);
			// The word and the strips use fixed screen coordinates, not the boss position.
			renderer.drawImageScaled(Globals.findImage("warningStrip"), this.warnStripRight, 250, 0.5f, 0.5f, 1, 1, 0, -205);
		}
	}

	/**
	 * This is a centre-to-centre box test against half the summed sizes. For example, width 200
	 * and hitWidth 20 hit when |dx| ≤ 110.
	 */
	public boolean overlapsTarget(Bullet b)
	{
		// Both axes must pass: half of the summed sizes is the largest centre gap on each axis
		// that still counts as a hit.
		return Math.abs(this.posX - b.x) <= Math.abs(this.width + b.hitWidth)/2 && Math.abs(this.posY - b.y) <= Math.abs(this.height + b.hitHeight)/2;
	}

	/**
	 * other.index selects the damage source. Objects with any other index fall through with no
	 * cast and no damage.
	 */
	@Override
	public boolean collidesWith(Collidable other)
	{
		// Each handled index is cast to Bullet, so an object of another class carrying one of
		// these indices throws ClassCastException.
		Bullet bul;
	    // Body-contact and enemy-type hits deal bulletDamage and are the only ones that flash the
	    // tint. The flash happens only if the boss is not already tinted and flashTimer has run
	    // out.
	    if (other.index == EventType.MAIN_GUN || other.index == EventType.PLAYER || other.index == EventType.STAR)
	    {
	    	// Only these three indices use bulletDamage, spawn the hit effect and may flash the
	    	// tint.
	    	bul =(Bullet)other;
	    	if (overlapsTarget(bul))
	    	{
	    		// Setting alive to 0 removes the bullet after its first overlap, so one bullet
	    		// never damages twice.
	    		bul.alive = 0;
	    		// Health may go below zero here; the defeat check picks it up on a later update().
	    		this.health -= GameState.bulletDamage;
	    		// The hit effect appears at the bullet's x on the hitbox edge at posY + height/2.
	    		GameState.explosions.spawn(0x04, bul.x, this.posY + this.height/2);
	    		if (this.tint != 0xFFFF6666 && this.flashTimer <= 0)
	    			this.tint = 0xFFFF6666;
	    	}
	    }
	    else if (other.index == EventType.PLAYER_SHOT_H)
	    {
	    	// The remaining shot types each subtract their own damage value but spawn no hit
	    	// effect and never change the tint.
	    	bul =(Bullet)other;
	    	if (overlapsTarget(bul))
	    	{
	    		bul.alive = 0;
	    		this.health -= GameState.damageH;
	    	}
	    }
	    else if (other.index == EventType.PLAYER_SHOT_E)
	    {
	    	bul =(Bullet)other;
	    	if (overlapsTarget(bul))
	    	{
	    		bul.alive = 0;
	    		this.health -= GameState.damageE;
	    	}
	    }
	    else if (other.index == EventType.PLAYER_SHOT_D)
	    {
	    	bul =(Bullet)other;
	    	if (overlapsTarget(bul))
	    	{
	    		bul.alive = 0;
	    		this.health -= GameState.damageD;
	    	}
	    }
	    else if (other.index == EventType.PLAYER_SHOT_G)
	    {
	    	bul =(Bullet)other;
	    	if (overlapsTarget(bul))
	    	{
	    		bul.alive = 0;
	    		this.health -= GameState.damageG;
	    	}
	    }

		// Damage is applied here as a side effect; this always reports no collision to the caller.
		return false;
	}
}
