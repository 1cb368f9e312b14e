/*
 * Abstract base holding an index field, set to -1 on construction.
 */
package com.dx.cache;

public abstract class ViewBase
{
    public int index;
    
    public ViewBase()
    {
        index = -1;
    }
}
