/*
 * ViewBase subclass whose getDialog returns null, providing no dialog.
 */
package com.dx.cache;

import android.app.Dialog;

public class DialogItem extends ViewBase
{
    public Dialog getDialog()
    {
        return null;
    }
}
