/*
 * Fixed-size pool of effects in which a null slot is free. The constructor builds four animations
 * from frame sprites, and the animated effects read them through GameState.explosions. spawn fills
 * the first free slot with one of ten effect types. update steps every live effect and frees its
 * slot once lifetime is zero or below, and render draws the effects that remain.
 */
package com.b.a.effect;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Animation;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;

public class EffectManager {
    public int capacity;
    public Effect[] effects;
    Sprite tailImage, spriteImage;
    Animation smallBombAnim, smallBombDimAnim, bigBombAnim, beHitAnim;

    public EffectManager(int capacity) {
        this.capacity = capacity;
        effects = new Effect[this.capacity];
        tailImage = Globals.findImage("effect_tail1");

        smallBombAnim = new Animation("bombSmall", 64.0f, 64.0f);

        for (int i = 0; i < 8; i++) {
            smallBombAnim.addFrame(Globals.images.findFrameSprite("bombSmall").findSubImage("" + i), 0.0f, 0.0f, 100);
        }

        // Same eight frames as smallBombAnim but 50 instead of 100 per frame; SmallBlast plays
        // this one.
        smallBombDimAnim = new Animation("bombSmall", 64.0f, 64.0f);

        for (int i = 0; i < 8; i++) {
            smallBombDimAnim.addFrame(Globals.images.findFrameSprite("bombSmall").findSubImage("" + i), 0.0f, 0.0f, 50);
        }

        bigBombAnim = new Animation("bombBig", 128.0f, 128.0f);

        for (int i = 0; i < 16; i++) {
            bigBombAnim.addFrame(Globals.images.findFrameSprite("bombBig").findSubImage("" + i), 0.0f, 0.0f, 100);
        }

        beHitAnim = new Animation("beHitted", 50.0f, 50.0f);

        for (int i = 0; i < 5; i++) {
            beHitAnim.addFrame(Globals.images.findFrameSprite("beHitted").findSubImage("" + i), 0.0f, 0.0f, 100);
        }
    }

    public void update() {
        for (int index = 0; index < capacity; index++) {
            if (effects[index] != null) {
                effects[index].update();

                // The slot is freed right after the effect's own update, so an effect that ends
                // here is never rendered again.
                if (effects[index].lifetime <= 0) effects[index] = null;
            }
        }
    }

    public void spawn(int type, float x, float y) {
        // Linear scan for the first null slot, e.g. slots [A, null, B] put the new effect in slot
        // 1; if no slot is free, nothing is spawned.
        int counter = 0;

        // look for an empty slot
        while (counter < capacity) {
            // if empty create a new effect
            if (effects[counter] == null) {
                switch (type) {
                    case 1:
                        effects[counter] = new ShockBurst(x, y);
                        break;
                    case 2:
                        effects[counter] = new FadingSprite(x, y);
                        break;
                    case 3:
                        effects[counter] = new FireBurst(x, y);
                        break;
                    case 4:
                        effects[counter] = new HitSpark(x, y);
                        break;
                    case 5:
                        effects[counter] = new LeftShieldHalf(x, y);
                        break;
                    case 6:
                        effects[counter] = new RightShieldHalf(x, y);
                        break;
                    case 7:
                        effects[counter] = new Shield(x, y);
                        break;
                    case 8:
                        effects[counter] = new BombBarrage(x, y);
                        break;
                    case 9:
                        effects[counter] = new SmallBlast(x, y);
                        break;
                    case 10:
                        effects[counter] = new Flash(x, y);
                        break;
                }

                // Leaves the scan at the first free slot even for a type outside 1 to 10, in which
                // case that slot stays null and nothing is spawned.
                break;
            }

            counter++;
        }
    }

    public void render(SpriteRenderer renderer) {
        // Effects are drawn in slot order, so lower slots are drawn underneath later ones.
        for (int index = 0; index < capacity; index++) {
            if (effects[index] != null) {

                effects[index].render(renderer);
            }
        }
    }
}
