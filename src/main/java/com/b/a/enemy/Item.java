/*
 * Abstract base for pooled objects that ItemPool steps, draws and frees. Subclasses move
 * themselves in update and ask to be removed through alive.
 */
package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.Collidable;

// 道具基类：道具也是可碰撞对象，统一管理移动、绘制和销毁。
// x/y：道具中心或投放位置。
// index：由 Collidable 定义的碰撞类型编号。
// alive：存活状态。
public abstract  class Item extends Collidable{
  // 道具当前位置，不同道具会基于它实现跟随、追踪或掉落。
  public  float x, y;
  /**
   * ItemPool removes the item after any update that leaves this at 0 or below.
   */
  public int alive;

  // 每帧更新道具行为。
  public abstract void update();

  public abstract void draw(SpriteRenderer renderer);


}
