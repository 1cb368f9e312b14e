/*
 * Fixed-size pool of enemy bullets plus the sprites they draw with. spawn fills the first empty
 * slot with a bullet chosen by a numeric type, and update moves each bullet and clears the slot of
 * any that is dead or off screen. draw renders the rest, and collide lets each bullet test itself
 * against one target. A slot is reused only after update has set it back to null, so capacity is
 * the most bullets alive at once.
 */
package com.game.enemy2;

import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.cache.SpriteRenderer;

public class BulletPool{
  public int capacity;
  public Bullet[] bullets;
  /**
   * Bullet constructors read these sprites through GameState.enemyBullets, so that reference must
   * hold a built pool before any bullet is spawned.
   */
  Sprite jianSuSprite;
  Sprite sprite88;
  Sprite sprite33;
  Sprite npcbt14Sprite;
  Sprite angleSprite;
  Sprite xuanZhuanSprite;
  Sprite sprite44;
  Sprite sprite77;
  public Sprite sprite99;
  Sprite scrollSprite;

  public BulletPool(int capacity){
    this.capacity = capacity;
    this.bullets = new Bullet[this.capacity];

    this.jianSuSprite = Globals.findImage("npcBt_jianSu");
    this.sprite88 = Globals.findImage("88");
    this.sprite33 = Globals.findImage("33");
    this.npcbt14Sprite = Globals.findImage("npcbt14");
    this.angleSprite = Globals.findImage("npcBt_angle");
    this.xuanZhuanSprite = Globals.findImage("npcBt_xuanZhuan");
    this.sprite44 = Globals.findImage("44");
    this.sprite77 = Globals.findImage("77");
    this.sprite99 = Globals.findImage("99");
    // scrollSprite uses the same image key as sprite77.
    this.scrollSprite = Globals.findImage("77");
  }

  public void update()
  {
    // go through the bullet pool.
    for (int i = 0; i < this.capacity; i++) {
        // skip over empty bullets.
        if (this.bullets[i] == null) {
            continue;
        }
        
        // move all of our bullets.
        this.bullets[i].update();
        
        // if the bullet is dead or offscreen, then remove it
        if (this.bullets[i].life <= 0 ||
            this.bullets[i].posY >= 950 ||
            this.bullets[i].posX <= -50 ||
            this.bullets[i].posX >= 530 ||
            this.bullets[i].posY <= -50) {
            this.bullets[i] = null;
        }
    }
  }

  public void spawn(int type, float x,float y,float param)
  {
      // Only the first null slot is taken; when every slot is full the request is dropped without
      // notice.
      for (int i = 0; i < this.capacity; i++) {
          if (this.bullets[i] != null)
              continue;
          
          
          // select which constructor to use.
          switch (type) {
              case 1:
                  this.bullets[i] = new StraightBullet(x, y);
                  break;
              case 2:
                  this.bullets[i] = new AimedShot(x, y);
                  break;
              case 3:
                  this.bullets[i] = new SpinningBrakingShot(x, y,param);
                  break;
              case 4:
                  this.bullets[i] = new BrakingShot(x, y,param);
                  break;
              case 5:
                  this.bullets[i] = new StraightBolt(x, y,param);
                  break;
              case 6:
                  this.bullets[i] = new FallingShot(x, y);
                  break;
              case 7:
                  this.bullets[i] = new DelayedShot(x, y,param);
                  break;
              case 8:
                  this.bullets[i] = new BurstBullet(x,y,param);
                  break;
              case 9:
                  this.bullets[i] = new AngledAcceleratingShot(x,y,param);
                  break;
              case 10:
                  this.bullets[i] = new SplittingBullet(x,y);
                  break;
              case 11:
                  this.bullets[i] = new DeceleratingBullet(x,y,param);
                  break;
              case 12:
                  this.bullets[i] = new SlantingBullet(x,y,param);
                  break;
              case 13:
                  this.bullets[i] = new BoostingBullet(x,y,param);
                  break;
              case 14:
                  this.bullets[i] = new BlinkingBullet(x,y,param);
                  break;
              case 15:
                  this.bullets[i] = new AcceleratingBullet(x,y,param);
                  break;
              case 16:
                  this.bullets[i] = new SideBullet(x,y,param);
                  break;
              case 17:
                  this.bullets[i] = new ShortBrakingBullet(x,y,param);
                  break;
              case 101:
                  this.bullets[i] = new ScrollingBullet(x, y);
                  break;

              case 18:  this.bullets[i] = new LongBrakingShot(x,y,param); break;        
              case 19:  this.bullets[i] = new AcceleratingShot(x,y,param); break;     
              case 20:  this.bullets[i] = new StraightPellet(x,y,param); break;      
              case 21:  this.bullets[i] = new StraightDart(x,y,param); break;     
              case 22:  this.bullets[i] = new StraightAngleShot(x,y,param); break;     
              case 23:  this.bullets[i] = new LinearShot(x,y,param); break;    
          }
          
          // don't spawn more than one bullet per request.
          break;
      }
  }

  /**
   * fire and add are plain aliases of spawn with the same arguments.
   */
  public void fire(int k,float x,float y,float a){spawn(k,x,y,a);}
  public void add(int k,float x,float y,float a){spawn(k,x,y,a);}

  public void draw(SpriteRenderer renderer)
  {
      for (int i = 0; i < this.capacity; i++) {
          // skip over empty bullets.
          if (this.bullets[i] == null) {
              continue;
          }
          
          // draw our bullets
          this.bullets[i].draw(renderer);
      }
  }
    
  public void collide(Collidable target)
  {
    for (int i = 0; i < this.capacity; i++) {
      // skip over empty bullets.
      if (this.bullets[i] == null)
          continue;
      
      // The return value is ignored; bullets report hits by changing their own life and the player
      // state in GameState.
      this.bullets[i].collidesWith(target);
  }
  }
}
