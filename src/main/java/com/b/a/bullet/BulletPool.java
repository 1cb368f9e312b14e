/*
 * Holds the player's bullets in a fixed array of capacity slots and caches the sprites and
 * animations that the bullets draw with. spawn, or its alias fire, puts a new bullet of the
 * requested type into the first empty slot. update runs once per frame: it lets the screen test
 * each bullet for collisions, moves the bullet, and drops any bullet that died or left the play
 * area. draw renders whatever remains. Bullet classes read the cached sprites through
 * GameState.bullets, so this pool has to be built before any bullet is spawned.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

public class BulletPool {
  // Bullet 数量。
  public int capacity;

  // 当前提供的子弹对象池，具体由 Bullet 子类管理类型和行为。
  public Bullet[] bullets;

  /**
   * These sprite handles are shared by all the bullet types; the fields have no access modifier,
   * so bullet classes in this package read them directly.
   */
  Sprite playerBt1Image, playerBt4Image, playerBt6Image, playerBt5Image, playerBt51Image, tuoweiBulletImage, playerBtFHImage, 
      playerBtLXImage, playerBtMYImage,cyBulletA,lxDaoDanImage, cyBulletB, playerBtDaoDan0, playerBtDaoDan1;
  Sprite starYellow,starLightRed,starBlue,starGreen,starLightYellow,starOrange,starRed;
  Animation lightningAnim, jiGuangAnim;

  // 创建子弹对象池，并缓存子弹会使用的素材。
  public BulletPool(int capacity) {
    this.capacity = capacity;
    // Every slot starts as null, and a null slot means the slot is free.
    bullets = new Bullet[this.capacity];
    // Sprites are looked up once here and shared by every bullet that reads them from
    // GameState.bullets.
    playerBt1Image = Globals.findImage("a_playerBt1");
    playerBt4Image = Globals.findImage("a_playerBt4");
    playerBt6Image = Globals.findImage("a_playerBt6");
    playerBt5Image = Globals.findImage("a_playerBt5");
    playerBt51Image = Globals.findImage("a_playerBt5_1");
    tuoweiBulletImage = Globals.findImage("tuoweiBullet");
    playerBtFHImage = Globals.findImage("playerBtFH");
    playerBtLXImage = Globals.findImage("playerBtLX");
    playerBtMYImage = Globals.findImage("playerBtMY");
    cyBulletA = Globals.findImage("DZ_CY_bullet");
    lxDaoDanImage = Globals.findImage("DZ_LX_daoDan");
    cyBulletB = Globals.findImage("DZ_CY_bullet");
    playerBtDaoDan0 = Globals.images.findFrameSprite("playerBtDaoDan").findSubImage("0");
    playerBtDaoDan1 = Globals.images.findFrameSprite("playerBtDaoDan").findSubImage("1");
    starYellow = Globals.findImage("star_yellow");
    starLightRed = Globals.findImage("star_lightRed");
    starBlue = Globals.findImage("star_blue");
    starGreen = Globals.findImage("star_green");
    starLightYellow = Globals.findImage("star_lightYellow");
    starOrange = Globals.findImage("star_orange");
    starRed = Globals.findImage("star_red");
    
    lightningAnim = new Animation("lightning", 60, 480);
    lightningAnim.addFrame(Globals.images.findFrameSprite("pzd3_3"), 0, 0, 100);
    lightningAnim.addFrame(Globals.images.findFrameSprite("pzd3_4"), 0, 0, 100);
    lightningAnim.addFrame(Globals.images.findFrameSprite("pzd3_5"), 0, 0, 100);
    lightningAnim.addFrame(Globals.images.findFrameSprite("pzd3_6"), 0, 0, 100);
    
    jiGuangAnim = new Animation("DZ_FH_jiGuang", 64, 800);
    jiGuangAnim.addFrame(Globals.images.findFrameSprite("bs4_1"), 0, 0, 100);
    jiGuangAnim.addFrame(Globals.images.findFrameSprite("bs4_2"), 0, 0, 100);
    jiGuangAnim.addFrame(Globals.images.findFrameSprite("bs4_3"), 0, 0, 100);
    jiGuangAnim.addFrame(Globals.images.findFrameSprite("bs4_4"), 0, 0, 100);
  }

  // 遍历对象池更新子弹并及时移除失效对象。
  public void update() {
    // Loop through the pool.
    for (int i = 0; i < capacity; i++) {
      // Collision is checked before update, so each bullet is tested at the position it reached on
      // the previous frame.
      if (bullets[i] != null) {
        // 先让子弹和当前屏幕中的目标进行碰撞处理。
        GameState.screen.checkCollisions(bullets[i]);

        bullets[i].update();
        // A bullet is freed when it reports alive <= 0 or when its centre leaves the box from x
        // -300 to 780 and y -100 to 1100; for example, a bullet moved to y -101 is cleared this
        // frame, and the next spawn can reuse its slot.
        if (bullets[i].alive <= 0 || bullets[i].x < -300 || bullets[i].y < -100
            || bullets[i].x > 780 || bullets[i].y > 1100) {
          bullets[i] = null;
        }
      }
    }
  }

  // 在第一个空位创建 type 对应的子弹。
  // x,y：开始位置；data：传给需要第三个参数的子弹。
  public void spawn(int type, float x, float y, float data) {
    // Scans from slot 0 for the first null entry; if every slot is taken, the loop ends without
    // creating anything, so a spawn is dropped when the pool is full.
    int i = 0;
    while (i < capacity) {
      if (bullets[i] != null) {
        i++;
        continue;
      }
      // Only some bullet types take data, and its meaning depends on the type (SideShot reads it
      // as a direction).
      switch (type) {
        case 2:
          bullets[i] = new MainShot(x, y);
          break;
        case 4: 
          bullets[i] = new ArcMissile(x, y, data);
          break;
        case 5: 
          bullets[i] = new DirectionalShot(x, y, data);
          break;
        case 6: 
          bullets[i] = new LightningBeam(x, y, data);
          break;
        case 7:
          bullets[i] = new TrailShot(x, y);
          break;
        case 8:
          bullets[i] = new OrbitingStar(x, y, data);
          break;
        case 9:
          bullets[i] = new EscortSprite(x, y, data);
          break;
        case 10:
          bullets[i] = new TrackingLaser(x, y, data);
          break;
        case 11:
          bullets[i] = new SideLaser(x, y, data);
          break;
        case 12:
          bullets[i] = new RisingShot(x, y);
          break;
        case 13:
          bullets[i] = new VerticalLaser(x, y);
          break;
        case 14:
          bullets[i] = new RisingMissile(x, y);
          break;
        case 15:
          bullets[i] = new SpreadShooter(x, y);
          break;
        case 16:
          bullets[i] = new SideShot(x, y, data);
          break;
        case 17:
          bullets[i] = new AngledShot(x, y, data);
          break;
        case 18: 
          bullets[i] = new FadingStar(x, y);
          break;
        // An unlisted type leaves the found slot null, so no bullet is spawned.
        default:
          break;
      }
      // Stops after the first free slot, so one call creates at most one bullet.
      break;
    }
  }

  // 与 spawn 相同，供以 fire 调用的玩家飞机和 GameScreen 使用。
  public void fire(int type, float x, float y, float data) {
    spawn(type, x, y, data);
  }

  // 按对象池顺序绘制现存子弹。
  public void draw(SpriteRenderer renderer) {
    // Loop
    for (int i = 0; i < capacity; i++) {
      // Empty slots are skipped; bullets are drawn in slot order rather than spawn order, because
      // freed slots are refilled from the front.
      if (bullets[i] != null)
        bullets[i].draw(renderer);
    }
  }
}
