package com.dx.dxopengl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.IntBuffer;

/**
 * GL texture whose storage is rounded up to powers of two. uvScale maps bitmap pixels to texture
 * coordinates.
 */
public class Texture {
    Size bitmapSize = new Size(0.0f, 0.0f);
    int textureId = 0;
    Vec2 uvScale = new Vec2(1.0f, 1.0f);
    Size textureSize = new Size(0.0f, 0.0f);

    /**
     * Needs a current GL context through MainGame.gl.
     */
    public Texture() {
        createTexture();
    }

    public Texture(Bitmap bmp) {
        createTexture();
        upload(bmp);
    }

    /**
     * Smallest power of two not below num: 300 gives 512, 256 gives 256, and 0 or less gives 1.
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
        MainGame.gl.glBindTexture(3553, id);
        MainGame.gl.glTexParameterf(3553, 10241, 9729.0f);
        MainGame.gl.glTexParameterf(3553, 10240, 9729.0f);
        MainGame.gl.glTexParameterf(3553, 10242, 33071.0f);
        MainGame.gl.glTexParameterf(3553, 10243, 33071.0f);
        MainGame.gl.glTexEnvf(8960, 8704, 8448.0f);
        this.textureId = id;
    }

    /**
     * The bitmap is recycled here, so callers must not use it afterwards. A null bitmap only logs
     * and leaves the texture without storage.
     */
    public void upload(Bitmap im) {
        if (im == null) {
            Logger.logIf(100, "ERROR im = NULL!!");
            return;
        }
        this.bitmapSize.height = (float) im.getHeight();
        this.bitmapSize.width = (float) im.getWidth();
        this.textureSize.width = (float) nextPowerOfTwo((int) this.bitmapSize.width);
        this.textureSize.height = (float) nextPowerOfTwo((int) this.bitmapSize.height);
        MainGame.gl.glBindTexture(3553, this.textureId);
        // Bitmaps that already have power-of-two sizes upload directly.
        if (this.textureSize.width == this.bitmapSize.width && this.textureSize.height == this.bitmapSize.height) {
            GLUtils.texImage2D(3553, 0, im, 0);
        } else {
            // allocate a power-of-two texture and copy the bitmap into its corner
            if (im.getConfig() == Bitmap.Config.RGB_565) {
                // The storage format follows the bitmap's config.
                MainGame.gl.glTexImage2D(3553, 0, 6407, (int) this.textureSize.width, (int) this.textureSize.height, 0, 6407, 33635, null);
            } else if (im.getConfig() == Bitmap.Config.ARGB_4444) {
                MainGame.gl.glTexImage2D(3553, 0, 6408, (int) this.textureSize.width, (int) this.textureSize.height, 0, 6408, 32819, null);
            } else {
                MainGame.gl.glTexImage2D(3553, 0, 6408, (int) this.textureSize.width, (int) this.textureSize.height, 0, 6408, 5121, null);
            }
            GLUtils.texSubImage2D(3553, 0, 0, 0, im);
        }
        im.recycle();
        updateUvScale();
    }

    /**
     * Based on texture size, so a 300-pixel-wide bitmap in a 512 texture covers 300/512 of u.
     */
    public void updateUvScale() {
        float width = this.textureSize.width;
        float height = this.textureSize.height;
        this.uvScale.x = 1.0f / width;
        this.uvScale.y = 1.0f / height;
    }
}
