/*
 * Provides the base node of a widget tree whose nodes are addressed by integer handles from a
 * WidgetRegistry: parents store child handles and look children up through manager. Each frame,
 * updateTree walks the tree. It runs update(), steps the current combo action, recomputes the
 * world transform and child order, and sets visibleLastFrame. drawTree then uses visibleLastFrame
 * to draw each node before its children, with drawContent after them. Touch and key events enter
 * through the dispatch methods, which convert points to local coordinates and offer them to
 * children from the top of the z order down before the widget's own handler. Changes are reported
 * with broadcastEvent, which goes up to the parent's handleEvent and down to visible children's
 * onStateChanged.
 */
package com.dx.cache;

import android.view.KeyEvent;

import com.dx.action.ActionDate;
import com.dx.action.ActionPlayer;
import com.dx.action.ComboAction;
import com.dx.action.PositionAction;
import com.dx.dxopengl.Color;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Logger;
import com.dx.dxopengl.Matrix3;
import com.dx.dxopengl.Size;
import com.dx.dxopengl.Vec2;

import java.util.Iterator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

public abstract class Widget
{
	/**
	 * Stays -1 until a WidgetRegistry assigns a handle; addChild and GameScene.registerItem test
	 * for -1.
	 */
	protected int handle; // 资源句柄
	/**
	 * sortChildren orders children by this ascending, so higher values are drawn later and are
	 * offered touches first.
	 */
	float zOrder; // 绘制顺序

	int pendingParent;

	public Widget parent; // 父控件
	/**
	 * Holds the values set through the setters, relative to the parent; applyTransform combines
	 * them with the parent's worldState.
	 */
	Transform localState; // 局部状态
	Size size;// 大小

	public Transform worldState;// 世界状态
	Vector childHandles;// 子节点句柄
	LinkedList<Integer> pendingChildren;// 有触摸记录、待恢复状态的子节点句柄

	LinkedList<Integer> activePointers;// 激活触摸句柄
	/**
	 * Filled by dispatchTouchDown when a child takes a pointer, so later moves and the release of
	 * that pointer go to the same child first.
	 */
	HashMap<Integer, Integer> pointerOwners;// 触摸事件拥有者节点句柄（键：触摸句柄  值：句柄）

	public Matrix3 localMatrix;// 局部矩阵
	public Matrix3 inverseMatrix;// 逆矩阵
	boolean transformDirty;// 变换是否需要更新
	boolean needsSort;// 子节点是否需要重新排序

	boolean interactive;// 可交互状态
	boolean hidden;// 是否隐藏
	boolean visibleLastFrame;// 上个画面是否可见
	boolean locked;// 是否锁定
	boolean canPlayExit;// 可以播放退出动作
	int enterAction;// 进入动作
	int exitAction;// 退出动作
	/**
	 * dispatchTouchDown stops taking new pointers once activePointers reaches this count.
	 */
	int maxPointers;// 最大触摸点数量
	SpriteRenderer canvas;// 精灵渲染器
	/**
	 * Set by dispatchTouchDown and cleared by updateTree after it resets idle pending children.
	 */
	boolean hasTouchRecords;// 是否含有触摸记录
	ActionPlayer actionQueue;// 执行动作队列
	/**
	 * True while actionQueue holds an action that updateTree must step and apply.
	 */
	boolean actionRunning;// 正在执行动作
	boolean drawBorder;// 是否绘制边框

	/**
	 * Each constructor call sets this to Globals.widgets, the same registry GameScene uses.
	 */
	WidgetRegistry manager;// 句柄注册表

	public Widget()
	{
		handle = -1;
		zOrder = 0.0f;
		pendingParent = -1;
		parent = null;
		localState = new Transform();
		size = new Size();
		worldState = new Transform();
		childHandles = new Vector();
		pendingChildren = new LinkedList();
		activePointers = new LinkedList();
		pointerOwners = new HashMap(10);
		localMatrix = new Matrix3();
		inverseMatrix = new Matrix3();
		localMatrix.setIdentity();
		inverseMatrix.setIdentity();
		transformDirty = true;
		needsSort = false;
		interactive = true;
		hidden = false;
		visibleLastFrame = false;
		locked = false;
		canPlayExit = true;
		enterAction = -1;
		exitAction = -1;
		maxPointers = 1;
		canvas = new SpriteRenderer(this);
		hasTouchRecords = false;
		actionQueue = new ActionPlayer();
		actionRunning = false;
		drawBorder = false;

		// 默认指定当前句柄资源管理器
		this.manager = Globals.widgets;
	}

	// 获取句柄
	public int getHandle()
	{
		return this.handle;
	}

	/*
	 * toLocalPoint(): 将父坐标系中的点转换为本地坐标
	 */
	public Vec2 toLocalPoint(float x, float y)
	{
		// Uses inverseMatrix as last built by updateMatrices, so the result ignores changes made
		// since the last updateTree.
		Vec2 localPt = new Vec2(x, y);
		this.inverseMatrix.transform(this.inverseMatrix, new Vec2(x, y),
				localPt);

		return localPt;
	}

	/*
	 * containsPoint(): 检查指定的点是否在窗口内
	 */
	public boolean containsPoint(float x, float y)
	{
		Vec2 pt = toLocalPoint(x, y);

		// Bounds are inclusive: for a 100 by 50 widget, local points (0,0) and (100,50) both count
		// as inside.
		return (pt.x <= size.width && pt.x >= 0.0f && pt.y <= size.height && pt.y >= 0.0f);
	}

	/*
	 * handleEvent(): 处理子节点发来的通知
	 */
	public void handleEvent(int id, int value)
	{
		// onEvent sees the event before the built-in handling below; value is the handle of the
		// child that raised it, as broadcastEvent passes it.
		onEvent(id, value);
		int i;

		switch (id)
		{
		// setPosition and setSize raise event 0, so a child that moves or resizes makes this
		// widget re-sort its children on the next updateTree.
		case 0:
			this.needsSort = true;
			break;

		// A child raises event 6 when it goes from state 0 to 1, and event 7 from hide when it was
		// in state 1; these keep pendingChildren in step.
		case 6:
			addPendingChild(value);
			break;

		case 7:
			removePendingChild(value);
			break;

		// WidgetRegistry.unregister raises event 11 before it clears the slot, so the unregistered
		// child's handle is dropped from this list.
		case 11:
			for (i = 0; i < this.childHandles.size(); ++i)
			{
				if (((Integer) this.childHandles.get(i)).intValue() == value)
				{
					this.childHandles.remove(i);
					break;
				}
			}
			break;
		}
	}

	/**
	 * addChild():	添加子节点
	 * @param 	child 	要添加的子节点引用
	 */
	public void addChild(Widget child)
	{
		if (child == null || child.getParent() != null)
		{
			Logger.logError("add Child fail!!!");
			return;
		}

		// A child without a handle is registered first; one that has a handle is listed under it.
		if (child.getId() == -1)
		{
			childHandles.add(manager.register(child));
		} else
		{
			childHandles.add(child.getId());
		}

		child.parent = this;
		// needsSort makes the next updateTree place the new child by zOrder.
		needsSort = true;
	}

	/**
	 * attachChild():	添加子节点句柄
	 * @param 	handle 	要附加的子节点句柄
	 */
	public void attachChild(int handle)
	{
		// Unlike addChild, the handle must already be registered; manager.get logs and returns
		// null for a freed slot.
		Widget child = manager.get(handle);

		if (child == null || child.parent != null)
		{
			Logger.logError("add Child fail!!!");
			return;
		}

		child.parent = this;
		childHandles.add(handle);
		needsSort = true;
	}

	/**
	 * detachChild():	分离子节点句柄
	 * @param 	handle 	要分离的子节点句柄
	 */
	public void detachChild(int handle)
	{
		Widget child = manager.get(handle);

		// 如果指定句柄为空或者指定句柄的父节点对象不是本句柄，本方法将不执行
		if (child == null || child.getParent() != this)
		{
			return;
		}

		for (int i = 0; i < childHandles.size(); ++i)
		{
			if (((Integer) childHandles.get(i)).intValue() == child
					.getId())
			{
				// A child in state 1 is reset to 0 first, which clears its pointer records through
				// onStateChanged(7) before it leaves the tree.
				if (child.getState() == 1)
				{
					child.setLocalState(0);
				}

				child.parent = null;
				childHandles.remove(i);
			}
		}
	}

	// 显示控件
	public void show(boolean animated)
	{
		if (animated)
		{
			// Input comes back only when the enter action finishes and finishAction sets
			// interactive. Without an enter action, the false branch turns it on at once.
			if (!interactive && enterAction != -1)
			{
				locked = false;
				hidden = false;
				transformDirty = true;
				canPlayExit = true;
				broadcastEvent(13);
				onNotify(13);
				playCombo(enterAction, 1.0f);
			} else
			{
				show(false);
			}
		} else
		{
			// Does nothing if the widget is already interactive; items added by
			// GameScene.registerItem pass this test because they start non-interactive.
			if (!interactive)
			{
				locked = false;
				hidden = false;
				interactive = true;
				transformDirty = true;
				canPlayExit = true;
				// Event 13 marks the start of appearing, and event 10 marks input being back on,
				// here at once and otherwise in finishAction.
				broadcastEvent(13);
				onNotify(13);
				broadcastEvent(10);
				onNotify(10);
			}
		}
	}

	public void setEnterAction(int act)
	{
		if (act == -1)
		{
			return;
		}

		if (Globals.actions.hasCombo(act))
		{
			// Enter and exit actions must differ, because finishAction chooses its behaviour
			// by comparing ids and would always take the enter branch.
			if (exitAction != act)
			{
				enterAction = act;
			} else
			{
				Logger.logError("NULL repeat!!!!");
			}
		} else
		{
			Logger.logError("NULL ComobAction!!!!");
		}
	}

	// 设置退出动作
	public void setExitAction(int action)
	{
		if (action == -1)
		{
			return;
		}

		if (Globals.actions.hasCombo(action))
		{
			if (enterAction != action)
			{
				exitAction = action;
			} else
			{
				Logger.logError("NULL repeat!!!!");
			}
		} else
		{
			Logger.logError("NULL ComobAction!!!!");
		}
	}

	// 隐藏控件
	public void hide(boolean animated)
	{
		if (animated)
		{
			// Falls back to an instant hide when no exit action is set, or when one has already
			// run since the last show.
			if (!canPlayExit || exitAction == -1)
			{
				hide(false);
			} else
			{
				// Input stops at once, but the widget keeps drawing and updating while the exit
				// action plays.
				interactive = false;
				transformDirty = true;
				playCombo(exitAction, 1.0f);

				// An active widget drops its pointer records and raises event 7, so its parent
				// removes it from pendingChildren.
				if (this.localState.state == 1)
				{
					pointerOwners.clear();
					activePointers.clear();
					localState.state = 0;
					broadcastEvent(7);
				}

				// Plays only once until show re-arms canPlayExit. finishAction hides the
				// widget when the exit action ends.
				canPlayExit = false;
				broadcastEvent(9);
				onNotify(9);
			}
		} else
		{
			// A second hide before the next show does nothing here.
			if (!canPlayExit)
			{
				return;
			}

			hidden = true;
			interactive = false;
			transformDirty = true;

			if (this.localState.state == 1)
			{
				pointerOwners.clear();
				activePointers.clear();
				localState.state = 0;
				broadcastEvent(7);
			}

			canPlayExit = false;
			broadcastEvent(9);
			onNotify(9);
			// Event 12 marks the widget as hidden; visible children react by finishing any running
			// enter or exit action in onStateChanged.
			broadcastEvent(12);
			onNotify(12);
		}
	}

	public void lock()
	{
		// Locking blocks touch dispatch and update() and stops children being updated, but keys
		// and drawing still go through.
		locked = true;
	}

	public void unlock()
	{
		locked = false;
	}

	// 获取状态
	public int getState()
	{
		return this.localState.state;
	}

	/**
	 * setLocalState(): 设置状态 0:普通 1:活动 2:不接受输入
	 */
	public void setLocalState(int state)
	{
		// Setting the current state again does nothing, so no event is raised twice.
		if (state != localState.state)
		{
			switch (state)
			{
			case 0:
				// Leaving state 1 clears the pointer records of this widget and its visible
				// descendants through onStateChanged(7) before event 5 goes out.
				if (localState.state == 1)
				{
					onStateChanged(7);
					pointerOwners.clear();
					activePointers.clear();
				}

				broadcastEvent(5);
				onNotify(5);
				break;
			case 1:
				// Going from 2 to 1 raises no event; only the move from 0 raises event 6.
				if (localState.state == 0)
				{
					broadcastEvent(6);
					onNotify(6);
				}
				break;
			case 2:
				if (localState.state == 1)
				{
					onStateChanged(7);
					pointerOwners.clear();
					activePointers.clear();
				}

				broadcastEvent(8);
				onNotify(8);
				break;
			}

			localState.state = state;
			transformDirty = true;

		}
	}

	// 获取句柄
	public int getId()
	{
		return handle;
	}

	// 获取父节点
	public Widget getParent()
	{
		return parent;
	}

	public float getWidth()
	{
		return size.width;
	}

	public float getHeight()
	{
		return size.height;
	}

	// 设置位置
	public void setPosition(float x, float y)
	{
		transformDirty = true;
		localState.position.x = x;
		localState.position.y = y;
		// Event 0 reaches the parent, which re-sorts, and visible children, which set
		// transformDirty so their world position follows on the next updateTree.
		broadcastEvent(0);
		onNotify(0);
	}

	// 设置大小
	public void setSize(float width, float height)
	{
		transformDirty = true;
		size.width = width;
		size.height = height;
		broadcastEvent(0);
		onNotify(0);
	}

	// 设置锚点
	public void setPivot(float x, float y)
	{
		transformDirty = true;
		localState.pivot.x = x;
		localState.pivot.y = y;
		broadcastEvent(3);
		onNotify(3);
	}

	// 按大小比例设置锚点
	public void setPivotRelative(float x, float y)
	{
		transformDirty = true;
		// Fractions of the current size: for a 40 by 20 widget, (0.5, 0.5) puts the pivot at (20,
		// 10). A later setSize does not move it.
		localState.pivot.x = getWidth() * x;
		localState.pivot.y = getHeight() * y;
		broadcastEvent(3);
		onNotify(3);
	}

	// 设置缩放
	public void setScale(float x, float y)
	{
		transformDirty = true;
		localState.scale.x = x;
		localState.scale.y = y;
		broadcastEvent(2);
		onNotify(2);
	}

	// 设置旋转角度
	public void setRotation(float degrees)
	{
		transformDirty = true;
		localState.rotation = degrees;
		broadcastEvent(1);
		onNotify(1);
	}

	// 设置颜色
	public void setColor(Color c)
	{
		// The world colour is updated now as local times the parent's world colour per component;
		// children pick the change up through event 4 and transformDirty.
		localState.color.set(c.alpha, c.red, c.green, c.blue);
		if (parent != null)
		{
			Color cParent = parent.worldState.color;
			Color parentColor = worldState.color;

			parentColor.set(localState.color.alpha * cParent.alpha,
					localState.color.red * cParent.red, localState.color.green
							* cParent.green, localState.color.blue
							* cParent.blue);
		} else
		{
			worldState.color.setArgb(localState.color.argb);
		}

		broadcastEvent(4);
		onNotify(4);
	}

	public void setMaxPointers(int count)
	{
		maxPointers = count;
	}

	/**
	 * broadcastEvent(): 通知父节点并向未隐藏的子节点传递事件
	 */
	public void broadcastEvent(int event)
	{
		// The parent gets the event id with this widget's handle through handleEvent; hidden
		// children are skipped, and each visible child passes the event further down through
		// onStateChanged.
		if (parent != null)
		{
			parent.handleEvent(event, handle);
		}

		for (int i = 0; i < childHandles.size(); i++)
		{
			Widget obj = manager.get(((Integer) childHandles.get(i)).intValue());

			if (!obj.hidden)
			{
				obj.onStateChanged(event);
			}
		}
	}

	/**
	 * drawTree(): 循环绘制树内所有可见子节点
	 */
	public void drawTree()
	{
		// updateTree sets visibleLastFrame, so a widget is drawn only after an update pass has run
		// on it while it was not hidden.
		if (visibleLastFrame)
		{
			draw(canvas);

			// A red one-pixel outline along the local bounds, drawn over the draw() output and
			// under the children.
			if (drawBorder)
			{
				// 边框的四条边
				canvas.drawLine(0, 0, getWidth() - 1, 0, 1, new Color(0xFFFF0000));

				canvas.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1,
						1, new Color(0xFFFF0000));

				canvas.drawLine(0, 0, 0, getHeight() - 1, 1, new Color(0xFFFF0000));

				canvas.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1,
						1, new Color(0xFFFF0000));
			}

			// Children are drawn in childHandles order, sorted ascending by zOrder, so later ones
			// cover earlier ones.
			int i = 0;
			while (i < childHandles.size())
			{
				manager.get(((Integer) childHandles.get(i)).intValue()).drawTree();
				++i;
			}

			drawContent(canvas);
		}
	}

	/**
	 * updateTree(): 循环更新树内所有子节点
	 */
	public void updateTree()
	{
		if (!this.hidden)
		{
			// Children listed in pendingChildren that hold no pointer are put back to state 0 one
			// pass after their touch ends; the list itself is not changed here.
			if (hasTouchRecords)
			{
				for (Iterator it = pendingChildren.iterator(); it.hasNext();)
				{
					Integer p = (Integer) it.next();
					Widget obj = manager.get(p.intValue());

					// obj不为空且节点活动指针列表为空则恢复为普通状态
					if (obj != null && obj.activePointers.size() == 0)
					{
						obj.setLocalState(0);
					}
				}
				hasTouchRecords = false;
			}

			// update() is skipped while locked or not interactive, but the action, transform and
			// sort steps below still run.
			if (interactive && !locked)
			{
				update();
			}

			// The final step's data is applied before actionRunning is cleared and finishAction
			// runs, so the widget ends on the action's last values.
			if (actionRunning)
			{
				actionQueue.update();

				// 将当前动作数据应用到本控件
				if (actionQueue.isPlaying())
				{
					applyActionDate(actionQueue.getActionDate(),
							actionQueue.getComboAction());
				} else
				{
					applyActionDate(actionQueue.getActionDate(),
							actionQueue.getComboAction());

					actionRunning = false;
					finishAction(actionQueue.getComboAction().getId());
				}
			}

			// This must run before the children update, because their applyTransform reads this
			// widget's localMatrix and worldState.
			if (transformDirty)
			{
				// 重新计算世界状态与矩阵
				applyTransform();
				transformDirty = false;
			}

			if (needsSort)
			{
				sortChildren();
				needsSort = false;
			}

			// Children of a locked widget are not updated but keep their last visibleLastFrame, so
			// they are still drawn.
			if (!this.locked)
			{
				int i = 0;
				while (i < childHandles.size())
				{
					manager.get(((Integer) childHandles.get(i)).intValue()).updateTree();
					++i;
				}
			}

			visibleLastFrame = true;
		} else
		{
			visibleLastFrame = false;
		}
	}

	/**
	 * applyTransform(): 根据父节点计算世界状态并更新矩阵
	 */
	public void applyTransform()
	{
		if (parent != null)
		{
			Color cParent = parent.worldState.color;
			Vec2 scParent = parent.worldState.scale;

			Color parentColor = worldState.color;

			// World values combine with the parent's: colours multiply per component, rotations
			// add and scales multiply. A child with scale 0.5 under a parent with scale 2 has
			// world scale 1.
			parentColor.set(localState.color.alpha * cParent.alpha,
					localState.color.red * cParent.red, localState.color.green
							* cParent.green, localState.color.blue
							* cParent.blue);
			worldState.rotation = parent.worldState.rotation
					+ localState.rotation;
			worldState.scale.set(scParent.x * localState.scale.x, scParent.y
					* localState.scale.y);
			// The local position goes through the parent's localMatrix instead of being added to
			// the parent's position, so the parent's pivot, scale and rotation also move the
			// child.
			parent.localMatrix.transform(parent.localMatrix,
					localState.position, worldState.position);
		} else
		{
			worldState.color.setArgb(localState.color.argb);
			worldState.rotation = localState.rotation;
			worldState.scale.set(localState.scale);
			worldState.position.set(localState.position);
		}

		worldState.pivot.set(localState.pivot);

		// Update local transformation and inverse transformation matrices.
		updateMatrices();
	}

	// 矩阵更新
	public void updateMatrices()
	{
		// 构造局部矩阵
		localMatrix.setIdentity();
		// localMatrix is built from world values, while inverseMatrix below undoes the local
		// values in reverse order, matching the parent-space points the dispatchers pass to
		// toLocalPoint.
		localMatrix.translate(-worldState.pivot.x, -worldState.pivot.y);
		localMatrix.scale(worldState.scale.x, worldState.scale.y);
		localMatrix.rotate(worldState.rotation);
		localMatrix.translate(worldState.position.x, worldState.position.y);

		// 构造逆矩阵
		inverseMatrix.setIdentity();
		inverseMatrix.translate(-localState.position.x, -localState.position.y);
		inverseMatrix.rotate(-localState.rotation);

		// A zero scale gives an infinite reciprocal under float division.
		float invScaleX = 1.0f / localState.scale.x;
		float invScaleY = 1.0f / localState.scale.y;
		inverseMatrix.scale(invScaleX, invScaleY);

		inverseMatrix.translate(localState.pivot.x, localState.pivot.y);

	}

	/**
	 * addPendingChild(): 添加子节点备用名单
	 */
	public void addPendingChild(int w)
	{
		// Duplicates are ignored, so dispatchTouchDown and handleEvent(6) can both add the same
		// child.
		if (!isPendingChild(w))
		{
			pendingChildren.add(w);
		}
	}

	/**
	 * removePendingChild(): 从备用名单中移除
	 */
	public void removePendingChild(int w)
	{
		Iterator i = pendingChildren.iterator();
		while (i.hasNext())
		{
			if (w == ((Integer) i.next()).intValue())
			{
				i.remove();
				break;
			}
		}
	}

	// 子节点是否为备用节点
	public boolean isPendingChild(int w)
	{
		Iterator i = pendingChildren.iterator();
		while (i.hasNext())
		{
			if (((Integer) i.next()).intValue() == w)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * sortChildren(): 按zOrder对子节点排序
	 */
	public void sortChildren()
	{
		// Exchange sort over the handle list: each outer pass moves the smallest remaining zOrder
		// to position i. zOrders 3, 1, 2 become 1, 3, 2 and then 1, 2, 3.
		for (int i = 0; i < childHandles.size(); ++i)
		{
			for (int j = i + 1; j < childHandles.size(); ++j)
			{
				// 按zOrder从小到大排列
				if (manager.get(((Integer) childHandles
						.get(i)).intValue()).zOrder > manager
						.get(((Integer) childHandles.get(j)).intValue()).zOrder)
				{
					int temp = ((Integer) childHandles.get(i)).intValue();
					childHandles.set(i, (Integer) childHandles.get(j));
					childHandles.set(j, temp);
				}
			}
		}
	}

	/**
	 * dispatchTouchDown(): 分发按下事件，先交给子节点，否则由本控件处理
	 */
	public boolean dispatchTouchDown(int pointer, float pt_x, float pt_y)
	{
		// Refused in state 2, when not interactive, when locked, and once maxPointers pointers are
		// held. With maxPointers 1, a second finger is ignored until the first is released.
		if ((localState.state != 2) && interactive
				&& activePointers.size() < maxPointers && !locked)
		{
			// The point is converted once into this widget's local space, which is the space the
			// children's containsPoint expects.
			Vec2 localPt = toLocalPoint(pt_x, pt_y);

			// 从最上层的子节点开始
			for (int i = childHandles.size() - 1; i >= 0; i--)
			{
				Widget child = manager
						.get(((Integer) childHandles.get(i)).intValue());

				if (child.containsPoint(localPt.x, localPt.y)
						&& child.dispatchTouchDown(pointer, localPt.x, localPt.y))
				{
					// add the child to the list of dirty objects
					if (!isPendingChild(((Integer) childHandles.get(i)).intValue()))
					{
						pendingChildren.add(((Integer) childHandles.get(i))
								.intValue());
					}

					// setLocalState(1) also raises event 6 back to this widget, and
					// addPendingChild drops the duplicate.
					if (child.localState.state == 0)
					{
						// 将子对象设置为活动状态
						child.setLocalState(1);
					}

					// The pointer also counts against this widget's own maxPointers, not only the
					// child's.
					pointerOwners.put(pointer, (Integer) childHandles.get(i));
					activePointers.add(pointer);

					hasTouchRecords = true;
					return true;
				}
			}
			
			// 没有子节点处理时由本控件处理
			boolean result = onTouchDown(pointer, localPt.x, localPt.y);
			// A touch that no child and no own handler takes is not recorded, and false lets the
			// caller try its next child.
			if (result)
			{
				activePointers.add(pointer);
			}

			hasTouchRecords = true;
			return result;
		}

		return false;
	}

	/**
	 * dispatchTouchMove(): 分发移动事件
	 */
	public boolean dispatchTouchMove(int pointer, float pt_x, float pt_y)
	{
		// canAcceptPointer lets pointers already held through even at the maxPointers limit.
		if ((localState.state != 2) && interactive
				&& canAcceptPointer(pointer) && !locked)
		{
			Vec2 localPt = toLocalPoint(pt_x, pt_y);
			int ownerHandle = -1;

			// 先交给拥有该触摸点的子节点
			if (pointerOwners.containsKey(pointer))
			{
				ownerHandle = ((Integer) pointerOwners.get(pointer)).intValue();

				Widget owner = manager.get(ownerHandle);
				// The owner gets the move even after the point has left its bounds, so a drag
				// keeps going to the child it started on.
				if (owner != null && owner.dispatchTouchMove(pointer, localPt.x, localPt.y))
				{
					return true;
				}
			}

			// 再交给包含该点的其他子节点
			for (int i = childHandles.size() - 1; i >= 0; i--)
			{
				Widget child = manager
						.get(((Integer) childHandles.get(i)).intValue());
				// The owner is skipped here because it has already had this move.
				if (child.getId() != ownerHandle
						&& child.containsPoint(localPt.x, localPt.y)
						&& child.dispatchTouchMove(pointer, localPt.x, localPt.y))
				{
					return true;
				}
			}

			return onTouchMove(pointer, localPt.x, localPt.y);
		}

		return false;
	}

	/**
	 * dispatchTouchUp(): 分发抬起事件
	 */
	public boolean dispatchTouchUp(int pointer, float pt_x, float pt_y)
	{
		if ((localState.state != 2) && interactive
				&& canAcceptPointer(pointer) && !locked)
		{
			// The pointer leaves activePointers before forwarding, so its slot frees even if no
			// one handles the release.
			for (Iterator it = activePointers.iterator(); it.hasNext();)
			{
				// 从活动指针列表中删除点
				int i = (int) it.next();

				if (i == pointer)
				{
					it.remove();
					break;
				}
			}

			Vec2 localPt = toLocalPoint(pt_x, pt_y);
			int ownerHandle = -1;

			// 先交给拥有该触摸点的子节点，并解除拥有关系
			if (pointerOwners.containsKey(pointer))
			{
				ownerHandle = ((Integer) pointerOwners.get(pointer)).intValue();

				// Ownership ends here, whatever the owner returns.
				pointerOwners.remove(pointer);

				Widget owner = manager.get(ownerHandle);
				if (owner != null && owner.dispatchTouchUp(pointer, localPt.x, localPt.y))
				{
					return true;
				}
			}

			// 再交给包含该点的其他子节点
			for (int i = childHandles.size() - 1; i >= 0; i--)
			{
				Widget child = manager.get(((Integer) childHandles.get(i)).intValue());
				if (child.getId() != ownerHandle
						&& child.containsPoint(localPt.x, localPt.y)
						&& child.dispatchTouchUp(pointer, localPt.x, localPt.y))
				{
					return true;
				}
			}

			return onTouchUp(pointer, localPt.x, localPt.y);
		}

		return false;
	}

	/**
	 * canAcceptPointer(): 检查是否可以接受给定指针
	 */
	public boolean canAcceptPointer(int pointer)
	{
		Iterator it;

		// With maxPointers 1 and activePointers [3], pointer 3 is accepted and pointer 5 is not;
		// below the limit any pointer passes.
		if (activePointers.size() >= maxPointers)
		{
			for (it = activePointers.iterator(); it.hasNext();)
			{
				if (pointer == ((Integer) it.next()).intValue())
				{
					return true;
				}
			}

			return false;
		}

		return true;
	}

	/**
	 * dispatchKeyDown(): 分发按键按下事件
	 */
	public boolean dispatchKeyDown(int keyCode, KeyEvent msg)
	{
		if ((localState.state != 2) && interactive)
		{
			// Key routing ignores position and locked: each child, topmost first, is offered the
			// key until one returns true, and then this widget's onKeyDown.
			for (int i = childHandles.size() - 1; i >= 0; i--)
			{
				Widget child = manager
						.get(((Integer) childHandles.get(i)).intValue());
				if (child.dispatchKeyDown(keyCode, msg))
				{
					return true;
				}
			}

			return onKeyDown(keyCode, msg);
		}

		return false;
	}

	/**
	 * dispatchKeyUp(): 分发按键抬起事件
	 */
	public boolean dispatchKeyUp(int keyCode, KeyEvent msg)
	{
		if ((localState.state != 2) && interactive)
		{
			for (int i = childHandles.size() - 1; i >= 0; i--)
			{
				Widget child = manager
						.get(((Integer) childHandles.get(i)).intValue());
				if (child.dispatchKeyUp(keyCode, msg))
				{
					return true;
				}
			}

			return onKeyUp(keyCode, msg);
		}

		return false;
	}

	/**
	 * onTouchDown(): 当按下触控屏幕时反应
	 */
	abstract public boolean onTouchDown(int pointer, float x, float y);

	/**
	 * onTouchUp(): 当松开触控屏幕时反应
	 */
	abstract public boolean onTouchUp(int pointer, float x, float y);

	/**
	 * onStateNotice(): 收到状态通知时反应
	 */
	abstract public void onStateNotice(int event);

	/**
	 * onKeyDown(): 当有键盘按下时反应
	 */
	abstract public boolean onKeyDown(int keyCode, KeyEvent msg);

	/**
	 * onKeyUp(): 当有键盘按键抬起时反应
	 */
	abstract public boolean onKeyUp(int keyCode, KeyEvent msg);

	/**
	 * onTouchMove(): 当触控点移动时反应
	 */
	abstract public boolean onTouchMove(int pointer, float x, float y);

	/**
	 * update(): 更新活动画面
	 */
	abstract public void update();

	/**
	 * draw(): 绘制本控件，在子节点之前
	 */
	abstract public void draw(SpriteRenderer spriteRenderer);

	/**
	 * drawContent(): 在子节点之后绘制
	 */
	public void drawContent(SpriteRenderer spriteRenderer)
	{
	}

	/**
	 * onEvent(): 处理子节点发来的通知
	 */
	abstract public void onEvent(int eventId, int etag);

	/**
	 * onNotify(): 本控件发出事件时反应
	 */
	abstract public void onNotify(int event);

	/**
	 * onStateChanged(): 处理传入的状态通知
	 */
	public void onStateChanged(int newState)
	{
		// Depth-first: descendants react before this widget's onStateNotice.
		for (int i = 0; i < childHandles.size(); i++)
		{
			Widget child = manager
					.get(((Integer) childHandles.get(i)).intValue());
			// 隐藏的子节点不接收通知
			if (!child.hidden)
			{
				child.onStateChanged(newState);
			}
		}

		// The incoming value is an event id from broadcastEvent, not a state.
		onStateNotice(newState);

		switch (newState)
		{
		case 0:
			transformDirty = true;
			break;

		case 1:
			transformDirty = true;
			break;

		case 2:
			transformDirty = true;
			break;

		case 3:
			transformDirty = true;
			break;

		case 4:
			transformDirty = true;
			break;

		// Events 5, 7, 8 and 9 end any touch in progress, so pointer records are dropped.
		case 5:
			transformDirty = true;
			pointerOwners.clear();
			activePointers.clear();
			break;

		case 6:
			transformDirty = true;
			break;

		case 7:
			transformDirty = true;
			pointerOwners.clear();
			activePointers.clear();
			break;

		case 8:
			transformDirty = true;
			pointerOwners.clear();
			activePointers.clear();
			break;

		case 9:
			transformDirty = true;
			pointerOwners.clear();
			activePointers.clear();
			break;

		case 10:
			transformDirty = true;
			break;

		// Event 11 from a parent being unregistered unregisters this widget too, and this carries
		// on down to its visible children.
		case 11:
			// 注销句柄
			manager.unregister(handle);
			break;

		case 12:
			if (isActionRunning())
			{
				// An interrupted enter or exit action gets its state change, then finishes at
				// once.
				if (actionQueue.getComboAction().getId() == enterAction)
				{
					show(false);
				} else if (actionQueue.getComboAction().getId() == exitAction)
				{
					hide(false);
				}

				completeAction();
			}
			break;
		}
	}

	// 播放组合动作
	public void playCombo(int action, float speed)
	{
		// 找不到组合动作时只记录警告
		if (Globals.actions.getAction(action) != null)
		{
			// A running action is first jumped to its end through completeAction, which does not
			// call finishAction. An interrupted enter or exit action therefore neither turns input
			// back on nor hides the widget.
			if (this.actionRunning)
			{
				// 先结束正在播放的动作
				this.completeAction();
			}

			this.actionRunning = true;
			actionQueue.setComboAction(Globals.actions.getAction(action));
			actionQueue.playAt(speed);
		} else
		{
			Logger.logWarn("NULL ComobAction!!! ID = " + action);
		}
	}

	// 播放位移动作
	public void animateMove(float from_x, float from_y, float to_x, float to_y,
			int duration)
	{
		// Replaces any running action without completing it, so that action's end values and
		// onActionDone are skipped.
		this.actionRunning = true;
		ComboAction combo = Globals.actions.createAction(false);
		combo.addAction(PositionAction.create(from_x, from_y, to_x, to_y,
				duration, 0));

		actionQueue.setComboAction(combo);
		actionQueue.play();
	}

	// 是否正在执行动作
	public boolean isActionRunning()
	{
		return this.actionRunning;
	}

	/**
	 * onActionDone(): 当播放动作完成时反应
	 */
	abstract public void onActionDone(int actionId);

	// 立即完成当前动作
	void completeAction()
	{
		ComboAction combo = actionQueue.getComboAction();
		// Evaluating the combo at its offset plus total duration gives the final frame, which is
		// then applied like a normal step.
		combo.applyTo(combo.getOffset() + combo.getTotalDuration(),
				actionQueue.getActionDate());
		applyActionDate(actionQueue.getActionDate(), actionQueue.getComboAction());
		actionRunning = false;
		onActionDone(combo.getId());
	}

	// 应用动作数据
	void applyActionDate(ActionDate ad, ComboAction combo)
	{
		// Only the properties the combo animates are written, each through its setter, so the
		// usual events and transformDirty follow.
		if (combo.hasPositionAction())
		{
			setPosition(ad.position.x, ad.position.y);
		}

		if (combo.hasAnchorAction())
		{
			setPivot(ad.anchor.x, ad.anchor.y);
		}

		if (combo.hasScaleAction())
		{
			setScale(ad.scale.x, ad.scale.y);
		}

		if (combo.hasAlphaAction())
		{
			setRotation(ad.alpha);
		}

		if (combo.hasColorAction())
		{
			setColor(ad.color);
		}
	}

	// 动作播放结束
	void finishAction(int actionId)
	{
		if (actionId == enterAction)
		{
			// When the enter action ends, input is back on and event 10 is raised. When the
			// repeat action ends, the widget hides and event 12 is raised.
			interactive = true;
			transformDirty = true;
			broadcastEvent(10);
			onNotify(10);
		} else if (actionId == exitAction)
		{
			hidden = true;
			broadcastEvent(12);
			onNotify(12);
		}

		// onActionDone runs for every action that ends here, after the enter or exit handling
		// above.
		onActionDone(actionId);
	}

}
