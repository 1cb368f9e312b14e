/*
 * An axis-aligned rectangle stored by its edges; built from a position and size it takes top = y
 * and bottom = y + height, so (10,20) with size 30x40 gives left 10, right 40, top 20 and bottom
 * 60.
 */
package com.dx.dxopengl;

public class Rect {
    public float bottom = 0.0f;
    public float left;
    public float right = 0.0f;
    public float top = 0.0f;

    public Rect() {
    }

    public Rect(Rect r) {
        this.top = r.top;
        this.bottom = r.bottom;
        this.left = r.left;
        this.right = r.right;
    }

    public Rect(Vec2 pos, Size size) {
        this.top = pos.y;
        this.bottom = pos.y + size.height;
        this.left = pos.x;
        this.right = pos.x + size.width;
    }

    public Rect copy() {
        return new Rect(this);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
