/*
 * Enemy shot that turns toward the player's current position every frame, speeds up from rest, and
 * expires when it overlaps the player entity.
 */
package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.game.actor.Entity;

public class HomingShot extends Item {
	float speed, angle, dx, dy;
  Sprite image;

  public HomingShot(float x, float y)
  {
    alive = 1;
    this.x = x;
    this.y = y;
    image = GameState.spawner.tailImage;
  }

  @Override
  public void update()
  {
	  angle = MathUtil.angleBetween(x, y, GameState.playerX, GameState.playerY);
    // speed starts at the float default of 0 and only grows after the step is computed, so the
    // shot does not move on its first update.
    dx = (float) Math.cos(MathUtil.toRadians(angle)) * speed;
    dy = (float) -Math.sin(MathUtil.toRadians(angle)) * speed;
    speed += 0.01 * MainGame.getFrameDelta();
    x += dx;
    y += dy;
  }

  @Override
  public void draw(SpriteRenderer renderer)
  {
    renderer.drawImageScaled(image, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
  }

  public boolean hitsPlayer(Entity entity)
  {
    // The image height is used as the shot's size on both axes, combined with the entity's width
    // or height.
    return (Math.abs(x - GameState.playerX) <= (image.getHeight() + entity.width) / 2.0f && Math.abs(y - GameState.playerY) <= (image.getHeight() + entity.height) / 2.0f);
  }

  @Override
  public boolean collidesWith(Collidable other)
  {
    // Only entity collisions count; a hit just sets alive to 0, and false is returned in every
    // case.
    if (other.index == EventType.ENTITY)
    {	if (hitsPlayer((Entity)other))
      alive = 0;
    }

    return false;
  }

}
