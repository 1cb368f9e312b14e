package com.dx.fjdz;

/**
* Base class for objects that can be tested for collision with each other.
*/
public abstract class Collidable {

    public int index;
    /**
     * Each subclass supplies the test; other may be any Collidable subclass.
     */
    public abstract boolean collidesWith ( Collidable other );
}
