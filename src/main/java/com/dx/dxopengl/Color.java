/*
 * Holds a color both as four float channels in 0..1 and as a packed 32-bit ARGB int, and keeps the
 * two forms in step in every constructor and setter.
 */
package com.dx.dxopengl;

public class Color{
	public float red = 1.0f;
	public float green = 1.0f;
	public float blue = 1.0f;
	public float alpha = 1.0f;
	public int argb=0xffffffff;
	public static Color TRANSPARENT = new Color( 0f,0f,0f,0f );
	public static Color WHITE = new Color( 1f,1f,1f,1f );
	
	public Color(){
		this.alpha = 1.0f;
		this.red = 1.0f;
		this.green = 1;
		this.blue = 1;
		argb=0xffffffff;
	}
	/**
	 * Takes channels in 0..255 and shifts them into the packed value alpha first, so (255,255,0,0)
	 * packs to 0xffff0000.
	 */
	public Color( int a,int r,int g,int b ){
		this.alpha=a/255.0f;
		this.red = r/255.0f;
		this.green = g/255.0f;
		this.blue =b / 255.0f;
		argb=0;
		argb|=a;
		argb<<=8;
		argb|=r;
		argb<<=8;
		argb|=g;
		argb<<=8;
		argb|=b;
	}
	
	public  Color( float a,float r,float g,float b )
	{
		this.alpha = a;
		this.red = r;
		this.green = g;
		this.blue = b;
		argb=0;
		// Each float is scaled by 255 and truncated, so 1.0 becomes 0xff and 0.5 becomes 127.
		argb|=(int)(a*0xff);
		argb<<=8;
		argb|=(int)(r*0xff);
		argb<<=8;
		argb|=(int)(g*0xff);
		argb<<=8;
		argb|=(int)(b*0xff);
	}
	public Color(int ARGB){
		this.argb=ARGB;
		// The unsigned shift keeps the top byte positive; for 0x80ff0000, alpha is 128/255 (about
		// 0.5), red is 1.0, and green and blue are 0.
		this.alpha=(argb>>> 24)/255f;
		this.red=((argb<<8)>>> 24)/255f;
		this.green=((argb<<16)>>> 24)/255f;
		this.blue=((argb<<24)>>> 24)/255f;
	}
	public float getAlpha(){
		return this.alpha;
	}
	public void set( float a,float r,float g,float b ) {
		this.alpha = a;
		this.red = r;
		this.green = g;
		this.blue = b;
		argb=0;
		argb|=(int)(a*0xff);
		argb<<=8;
		argb|=(int)(r*0xff);
		argb<<=8;
		argb|=(int)(g*0xff);
		argb<<=8;
		argb|=(int)(b*0xff);
	}
	public void setArgb(int ARGB) {
		this.argb=ARGB;
		this.alpha=(argb>>> 24)/255f;
		this.red=((argb<<8)>>> 24)/255f;
		this.green=((argb<<16)>>> 24)/255f;
		this.blue=((argb<<24)>>> 24)/255f;
	}
	public float getRed(){
		return red;
	}
	public float getGreen() {
		return green;
	}
	public float getBlue() {
		return blue;
	}
	@Override
	public String toString() {
		return "alpha:"+this.alpha+"   red:"+red+"   green:"+green+"   blue:"+blue+"     argb:"+argb;
	}
}
