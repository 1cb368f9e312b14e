/*
 * Collectible part that falls down the screen and raises one of nine GameState counters when the
 * player reaches it. The constructor rolls a kind and picks the matching image. Each update moves
 * the part, drops it once it passes y 1100, and tests it against a box around the player, sized
 * from every non-null actor in GameState.players. draw shows the chosen image.
 */
package com.b.a.enemy;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.Collidable;
import com.dx.fjdz.GameState;

import java.util.Random;

public class PartPickup extends Item{
    Random random;
    /**
     * kind selects both the image in the constructor and the counter in update, so the two
     * if-chains must keep the same order.
     */
    int kind;
    Sprite image;

    public PartPickup(float x, float y)
    {
        alive = 1;
        this.x = x;
        this.y = y;

        random = new Random();
        // nextInt() % 9 is in -8..8, so abs plus 1 gives a kind from 1 to 9, each matching one
        // image and one counter.
        kind = Math.abs((random.nextInt() % 9)) + 1;

        if (kind == 1)
            image = Globals.findImage("handpiece1");
        else if (kind == 2)
            image = Globals.findImage("wing1");
        else if (kind == 3)
            image = Globals.findImage("tail1");
        else if (kind == 4)
            image = Globals.findImage("handpiece2");
        else if (kind == 5)
            image = Globals.findImage("wing2");
        else if (kind == 6)
            image = Globals.findImage("tail2");
        else if (kind == 7)
            image = Globals.findImage("handpiece3");
        else if (kind == 8)
            image = Globals.findImage("wing3");
        else if (kind == 9)
            image = Globals.findImage("tail3");
    }

    @Override
    public void update()
    {
        // Falls 3 per update call, not scaled by frameDelta.
        y += 3;
        // Leaving the bottom ends the part without raising any counter.
        if (y > 1100)
            alive = 0;

        // Example of the test below: for an actor of width 21, the horizontal reach is (21 + 60) /
        // 2 = 40.5 from playerX.
        for(int i = 0; i < GameState.players.capacity; i++)
        {	if (GameState.players.actors[i] == null)
            continue;

            // Tests against the player position; the entity adds only its size. The box is half of
            // (entity size + 60) on each axis.
            if (Math.abs(x - GameState.playerX) <= Math.abs(GameState.players.actors[i].width + 60.0f) / 2.0f && Math.abs(y - GameState.playerY) <= Math.abs(GameState.players.actors[i].height + 60.0f) / 2.0f)
            {	alive = 0;

                // Exactly one branch matches, because kind is always 1..9.
                if (kind == 1) GameState.handpiece1++;
                else if (kind == 2) GameState.wing1++;
                else if (kind == 3) GameState.tail1++;
                else if (kind == 4) GameState.handpiece2++;
                else if (kind == 5) GameState.wing2++;
                else if (kind == 6) GameState.tail2++;
                else if (kind == 7) GameState.handpiece3++;
                else if (kind == 8) GameState.wing3++;
                else if (kind == 9) GameState.tail3++;
            }
        }

    }

    @Override
    public void draw(SpriteRenderer renderer)
    {
        // Drawn centred and unscaled with the image fixed at construction, so a part keeps its
        // look for its whole fall.
        renderer.drawImageScaled(image, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
    }

    @Override
    public boolean collidesWith(Collidable other)
    {
        // Collecting is done in update, not through collision.
        return false;
    }

}
