package com.b.a.a;

import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.GameState;

public class EntityScene extends EmptyWidget{

	
	/**
	 * Builds every shared pool. PlayerScene's draw and GameHud's level-up use GameState.spawner,
	 * so this must run before either.
	 */
	public EntityScene(float x, float y, float z, float w, float h, float alpha) {
		super(x, y, z, w, h, alpha);
		GameState.screen=new com.game.enemy.EnemyPool(100);
		GameState.enemyBullets=new com.game.enemy2.BulletPool(3000);
		GameState.explosions=new com.b.a.effect.EffectManager(2000);
		GameState.spawner = new com.b.a.enemy.ItemPool(500);
		GameState.bullets=new com.b.a.bullet.BulletPool(3000);
	}

	@Override
	public void update() {
		// All pools freeze while paused. spawner is drawn by PlayerScene, not below.
		if(GameState.pauseToggles % 2 ==0){
		GameState.screen.update();
		GameState.enemyBullets.update();
		GameState.explosions.update();
		GameState.spawner.update();
		GameState.bullets.update();
		}
	}

	@Override
	public void draw(SpriteRenderer spriteRenderer) {
       
		GameState.screen.draw(spriteRenderer);
		GameState.bullets.draw(spriteRenderer);
		GameState.enemyBullets.draw(spriteRenderer);
		GameState.explosions.render(spriteRenderer);
	}



	
}
