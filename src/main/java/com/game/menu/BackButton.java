/*
 * A menu button that keeps the scene it was built with and, on any event, tells that scene to
 * switch to "title" with true.
 */
package com.game.menu;

import com.dx.cache.Button;
import com.dx.dxopengl.Sprite;

/** 菜单项 */
class BackButton extends Button
{
	
	/** 创建菜单项 */
	BackButton(final MenuScreen screen,float localX, float localY, Sprite normalImage)
	{
		super(localX, localY, normalImage);
		this.screen = screen;
	}
	
	final MenuScreen screen;
	
	@Override
	public void onEvent(int eventType)
	{// 菜单项具体控制逻辑
		screen.switchTo("title", true);
	}
	
	
}
