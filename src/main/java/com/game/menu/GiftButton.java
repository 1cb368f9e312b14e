/*
 * A menu button built with a normal and a second sprite. On any event, whatever its eventType, it
 * looks up the scene "jiku" in Globals.scenes and opens that scene's "libao" popup with false.
 */
package com.game.menu;

import com.dx.cache.BaseScene;
import com.dx.cache.Button;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;

/** 菜单项 */
class GiftButton extends Button
{
	
	/** 创建菜单项 */
	GiftButton(final MenuScreen screen,float localX, float localY, Sprite normalImage,Sprite light)
	{
		super(localX, localY, normalImage,light);
		this.screen = screen;
	}
	
	final MenuScreen screen;
	
	@Override
	public void onEvent(int eventType)
	{// 菜单项具体控制逻辑
		BaseScene   jikuMenuScreen = Globals.scenes.findItem("jiku");
		jikuMenuScreen.openPopup("libao", false);

	}
	
	
}
