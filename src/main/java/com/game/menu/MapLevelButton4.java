/*
 * Each press of this button calls setLevel(4) on the LevelMapScreen passed to the constructor. Its
 * siblings differ only in the level number.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class MapLevelButton4 extends Button {
    /**
     * The screen that receives the level choice.
     */
    final LevelMapScreen owner;

    MapLevelButton4(LevelMapScreen owner, float x, float y, Sprite sprite) {
        super(x, y, sprite);
        this.owner = owner;
    }

    /**
     * Selects level 4 on the owning LevelMapScreen; id is ignored.
     */
    @Override
    public void onEvent(int id) {
        owner.setLevel(4);
    }
}
