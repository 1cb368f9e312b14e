/*
 * A LevelMapScreen widget whose only behaviour is drawing the "fg" image; its geometry is passed
 * straight to EmptyWidget.
 */
package com.game.menu;

import android.graphics.Color;
import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.dxopengl.Globals;

class ForegroundSprite extends EmptyWidget {
    final LevelMapScreen owner;

    ForegroundSprite(LevelMapScreen owner, float x, float y, float width, float height, float pivotX, float pivotY) {
        // Position, size and pivot are stored by EmptyWidget only.
        super(x, y, width, height, pivotX, pivotY);
        this.owner = owner;
    }

    /**
     * Uses none of the constructor's position, size or pivot; always draws "fg" at (240, 400).
     */
    @Override
    public void draw(SpriteRenderer spriteRenderer) {
        spriteRenderer.drawImageScaled(Globals.findImage("fg"), 240.0f, 400.0f, 0.5f, 0.5f, 1, 1f, 0f, Color.WHITE);
    }
}
