/*
 * Draws lines, circles and textured sprites through one shared GL10 context, and sets blending,
 * viewport and scissor state. The context is null until MainGame stores it at surface creation.
 * initGl and setViewport do nothing without it, while the draw and clip calls use it directly.
 * Every draw call resets the modelview matrix, so callers pass final positions.
 */
package com.dx.dxopengl;

import android.opengl.GLU;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GlRenderer {
	GL10 gl = null;
	Color color=new Color();
	private static GlRenderer instance = null;
	public static GlRenderer getInstance() {
        if (instance == null)
            instance = new GlRenderer();
        return instance;
	}
	public void drawLine(float ax, float ay, float bx, float by, float width,int argb) {
		color.setArgb(argb);
		// Texturing is switched off so the line takes only the flat color, and it is turned back
		// on at the end because sprite drawing expects it enabled.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glLoadIdentity();
		FloatBuffer vertices = BufferUtil.toFloatBuffer(new float[] { ax,ay,0,bx,by,0});
		gl.glColor4f(color.red, color.green, color.blue, color.alpha);
		gl.glLineWidth(width);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	public void drawCircle(float x, float y, float radius, int vertexCount, float lineWidth, int color) {
		float angle = 0.0f;
		for (int i = 0; i < vertexCount; i++) {
			float startX = (float) Math.cos(MathUtil.toRadians(angle)) * radius + x;
			float startY = (float) -Math.sin(MathUtil.toRadians(angle)) * radius + y;
			// Each step advances by 360/vertexCount degrees, for example 12 degrees for 30
			// vertices, and each segment runs to the next point; a vertexCount of 0 draws nothing.
			angle += 360.0f / vertexCount;
			drawLine(startX, startY,
							  (float) Math.cos(MathUtil.toRadians(angle)) * radius + x, (float) -Math.sin(MathUtil.toRadians(angle)) * radius + y, lineWidth, color);
		}
	}
	/**
	 * Modes 0 to 3 each pick a blend function, and mode 1 restores the premultiplied-alpha
	 * function set by initGl. Any other value is logged and leaves the blend state unchanged.
	 */
	public void setBlendMode( int mode ) {
		switch (mode) {
		case 0:
			gl.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_DST_ALPHA);
			break;
		case 1:
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			break;
		case 2:
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			break;
		case 3:
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ZERO);
			break;
		default:Logger.logError("SetBlendMode: mode is not supported! mode: " + mode); break;
		}
	}
	public void setViewport(int screenWidth,int screenHeight,int designWidth,int designHeight) {
		if(gl!=null){
			gl.glViewport(0, 0, screenWidth, screenHeight);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			GLU.gluLookAt(gl, 0f,0f,-1f, 0f,0f,0f, 0f,-1.0f,-1.0f );
			gl.glOrthof(0, designWidth, 0, designHeight,-2000f, 2000f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);         //Reset The View
			gl.glLoadIdentity();
		}
	}
	public void drawSprite(Sprite sprite, float x, float y, float offsetX, float offsetY,float scaleX, float scaleY, float rotation,int tintCol) {
		color.setArgb(tintCol);
		// The translations, rotation and scale make offsetX/offsetY the pivot that lands at x,y,
		// with the sprite rotated and scaled about it.
		gl.glLoadIdentity();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(rotation, 0, 0, 1);
		gl.glScalef(scaleX, scaleY, 0);
		gl.glTranslatef(-offsetX, -offsetY, 0);
		// The color is multiplied by alpha to match the premultiplied-alpha blend, so 0x80ffffff
		// sends about 0.5 for every channel.
		gl.glColor4f(color.red*color.alpha,color.green*color.alpha,color.blue*color.alpha,color.alpha);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, sprite.vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, sprite.texCoordBuffer);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, sprite.getTexture().textureId);
		// Draws six vertices (two triangles) from the sprite's buffers; MainGame enables the
		// vertex and texture-coordinate arrays around the scene draw.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
	}
	public void  initGl(){
		if (gl!=null) {
			gl.glEnable(GL10.GL_TEXTURE_2D);            // Enable Texture Mapping
			gl.glShadeModel(GL10.GL_SMOOTH);              //Enable Smooth Shading
			gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);    //Black Background
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA );         // Premultiplied-alpha blending
            gl.glEnable(GL10.GL_BLEND);                 // Enable Blending
            gl.glDisable(GL10.GL_DEPTH_TEST);
            gl.glDisable(GL10.GL_DITHER);
            gl.glEnable(GL10.GL_ALPHA_TEST);
            gl.glAlphaFunc(GL10.GL_GREATER,0.004f);
		}
		
	}
	public void setClip(int x,int y,int w,int h){
		int nw=(int)(w*MainGame.scaleX);
		int nh=(int)(h*MainGame.scaleY);
		// Converts a top-left design rectangle into the bottom-left screen pixels that glScissor
		// expects; with screenHeight 960, scaleY 2, y 10 and h 100, nh is 200 and ny is 740.
		int ny=(int)(MainGame.screenHeight-y*MainGame.scaleY-nh);
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		gl.glScissor((int)(x*MainGame.scaleX), ny, nw, nh);
	}
	public void clearClip(){
		gl.glDisable(GL10.GL_SCISSOR_TEST);
	}
}
