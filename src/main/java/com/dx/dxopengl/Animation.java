/*
 * Holds a named animation: a bounding size plus an ordered list of single-part frames, with their
 * durations summed into totalDuration as frames are added.
 */
package com.dx.dxopengl;

import java.util.Vector;

public class Animation{
	String name;
	Size bounds;
	Vector frames=new Vector();
	int lastIndex=-1;
	int totalDuration=0;
	public Animation(String name,float w,float h){
		this.name=name;
		this.bounds=new Size(w,h);
	}
	public Animation(){
		this.name="";
		this.bounds=new Size();
	}
	public int getFrameCount(){
		return frames.size();
	}
	/**
	 * Returns null rather than throwing for an index below zero or at or past the frame count.
	 */
	public Frame getFrame(int index){
		if (index<frames.size()&&index>-1) {
			return (Frame)frames.get(index);
		}
		return null;
	}
	public void addFrame(Sprite texture,float originX,float originY,int duration){
		if (texture!=null) {
			Frame f=new Frame(texture, new Vec2(originX,originY),
					new Vec2(0f,0f),new Vec2(1f,1f), -1, 0f,duration );
			frames.add(f);
			totalDuration+=duration;
		}
	}
}
