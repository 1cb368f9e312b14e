/*
 * Holds text-drawing state for later use: an antialiased, fake-bold Paint, empty glyph and
 * glyph-key lists sized for twenty entries, no atlas yet, a margin of 4 and a font size of 10.
 */
package com.dx.dxopengl;

import android.graphics.Paint;

import java.util.ArrayList;

public class FontRenderer {
    ImageAtlas atlas;
    ArrayList glyphKeys;
    ArrayList glyphs;
    int margin;
    Paint paint;
    Size size;
    int fontSize;

    public FontRenderer() {
        this.size = new Size();
        this.paint = new Paint();
        this.atlas = null;
        this.glyphs = new ArrayList(20);
        this.glyphKeys = new ArrayList(20);
        this.paint.setAntiAlias(true);
        this.paint.setFakeBoldText(true);
        this.margin = 4;
        this.fontSize = 10;
    }
}
