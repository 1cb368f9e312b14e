/*
 * Holds player ships in a fixed array of nullable slots, creates them by type number, and each
 * frame runs collisions, updates and drawing over every occupied slot. Both per-frame passes do
 * nothing while GameState.playerHp is zero or below. The constructor also builds a shield
 * animation and a four-frame level-up animation from globally loaded images.
 */
package com.game.actor;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

public class EntityManager {
	public int capacity;
	/**
	 * Never resized, so capacity caps how many ships exist at once; empty slots stay null.
	 */
	public Entity[] actors;
	Animation shieldAnim;
	Sprite[] lvUpFrames;
	public Animation lvUpAnim;
	
	public EntityManager(int initSize){
		capacity = initSize;
		actors = new Entity[capacity];
		// Built here before any ship is spawned, because PlayerFourShip reads it in its constructor.
		shieldAnim = new  Animation("player_shan", 28.0f, 27.0f);
		for (int i = 0; i < 2; i++) {
			shieldAnim.addFrame(Globals.images.findFrameSprite("player_shan").findSubImage(""+i),0,0,500);
		}
		lvUpFrames = new Sprite[4];
		lvUpFrames[0] = Globals.findImage("LvUp1");
		lvUpFrames[1] = Globals.findImage("LvUp2");
		lvUpFrames[2] = Globals.findImage("LvUp3");
		lvUpFrames[3] = Globals.findImage("LvUp4");
		lvUpAnim = new Animation("lvUp",146,30);
		for (int i = 0; i < 4; i++) {
			lvUpAnim.addFrame(lvUpFrames[i],0,0,200);
		}
	}
	
	public void update(){
		for(int i=0;i<capacity;i++){
			if(actors[i]!=null&&GameState.playerHp>0){
				// Enemy bullets and the spawner are tested against the ship before it updates this
				// frame.
				GameState.enemyBullets.collide(actors[i]);
				GameState.spawner.collidesWith(actors[i]);
				actors[i].update();
			}
		}
	}
	
	// fills the first free slot only
	public void spawn(int type){
		for(int i=0;i<capacity;i++){
			if(actors[i]==null){
				// A type outside 1 to 4 leaves the slot null yet still returns; a full array
				// ignores the request.
				switch(type){
				case 1: actors[i] = new PlayerOneShip();
				break;
				case 2: actors[i] = new PlayerTwoShip();
				break;
				case 3: actors[i] = new PlayerThreeShip();
				break;
				case 4: actors[i] = new PlayerFourShip();
				break;
				}
				return;
			}
		}
	}

	public void draw(SpriteRenderer sr){
		for(int i=0;i<capacity;i++){
			if(actors[i]!=null&&GameState.playerHp>0){
				actors[i].draw(sr);
			}
		}
	}

}
