/*
 * Bundles one drawable piece of a frame, giving it its own Vec2 objects and unpacking the ARGB
 * tint into a Color, so -1 yields opaque white.
 */
package com.dx.dxopengl;

class FramePart{
	public Sprite texture;
	public Vec2 origin;
	public Vec2 offset;
	public Vec2 scale;
	public Color tint;
	public float angle;
	public FramePart(Sprite texture,Vec2 origin,Vec2 offset,
			Vec2 scale,int tint,float angle ){
		this.texture=texture;
		this.origin=new Vec2(origin);
		this.offset=new Vec2(offset);
		this.scale=new Vec2(scale);
		this.tint=new Color(tint);
		this.angle=angle;
	}
}
