/*
 * Groups keyframe actions into one timeline: addAction records each action, ORs its type bit into
 * flags and stretches totalDuration to the latest delay plus duration, and applyTo evaluates every
 * started action at a given time and writes its result into an ActionDate. EMPTY serves as a
 * sentinel returned where no combo exists.
 */
package com.dx.action;

import java.util.Iterator;
import java.util.LinkedList;

public class ComboAction
{
    public static final ComboAction EMPTY = new ComboAction();
    
    LinkedList actions = new LinkedList();  //KeyframeActions
    private int flags = 0;
    private int totalDuration;
    private int offset;
    int id;
    
    private ComboAction() { }
    
    static ComboAction create() {
        return new ComboAction();
    }
    ComboAction setId(int i) {
        id = i;
        return this;
    }
    
    public ComboAction addAction(KeyframeAction a) {
        actions.add(a);
        flags |= a.typeFlag;
        int t = a.delay + a.duration;
        // Example: adding (duration 200, delay 0) then (200, 200) gives totalDuration 400.
        if( t >= totalDuration ) { totalDuration = t; }
        
        return this;
    }
    
    public void applyTo( int elapsed, ActionDate ad ) {
        KeyframeAction action;
        int d;
        for(Iterator it = actions.iterator(); it.hasNext(); ) {
            action = (KeyframeAction)it.next();
            d = elapsed - action.delay;
            if( d < 0 ) continue;
            // Finished actions hold their end value; actions whose delay has not passed are
            // skipped.
            if( d > action.duration ) { d = action.duration;  }
            // only known action types are evaluated
            switch(action.typeFlag) {
                // Later actions of the same type overwrite earlier ones, so addition order
                // decides; the fields receive the action's own objects, not copies.
                case 0x01: ad.position = action.evaluate(d).position; break;
                case 0x02: ad.scale    = action.evaluate(d).scale;    break;
                case 0x04: ad.alpha    = action.evaluate(d).alpha;     break;
                case 0x08: ad.color    = action.evaluate(d).color;     break;
                case 0x10: ad.anchor   = action.evaluate(d).anchor;    break;
            }
        }
    }

    public boolean hasPositionAction() { return 0x01 == (flags & 0x01); }
    public boolean hasScaleAction()    { return 0x02 == (flags & 0x02); }
    public boolean hasAnchorAction()   { return 0x10 == (flags & 0x10); }    
    public boolean hasAlphaAction()    { return 0x04 == (flags & 0x04); }
    public boolean hasColorAction()   { return 0x08 == (flags & 0x08); }

    public int getId() { return id; }
    public int getTotalDuration() { return totalDuration; }
    public int getOffset() { return offset; }

}
