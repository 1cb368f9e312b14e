/*
 * Implements a tappable sprite button on top of Widget. A touch that goes down on the button and
 * is released inside its bounds marks a click. The next update() then advances the shown frame,
 * cycling through the sprites, and calls the ActionListener. While the pointer is held, the
 * pressed sprite set, if one is given, is drawn at the same frame index in place of the normal
 * set. downSound is played on press and upSound on a release inside the bounds.
 */
package com.dx.cache;

import android.view.KeyEvent;

import com.dx.AnimationPresets;
import com.dx.UiConstants;
import com.dx.dxopengl.Globals;
import com.dx.dxopengl.Sprite;

public class AnimatedButton extends Widget
{
	boolean pressed;// 是否按下

	float touchX;// 触控位置X坐标
	float touchY;// 触控位置Y坐标

	Sprite[] frames;			// 按键图标1
	Sprite[] pressedFrames;		// 按键图标2
	int frameIndex;// 当前显示的图标

	int pulseGrowEffect;
	int rotateEffect;
	int pulseShrinkEffect;

	boolean touching;// 是否处于按下状态
	boolean clicked;

	ActionListener listener;// 动作监听器

	String downSound;
	String upSound;
	

	public AnimatedButton(float x, float y, Sprite... images)
	{
		// The first sprite sets the size and a centred pivot, so at least one image must be
		// passed.
		setSize(images[0].getFrameWidth(), images[0].getFrameHeight());
		setMaxPointers(1);
		setPivot(images[0].getFrameWidth() / 2.0f, images[0].getFrameHeight()
				/ 2.0f);
		setPosition(x, y);

		this.frames = images;
		this.pressedFrames = null;
		this.frameIndex = 0;
		this.pulseGrowEffect = AnimationPresets.pulseGrowAnim;
		this.rotateEffect = AnimationPresets.rotateAnim;
		this.pulseShrinkEffect = AnimationPresets.pulseShrinkAnim;
		this.touching = false;
		this.clicked = false;
		this.listener = null;
		this.downSound = UiConstants.buttonSound;
		this.upSound = UiConstants.noSound;
	}

	/* 绘制当前帧，按下时优先使用按下状态的帧 */
	@Override
	public void draw(SpriteRenderer spriteRenderer)
	{
		if (frames != null)
		{
			// pressedFrames is indexed with frameIndex, so it needs at least as many sprites as
			// frames.
			if (touching && pressedFrames != null)
			{
				spriteRenderer.drawImageScaled(
						pressedFrames[frameIndex],
						getWidth() / 2,
						getHeight() / 2,
						0.5f,
						0.5f,
						1.0f,
						1.0f,
						0,
						-1);
			} else
			{
				spriteRenderer.drawImageScaled(
						frames[frameIndex],
						getWidth() / 2,
						getHeight() / 2,
						0.5f,
						0.5f,
						1.0f,
						1.0f,
						0,
						-1);
			}
		}
	}

	/**
	 * Widget.updateTree calls this only while the widget is interactive and not locked, so a click
	 * is acted on at the first such update after the release.
	 */
	@Override
	public void update()
	{
		if (clicked)
		{
			// Frames cycle: with 3 frames, index 2 goes back to 0.
			frameIndex++;

			//判定底板帧位置
			if (frameIndex >= frames.length)
			{
				frameIndex = 0;
			}
			onFrameChanged(handle);

			//如果设置了动作
			if (listener != null)
			{
				listener.onAction(this);
			}

			clicked = false;
		}
	}

	/* 按键按下时的触屏动作(传入手指ID pointer、触屏坐标X x、触屏坐标Y y)！*/
	@Override
	public boolean onTouchDown(int pointer, float x, float y)
	{
		touchX = x;
		touchY = y;
		touching = true;

		if (downSound != "")
		{
			Globals.music.playSound(downSound);
		}

		return true;
	}

	/* 触屏移动时的动作(传入手指ID pointer、触屏坐标X x、触屏坐标Y y)！*/
	@Override
	public boolean onTouchMove(int pointer, float x, float y)
	{
		boolean result = true;


		// These bounds are strict, unlike the inclusive containsPoint. Returning false outside
		// them lets the parent's dispatcher offer the move to other children and then to its own
		// onTouchMove.
		if (touching && x > 0 && x < getWidth() && y > 0
				&& y < getHeight())
		{
			pressed = true;
		} else
		{
			result = false;
		}

		return result;
	}

	/* 触屏抬起时的动作(传入手指ID pointer、触屏坐标X x、触屏坐标Y y)！*/
	@Override
	public boolean onTouchUp(int pointer, float x, float y)
	{
		boolean result = false;

		if (touching)
		{
			// A release exactly on an edge, such as x equal to getWidth(), ends the touch without
			// a click.
			if (touching && x > 0 && x < getWidth() && y > 0
					&& y < getHeight())
			{
				clicked = true;
				if (upSound != "")
				{
					Globals.music.playSound(upSound);
				}
			}

			touching = false;
			pressed = false;
			result = true;
		}

		return result;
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

	public void onFrameChanged(int handle)
	{
		return;
	}

	/**
	 * Widget.detachChild tests getState() == 1, which for this class compares the frame index.
	 */
	@Override
	public int getState()
	{
		// Reports the frame index, not the input state kept in localState.state.
		return frameIndex;
	}

	// 设置当前帧
	public void setFrameIndex(int idx)
	{
		frameIndex = idx;
		// Only values at or past the end wrap: with 2 frames, setFrameIndex(5) gives 0.
		if (frameIndex >= frames.length)
		{
			frameIndex = 0;
		}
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
	public void onNotify(int event)
	{

	}

	@Override
	public void onStateNotice(int event)
	{

	}

}
