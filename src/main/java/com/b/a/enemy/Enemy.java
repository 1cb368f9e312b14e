package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.Collidable;

// 敌人基类：敌人也是可碰撞对象，统一管理移动、绘制和销毁。
// x/y：敌人中心或投放位置。
// index：由 Collidable 定义的碰撞类型编号。
// alive：存活状态。
public abstract  class Enemy extends Collidable{
  // 敌人当前位置，不同敌人会基于它实现跟随、追踪或掉落。
  public  float x, y;
  /**
   * EnemyPool removes the enemy after any update that leaves this at 0 or below.
   */
  public int alive;

  // 每帧更新敌人行为。
  public abstract void update();

  public abstract void draw(SpriteRenderer renderer);


}
