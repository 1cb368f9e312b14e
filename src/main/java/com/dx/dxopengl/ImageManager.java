/*
 * Loads images from the app's assets into GL textures and keeps one ImageAtlas per image, keyed by
 * file name without directory or extension. loadImage decodes a file through decodeBitmap, wraps
 * it in a Texture and an atlas whose first sprite covers the whole bitmap, and splits names ending
 * in N into ten frames. findFrameSprite resolves a sprite name by checking a same-named atlas,
 * then the dabao1 to dabao6 atlases in order, then one named default.
 */
package com.dx.dxopengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ImageManager {
    /**
     * Atlas name to ImageAtlas; unloadAtlas is the only place entries are removed.
     */
    HashMap atlases = new HashMap(50);

    public ImageManager() {
    }

    public void loadDirectory(String path) {
        String[] files = null;
        try {
            files = MainGame.instance.getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < files.length; i++) {
            // Only entries with a dot are loaded, which passes over names listed without an
            // extension and meets loadImage's need for a dot in the file name.
            if (files[i].indexOf(".") != -1) {
                loadImage(path + "/" + files[i]);
            }
        }
        Logger.logInfo("load ImageForDir <" + path + "> Succeed");
    }

    public Sprite loadImage(String path) {
        // For "img/boomN.png" the key becomes "boomN"; a file name with no dot makes the second
        // substring throw.
        String name = path.substring(path.lastIndexOf("/") + 1);
        name = name.substring(0, name.lastIndexOf("."));
        // A repeat load does not decode again; it returns the whole-image sprite of the atlas
        // already stored.
        if (this.atlases.containsKey(name)) {
            Logger.logWarn("Load Failed, path=" + path + " already exist!!!!");
            return ((ImageAtlas) this.atlases.get(name)).getImageByName(name);
        }
        Bitmap bitmap = decodeBitmap(path);
        if (bitmap == null) {
            return null;
        }
        ImageAtlas atlas = new ImageAtlas(name, path, new Texture(bitmap), 0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), this);
        this.atlases.put(name, atlas);
        // names ending in "N" are strips of ten frames
        if (name.substring(name.length() - 1, name.length()).equals("N")) {
            // Frames are named boomN0 to boomN9 and take ids 1 to 10, after the whole-image
            // sprite.
            atlas.splitImage(name, 1, 10);
        }
        return atlas.getImageByName(name);
    }

    public Bitmap decodeBitmap(String path) {
        Bitmap bitmap = null;
        BitmapFactory.Options opts = null;
        try {
            InputStream is = MainGame.instance.getAssets().open(path);
            opts = new BitmapFactory.Options();
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // files starting with the "lazylax" marker carry a 64-byte header before the image data
            byte[] temp = new byte[64];
            // The first 64 bytes are read in either case; with the marker, the is.available()
            // bytes after them are decoded, otherwise the stream is rewound and decoded from the
            // start.
            is.read(temp, 0, 64);
            if (new String(temp).startsWith("lazylax")) {
                byte[] buffer2 = new byte[is.available()];
                is.read(buffer2);
                bitmap = BitmapFactory.decodeByteArray(buffer2, 0, buffer2.length, opts);
            } else {
                is.reset();
                bitmap = BitmapFactory.decodeStream(is, null, opts);
            }
            is.close();
            Logger.logInfo("Load success, path=" + path);

        } catch (IOException e) {
            // Any IOException, including a missing asset, yields null, which loadImage passes on
            // as a null sprite.
            Logger.logWarn("Load Failed, path=" + path + " already exist!!!");
            bitmap = null;
        }
        return bitmap;
    }

    public Sprite getImage(String name) {
        return findFrameSprite(name);
    }

    public ImageAtlas getAtlas(String name) {
        ImageAtlas atlas = (ImageAtlas) this.atlases.get(name);
        if (atlas == null) {
            return null;
        }
        return atlas;
    }

    /**
     * If an atlas named after the sprite exists, its result is returned even when null, with no
     * fallback; otherwise the first numbered atlas holding the name wins, and only the default
     * atlas logs a miss.
     */
    public Sprite findFrameSprite(String name) {
        ImageAtlas atlas = getAtlas(name);
        if (atlas != null) {
            return atlas.findImageByName(name);
        }
        ImageAtlas dabao1 = getAtlas("dabao1");
        if (dabao1 != null) {
            atlas = dabao1;
            Sprite sp = atlas.findImageByName(name);
            if (sp != null) {
                return sp;
            }
        }
        ImageAtlas dabao2 = getAtlas("dabao2");
        if (dabao2 != null) {
            atlas = dabao2;
            Sprite sp2 = atlas.findImageByName(name);
            if (sp2 != null) {
                return sp2;
            }
        }
        ImageAtlas dabao3 = getAtlas("dabao3");
        if (dabao3 != null) {
            atlas = dabao3;
            Sprite sp3 = atlas.findImageByName(name);
            if (sp3 != null) {
                return sp3;
            }
        }
        ImageAtlas dabao4 = getAtlas("dabao4");
        if (dabao4 != null) {
            atlas = dabao4;
            Sprite sp4 = atlas.findImageByName(name);
            if (sp4 != null) {
                return sp4;
            }
        }
        ImageAtlas dabao5 = getAtlas("dabao5");
        if (dabao5 != null) {
            atlas = dabao5;
            Sprite sp5 = atlas.findImageByName(name);
            if (sp5 != null) {
                return sp5;
            }
        }
        ImageAtlas dabao6 = getAtlas("dabao6");
        if (dabao6 != null) {
            atlas = dabao6;
            Sprite sp6 = atlas.findImageByName(name);
            if (sp6 != null) {
                return sp6;
            }
        }
        ImageAtlas defaultAtlas = getAtlas("default");
        if (defaultAtlas != null) {
            return defaultAtlas.getImageByName(name);
        }
        return null;
    }

    /**
     * Does nothing for an unknown name; otherwise the GL texture is deleted before the entry is
     * removed, so a later loadImage of the same name decodes afresh.
     */
    public void unloadAtlas(String name) {
        ImageAtlas atlas = (ImageAtlas) this.atlases.get(name);
        if (atlas != null) {
            atlas.release();
            this.atlases.remove(name);
        }
    }
}
