package com.b.a.enemy;

import com.dx.dxopengl.SpritePlayer;

/**
 * Sprite player tied to its PowerPickup; it ignores every animation event.
 */
class PickupEffect extends SpritePlayer {
  final PowerPickup owner;

  PickupEffect(PowerPickup owner)
    {this.owner = owner;}

  @Override
  public void onEvent(String eventType)
	{}
}
