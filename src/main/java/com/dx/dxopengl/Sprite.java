/*
 * A named rectangle of an atlas texture ready for drawing: it holds its atlas position and size, a
 * vertex buffer and matching texture coordinates. splitImage and findSubImage work through the
 * shared atlas, storing and finding child frames under names that begin with this sprite's name
 * and an underscore.
 */
package com.dx.dxopengl;

import java.nio.FloatBuffer;

public class Sprite {
    String name;
    Texture texture;
    FloatBuffer vertexBuffer;
    FloatBuffer texCoordBuffer;
    Vec2 position;
    Size size;
    Rect bounds;
    ImageAtlas atlas;

    public Sprite(String name1, float x1, float y1, float width1, float height1, ImageAtlas atlas1) {
        this.name = name1;
        this.position = new Vec2(x1, y1);
        this.size = new Size(width1, height1);
        this.bounds = new Rect(this.position, this.size);
        // Two triangles, (0,h),(0,0),(w,h) and (w,h),(0,0),(w,0), with three floats per vertex and
        // z = 0, covering the sprite from the local origin.
        float[] points = {0.0f, height1, 0.0f, 0.0f, 0.0f, 0.0f, width1, height1, 0.0f, width1, height1, 0.0f, 0.0f, 0.0f, 0.0f, width1, 0.0f, 0.0f};
        this.vertexBuffer = BufferUtil.toFloatBuffer(points);
        //定点缓存
        this.texture = atlas1.getTexture();
        // Pixel coordinates times uvScale give texture coordinates: at x 64 with width 32 in a
        // 256-wide texture, left is 0.25 and right is 0.375.
        float left = this.texture.uvScale.x * x1;
        float top = this.texture.uvScale.y * y1;
        float right = left + (this.texture.uvScale.x * width1);
        float bottom = top + (this.texture.uvScale.y * height1);
        float[] texCoords = {left, bottom, left, top, right, bottom, right, bottom, left, top, right, top};
        this.texCoordBuffer = BufferUtil.toFloatBuffer(texCoords);
        this.atlas = atlas1;
    }

    public Sprite findSubImage(String name1) {
        // Finds a frame made by splitImage: after splitImage("f", 1, 4), findSubImage("f2") looks
        // up name_f2.
        Sprite ret = getAtlas().getImageByName(this.name + "_" + name1);
        if (ret == null) {
            Logger.logWarn("Not found name = " + name1 + " of Image!!!!");
        }
        return ret;
    }

    public Texture getTexture() {
        return this.texture;
    }

    // xcount is the number of rows, ycount the number of columns
    public void splitImage(String name1, int xcount, int ycount) {
        // Offsets are added to this sprite's position: a 100x50 sprite at (10,20) split 1 by 4
        // gives 25x50 frames at x 10, 35, 60 and 85.
        for (int x = 0; x < xcount; x++) {
            for (int y = 0; y < ycount; y++) {
                getAtlas().addImage(this.name + "_" + name1 + ((x * ycount) + y), this.position.x + ((getFrameWidth() / ycount) * y), this.position.y + ((getFrameHeight() / xcount) * x), getFrameWidth() / ycount, getFrameHeight() / xcount);
            }
        }
    }

    public ImageAtlas getAtlas() {
        return this.atlas;
    }

    public float getWidth() {
        return this.size.width;
    }

    public float getHeight() {
        return this.size.height;
    }

    public float getFrameHeight() {
        return this.size.height;
    }

    public float getFrameWidth() {
        return this.size.width;
    }
}
