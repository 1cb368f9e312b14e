/*
 * Each press of this button calls setLevel(2) on the LevelMapScreen passed to the constructor.
 * Four sibling buttons differ only in the level number.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class MapLevelButton2 extends Button {
    /**
     * The screen that receives the level choice.
     */
    final LevelMapScreen owner;

    MapLevelButton2(LevelMapScreen owner, float x, float y, Sprite sprite) {
        super(x, y, sprite);
        this.owner = owner;
    }

    /**
     * Selects level 2 on the owning LevelMapScreen; id is ignored.
     */
    @Override
    public void onEvent(int id) {
        owner.setLevel(2);
    }
}
