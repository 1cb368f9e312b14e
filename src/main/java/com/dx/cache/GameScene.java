/*
 * Acts as a scene root sized to the design resolution that owns named items. registerItem puts an
 * item in the global widget registry, records its handle under the item's name, and attaches it as
 * a hidden, non-interactive child. findItem turns a name back into the item through the same
 * registry. Its own touch handlers accept every touch that no item takes.
 */
package com.dx.cache;

import android.view.KeyEvent;

import com.dx.dxopengl.Globals;
import com.dx.dxopengl.MainGame;

import java.util.HashMap;

public class GameScene extends Widget
{
	boolean enabled;
	int selectedId;
	int hoveredId;
	HashMap itemsByName;// 名称到句柄的映射

	public GameScene()
	{
		this.enabled = true;
		this.selectedId = -1;
		this.hoveredId = -1;
		this.itemsByName = new HashMap(50);

		// 默认将画面大小设置为设计尺寸
		this.setSize(MainGame.designWidth, MainGame.designHeight);
	}

	// 根据资源名称获取对象
	public BaseScene findItem(String name)
	{
		// Unknown names give null, and a stored handle is cast to BaseScene.
		if (this.itemsByName.containsKey(name))
		{
			return (BaseScene)Globals.widgets.get(
					((Integer) this.itemsByName.get(name)).intValue());
		}

		return null;
	}

	// 注册并附加对象，可选调用onEnter
	public void registerItem(BaseScene item, boolean onEnter)
	{
		// An item that already has a handle is skipped, so registering it twice does nothing; a
		// second item with the same name replaces the first in the map.
		if (item == null || item.handle != -1)
		{
			return;
		}

		int handle = Globals.widgets.register(item);
		// Items start hidden and non-interactive, which is the state show() needs in order to
		// bring them in.
		item.interactive = false;
		item.hidden = true;
		item.visibleLastFrame = false;
		itemsByName.put(item.getName(), Integer.valueOf(handle));
		attachChild(handle);

		if (onEnter)
		{
			item.onEnter();
		}
	}

	@Override
	public void update()
	{
	}

	@Override
	public void onActionDone(int actionId)
	{
	}

	@Override
	public void onEvent(int eventId, int etag)
	{

	}

	@Override
	public void draw(SpriteRenderer spriteRenderer)
	{
	}

	@Override
	public void drawContent(SpriteRenderer spriteRenderer)
	{
	}

	@Override
	public boolean onTouchDown(int pointer, float x, float y)
	{
		return true;
	}

	@Override
	public boolean onTouchUp(int pointer, float x, float y)
	{
		return true;
	}

	@Override
	public boolean onTouchMove(int pointer, float x, float y)
	{
		return true;
	}

	@Override
	public void onStateNotice(int event)
	{

	}

	@Override
	public void onNotify(int event)
	{

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg)
	{
		return false;
	}

}
