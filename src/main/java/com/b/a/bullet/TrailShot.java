/*
 * Player shot that climbs towards smaller y and leaves a trail of explosion effects on each
 * update. It reports no collisions itself.
 */
package com.b.a.bullet;

import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;

public class TrailShot extends Bullet
{
	Sprite sprite;

    public TrailShot(float x, float y)
    {
        this.x = x;
        this.y = y;
        this.alive = 1;
        this.sprite = GameState.bullets.tuoweiBulletImage;
        this.hitWidth = this.sprite.getWidth();
        this.hitHeight = this.sprite.getHeight();
        this.index = EventType.TRAIL_SHOT;
    }

    @Override
    public void update()
    {
        // y drops 1.5 per unit of frame delta. Nothing here ends its life.
        this.y -= 1.5F*MainGame.getFrameDelta();
        // Every update leaves three type-2 effects at y, y + 14 and y + 27 of the new position,
        // forming the trail.
        GameState.explosions.spawn(2, this.x, this.y);
        GameState.explosions.spawn(2, this.x, this.y + 14);
        // The larger y offsets place the effects behind the shot, because it moves towards smaller
        // y.
        GameState.explosions.spawn(2, this.x, this.y + 27);
    }

    @Override
    public void draw(SpriteRenderer batch)
    {
        // Stretched 1.5 times on the first axis only, while the hit box keeps the unscaled sprite
        // size.
        batch.drawImageScaled(this.sprite, this.x, this.y, 0.5F, 0.5F, 1.5F, 1, 0, -1);
    }

    @Override
    public boolean collidesWith(Collidable other)
    {
        return false;
    }
}
