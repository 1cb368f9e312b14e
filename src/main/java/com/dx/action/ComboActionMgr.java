/*
 * Registry of ComboActions indexed by id: createAction(true) takes an id, recycled from freeIds
 * first or else the next counter value, stores a new combo at that index and returns it, while
 * createAction(false) returns an unregistered combo with id -1.
 */
package com.dx.action;

import com.dx.dxopengl.Logger;

import java.util.ArrayList;
import java.util.LinkedList;

public class ComboActionMgr
{
    ArrayList actions; //ComboActions
    LinkedList freeIds;  //FreeId
    int nextId;

    public ComboActionMgr()
    {
        actions = new ArrayList(2000);

        freeIds = new LinkedList();
    }

    public int allocateId()
    {
        int id;

        if (!freeIds.isEmpty())
        {
            id = ((Integer) freeIds.getFirst()).intValue();

            freeIds.removeFirst();
        }
        else
        {
            id = nextId;
            nextId++;
        }
        return id;
    }

    public ComboAction getAction( int index ) {
        // ArrayList.get throws for an index at or beyond size; only a stored null falls back to
        // EMPTY.
        ComboAction ca = (ComboAction)actions.get(index);
        if (ca == null) {
            Logger.logInfo("ComoActionMgr [index: " + index + "] = Null.");
            ca = ComboAction.EMPTY;
        }
        return ca;
    }

    public ComboAction createAction(boolean editable) {
        ComboAction a;
        if( !editable ) {
            a = ComboAction.create().setId(-1);
        } else {
            int i = allocateId();
            setAction(i, ComboAction.create().setId(i));
            a = getAction(i);
        }

        return a;
    }

    public void setAction(int index, ComboAction a) {
        // add inserts and shifts later entries; the index must not exceed the current size.
        actions.add(index, a);
    }

    public boolean hasCombo(int index) {
        return ComboAction.EMPTY != getAction(index);
    }


    
}
