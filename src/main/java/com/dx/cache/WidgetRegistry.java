/*
 * Maps integer handles to widgets in a growable list and hands out the oldest handle freed by
 * unregister before growing the list.
 */
package com.dx.cache;

import com.dx.dxopengl.Logger;

import java.util.LinkedList;
import java.util.Vector;

/**
 * 句柄注册表（资源管理器）
 */
public class WidgetRegistry
{
	Vector widgets;					// 资源列表
	LinkedList freeHandles;			// 空闲句柄列表

	public WidgetRegistry()
	{
		widgets = new Vector(100);
		freeHandles = new LinkedList();
	}

	public int register(Widget w)
	{
		if (w != null)
		{
			// A widget that already has a handle is refused: two errors are logged and -1 is
			// returned.
			if (w.handle == -1)
			{
				// With handles 0 to 4 in use and 2 then 4 unregistered, the next register gets 2
				// and the one after gets 4.
				if (freeHandles.size() > 0)
				{
					w.handle = ((Integer) freeHandles.get(0)).intValue();
					widgets.set(((Integer) freeHandles.get(0)).intValue(), w);
					freeHandles.remove(0);
					return w.handle;
				} else
				{
					w.handle = widgets.size();
					widgets.add(w);
					return w.handle;
				}
			} else
			{
				Logger.logError("handle null and void!!!");
			}
		}

		Logger.logError("NULL Window!!!!");
		return -1;
	}

	//根据句柄值在资源列表中获取元素
	public Widget get(int index)
	{
		// Vector.get throws for an index outside the list, -1 included; a freed slot gives null
		// with a logged error.
		Widget obj = (Widget)widgets.get(index);

		if (obj == null)
		{
			Logger.logError("not found handle:" + index + "window!!!!");
		}

		return obj;
	}

	public void unregister(int index)
	{
		// Event 11 is broadcast while the slot still holds the widget, so the parent and children
		// can look it up as they react.
		if (widgets.get(index) != null)
		{
			((Widget)widgets.get(index)).broadcastEvent(11);
			widgets.set(index, null);
			freeHandles.add(index);
		}
	}

}
