/*
 * A player bullet that flies in a straight line at a fixed angle, moving each frame by a step set
 * once in the constructor. When it dies while an enemy is on screen, it spawns an explosion where
 * it stands.
 */
package com.b.a.bullet;

import com.dx.dxopengl.MathUtil;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;

public class DirectionalShot extends Bullet
{
	Sprite sprite;
    float angle;
    float dx;
    float dy;

    public DirectionalShot(float x, float y, float angle)
    {
        this.sprite = GameState.bullets.playerBt4Image;
        this.x = x;
        this.y = y;
        this.alive = 1;
        this.angle = angle;
        // At angle 0, dx is 0 and dy is -10, so the shot moves toward negative y; at angle 90, dx
        // is 10 and dy is about 0.
        this.dy = (-((float)Math.cos(MathUtil.toRadians(this.angle))) * 10.0F);
        this.dx = (((float)Math.sin(MathUtil.toRadians(this.angle))) * 10.0F);
        this.hitWidth = this.sprite.getWidth();
        this.hitHeight = this.sprite.getHeight();
        this.index = EventType.DIRECTIONAL_SHOT;
    }

    @Override
    public void update()
    {
        this.x += this.dx;
        // Only the vertical step is scaled by 1.5, so an angle-0 shot moves 15 units per frame.
        this.y += this.dy * 1.5F;
        if ((this.alive <= 0) && (GameState.hasEnemyOnScreen()))
            GameState.explosions.spawn(10, this.x, this.y);
    }

    @Override
    public void draw(SpriteRenderer batch)
    {
        batch.drawImageScaled(this.sprite, this.x, this.y, 0.5F, 0.5F, 0.3F, 0.3F, this.angle, -1);
    }

    @Override
    public boolean collidesWith(Collidable other)
    {
        // Always returns false.
        return false;
    }
}
