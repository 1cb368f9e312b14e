/*
 * Runnable that EquipDefaultButton posts to the UI thread. It only shows a toast with a fixed
 * message; a duration of 0 is Toast.LENGTH_SHORT.
 */
package com.game.menu;

import android.widget.Toast;

import com.dx.dxopengl.MainGame;

class EquipDefaultToast implements Runnable {
  final EquipDefaultButton owner;
  
  EquipDefaultToast(EquipDefaultButton paramEquipDefaultButton) {
    this.owner = paramEquipDefaultButton;
  }
  
  @Override
  public void run() {
    Toast.makeText(MainGame.instance, "已装备", 0).show();
  }
}
