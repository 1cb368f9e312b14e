/*
 * Runs the player ship through two stages inside update. First comes an entry climb in which posY
 * falls and scale grows until it reaches 1; then normal play. In normal play each call publishes
 * the offset position to GameState.playerX and playerY, advances the sway and spread oscillators,
 * handles the shield-halves request and the timed shield sequence, and spawns bullets for
 * GameState.weaponLevel. moveBy and setOffset change the position only while
 * GameState.controlEnabled is set. draw renders the ship, the shield and the glow at that same
 * point.
 */
package com.game.actor;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.SpritePlayer;
import com.dx.dxopengl.Animation;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;

/**
 * Player ship driven once per frame. It enters from the bottom at scale 0.1 and grows to full
 * size. After that it publishes its position, runs the sway and spread oscillators, plays the
 * shield sequence and fires the pattern for the current weapon level.
 */
public class PlayerFourShip extends Entity{
	public static PlayerFourShip current;
	float offsetX;
	float offsetY;
	Sprite sprite;
	/**
	 * Counts only full-size frames, and every firing cadence below is a modulus of it.
	 */
	int frameCount;
	/**
	 * Swings between -30 and 30 and serves as the ± x offset of the main twin shot.
	 */
	float spreadWide;
	int spreadPhase;
	/**
	 * Swings between -10 and 10 and serves as the ± x offset of the lower pair from weapon level 5
	 * up.
	 */
	float spreadNarrow;
	/**
	 * One tick counter serves both spread phases and is reset to 0 at each flip; swayTicks does
	 * the same for the sway phases.
	 */
	int spreadTicks;
	int swayPhase;
	int swayTicks;
	float sway;
	/**
	 * Plays shieldAnim. It is stepped in every update and drawn in every draw, whether or not
	 * shieldOn is set.
	 */
	SpritePlayer glow;
	Animation shieldAnim;

	public PlayerFourShip(){
		this.index = EventType.PLAYER;
		sprite = Globals.findImage("a_player1");
		// The 21 by 21 size is fixed and does not shrink with the entry scale.
		height = 21;
		width  = 21;
		spreadPhase = 0;
		spreadNarrow = spreadWide  = 0;
		spreadTicks = 0;
		swayPhase = 0;
		swayTicks = 0;
		sway = 0;
		// The static reference always points at the most recently constructed ship.
		current = this;
		// Start point of the entry climb, and the same value as the lower bound of posY in moveBy.
		posX = 240;
		posY = 780;
		frameCount = 0;
		// At 0.0003 per frameDelta unit, scale needs (1 - 0.1) / 0.0003 = 3000 units to reach 1.
		// Over that time posY drops by 0.07 × 3000 = 210, from 780 to about 570.
		scale = 0.1f;
		glow = new SpritePlayer();

		glow.setMode(3);

		// Reads the manager's shield animation, so GameState.players must already be assigned
		// before this ship is built.
		shieldAnim = GameState.players.shieldAnim;

		glow.setAnimation(shieldAnim);
	}  
	
	@Override
	public void update(){
		// Stepped before the stage check, so the glow animates during the entry as well.
		glow.step();
		// Scale is snapped to exactly 1 so that draw never renders the ship larger than full size.
		if(scale>=1){
			scale=1;
			// Both stages publish the position, so GameState.playerX and playerY track the ship
			// from its first update.
			GameState.playerX = posX+offsetX;
			GameState.playerY = posY+offsetY;
			++frameCount;
			// Sway ramps at 0.1 per delta unit between -60 and 60, which takes 1200 units for a
			// full sweep. It then holds at each end for 100 frames before reversing.
			if(swayPhase==0){
				sway+=0.1f*MainGame.getFrameDelta();
				if(sway>=60){
					sway = 60;
					// swayTicks counts calls, not frameDelta, so the 100-frame hold at each end
					// gets longer or shorter with the frame rate.
					++swayTicks;
					if(swayTicks>=100){
						swayTicks = 0;
						swayPhase = 1;
					}
				}
			}
			else if(swayPhase==1){
				sway-=0.1f*MainGame.getFrameDelta();
				if(sway<=-60){
					sway = -60;
					++swayTicks;
					if(swayTicks>=100){
						swayTicks = 0;
						swayPhase = 0;
					}
				}
			}

			// Wide moves at 0.1 per unit and narrow at 0.08, so from 0 narrow reaches 10 after 125
			// units and wide reaches 30 after 300. The phase only flips after both have held at
			// their bounds for 10 frames.
			if(spreadPhase==0){
				spreadWide+=0.1f*MainGame.getFrameDelta();
				spreadNarrow+=0.08f*MainGame.getFrameDelta();
				// The two ramps finish at different times. Narrow clamps after 125 units, when
				// wide is only at 12.5, and wide keeps moving for another 175 units.
				if(spreadNarrow>=10){
					spreadNarrow = 10;
				}
				if(spreadWide>=30){
					spreadWide = 30;
				}
				// The exact float comparison works because both values are assigned the bound
				// literally when clamped.
				if(spreadWide==30&&spreadNarrow==10){
					++spreadTicks;
					if(spreadTicks>=10){
						spreadTicks=0;
						spreadPhase = 1;
					}
				}
			}
			else if(spreadPhase==1){
				spreadWide-=0.1f*MainGame.getFrameDelta();
				spreadNarrow-=0.08f*MainGame.getFrameDelta();
				if(spreadNarrow<=-10){
					spreadNarrow = -10;
				}
				if(spreadWide<=-30){
					spreadWide = -30;
				}
				if(spreadWide==-30&&spreadNarrow==-10){
					++spreadTicks;
					if(spreadTicks>=10){
						spreadTicks=0;
						spreadPhase = 0;
					}
				}
			}

			// The request flag is cleared here, so each request spawns only one pair. The pair
			// appears at x -100 and 580, outside the 10..480 movement range, and firing stays off
			// until firing is set true again.
			if(GameState.spawnShieldHalves){
				GameState.firing=false;
				GameState.spawnShieldHalves = false;
				GameState.explosions.spawn(5,-100,500);
				GameState.explosions.spawn(6,580,500);
			}

			// shield sequence: timed spawns, ends after 505 ticks and re-enables firing
			if(GameState.shieldOn&&GameState.superWeaponActive&&GameState.superWeaponUnlocked){
				++GameState.superWeaponTimer;

				// The timer is incremented first, so tick 8 is the eighth qualifying frame. The
				// kind-9 shots go at the fixed x values -100 and 100, not relative to the ship,
				// while the tick-30 kind-13 shot is placed 50 left of the ship.
				if(GameState.superWeaponTimer==8){
				GameState.bullets.spawn(9,-100,posY+offsetY,0);
				GameState.bullets.spawn(9,100,posY+offsetY,0);
				}
				else if(GameState.superWeaponTimer==30){
					GameState.bullets.spawn(13,posX+offsetX-50,posY+offsetY,0);
				}
				// Reaching 505 clears the sequence and turns firing back on.
				if(GameState.superWeaponTimer>=505){
					GameState.superWeaponTimer=0;
					GameState.shieldOn = false;
					GameState.superWeaponActive = false;
					GameState.firing = true;
					GameState.superWeaponCharge = 0;
				}
			}


			// weapon level picks the firing pattern
			if(GameState.firing&&GameState.fireEnabled){
				// frameCount is incremented before these checks, so the first twin shot lands on
				// frame 3. Level 1 scales the spread by 0.7, giving at most ±21.
				if(GameState.weaponLevel==1){
					if(frameCount%3==0){
						// Main pair example: with spreadWide at -30 the two shots sit at posX + 21
						// and posX - 21, so the pair crosses over as the spread passes 0. Both
						// spawn 50 above the ship.
						GameState.bullets.spawn(2, posX+offsetX+spreadWide*0.7f, posY+offsetY-50, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadWide*0.7f, posY+offsetY-50, 0);
					}
				}
				else if(GameState.weaponLevel==2){
					// Level 2 adds a centre shot every 6 frames, so on frame 6 all three main-gun
					// shots spawn together.
					if(frameCount%3==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadWide, posY+offsetY-50, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadWide, posY+offsetY-50, 0);
					}
					if(frameCount%6==0){
						GameState.bullets.spawn(2, posX+offsetX, posY+offsetY-50, 0);
					}
				}
				else if(GameState.weaponLevel==3){
					if(frameCount%3==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadWide, posY+offsetY-50, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadWide, posY+offsetY-50, 0);
					}
					if(frameCount%6==0){
						GameState.bullets.spawn(2, posX+offsetX, posY+offsetY-50, 0);
					}
					// On frame 150, which divides by 3, 6 and 50, the twin, centre and side shots
					// all fire in the same call. The side pair passes 1 on the left and 3 on the
					// right.
					if(frameCount%50==0){
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 1);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 3);
					}
				}
				else if(GameState.weaponLevel==4){
					if(frameCount%3==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadWide, posY+offsetY-50, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadWide, posY+offsetY-50, 0);
					}
					if(frameCount%6==0){
						GameState.bullets.spawn(2, posX+offsetX, posY+offsetY-50, 0);
					}
					// Offset by 25 so that the side shots and the type 7 pair never fire on the
					// same frame.
					if(frameCount%50==25){
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 1);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 3);
					}
					// With the side shots on frameCount % 50 == 25, frame 25 fires the sides and
					// frame 50 fires the kind-7 pair at ±70 with its sound.
					if(frameCount%50==0){
						GameState.bullets.spawn(7, posX+offsetX+ 70, posY+offsetY, 0);
						GameState.bullets.spawn(7, posX+offsetX- 70, posY+offsetY, 0);
						Globals.music.play("playerBtGuangDanSfx");
					}
				}
				else if(GameState.weaponLevel==5){
					if(frameCount%3==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadWide, posY+offsetY-50, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadWide, posY+offsetY-50, 0);
					}
					if(frameCount%6==0){
						// From level 5 up, the single centre shot every 6 frames becomes a pair at
						// ±spreadNarrow, 30 units lower than the main pair.
						GameState.bullets.spawn(2, posX+offsetX+spreadNarrow, posY+offsetY-20, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadNarrow, posY+offsetY-20, 0);
					}
					if(frameCount%50==25){
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 1);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 3);
					}
					if(frameCount%50==0){
						GameState.bullets.spawn(7, posX+offsetX+ 70, posY+offsetY, 0);
						GameState.bullets.spawn(7, posX+offsetX- 70, posY+offsetY, 0);
						Globals.music.play("playerBtGuangDanSfx");
					}
				}
				else if(GameState.weaponLevel==6){
					if(frameCount%3==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadWide, posY+offsetY-50, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadWide, posY+offsetY-50, 0);
					}
					if(frameCount%6==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadNarrow, posY+offsetY-20, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadNarrow, posY+offsetY-20, 0);
					}
					if(frameCount%50==25){
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 1);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 3);
					}
					// Level 6 matches level 5 except that the kind-7 pair fires every 40 frames
					// instead of every 50.
					if(frameCount%40==0){
						GameState.bullets.spawn(7, posX+offsetX+ 70, posY+offsetY, 0);
						GameState.bullets.spawn(7, posX+offsetX- 70, posY+offsetY, 0);
						Globals.music.play("playerBtGuangDanSfx");
					}
				}
				else if(GameState.weaponLevel==7){
					if(frameCount%3==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadWide, posY+offsetY-50, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadWide, posY+offsetY-50, 0);
					}
					if(frameCount%6==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadNarrow, posY+offsetY-20, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadNarrow, posY+offsetY-20, 0);
					}
					if(frameCount%50==25){
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 1);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 3);
						// Level 7 adds a second side pair passing 2 and 4, so four kind-4 shots
						// spawn on each matching frame.
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 2);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 4);
					}
					if(frameCount%40==0){
						GameState.bullets.spawn(7, posX+offsetX+ 70, posY+offsetY, 0);
						GameState.bullets.spawn(7, posX+offsetX- 70, posY+offsetY, 0);
						Globals.music.play("playerBtGuangDanSfx");
					}
					
				}
				else if(GameState.weaponLevel==8){
					if(frameCount%3==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadWide, posY+offsetY-50, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadWide, posY+offsetY-50, 0);
					}
					if(frameCount%6==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadNarrow, posY+offsetY-20, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadNarrow, posY+offsetY-20, 0);
					}
					if(frameCount%50==25){
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 1);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 3);
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 2);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 4);
					}
					if(frameCount%40==0){
						// Level 8 splits the kind-7 volley: ±50 on frameCount % 40 == 0, then ±80
						// five frames later, each with its own sound. Frames 40 and 45 are one
						// such cycle.
						GameState.bullets.spawn(7, posX+offsetX+ 50, posY+offsetY, 0);
						GameState.bullets.spawn(7, posX+offsetX- 50, posY+offsetY, 0);
						Globals.music.play("playerBtGuangDanSfx");
					}
					else if(frameCount%40==5){
						GameState.bullets.spawn(7, posX+offsetX+ 80, posY+offsetY, 0);
						GameState.bullets.spawn(7, posX+offsetX- 80, posY+offsetY, 0);
						Globals.music.play("playerBtGuangDanSfx");
					}
				}	
				else if(GameState.weaponLevel==9){
					// Level 9 repeats level 8 branch for branch. Any other weaponLevel, including
					// 0, spawns no shots.
					if(frameCount%3==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadWide, posY+offsetY-50, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadWide, posY+offsetY-50, 0);
					}
					if(frameCount%6==0){
						GameState.bullets.spawn(2, posX+offsetX+spreadNarrow, posY+offsetY-20, 0);
						GameState.bullets.spawn(2, posX+offsetX-spreadNarrow, posY+offsetY-20, 0);
					}
					if(frameCount%50==25){
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 1);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 3);
						GameState.bullets.spawn(4, posX+offsetX - 20, posY+offsetY, 2);
						GameState.bullets.spawn(4, posX+offsetX + 20, posY+offsetY, 4);
					}
					if(frameCount%40==0){
						GameState.bullets.spawn(7, posX+offsetX+ 50, posY+offsetY, 0);
						GameState.bullets.spawn(7, posX+offsetX- 50, posY+offsetY, 0);
						Globals.music.play("playerBtGuangDanSfx");
					}
					else if(frameCount%40==5){
						GameState.bullets.spawn(7, posX+offsetX+ 80, posY+offsetY, 0);
						GameState.bullets.spawn(7, posX+offsetX- 80, posY+offsetY, 0);
						Globals.music.play("playerBtGuangDanSfx");
					}
				}
			}
		}
		else{
			// entry: the ship rises and grows until it reaches full size
			GameState.playerX = posX+offsetX;
			// The position is published before posY moves, so during the entry GameState trails
			// the ship by one step. The move itself is computed in double and narrowed back to
			// float.
			GameState.playerY = posY+offsetY;
			posY-=0.07*MainGame.getFrameDelta();
			scale+=0.0003*MainGame.getFrameDelta();
		}

	}
	
	/**
	 * Ignored while control is disabled. The offset is added to the position in update and draw
	 * until moveBy clears it.
	 */
	public void setOffset(float x, float y){
		if(GameState.controlEnabled){
			// The offset is not clamped, so posX + offsetX can leave the 10..480 range until the
			// next moveBy clears it.
			offsetX = x;
			offsetY = y;
		}
		
	}
	
	@Override
	public void draw(SpriteRenderer sr){
		Sprite tex =Globals.findImage("Player_4");
		// Only the ship sprite uses the entry scale. The anchor is 0.5 horizontally and 0.2
		// vertically.
		sr.drawImageScaled(tex,posX+offsetX, posY+offsetY, 0.5f,0.2f, scale, scale,0,-1);	
		// The shield is drawn at the position published by the last update, and is hidden from
		// tick 500 on, before the reset at 505.
		if(GameState.superWeaponTimer<500){
			if(GameState.shieldOn){
				// Uses the published GameState position rather than posX/posY plus the offset, so
				// during the entry it trails the drawn ship by one step.
				sr.drawImageScaled(Globals.findImage("shield01"),GameState.playerX,GameState.playerY,0.5f,0.5f,1,1,0,-1);
			}
			if(GameState.superWeaponTimer>=20&&GameState.superWeaponTimer<=500){
				int xtemp = GameState.superWeaponTimer %20;
			}
		}
		// The animation is always drawn at unit scale, even during the entry.
		glow.drawScaled(sr, posX + offsetX, posY+offsetY, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public boolean collidesWith(Collidable e) {
		// The ship reports no collision of its own. Hits are handled by the enemy and item
		// managers in EntityManager.update.
		return false;
	}

	/**
	 * Keeps x within 10..480 and y within 10..780, and clears any offset, so a move replaces a
	 * pending offset.
	 */
	public void moveBy( float x, float y) {
		// Each axis is clamped after its delta is added: a move of +100 from posX 450 ends at 480,
		// not 550.
		if(GameState.controlEnabled){
			posX+=x;
			if(posX>=480){
				posX = 480;
			}
			else if(posX<=10){
				posX = 10;
			}
			// The 780 lower bound equals the entry start, so the player can bring the ship back to
			// where it first appeared.
			posY+=y;
			if(posY>=780){
				posY = 780;
			}
			else if(posY<=10){
				posY = 10;
			}

			offsetY=0;
			offsetX=0;
		}
		
	}
}
