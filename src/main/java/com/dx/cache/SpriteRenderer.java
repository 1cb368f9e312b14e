/*
 * Draws sprites, numbers and lines on behalf of one widget. Every call maps the given local point
 * through that widget's localMatrix, multiplies sizes by its world scale, tints the requested
 * colour by its world colour and adds its world rotation, then hands the result to the GlRenderer
 * singleton. The tmp fields are scratch space reused by each call, so a call overwrites the
 * previous call's intermediate values.
 */
package com.dx.cache;

import com.dx.dxopengl.Color;
import com.dx.dxopengl.GlRenderer;
import com.dx.dxopengl.ImageAtlas;
import com.dx.dxopengl.Rect;
import com.dx.dxopengl.Sprite;
import com.dx.dxopengl.Vec2;

public class SpriteRenderer
{
    Color tmpColor;
    Vec2 tmpSize;
    Vec2 tmpStart;
    /**
     * The widget whose transform and world state every draw applies.
     */
    Widget scene;
    /**
     * Ten slots fit every digit of a non-negative int, which has at most ten.
     */
    int[] digits;
    Rect matrix;
    float digitSpacing;
    int digitCount;
    public SpriteRenderer( Widget sc ) {
        scene = sc;
        tmpStart = new Vec2();
        tmpSize = new Vec2();
        tmpColor = new Color();
        digits = new int[10];
        matrix = new Rect();
        digitSpacing = 0;
        digitCount = 0;
    }
    public void clearClip() {
        GlRenderer.getInstance().clearClip();
    }
    public void setClipRect(int x, int y, int w, int h) {
        tmpStart.set(x,y);
        // Only the corner goes through the matrix; width and height are scaled but not rotated,
        // and all four are truncated to int.
        scene.localMatrix.transform( scene.localMatrix, tmpStart, tmpStart);
        tmpSize.x = w * scene.worldState.scale.x;
        tmpSize.y = h * scene.worldState.scale.y;
        GlRenderer.getInstance().setClip((int)tmpStart.x, (int)tmpStart.y, (int)tmpSize.x, (int)tmpSize.y);
    }
    
    public void setBlendMode(int mode) {
        GlRenderer.getInstance().setBlendMode(mode);
    }
    public void drawImage(Sprite sprite, float px, float py, float dx, float dy, float sx, float sy,float angle, int color)
    {

        if (sprite != null)
        {
            tmpStart.set(px, py);
            scene.localMatrix.transform(scene.localMatrix, tmpStart, tmpStart);
            
            // sx and sy multiply the world scale, so 2 on a widget at scale 0.5 draws at 1.
            tmpSize.x = scene.worldState.scale.x * sx;
            tmpSize.y = scene.worldState.scale.y * sy;
            Color c = scene.worldState.color;
            tmpColor.setArgb(color);
            // Channel-by-channel product, so the widget's tint and fade apply on top of the
            // requested colour.
            tmpColor.set(tmpColor.alpha * c.alpha,
                         tmpColor.red   * c.red,
                         tmpColor.green * c.green,
                         tmpColor.blue  * c.blue);
            // drawImage passes dx and dy through unchanged as a pivot offset.
            GlRenderer.getInstance().drawSprite(sprite, tmpStart.x,
                                                  tmpStart.y,
                                                  dx, dy,
                                                  tmpSize.x,
                                                  tmpSize.y,
                                                  angle + scene.worldState.rotation,
                                                  tmpColor.argb);
            
        }
    }
    
    public void drawImageScaled(Sprite sprite, float px, float py, float dx, float dy, float sx, float sy, float angle, int color)
    {

        if (sprite != null)
        {
            tmpStart.set(px, py);
            scene.localMatrix.transform(scene.localMatrix, tmpStart, tmpStart);
            
            tmpSize.x = scene.worldState.scale.x * sx;
            tmpSize.y = scene.worldState.scale.y * sy;
            Color c = scene.worldState.color;
            tmpColor.setArgb(color);
            tmpColor.set(tmpColor.alpha * c.alpha,
                         tmpColor.red   * c.red,
                         tmpColor.green * c.green,
                         tmpColor.blue  * c.blue);
            // Here dx and dy are fractions of the frame: 0.5 on a 64-wide frame becomes 32, the
            // centre.
            GlRenderer.getInstance().drawSprite(sprite, tmpStart.x,
                                                  tmpStart.y,
                                                  dx * sprite.getFrameWidth(),
                                                  dy * sprite.getFrameHeight(),
                                                  tmpSize.x,
                                                  tmpSize.y,
                                                  angle + scene.worldState.rotation,
                                                  tmpColor.argb);
        }
    }

    public void drawNumber(Sprite image, float px, float py, float dx, float dy, float sx, float sy, float angle, int value, float spacingX, int color)
    {


        if (image != null)
        {
            ImageAtlas atlas = image.getAtlas();
            // The image frame is treated as ten equal digit cells; a 200-wide frame gives 20 per
            // digit.
            digitSpacing = image.getFrameWidth() / 10.0f;
            digitCount = 0;
            // digits are collected least significant first
            do {
                // The do-while emits one digit even for 0; 42 yields digits {2, 4} and count 2.
                digits[digitCount] = value % 10;
                value = value / 10;
                ++digitCount;
            } while (value != 0);
            tmpStart.set(px, py);
            scene.localMatrix.transform(scene.localMatrix, tmpStart, tmpStart);

            tmpSize.x = scene.worldState.scale.x * sx;
            tmpSize.y = scene.worldState.scale.y * sy;
            Color c = scene.worldState.color;
            tmpColor.setArgb(color);
            tmpColor.set(tmpColor.alpha * c.alpha,
                         tmpColor.red   * c.red,
                         tmpColor.green * c.green,
                         tmpColor.blue  * c.blue);
            // The first pivot is dx times the total width, count*(spacing+gap)-gap, and each later
            // digit's pivot is one step smaller. Example: 42 with 20-pixel cells, gap 0 and dx 0.5
            // gives pivots 20 and 0, centring 40 pixels about the point.
            for (int i = 0; i < digitCount; ++i)
            {
                // Draws most significant first; each digit is the atlas image with id digit + 1.
                GlRenderer.getInstance().drawSprite(atlas.getImageById(digits[(digitCount - 1) - i] + 1),
                                                    tmpStart.x,
                                                    tmpStart.y,
                                                    dx * (digitCount * (digitSpacing + spacingX) - spacingX) - i * (digitSpacing + spacingX),
                                                    dy * image.getFrameHeight(),
                                                    tmpSize.x,
                                                    tmpSize.y,
                                                    scene.worldState.rotation + angle,
                                                    tmpColor.argb);
            }
        }
    }
    public void drawLine(float x1, float y1, float x2, float y2, float width, Color color)
    {

        Vec2 start = new Vec2(x1, y1);
        Vec2 end = new Vec2(x2, y2);
        // Each endpoint goes through the matrix separately; width is passed without world scale.
        scene.localMatrix.transform(scene.localMatrix, start, start);
        scene.localMatrix.transform(scene.localMatrix, end, end);
        Color c = scene.worldState.color;
        tmpColor.set(color.alpha * c.alpha,
                     color.red   * c.red,
                     color.green * c.green,
                     color.blue  * c.blue);
        GlRenderer.getInstance().drawLine(start.x, start.y, end.x, end.y, width, tmpColor.argb);
    }
}
