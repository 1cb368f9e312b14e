/*
 * Groups named sprites that share one texture. The constructor registers a first sprite under the
 * atlas's own name covering the given region, so that sprite has id 0. addImage appends further
 * sprites to both a name map and an ordered list, and the list index is the id used by
 * getImageById. splitImage cuts that first sprite into a grid of frames.
 */
package com.dx.dxopengl;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Vector;

public class ImageAtlas {
    /**
     * Name to Sprite; the Vector below holds the same sprites in insertion order, so ids stay
     * stable while names stay unique.
     */
    HashMap imagesByName = new HashMap(50);
    Vector imageList = new Vector(50);
    String name;
    Texture texture;
    String path;
    ImageManager loader;

    public ImageAtlas(String name1, String path1, Texture texture1, float x1, float y1, float width1, float height1, ImageManager loader1) {
        this.texture = texture1;
        this.path = path1;
        this.name = name1;
        this.loader = loader1;
        addImage(name1, x1, y1, width1, height1);
    }

    public Sprite getImageById(int id) {
        if (id < this.imageList.size()) {
            return (Sprite) this.imageList.get(id);
        }
        Logger.logWarn("Not found id = " + id + " of Image!!!!");
        return null;
    }

    public Sprite getImageByName(String name1) {
        Sprite ret = (Sprite) this.imagesByName.get(name1);
        if (ret == null) {
            Logger.logWarn("Not found name = " + name1 + " of Image!!!!");
        }
        return ret;
    }

    /**
     * A duplicate name is rejected with a warning and a null result, leaving the existing sprite
     * and both collections unchanged.
     */
    public Sprite addImage(String name1, float x1, float y1, float width1, float height1) {
        if (!this.imagesByName.containsKey(name1)) {
            Sprite si = new Sprite(name1, x1, y1, width1, height1, this);
            this.imagesByName.put(name1, si);
            //hashtable 散列 无序
            this.imageList.add(si);
            //vector 实现数组扩充顺序表
            return si;
        }
        Logger.logWarn("Create Failed, name=" + name1 + " already exist!!!!");
        return null;
    }

    /**
     * Deletes the GL texture by id, empties the name lookup and drops the texture reference, so
     * getTexture returns null afterwards.
     */
    public void release() {
        this.imagesByName.clear();
        MainGame.gl.glDeleteTextures(1, IntBuffer.wrap(new int[]{this.texture.textureId}));
        this.texture = null;
    }

    // xcount is the number of rows, ycount the number of columns
    public void splitImage(String name1, int xcount, int ycount) {
        // Splits the atlas-named sprite, not a sprite called name1, and measures frames from
        // (0,0); for a 200x40 image split 1 by 10 with name1 "bgN", frames bgN0 to bgN9 are 20x40
        // at x = 0, 20, ..., 180.
        Sprite img = getImageByName(this.name);
        int x = 0;
        while (x < xcount) {
            for (int y = 0; y < ycount; y++) {
                addImage(name1 + ((x * ycount) + y), y * (img.getFrameWidth() / ycount), x * (img.getFrameHeight() / xcount), img.getFrameWidth() / ycount, img.getFrameHeight() / xcount);
            }
            x++;
        }
    }

    /**
     * Like getImageByName but silent: a miss returns null without logging.
     */
    public Sprite findImageByName(String name1) {
        Sprite ret = (Sprite) this.imagesByName.get(name1);
        if (ret == null) {
            return null;
        }
        return ret;
    }

    public Texture getTexture() {
        return this.texture;
    }
}
