package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

class MapLevelButton1 extends Button {
    final StartScreen owner;

    MapLevelButton1(StartScreen owner, float x, float y, Sprite sprite) {
        super(x, y, sprite);
        this.owner = owner;
    }

    /**
     * Selects level 1 on the owning StartScreen; id is ignored.
     */
    @Override
    public void onEvent(int id) {
        owner.setLevel(1);
    }
}
