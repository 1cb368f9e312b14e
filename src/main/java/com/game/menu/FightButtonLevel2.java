/*
 * Fight button that LevelSelectScreen adds when difficulty is 2. When its frame changes it sets
 * GameState.fightRequested, hides the parent scene, then closes the "guanka" popup.
 */
package com.game.menu;

import com.dx.cache.AnimatedButton;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class FightButtonLevel2 extends AnimatedButton {
    final LevelSelectScreen owner;

    FightButtonLevel2(LevelSelectScreen owner, float f2, float f3, Sprite... f4) {
        super(f2, f3, f4);
        this.owner = owner;
    }

    @Override
    public void onFrameChanged(int i) {
        GameState.fightRequested = true;
        getParent().hide(false);
        owner.closePopup("guanka");
    }
}
