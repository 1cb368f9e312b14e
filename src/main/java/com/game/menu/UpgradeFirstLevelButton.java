package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;
import com.dx.fjdz.GameState;

class UpgradeFirstLevelButton extends Button
{
    final MenuScreen owner;

    UpgradeFirstLevelButton(MenuScreen ownerParam, float x, float y, Sprite sprite)
    {
        super(x, y, sprite);
        this.owner = ownerParam;
    }

    @Override
    public void onEvent(int eventId) {
        if (GameState.firstUpgradeLevel < 9) {
            GameState.showUpgradeHint = false;
            if (GameState.coinNum >= 2000 + 500 * GameState.firstUpgradeLevel) {
                GameState.coinNum -= 2000 + 500 * (GameState.firstUpgradeLevel - 1);
                GameState.firstUpgradeLevel++;
            } else {
                // not enough coins
                GameState.dialogType = 2;
                owner.playMusic("lvtomax", false);
            }
        } else {
            Globals.playSfx("已升至最高级");
        }
    }
}
