/*
 * A mutable two-float point with setters and copy constructors; copy and clone each return a new
 * Vec2 holding the same x and y.
 */
package com.dx.dxopengl;

public class Vec2 {
    /**
     * ZERO and ONE are shared, reassignable instances with public fields, so calling set on one
     * changes it for every user; copy it first if you need to change it.
     */
    public static Vec2 ZERO = new Vec2();

    public static Vec2 ONE = new Vec2(1.0f, 1.0f);

    public static final Vec2 ORIGIN = new Vec2();

    public float x;
    public float y;

    public Vec2(){
        set(0.0f,0.0f);
    }

    public Vec2(float x, float y){
        set(x,y);
    }

    public Vec2(Vec2 vec2){
        set(vec2.x,vec2.y);
    }

    public float getX(){
        return x;
    }
    
    public void set(float d_x, float d_y) {
        this.x = d_x;
        this.y = d_y;
    }

    public void set(Vec2 vec2) {
        this.x = vec2.x;
        this.y = vec2.y;
    }
    public float getY(){
        return y;
    }

    public Vec2 copy() {
        return new Vec2(x, y);
    }
    
    @Override
    public Object clone() {
        return this.copy();
    }

    @Override
    public String toString(){
        return "d_x : " + x + " d_y : " + y;
    }
}
