/*
 * Base effect; EffectManager drops any effect whose lifetime falls to zero.
 */
package com.b.a.effect;

import com.dx.cache.SpriteRenderer;

public abstract class Effect {
    public float x, y;
    public int lifetime;

    public abstract void update();

    public abstract void render(SpriteRenderer renderer);
}
