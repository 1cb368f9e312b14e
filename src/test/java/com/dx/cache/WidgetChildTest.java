/*
 * Robolectric test: a child already registered with Globals.widgets and also added under a parent
 * gets exactly one update from the parent's updateTree.
 */
package com.dx.cache;

import static org.junit.Assert.assertEquals;

import com.dx.dxopengl.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A widget added as a child is listed under its parent and updated with it, registered or not. */
@RunWith(RobolectricTestRunner.class)
public class WidgetChildTest {
    /**
     * Counts the child's update calls.
     */
    int updates;

    @Test
    public void aRegisteredWidgetAddedAsAChildIsUpdatedWithItsParent() {
        EmptyWidget parent = new EmptyWidget(0, 0, 100, 100, 0, 0);
        EmptyWidget child = new EmptyWidget(0, 0, 10, 10, 0, 0) {
            @Override
            public void update() {
                updates++;
            }
        };
        // Registered first, so both paths could reach the child.
        Globals.widgets.register(child);
        parent.addChild(child);
        parent.updateTree();
        // Exactly one update, not two.
        assertEquals(1, updates);
    }
}
