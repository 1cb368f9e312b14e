/*
 * Single callback that receives the AnimatedButton an action happened on.
 */
package com.dx.cache;

public abstract interface ActionListener
{
    public abstract void onAction(AnimatedButton btn);
}
