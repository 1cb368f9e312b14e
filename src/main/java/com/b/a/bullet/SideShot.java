/*
 * Star-shaped bullet that slides sideways, slows down, sinks slowly and fades out until it
 * expires; its collidesWith always reports no hit.
 */
package com.b.a.bullet;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

public class SideShot extends Bullet {
  float speed, alpha, direction;
  Sprite image;

  /**
   * Reads starYellow from GameState.bullets, so that pool must be built before any SideShot.
   */
  public SideShot(float x, float y, float direction) {
    // alpha default is 1
    this.direction = direction;
    this.x = x;
    this.y = y;
    alive = 1;
    alpha = 1.0f;
    image = GameState.bullets.starYellow;
    speed = 5.0f;
  }

  @Override
  public void update() {
    // A direction of 1 moves the bullet left and 2 moves it right; any other value gives no
    // horizontal motion.
    if(direction==1) {
      x -= speed;
    }else if(direction==2){
      x += speed;
    }
    speed -= 0.025f * MainGame.getFrameDelta();
    // Speed is clamped at 1; starting from 5 with a frame delta of 16, it loses 0.4 per update and
    // reaches the floor after 10 updates.
    if(speed <= 1.0f) {
      speed = 1.0f;
    }
    // fade out
    alpha -= 0.001f * MainGame.getFrameDelta();
    // drift
    y += 0.1f * MainGame.getFrameDelta();
    if(alpha <= 0)
      alive = 0;
  }

  @Override
  public void draw(SpriteRenderer renderer) {
    renderer.drawImageScaled(image, x, y, 0.5f, 0.5f, alpha, alpha, 0, -1);
  }

  @Override
  public boolean collidesWith(Collidable collidable) {
    return false;
  }
}
