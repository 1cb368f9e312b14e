/*
 * Basic player shot whose sprite and draw scale follow GameState.playerType. The constructor picks
 * the sprite and sizes the hit box from it. update only moves it towards smaller y, and draw
 * repeats the type check to pick the scale.
 */
package com.b.a.bullet;

import com.dx.dxopengl.MainGame;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.EventType;
import com.dx.fjdz.GameState;
import com.dx.cache.SpriteRenderer;

public class MainShot extends Bullet
{
	Sprite sprite;

    /**
     * playerType is read here for the sprite and again on every draw for the scale, so if the type
     * changes in between, the old sprite is drawn at the new type's scale.
     */
    public MainShot(float x, float y)
    {
        this.x = x;
        this.y = y;
        this.alive = 1;
        
        // Each of the four ship types picks its own sprite.
        if(GameState.playerType == 1)
        	sprite = GameState.bullets.playerBt1Image;
        else if(GameState.playerType == 2)
        	sprite = GameState.bullets.playerBtFHImage;
        else if(GameState.playerType == 3)
        	sprite = GameState.bullets.playerBtLXImage;
        else if(GameState.playerType==4)
        	sprite = GameState.bullets.playerBtMYImage;
        
        // With a playerType outside 1 to 4 no sprite is chosen, so getWidth is called on null here
        // and construction throws a NullPointerException.
        this.hitWidth = sprite.getWidth();
        this.hitHeight = sprite.getHeight();
        this.index = EventType.MAIN_GUN;
    }

    /**
     * The update moves the shot by a fixed step scaled by the frame delta
     */
    @Override
    public void update()
    {
    	// y drops 1.5 per unit of frame delta, so 3 at delta 2. Nothing here ends the shot's
    	// life.
    	this.y -= 1.5f*MainGame.getFrameDelta();
    }

    /**
     * In the draw method, we check the ship type to pick the scale of the image
     */
    @Override
    public void draw(SpriteRenderer batch)
    {
    	// Ship types 1 to 3 draw at 0.7 by 0.7, and 4 stretches the second axis to 1. Any other type
    	// draws nothing.
    	if(GameState.playerType == 1)
    		batch.drawImageScaled(sprite, this.x, this.y, 0.5f, 0.5f, 0.7f, 0.7f, 0, -1);
    	else if(GameState.playerType == 2)
        	batch.drawImageScaled(sprite, this.x, this.y, 0.5f, 0.5f, 0.7f, 0.7f, 0, -1);
    	else if(GameState.playerType == 3)
        	batch.drawImageScaled(sprite, this.x, this.y, 0.5f, 0.5f, 0.7f, 0.7f, 0, -1);
    	else if(GameState.playerType == 4)
        	batch.drawImageScaled(sprite, this.x, this.y, 0.5f, 0.5f, 0.7f, 1f, 0, -1);
    }

    /**
     * This bullet never reports a collision
     * @param other - the object we are colliding with
     * @return always false
     */
    @Override
    public boolean collidesWith(Collidable other)
    {
        return false;
    }
}
