/*
 * Pairs a display duration with a list of parts; partCount counts them, and the full constructor
 * creates exactly one part.
 */
package com.dx.dxopengl;

import java.util.Vector;

public class Frame{
	Vector parts=new Vector();
	int duration;
	int partCount;
	public Frame(){
		duration=0;
		partCount=0;
	}
	public Frame(Sprite texture,Vec2 origin,Vec2 offset,
			Vec2 scale,int tint,float angle,int duration){
		FramePart part=new FramePart( texture, origin, offset, scale, tint, angle );
		this.parts.add( part );
		this.duration=duration;
		this.partCount++;
	}
	public FramePart getPart( int index ) {
		return (FramePart)this.parts.get( index );
	}
	
}
