package com.b.a.particle;

import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.MainGame;

/**
 * Fixed pool of particles. Null slots are free, and particles stay until clear() empties the pool.
 */
public class ParticleSystem {
    // declare variables
    public Particle[] particles;
    /**
     * Read only by the constructor, so changing it later does not resize the array.
     */
    public int capacity = 30;

    // constructor
    public ParticleSystem() {
        particles = new Particle[capacity];
    }

    // update
    public void update() {
        // y wraps by one frame height so the five stacked copies drawn in render scroll without a
        // visible gap.
        for (int index = 0; index < particles.length; index++) {
            // while particles is in existence...
            if (particles[index] != null) {
                // update the particle's y coordinate by it's speed
                particles[index].y += particles[index].speed * MainGame.getFrameDelta();
                // once the particle has moved a full frame height, wrap it back by one frame height
                if (particles[index].y >= particles[index].image.getFrameHeight()) particles[index].y -= particles[index].image.getFrameHeight();
            }
        }
    }

    // clear
    public void clear() {
        for (int index = 0; index < particles.length; index++) particles[index] = null;
    }

    // addLayer
    public void addLayer(float x, float y, float speed, Sprite image) {
        // Fills the first free slot. When every slot is taken, the request is silently dropped.
        int counter = 0;

        // look at every particle in the array
        while (counter < particles.length) {
            // if it is empty
            if (particles[counter] == null) {
                // spawn a new particle
                particles[counter] = new Particle(x, y, speed, image);
                break;
            }
            counter++;
        }
    }

    // render
    public void render(SpriteRenderer renderer) {
        // Each particle is drawn five times, one frame height apart with 8 units of overlap. With
        // a height of 64 the y offsets are +120, +56, 0, -56 and -120.
        for (int index = 0; index < particles.length; index++) {
            // while particle is in existence...
            if (particles[index] != null) {
                // draw it
                renderer.drawImageScaled(particles[index].image, particles[index].x,
                        particles[index].y + particles[index].image.getFrameHeight() * 2 - 8,
                        0.5f, 0.0f, 1.2f, 1.0f, 0.0f, 0xffffffff);
                renderer.drawImageScaled(particles[index].image, particles[index].x,
                        particles[index].y + particles[index].image.getFrameHeight() - 8,
                        0.5f, 0.0f, 1.2f, 1.0f, 0.0f, 0xffffffff);
                renderer.drawImageScaled(particles[index].image, particles[index].x, particles[index].y,
                        0.5f, 0.0f, 1.2f, 1.0f, 0.0f, 0xffffffff);
                renderer.drawImageScaled(particles[index].image, particles[index].x,
                        particles[index].y - particles[index].image.getFrameHeight() + 8,
                        0.5f, 0.0f, 1.2f, 1.0f, 0.0f, 0xffffffff);
                renderer.drawImageScaled(particles[index].image, particles[index].x,
                        particles[index].y - particles[index].image.getFrameHeight() * 2 + 8,
                        0.5f, 0.0f, 1.2f, 1.0f, 0.0f, 0xffffffff);
            }
        }
    }
}
