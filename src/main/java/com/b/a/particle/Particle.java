/*
 * Holds one scrolling layer's position, speed and sprite; ParticleSystem moves it by speed and
 * wraps it by frame height.
 */
package com.b.a.particle;

import com.dx.dxopengl.Sprite;

import java.util.Random;

public class Particle {
    public float x, y;
    float speed;
    Sprite image;
    Random random;

    // constructor
    public Particle(float x, float y, float speed, Sprite image) {
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.image = image;
        random = new Random();
    }
}
