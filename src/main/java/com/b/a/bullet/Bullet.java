package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.Collidable;

// 子弹基类：继承 Collidable 处理碰撞。
// x/y：子弹中心位置。
// hitWidth/hitHeight：碰撞尺寸。
// alive：存活状态，<= 0 时由对象池移除。
public  abstract class Bullet extends Collidable{
  // 子弹中心位置。
  public float x, y;
  /**
   * Collision size of the bullet, kept apart from how large it is drawn.
   */
  public float hitWidth, hitHeight;
  // 子弹存活状态。
  public int alive;

  /**
   * BulletPool.draw calls this for each live slot, in pool order.
   */
  public abstract void draw(SpriteRenderer renderer);

  // 每帧更新子弹状态。
  public abstract void update();
}
