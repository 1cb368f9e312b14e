/*
 * Runs a fifth-stage boss whose update works in two stages. First comes a warning intro: it fades
 * the stage music, slides two warning strips together and apart, then starts the boss music. Then
 * comes the fight, where the ship descends, sways side to side and fires patterns chosen from
 * frameCount. draw shows the ship and, during the intro, the blinking warning word and the strips
 * at stripLeft and stripRight. collidesWith lowers health for overlapping player shots, and update
 * turns zero health into rewards. The boss works with the shared GameState flags stage,
 * bossEntered, bossActive and bossDefeated.
 */
package com.game.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.b.a.bullet.Bullet;

public class Stage5Boss extends Enemy{
	/**
	 * True until the intro's last step ends; while it is true, update runs only the intro and
	 * never checks health.
	 */
	public boolean introActive=true;
	/**
	 * X positions of the two warning strips; they meet at 240 and then pass each other until
	 * stripLeft reaches 1080.
	 */
	float stripLeft=-300,stripRight=780;
	/**
	 * Counts frames within intro steps 1 to 3 and is cleared at each step change; draw also reads
	 * it to blink the warning word.
	 */
	int introTimer=0;
	/**
	 * Intro step: 0 fades the music, 1 closes the strips, 2 holds them, 3 opens them again.
	 */
	int introStage=0;
	/**
	 * Counts frames spent swaying and selects which attack pattern runs.
	 */
	int frameCount;
	/**
	 * Spawn point; the descent depth and the sway limits are measured from it.
	 */
	float originX;
	float originY;
	/**
	 * Holds the type argument; only the values 1, 2 and 3 set a health value.
	 */
	float difficulty;
	/**
	 * 0 descends, 1 moves right and down, 2 moves left and up.
	 */
	int movePhase; 
	public Stage5Boss(float x, float y, float type) {
		// Construction sets stage and clears bossEntered; bossActive only turns true
		// when the intro ends.
		GameState.stage=5;
		difficulty=type;
		this.originX=x;
		this.posX=x;
		this.originY=y;
		this.posY=y;
		// Reads the texture from GameState.screen, so the shared screen must exist before a boss
		// is built.
		texture=GameState.screen.boss5Texture;
		// Difficulty 3 gets the lowest health, and any other value leaves health unassigned here.
		if(difficulty==1)
			health=7000;
		else if(difficulty==2)
			health=9000;
		else if(difficulty==3)
			health=5000;
		// angle starts at 0 and later becomes the base heading of the rotating eight-way volley.
		angle=0;
		// The hitbox uses 70% of the texture height but its full width; a 200-pixel-tall texture
		// gives a height of 140.
		height=texture.getHeight()*0.7f;
		width=texture.getWidth();
		GameState.bossEntered=false;
	}

	/**
	 * The intro block and the fight block are separate ifs, so the frame that clears introActive
	 * already runs the first descent step.
	 */
	@Override
	public void update() {
		if(introActive==true) {
			if(introStage==0) {
				// The music fades by 0.01 per frame, so from a volume of 1 it takes about 100
				// frames to reach the warning.
				Globals.music.changeVolume(-0.01f);
				 if(Globals.music.getVolume()<=0) {
					 // Volume goes back to 1 only when soundToggleCount is even, and before "warning"
					 // starts; with an odd toggle the warning stays silent.
					 if(GameState.soundToggleCount%2==0) {
						 Globals.music.setVolume(1);
					 }
					 introStage=1;				
					 Globals.music.play("warning");
					 Globals.music.stop("gameMusic5");
					}
			}
			// This is not an else-if, so stage 1 already advances in the same frame that stage 0
			// ends.
			if(introStage==1) {
				introTimer++;
				// The strips close from -300 and 780 until they meet at 240. That is 540 units
				// each at 0.3 per frame-delta unit, so 1800 units in all.
				stripLeft+=0.3f*MainGame.getFrameDelta();
				stripRight-=0.3f*MainGame.getFrameDelta();
				if(stripLeft>=240) {
					// Snapping both strips to 240 removes any overshoot from the last step, so
					// step 3 always starts from the same point.
					introTimer=0;
					stripLeft=240;
					stripRight=240;
					introStage=2;
				}
			}else if(introStage==2) {
				introTimer++;
				// Holds the closed strips for 50 frames.
				if(introTimer>=50) {
					introTimer=0;
					introStage=3;
				}
			}else if(introStage==3) {
				introTimer++;
				stripLeft+=0.3f*MainGame.getFrameDelta();
				stripRight-=0.3f*MainGame.getFrameDelta();
				// stripLeft runs from 240 to 1080 (840/0.3 = 2800 units) while stripRight moves
				// off to -600. Only then do the fight and the boss music start.
				if(stripLeft>=1080) {
					introActive=false;
					introTimer=0;
					GameState.bossEntered=true;
					Globals.music.play("boss");
					GameState.bossActive = true;
				}
				
			}
		}

		if(introActive==false) {
			// 飞船移动逻辑
				if(movePhase==0) {
			        // At 0.4 per frame-delta unit, the 200-unit descent takes 500 units of frame
			        // delta.
			        posY+=0.4f*MainGame.getFrameDelta();
			        // After dropping 200 below originY, the ship sways between originX-100 and
			        // originX+100. Each 200-wide sweep takes 4000 frame-delta units and shifts y
			        // by 80, so y swings about ±40 around originY+200 instead of drifting.
			        if(posY>=originY+200) {
			        	movePhase=1;
			        }
			    } else if(movePhase==1) {
			        posX+=0.05*MainGame.getFrameDelta();
			        posY+=0.02f*MainGame.getFrameDelta();
			        if(posX>=originX+100) {
			        	movePhase=2;
			        }
			    } else if(movePhase==2) {
			        posX-=0.05*MainGame.getFrameDelta();
			        posY-=0.02f*MainGame.getFrameDelta();
			        if(posX<=originX-100) {
			        	movePhase=1;
			        }
			    }
				
				if(movePhase==1 || movePhase==2 || movePhase==3) {
					// frameCount only grows while the ship sways, so the pattern timeline starts
					// after the descent.
					frameCount++;
					// Frames 1 to 299 fire only the downward fans. Frames 300 to 380, 1000 to 1100
					// and 1700 to 1800 fall between the pattern ranges and fire nothing.
					if(frameCount<300) {
						
						// Fan of 9 shots from -130 to -50 in 10° steps around -90. A volley fires
						// every 15 frames while frameCount%290 is below 100 or above 200, with a
						// quiet gap in between.
						if(frameCount%15==1&&frameCount%290<100) {
							// With frameCount%15==1 inside the first window, volleys go out at
							// frames 1, 16, ..., 91. The branch below then adds frames 211, 226,
							// ..., 286.
							GameState.enemyBullets.fire(5, posX, posY+50, -90);
							GameState.enemyBullets.fire(5, posX, posY+50, -80);
							GameState.enemyBullets.fire(5, posX, posY+50, -100);
							GameState.enemyBullets.fire(5, posX, posY+50, -70);
							GameState.enemyBullets.fire(5, posX, posY+50, -110);
							GameState.enemyBullets.fire(5, posX, posY+50, -60);
							GameState.enemyBullets.fire(5, posX, posY+50, -120);
							GameState.enemyBullets.fire(5, posX, posY+50, -50);
							GameState.enemyBullets.fire(5, posX, posY+50, -130);
						}else if(frameCount%15==1&&frameCount%290>200){
							GameState.enemyBullets.fire(5, posX, posY+50, -90);
							GameState.enemyBullets.fire(5, posX, posY+50, -80);
							GameState.enemyBullets.fire(5, posX, posY+50, -100);
							GameState.enemyBullets.fire(5, posX, posY+50, -70);
							GameState.enemyBullets.fire(5, posX, posY+50, -110);
							GameState.enemyBullets.fire(5, posX, posY+50, -60);
							GameState.enemyBullets.fire(5, posX, posY+50, -120);
							GameState.enemyBullets.fire(5, posX, posY+50, -50);
							GameState.enemyBullets.fire(5, posX, posY+50, -130);
						}
					}
					else if(frameCount>380&&frameCount<1000) {
						if(frameCount%150<90&&frameCount%15==1) {
							// 15 shots at 24° steps make a full 360° ring from each side of the
							// ship.
							for(int i=0; i<15;i++) {
								// 两侧各发射一圈子弹
								GameState.enemyBullets.fire(22,posX+150,posY+40,i*24);
								GameState.enemyBullets.fire(22,posX-150,posY+40,i*24);
							}
						}
						// angle advances every frame, so the 8 shots spaced 45° apart rotate from
						// one volley to the next.
						angle+=0.02f*MainGame.getFrameDelta();
						// 发射八方向旋转弹幕
						if(frameCount%8==1) {
							GameState.enemyBullets.fire(23, posX, posY, angle);
							GameState.enemyBullets.fire(23, posX, posY, angle + 45);
							GameState.enemyBullets.fire(23, posX, posY, angle + 90);
							GameState.enemyBullets.fire(23, posX, posY, angle + 135);
							GameState.enemyBullets.fire(23, posX, posY, angle + 180);
							GameState.enemyBullets.fire(23, posX, posY, angle + 225);
							GameState.enemyBullets.fire(23, posX, posY, angle + 270);
							GameState.enemyBullets.fire(23, posX, posY, angle + 315);
						}
					}else if(frameCount>1100&&frameCount<1700) {
						if(frameCount%120<60&&frameCount%12==1) {
							for(int i=0; i<15;i++) {
								// 两侧各发射一圈子弹
								GameState.enemyBullets.fire(22,posX+200,posY+90,i*24);
								GameState.enemyBullets.fire(22,posX-200,posY+90,i*24);
							}
						}
						// In the first 100 of every 200 frames, rings of 18 shots (20° apart) fire
						// at offsets 10, 20 and 30 with bullet types 17, 20 and 18.
						if(frameCount%200<100&&frameCount%100==10) {
							for(int i=0; i<18;i++) {
								GameState.enemyBullets.fire(17,posX,posY,i*20);
							}
						}else if(frameCount%200<100&&frameCount%100==20) {
							for(int i=0; i<18;i++) {
								GameState.enemyBullets.fire(20,posX,posY,i*20);
							}
						}else if(frameCount%200<100&&frameCount%100==30) {
							for(int i=0; i<18;i++) {
								GameState.enemyBullets.fire(18,posX,posY,i*20);
							}
						}						
						// The downward fan keeps the same frameCount%290 schedule as in the
						// opening pattern.
						if(frameCount%15==1&&frameCount%290<100) {
							GameState.enemyBullets.fire(5, posX, posY+50, -90);
							GameState.enemyBullets.fire(5, posX, posY+50, -80);
							GameState.enemyBullets.fire(5, posX, posY+50, -100);
							GameState.enemyBullets.fire(5, posX, posY+50, -70);
							GameState.enemyBullets.fire(5, posX, posY+50, -110);
							GameState.enemyBullets.fire(5, posX, posY+50, -60);
							GameState.enemyBullets.fire(5, posX, posY+50, -120);
							GameState.enemyBullets.fire(5, posX, posY+50, -50);
							GameState.enemyBullets.fire(5, posX, posY+50, -130);
						}else if(frameCount%15==1&&frameCount%290>200){
							GameState.enemyBullets.fire(5, posX, posY+50, -90);
							GameState.enemyBullets.fire(5, posX, posY+50, -80);
							GameState.enemyBullets.fire(5, posX, posY+50, -100);
							GameState.enemyBullets.fire(5, posX, posY+50, -70);
							GameState.enemyBullets.fire(5, posX, posY+50, -110);
							GameState.enemyBullets.fire(5, posX, posY+50, -60);
							GameState.enemyBullets.fire(5, posX, posY+50, -120);
							GameState.enemyBullets.fire(5, posX, posY+50, -50);
							GameState.enemyBullets.fire(5, posX, posY+50, -130);
						}
					}else if(frameCount>1800&&frameCount%600<500) {
						if(frameCount%120<60&&frameCount%12==1) {
							for(int i=0; i<15;i++) {
								// 两侧各发射一圈子弹
								GameState.enemyBullets.fire(22,posX+200,posY+90,i*24);
								GameState.enemyBullets.fire(22,posX-200,posY+90,i*24);
							}
						}
						if(frameCount%200<100&&frameCount%100==10) {
							for(int i=0; i<18;i++) {
								GameState.enemyBullets.fire(17,posX,posY,i*20);
							}
						}else if(frameCount%200<100&&frameCount%100==20) {
							for(int i=0; i<18;i++) {
								GameState.enemyBullets.fire(20,posX,posY,i*20);
							}
						}else if(frameCount%200<100&&frameCount%100==30) {
							for(int i=0; i<18;i++) {
								GameState.enemyBullets.fire(18,posX,posY,i*20);
							}
						}						
						if(frameCount%15==1&&frameCount%290<100) {
							GameState.enemyBullets.fire(5, posX, posY+50, -90);
							GameState.enemyBullets.fire(5, posX, posY+50, -80);
							GameState.enemyBullets.fire(5, posX, posY+50, -100);
							GameState.enemyBullets.fire(5, posX, posY+50, -70);
							GameState.enemyBullets.fire(5, posX, posY+50, -110);
							GameState.enemyBullets.fire(5, posX, posY+50, -60);
							GameState.enemyBullets.fire(5, posX, posY+50, -120);
							GameState.enemyBullets.fire(5, posX, posY+50, -50);
							GameState.enemyBullets.fire(5, posX, posY+50, -130);
						}else if(frameCount%15==1&&frameCount%290>200){
							GameState.enemyBullets.fire(5, posX, posY+50, -90);
							GameState.enemyBullets.fire(5, posX, posY+50, -80);
							GameState.enemyBullets.fire(5, posX, posY+50, -100);
							GameState.enemyBullets.fire(5, posX, posY+50, -70);
							GameState.enemyBullets.fire(5, posX, posY+50, -110);
							GameState.enemyBullets.fire(5, posX, posY+50, -60);
							GameState.enemyBullets.fire(5, posX, posY+50, -120);
							GameState.enemyBullets.fire(5, posX, posY+50, -50);
							GameState.enemyBullets.fire(5, posX, posY+50, -130);
						}
						// At frame 1810, 1810%300 is 10 and 1810%100 is 10, so i is 0 and both
						// side pairs fire with last argument 1.
						if((frameCount%300<100||frameCount%300>200)) {
							for(int i=0; i<10; i++) {
								// Fires at frameCount%100 of 10, 13, ..., 37 and passes i+1 (1 to
								// 10) as the last argument.
								if(frameCount%100==10+i*3) {
									GameState.enemyBullets.fire(19,posX+100,posY,i+1);
									GameState.enemyBullets.fire(19,posX-100,posY,i+1);
								}
							}

						}
					}
				}
			// This check sits inside the post-intro block, so the boss cannot die while the
			// warning is still running.
			if(health<=0) { 
				// Health is checked after the pattern code, so a ship that has reached zero still
				// fires this frame's volleys before the rewards are paid.
				GameState.bossActive=false;
				Globals.music.stop("boss");
				GameState.screen.spawn(28,posX,posY,0);
				GameState.explosions.spawn(8,posX,posY);
				GameState.killedBossCount++;
				GameState.coinNum+=1000;
				GameState.experience+=1.5f*GameState.bonusRate;
				// bossDefeated is only ever set to true here.
				if(GameState.bossDefeated==false)GameState.bossDefeated=true;
			}
		}
	}

	@Override
	public void draw(SpriteRenderer renderer) {
		// The ship is drawn on every frame, the intro included; the warning images are drawn after
		// it.
		renderer.drawImageScaled(texture, posX, posY, 0.5f, 0.5f, 1.0f, 1.0f, 0,tint);

		
		if(introActive==true) {
			// The warning text is hidden for 5 of every 20 frames, which makes it blink as
			// introTimer counts.
			if(introTimer%20>=5)
			renderer.drawImageScaled(Globals.findImage("warningWord"), 240, 300, 0.5f, 0.5f, 1, 1, 0, -205);
			// The strips stay at y 350 and 250 and move only in x, following the values update
			// gives them.
			renderer.drawImageScaled(Globals.findImage("warningStrip"), stripLeft, 350, 0.5f, 0.5f, 1, 1, 0, -205);
			renderer.drawImageScaled(Globals.findImage("warningStrip"), stripRight, 250, 0.5f, 0.5f, 1, 1, 0, -205);
		}
	}

	public boolean overlaps(Bullet other) {
		 // Box test on centres: a hit needs each axis gap to be at most half the summed sizes.
		 return Math.abs(posX-other.x)<=Math.abs(width+other.hitWidth)/2
		&&Math.abs(posY-other.y)<=Math.abs(height+other.hitHeight)/2;
	}

	/**
	 * Dispatches on the other object's index. Each player shot kind subtracts its own shared
	 * damage value, and an overlapping shot is marked dead with alive = 0.
	 */
	@Override
	public boolean collidesWith(Collidable other) {

		if (other.index == EventType.DOUBLE_BULLET ||other.index == EventType.NORMAL_BULLET ||other.index == EventType.TRIPLE_BULLET) {
			// Any Collidable with one of these indexes must be a Bullet, or this cast throws.
			Bullet other2 = (Bullet) other;
			
			if (overlaps(other2)) {
				other2.alive = 0;
				// Health can drop below zero here; the next update pass handles the death.
				health -= GameState.bulletDamage;
				GameState.explosions.spawn(4, other2.x, posY+height/2);//击中爆炸效果
				// Only the standard bullet types spawn the hit effect and set the pink tint, and
				// only when no flash is already running.
				if (tint !=0xFFFF6666 && flashTimer <= 0) {
				// 应用粉红色闪烁效果
					tint = 0xFFFF6666;
				}
			}
		}else if (other.index == EventType.LASER) {
			Bullet other2 = (Bullet) other;
			if (overlaps(other2)) {
			    other2.alive = 0;
			    health -= GameState.laserDamage;
			}
		}else if (other.index ==EventType.MISSILE) {
			Bullet other2 = (Bullet) other;
			if (overlaps(other2)) {
				other2.alive = 0;
			    health -= GameState.missileDamage;
			}
		}else if(other.index == EventType.WINGMAN_BULLET) {
			Bullet other2 = (Bullet) other;
			if (overlaps(other2)) {
		        other2.alive = 0;
		        health -=GameState.wingmanDamage;
		    }
		}else if(other.index == EventType.BOMB){
			Bullet other2 = (Bullet) other;
			if (overlaps(other2)) {
		        other2.alive = 0;
		        health -= GameState.bombDamage;
		    }
		}
		// Always returns false; a hit takes effect through the bullet's alive flag and this ship's
		// health, not through the return value.
		return false;

	}
}
