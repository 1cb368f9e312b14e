/*
 * HUD widget that does most per-frame player bookkeeping through shared GameState. It grows the
 * right-bomb burst effect and releases the bomb intro pauses. It updates the crystal pool and maps
 * level and hpLevel to the experience threshold and max HP. It applies level-ups, spends lives on
 * death, then opens the revive popup, and pulses the empty-bomb glow rings. Its pause and two bomb
 * buttons are children that write GameState and, for the right one, this HUD's daZhaoActive. The
 * constructor creates GameState.sparks, so it must run before update.
 */
package com.b.a.a;

import com.b.a.SpritePool;
import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

public class GameHud extends EmptyWidget{

	/**
	 * Static, but reset by the constructor, so the revive popup opens at most once per HUD
	 * instance.
	 */
	public static boolean reviveUsed=false;
	/**
	 * Set by RightDaZhaoButton. While true, daZhaoScale grows by 0.03 per frame unit until it
	 * reaches 10, which takes about 300 updates at delta 1, and then resets.
	 */
	boolean daZhaoActive=false;
	float daZhaoScale = 1f;
	
	/**
	 * Each intro flag lets its pauseToggles release (33 left, 55 right) fire only once.
	 */
	boolean leftIntroPending = true;
	int leftIntroTicks = 0;
	boolean rightIntroPending = true;
	int rightIntroTicks = 0;
	public Sprite leftDaZhaoIcon;
	public Sprite rightDaZhaoIcon;
	/**
	 * Phases are advanced in update but not read by draw.
	 */
	public float rightGlowScale,leftGlowScale,rightGlowPhase,leftGlowPhase;
	int rightGlowDir,leftGlowDir;
	public boolean rightGlowPaused,leftGlowPaused;
	
	public float hpRatio, expRatio;
	/**
	 * Counts updates spent dead with no lives left. It drives the death explosion and the revive
	 * delay.
	 */
	public static int deadTicks = 0;
	public GameHud(float x, float y, float z, float w, float h, float alpha) {
		super(x, y, z, w, h, alpha);
		reviveUsed=false;
		daZhaoActive = false;
		
		daZhaoScale = 1f;
		
	
		
		// 大招按钮图标
		leftDaZhaoIcon = Globals.findImage("gameUIDaZhaoLeft");
		rightDaZhaoIcon = Globals.findImage("gameUIDaZhaoRight");
		
		// 外发光动画参数
		rightGlowScale = 1f;
		leftGlowScale = 1f;
		rightGlowPhase = 0f;
		leftGlowPhase = 0f;
		rightGlowDir = 0;
	    leftGlowDir  = 0;		
		rightGlowPaused = false;
		leftGlowPaused  = false;
		
		addChild(new PauseButton(this, 461, 23, Globals.findImage("gameUIPause")));
		
		// Buttons sit half an icon in from the left and right edges (x 0 and 480) and half a frame
		// up from y 800. draw reuses these positions for the glow rings.
		addChild(new LeftDaZhaoButton(this, (leftDaZhaoIcon.getWidth()/2f), 800 - (leftDaZhaoIcon.getFrameHeight()/2f), Globals.findImage("gameUIDaZhaoLeft")));
		addChild(new RightDaZhaoButton(this, (480 - rightDaZhaoIcon.getWidth()/2f), 800 - (rightDaZhaoIcon.getFrameHeight()/2f), Globals.findImage("gameUIDaZhaoRight")));
				
		hpRatio  = 1f;
		expRatio = 1f;
		deadTicks = 0;
		// Crystal reads sparks.image in its constructor, so this pool must exist before any
		// crystal spawns.
		GameState.sparks=new SpritePool(100);
	}

	@Override
	public void update() {
		if(daZhaoActive){
			daZhaoScale+=0.03f*MainGame.getFrameDelta();
			if(daZhaoScale>=10){
				daZhaoActive=false;
				daZhaoScale=1f;
			}
		}
		// On the first update that sees 33, pauseToggles drops to 0, which is even and so
		// unpaused. The else branch only counts if 33 is seen again.
		if(GameState.firstTimeToUseDaZhaoLeft&&GameState.pauseToggles==33&&leftIntroPending){
			leftIntroPending=false;
			GameState.pauseToggles=0;
		}else if(GameState.firstTimeToUseDaZhaoLeft&&GameState.pauseToggles==33)
		{
			++leftIntroTicks;
		}

		if(GameState.firstTimeToUseDaZhaoRight&&GameState.pauseToggles==55&&rightIntroPending){
			rightIntroPending=false;
			GameState.pauseToggles=0;
		}else if(GameState.firstTimeToUseDaZhaoRight&&GameState.pauseToggles==55)
		{
			++rightIntroTicks;
		}
		// Crystals update here regardless of pause state.
		GameState.sparks.update();
		// Levels above 8 set no value, so the level 8 threshold of 23 stays in place.
		if(GameState.level==1){GameState.expToLevel=0.5f;}
		else if(GameState.level==2){GameState.expToLevel=1.0f; }
		else if(GameState.level==3){GameState.expToLevel=2.5f;   }
		else if(GameState.level==4){GameState.expToLevel=5;   }
		else if(GameState.level==5){GameState.expToLevel=8.5f;   }
		else if(GameState.level==6){GameState.expToLevel=12;    }
		else if(GameState.level==7){GameState.expToLevel=16;    }
		else if(GameState.level==8){GameState.expToLevel=23;    }
		// This table runs before the level-up below, so a heal in the same update uses the old
		// hpLevel's max.
		if(GameState.hpLevel==1){GameState.maxHp=0.1f; }
		else if(GameState.hpLevel==2){GameState.maxHp=0.12f; }
		else if(GameState.hpLevel==3){GameState.maxHp=0.14f; }
		else if(GameState.hpLevel==4){GameState.maxHp=0.16f; }
		else if(GameState.hpLevel==5){GameState.maxHp=0.18f; }
		else if(GameState.hpLevel==6){GameState.maxHp=0.20f; }
		else if(GameState.hpLevel==7){GameState.maxHp=0.22f; }
		else if(GameState.hpLevel==8){GameState.maxHp=0.24f; }
		else if(GameState.hpLevel==9){GameState.maxHp=0.26f; }
        
		if(GameState.level<=8){
		// For example, at level 3 with 1.25 experience, 1.25 / 2.5 gives a ratio of 0.5.
		expRatio = GameState.experience / GameState.expToLevel;
		if( expRatio >= 1.0f )
		{
			GameState.levelUp=true;
			// Level reaches at most 9, since this block only runs while level is 8 or less.
			++GameState.level;
			
			if( GameState.weaponLevel < 9) ++GameState.weaponLevel;
			if( GameState.hpLevel < 9) ++GameState.hpLevel;
			// Heals a third of the current max, clamped. At hpLevel 1, 0.1/3 adds about 0.033.
			GameState.experience = 0f;
			//大体的血量返还
			GameState.playerHp += GameState.maxHp/3.0f;
			if( GameState.playerHp >= GameState.maxHp )
			{
				GameState.playerHp = GameState.maxHp;
			}
			// Needs GameState.spawner, which is built elsewhere, to already exist.
			GameState.spawner.spawn(2, GameState.playerX, GameState.playerY);
		}
		}
		else if(GameState.level==9){
		    expRatio = 1f;
		}
		
		// hpRatio keeps its last value while HP is 0 or below.
		if( GameState.playerHp > 0.0f )
		{
			hpRatio = GameState.playerHp / GameState.maxHp;
		}else if( GameState.playerHp <= 0.0f )
		{
			if(GameState.invincibleTime>0) GameState.invincibleTime=0;
			
			// Each life refills HP to the current max and restarts the death count.
			if( GameState.lives >= 1 )
			{
				--GameState.lives;
				GameState.playerHp = GameState.maxHp;
				deadTicks = 0;
			}else if( GameState.lives <= 0 )
			{
				
				// deadTicks starts at 0 and is checked before it increments, so the explosion
				// spawns on the second dead update.
				if( deadTicks == 1 )
				{
					GameState.explosions.spawn(3, GameState.playerX, GameState.playerY + 20);
				}
				++deadTicks;
				// At 200 dead updates the popup opens, and reviveUsed blocks any repeat.
				if( deadTicks >= 200&&!reviveUsed)
				{
					Globals.scenes.findItem("game").openPopup("revive", false);  // 弹出复活选择
					reviveUsed = true;                     // 标记已弹出，不再重复弹出
				}
			}
		}
		// The glow scale swings between 0.8 and 1.5 at 0.001 per frame unit. At delta 1, going
		// from 1 down to 0.8 takes 200 updates, and going back up to 1.5 takes 700.
		if(GameState.pauseToggles % 2 == 0){
		if(!leftGlowPaused){
			leftGlowPhase += 0.01f * MainGame.getFrameDelta();
			if(leftGlowDir==0){
				leftGlowScale-=MainGame.getFrameDelta()*0.001f;
				if(leftGlowScale<=0.8f){leftGlowDir=1;}
			}else if(leftGlowDir==1){
				leftGlowScale+=MainGame.getFrameDelta()*0.001f;
				if(leftGlowScale>=1.5f){leftGlowDir=0;}
			}
		}
		if(!rightGlowPaused){
			rightGlowPhase -= 0.01f * MainGame.getFrameDelta();
			if(rightGlowDir==0){
				rightGlowScale-=MainGame.getFrameDelta()*0.001f;
				if(rightGlowScale<=0.8f){rightGlowDir=1;}
			}else if(rightGlowDir==1){
				rightGlowScale+=MainGame.getFrameDelta()*0.001f;
				if(rightGlowScale>=1.5f){rightGlowDir=0;}
			}
		}}
	}
	@Override
	public void draw(SpriteRenderer sr) {
		sr.drawImageScaled(Globals.findImage("gameUIUpBg"), 240, 25, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		// A glow ring shows only when that bomb count is 0 or less.
		if(GameState.numOfDaZhaoLeft<=0){
		sr.drawImageScaled(Globals.findImage("daZhaoGuangQuan"), (leftDaZhaoIcon.getWidth()/2f), 800 - (leftDaZhaoIcon.getFrameHeight()/2f), 0.5f, 0.5f,leftGlowScale,leftGlowScale, 0, 0xffffffff);
		}
		if(GameState.numOfDaZhaoRight<=0){
		sr.drawImageScaled(Globals.findImage("daZhaoGuangQuan"), (480 - rightDaZhaoIcon.getWidth()/2f), 800 - (rightDaZhaoIcon.getFrameHeight()/2f), 0.5f, 0.5f,rightGlowScale,rightGlowScale, 0, 0xffffffff);
		}
		sr.drawImageScaled(Globals.findImage("gameUIJingYanSolt"), 240, 40, 0.5f, 0.5f, 1, 1, 0, 0xffffffff);
		if(GameState.playerType==1){ sr.drawImageScaled(Globals.findImage("a_player1"), 0,0, 0, 0, 0.45f,0.45f, 0, 0xffffffff);}
		else if(GameState.playerType==2){ sr.drawImageScaled(Globals.findImage("Player_2"), 0,0, 0, 0, 0.45f,0.45f, 0, 0xffffffff);}
        else if(GameState.playerType==3){ sr.drawImageScaled(Globals.findImage("Player_3"), 0,0, 0, 0, 0.45f,0.45f, 0, 0xffffffff); }
        else if(GameState.playerType==4){ sr.drawImageScaled(Globals.findImage("Player_4"), 0,0, 0, 0, 0.45f,0.45f, 0, 0xffffffff);}
		
        // Anchored at x origin 0 and scaled horizontally by the ratio, so the bar fills left to
        // right. The HP bar below works the same way.
        sr.drawImageScaled(Globals.findImage("gameUIJingYan"), 105, 40, 0, 0.5f,expRatio, 1, 0, 0xffffffff);
		sr.drawImageScaled(Globals.findImage("gameUIHp"), 91, 16, 0, 0.5f,hpRatio, 1, 0, 0xffffffff);	
		sr.drawNumber(Globals.findImage("shuiZiN"), 290, 18, 0, 0.5f, 0.8f, 0.8f, 0, GameState.coinNum, 0, 0xffffffff);
		GameState.sparks.draw(sr);
		
		if(GameState.level<=8){
			sr.drawImageScaled(Globals.findImage("Lv"), 75, 40, 0.5f, 0.5f, 0.7f, 0.7f,  0, 0xffffffff);
			sr.drawNumber(Globals.findImage("number_messageN"), 90,40, 0.5f, 0.5f,0.6f,0.6f,  0, GameState.level, 0, 0xffffffff);
		}else if(GameState.level==9){
			sr.drawImageScaled(Globals.findImage("Lv"), 70, 40, 0.5f, 0.5f, 0.6f, 0.6f,  0, 0xffffffff);
			sr.drawImageScaled(Globals.findImage("max"), 90, 41, 0.5f, 0.5f,0.4f,0.5f,  0, 0xffffffff);
	    }
		sr.drawNumber(Globals.findImage("number_messageN"), (30+leftDaZhaoIcon.getWidth()),(30+(800 - (leftDaZhaoIcon.getFrameHeight()/2f))), 0.5f, 0.5f, 1f, 1f, 0, GameState.numOfDaZhaoLeft, 0, 0xffffffff);
		sr.drawNumber(Globals.findImage("number_messageN"), (480 - rightDaZhaoIcon.getWidth()-30),(30+(800 - (rightDaZhaoIcon.getFrameHeight()/2f))), 0.5f, 0.5f, 1f, 1f, 0, GameState.numOfDaZhaoRight, 0, 0xffffffff);
		
		// The burst is centred on the player and scales with daZhaoScale.
		if(daZhaoActive)
			sr.drawImageScaled(Globals.findImage("dazhao2Effect"),GameState.playerX,GameState.playerY, 0.5f, 0.5f, daZhaoScale, daZhaoScale, 0, 0xffffffff);
	}
	

	
}
