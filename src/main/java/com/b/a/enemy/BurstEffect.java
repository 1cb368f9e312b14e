/*
 * Sprite player tied to its BurstPickup; it ignores every animation event.
 */
package com.b.a.enemy;

import com.dx.dxopengl.SpritePlayer;

class BurstEffect extends SpritePlayer {
  final BurstPickup owner;
  BurstEffect(BurstPickup owner)
  {this.owner=owner;}
  @Override
  public void onEvent(String eventType)
  {}
}
