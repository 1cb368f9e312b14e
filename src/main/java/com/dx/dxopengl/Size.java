/*
 * A mutable width and height pair; copy and clone return a new Size with the same values.
 */
package com.dx.dxopengl;

public class Size {
    public float width;
    public float height;

    public Size() {
        set(0.0f, 0.0f);
    }

    public Size(float width1, float height1) {
        set(width1, height1);
    }

    public Size copy() {
        return new Size(this.width, this.height);
    }

    public void set(float width1, float height1) {
        this.width = width1;
        this.height = height1;
    }

    @Override
    public Object clone() {
        return copy();
    }
}
