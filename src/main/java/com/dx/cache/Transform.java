package com.dx.cache;

import com.dx.dxopengl.Color;
import com.dx.dxopengl.Vec2;

class Transform
{
    Color color;
    Vec2 pivot;
    Vec2 position;
    float rotation;
    Vec2 scale;
    int state;
    /**
     * Defaults are unit scale, no rotation and state 0. Each field is its own object.
     */
    public Transform()
    {
        position = new Vec2();
        scale = new Vec2(1.0f,1.0f);
        pivot = new Vec2();
        color = new Color();
        rotation = 0;
        state = 0;
    }
}
