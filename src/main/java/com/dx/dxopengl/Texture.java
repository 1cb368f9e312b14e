/*
 * Wraps one OpenGL ES texture on MainGame.gl. createTexture makes and binds the texture name with
 * linear filtering and edge clamping. upload sends a bitmap, padding it into a power-of-two
 * texture when its sides are not powers of two, then sets uvScale so pixel positions convert to
 * texture coordinates.
 */
package com.dx.dxopengl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
    /**
     * Pixel size of the uploaded bitmap; textureSize holds the power-of-two size actually
     * allocated.
     */
    Size bitmapSize = new Size(0.0f, 0.0f);
    int textureId = 0;
    Vec2 uvScale = new Vec2(1.0f, 1.0f);
    Size textureSize = new Size(0.0f, 0.0f);

    public Texture() {
        createTexture();
    }

    public Texture(Bitmap bmp) {
        createTexture();
        upload(bmp);
    }

    /**
     * Smallest power of two not below num: 100 gives 128, 64 gives 64, and 0 or less gives 1.
     */
    int nextPowerOfTwo(int num) {
        int r = 1;
        while (r < num) {
            r <<= 1;
        }
        return r;
    }

    public void createTexture() {
        IntBuffer texName = IntBuffer.allocate(1);
        MainGame.gl.glGenTextures(1, texName);
        int id = texName.get();
        MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
        MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        MainGame.gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        // Modulate multiplies texels by the current color, so vertex color and alpha tint the
        // sprite.
        MainGame.gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
        this.textureId = id;
    }

    /**
     * A null bitmap is logged and skipped, leaving the sizes at zero and uvScale at 1. The bitmap
     * is recycled after upload and must not be used again by the caller.
     */
    public void upload(Bitmap im) {
        if (im == null) {
            Logger.logIf(100, "ERROR im = NULL!!");
            return;
        }
        this.bitmapSize.height = im.getHeight();
        this.bitmapSize.width = im.getWidth();
        this.textureSize.width = nextPowerOfTwo((int) this.bitmapSize.width);
        this.textureSize.height = nextPowerOfTwo((int) this.bitmapSize.height);
        MainGame.gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureId);
        if (this.textureSize.width == this.bitmapSize.width && this.textureSize.height == this.bitmapSize.height) {
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, im, 0);
        } else {
            // allocate a power-of-two texture and copy the bitmap into its corner
            if (im.getConfig() == Bitmap.Config.RGB_565) {
                // The empty texture's format follows the bitmap config so texSubImage2D can copy
                // into it; a 100x60 bitmap fills the region at offset (0,0) of a 128x64 texture.
                MainGame.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, (int) this.textureSize.width, (int) this.textureSize.height, 0, GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, null);
            } else if (im.getConfig() == Bitmap.Config.ARGB_4444) {
                MainGame.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, (int) this.textureSize.width, (int) this.textureSize.height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_4_4_4_4, null);
            } else {
                MainGame.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, (int) this.textureSize.width, (int) this.textureSize.height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, null);
            }
            GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, im);
        }
        im.recycle();
        updateUvScale();
    }

    /**
     * Texel size in texture coordinates: a 128-wide texture gives 1/128, so the 100-pixel-wide
     * image above spans about 0.78.
     */
    public void updateUvScale() {
        float width = this.textureSize.width;
        float height = this.textureSize.height;
        this.uvScale.x = 1.0f / width;
        this.uvScale.y = 1.0f / height;
    }
}
