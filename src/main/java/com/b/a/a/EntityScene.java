package com.b.a.a;

import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.GameState;

public class EntityScene extends EmptyWidget{

	
	/**
	 * Builds every shared pool. PlayerScene's draw and GameHud's level-up use GameState.enemyPool,
	 * so this must run before either.
	 */
	public EntityScene(float x, float y, float z, float w, float h, float alpha) {
		super(x, y, z, w, h, alpha);
		GameState.waveEnemies=new com.b.a.wave.EnemyPool(100);
		GameState.enemyBullets=new com.b.a.enemybullet.BulletPool(3000);
		GameState.effects=new com.b.a.effect.EffectManager(2000);
		GameState.enemyPool = new com.b.a.enemy.EnemyPool(500);
		GameState.bullets=new com.b.a.bullet.BulletPool(3000);
	}

	@Override
	public void update() {
		// All pools freeze while paused. enemyPool is drawn by PlayerScene, not below.
		if(GameState.pauseToggles % 2 ==0){
		GameState.waveEnemies.update();
		GameState.enemyBullets.update();
		GameState.effects.update();
		GameState.enemyPool.update();
		GameState.bullets.update();
		}
	}

	@Override
	public void draw(SpriteRenderer spriteRenderer) {
       
		GameState.waveEnemies.draw(spriteRenderer);
		GameState.bullets.draw(spriteRenderer);
		GameState.enemyBullets.draw(spriteRenderer);
		GameState.effects.draw(spriteRenderer);
	}



	
}
