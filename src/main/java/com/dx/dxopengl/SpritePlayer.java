/*
 * Plays an Animation frame by frame using a timer slot from Globals.timers, allocated when the
 * player is built and freed only by release. setAnimation or restart picks the first frame for the
 * current direction and starts the timer with its duration. step advances when the timer expires
 * and applies playMode at the ends. draw renders every part of the current frame, combining the
 * caller's position, scale, rotation and tint with each part's own.
 */
package com.dx.dxopengl;

import com.dx.cache.SpriteRenderer;

public class SpritePlayer{
	Frame frame=null;
	Animation animation=null;
	int index=0;
	int handle=Globals.timers.allocTimer();
	int timer=0;
	// 0: stop, 1: stop on first frame, 2: stop on last frame, 3: loop, 4: ping-pong
	int playMode=3;
	boolean forward=true;
	float speed=1;

	Matrix3 transform=new Matrix3();
	Vec2 point=new Vec2();
	Color tint=new Color();
	
	public void setAnimation(Animation anim){
		setAnimationSafe(anim);
		restart();
	}
	/**
	 * A null or empty animation leaves the previous animation in place and only clears the frame
	 * and index.
	 */
	public void setAnimationSafe(Animation anim){
		if (anim!=null&&anim.getFrameCount()!=0) {
			animation=anim;
		}else {
			this.frame=null;
			index=0;
		}
	}
	public void onEvent(String event){}
	public void restart(){
		if (this.animation!=null&&this.animation.getFrameCount()!=0) {
			if (forward) {
				index=0;
				frame=this.animation.getFrame(index);
			}else {
				index=this.animation.getFrameCount()-1;
				frame=this.animation.getFrame(index);
			}
			Globals.timers.startTimer(handle, frame.duration, speed);
		}else {
			Globals.timers.pauseTimer(handle);
			frame=null;
			index=0;
		}
	}
	public void setMode(int mode){
		this.playMode=mode;
	}
	public void release(){
		Globals.timers.freeTimer(handle);
	}
	public void drawScaled(SpriteRenderer renderer,float x,float y,float originX,float originY,float scaleX,float scaleY,float rotate,int tint){
		if (animation!=null) {
			// origin is a fraction of the animation bounds; with 64x32 bounds, 0.5 and 1 become 32
			// and 32.
			draw(renderer, x, y, originX*animation.bounds.width, originY*animation.bounds.height, scaleX, scaleY, rotate, tint );
		}
	}
	public void draw(SpriteRenderer renderer,float x,float y,float originX,float originY,float scaleX,float scaleY,float rotate,int tint){
		if (frame!=null) {
			transform.setIdentity();
			transform.translate(-originX,-originY);
			transform.scale(scaleX, scaleY);
			transform.rotate(rotate);
			transform.translate(x, y);
			for (int i = 0; i < frame.partCount; i++) {
				point.set(frame.getPart(i).origin.x, frame.getPart(i).origin.y);
				// Each part's origin is mapped through the shared transform into the position
				// handed to the renderer.
				transform.transform(transform, point, point);
				this.tint.setArgb(tint);
				// Channels multiply, so a caller tint of 0x80ffffff on a white part gives an alpha
				// of about 0.5.
				this.tint.set(this.tint.alpha*frame.getPart(i).tint.alpha, this.tint.red*frame.getPart(i).tint.red, this.tint.green*frame.getPart(i).tint.green, this.tint.blue*frame.getPart(i).tint.blue);
				renderer.drawImage(frame.getPart(i).texture,point.x ,point.y , frame.getPart(i).offset.x, frame.getPart(i).offset.y,
						frame.getPart(i).scale.x*scaleX, scaleY*frame.getPart(i).scale.y, rotate+frame.getPart(i).angle,this.tint.argb);
			}
			return;
		}
	}
	public void step(){
		TimerManager timers=Globals.timers;
		if (timers.isExpired(handle)) {
			// time that has passed beyond the end of the current frame
			int overrun=timers.getOverTime(handle);
			boolean found;
			if (forward) {
				int next=index+1;
				int skipped=0;
				while (true) {
					if (next>=animation.getFrameCount()) {
						found=false;
						break;
					}
					Frame f=animation.getFrame(next);
					// Frames whose whole duration fits in the overrun are skipped; with an overrun
					// of 50 and next durations of 30 and 40, the 30 ms frame is skipped and the 40
					// ms frame starts with 20 ms left.
					if (f.duration+skipped>=overrun) {
						frame=f;
						index=next;
						timers.startTimer(handle, f.duration-(overrun-skipped), speed);
						found=true;
						break;
					}
					skipped+=f.duration;
					next++;
				}
			}else {
				// The backward search mirrors the forward one, walking toward frame 0.
				int next=index-1;
				int skipped=0;
				while (true) {
					if (next<0) {
						found=false;
						break;
					}
					Frame f=animation.getFrame(next);
					if (f.duration+skipped>=overrun) {
						frame=f;
						index=next;
						timers.startTimer(handle, f.duration-(overrun-skipped), speed);
						found=true;
						break;
					}
					skipped+=f.duration;
					next--;
				}
			}
			// No frame is left in the current direction, so playMode decides what shows next; the
			// end callbacks below fire in every mode, including unknown ones.
			if (!found) {
				switch (playMode) {
				case 0:
					frame=null;
					index=0;
					timers.pauseTimer(handle);
					break;
				case 1:
					index=0;
					frame=animation.getFrame(0);
					timers.pauseTimer(handle);
					break;
				case 2:
					index=animation.getFrameCount()-1;
					frame=animation.getFrame(index);
					timers.pauseTimer(handle);
					break;
				case 3:
					if (forward) {
						frame=animation.getFrame(0);
						index=0;
						timers.startTimer(handle, frame.duration, speed);
						break;
					}
					index=animation.getFrameCount()-1;
					frame=animation.getFrame(index);
					timers.startTimer(handle, frame.duration, speed);
					break;
				case 4:
					if (forward) {
						// Turning around steps to the second-to-last frame so the last one is not
						// shown twice, and a one-frame animation stays on that frame.
						forward=false;
						if (animation.getFrameCount()>1) {
							frame=animation.getFrame(animation.getFrameCount()-2);
							index=animation.getFrameCount()-2;
						}else {
							frame=animation.getFrame(animation.getFrameCount()-1);
							index=animation.getFrameCount()-1;
						}
						timers.startTimer(handle, frame.duration, speed);
						break;
					}
					forward=true;
					if (animation.getFrameCount()>1) {
						frame=animation.getFrame(1);
						index=1;
					}else {
						frame=animation.getFrame(0);
						index=0;
					}
					timers.startTimer(handle, frame.duration, speed);
					break;
				default:
					break;
				}
				onAnimationEnd(animation);
				// onEvent receives the animation's name once per completed pass.
				onEvent(animation.name);
			}
		}
	}

	
	public void onAnimationEnd(Animation anim){}
}
