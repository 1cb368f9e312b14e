/*
 * Runs the game as a fullscreen activity that owns a GLSurfaceView and acts as its renderer and
 * touch listener. Surface callbacks store the GL context, do one-time game setup, and derive the
 * screen-to-design scale kept in static fields, which GlRenderer.setClip also reads. Each frame
 * stamps the timers, updates and draws the scene tree, draws the overlay and optional touch
 * markers, counts frames per second, and sleeps to hold about targetFps. Touches are converted to
 * design coordinates, and input is offered to the scenes before the subclass hooks.
 */
package com.dx.dxopengl;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dx.AnimationPresets;
import com.dx.cache.DialogItem;
import com.dx.cache.GameScene;
import com.dx.cache.LoadingScene;
import com.dx.game.pay.PayManager;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class MainGame extends Activity implements GLSurfaceView.Renderer,View.OnTouchListener{
   GLSurfaceView glView;
   GameScene    engine;
   TouchPoint[] touches;
   float        invScaleX;
   float        invScaleY;
   boolean      drawTouches;  
   public static float screenWidth;
   public static float screenHeight;
   public static float scaleX;
   public static float scaleY;
   public static float designWidth=800;
   public static float designHeight=480;
   public static MainGame instance;
   static Vector dialogs=new Vector(20);
   static GL10 gl=null;
   static long lastFrameTime=0;
   static long currentTime=0;
   static int  frameDelta=0;
   
   public static int  getFrameDelta(){
	   return frameDelta;
   }
   public static void setClearColor(int argb) {
	   applyClearColor(new Color(argb));
   }
   public static void applyClearColor(Color c) {
   		// Uses the static context stored in onSurfaceCreated, so it must run after the surface
   		// exists.
   		gl.glClearColor(c.red,c.green,c.blue,c.alpha);
   }
   public void setDesignSize(float w, float h){
  		designWidth = w;
  		designHeight = h;
  		// Orientation follows the longer side of the design size; a square size leaves it
  		// unchanged.
  		if (designWidth > designHeight) {
  			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  		} else if (designWidth < designHeight) {
  			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  		}
   }
   public void setShowFps(boolean show){
	   showFps=show;
   }
   /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
   	super.onCreate(savedInstanceState);
    	 instance=this;
    	 // Runs before the view and scene setup, so subclass code here sees instance set but no
    	 // glView or engine yet.
    	 initialize();
    	 requestWindowFeature(Window.FEATURE_NO_TITLE);
    	 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    	                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	 glView=new GLSurfaceView(this);
    	 glView.setRenderer(this);
    	 glView.setOnTouchListener(this);
    	 Globals.game=this;
    	 engine=Globals.scenes;
    	 engine.setLocalState(1);
    	 touches=new TouchPoint[10];
  		 drawTouches=false;
  		 for(int i=0;i<10;i++){
  				 touches[i]=new TouchPoint();
  				 touches[i].index=i;
  				 // state 3: released
  				 touches[i].state=3;
  		 }
  		 GlRenderer.getInstance();
  		 Globals.timers.currentTime=System.currentTimeMillis();
  		 setContentView(glView);
  		 PayManager.initSdk(instance, "YOUR_APP_ID", "YOUR_APP_KEY");
    }
   
    @Override
    protected Dialog onCreateDialog(int id){
    	Dialog dialog=null;
    	// An id outside the dialog list shows a short toast and creates no dialog.
    	if((id>=dialogs.size()||id<0)){
    		Toast.makeText(MainGame.this, "AndroidDialog 错误的ID", Toast.LENGTH_SHORT).show();
    		return null;
    	}
    	else {
			DialogItem item=(DialogItem)dialogs.get(id);
			if(item!=null){
				dialog=item.getDialog();
			}
			
		}
    	return dialog;
    }

   
    public abstract void initialize();
    
    public  void beforeDraw(){
    	
    }
    /**
     * Called when a pointer goes down.
     * @return true means consumed
     */
    public boolean onTouchDown( int id, float x, float y ){ return false; };
    /**
     * Called for each pointer that moved.
     * @return true means consumed
     */
    public boolean onTouchMove( int id, float x, float y ){ return false; };
    /**
     * Called when a pointer goes up.
     * @return true means consumed
     */
    public boolean onTouchUp( int id, float x, float y ){ return false; };
    /**
     * Called on key down when the scenes did not consume it.
     * @return true means consumed
     */
    public boolean onKeyPressed( int keyCode, KeyEvent event ){ return false; };
    /**
     * Called on key up when the scenes did not consume it.
     * @return true means consumed
     */
    public boolean onKeyReleased( int keyCode, KeyEvent event ){ return false; };

    public abstract void startGame();
    
    
    
   @Override
   public void onDestroy() {
	   	super.onDestroy();
	   	Logger.logError("onDestroy");
	   	// Ends the whole process when the activity is destroyed, so static state such as
	   	// initialized does not outlive it.
	   	System.exit(0);
   }
    
    @Override
    public void onDrawFrame(GL10 gl) {
    	
    	// The first call only records a start time, which leaves frameDelta at 0.
    	if(lastFrameTime==0){
    		lastFrameTime=System.currentTimeMillis();
    	}else {
			currentTime=System.currentTimeMillis();
			frameDelta=(int) (currentTime-lastFrameTime);
			lastFrameTime=currentTime;
		}
  		frameTime=System.currentTimeMillis(); 
  		Globals.timers.currentTime=frameTime;
  		// Scenes update before anything is cleared or drawn, and beforeDraw runs between the
  		// update and the clear.
  		engine.updateTree();
  		beforeDraw();
  		gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);
  		// The client arrays are enabled only while the scene, overlay and touch markers are drawn,
  		// since all of these feed vertex pointers.
  		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);									
  		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
  		engine.drawTree();
  		onDrawOverlay(GlRenderer.getInstance());
  		if ( drawTouches ) {
  			for ( int i = 0; i < 10; i++ ) { if ( touches[i].state != 3 ) {
	
  				float x = Globals.game.touches[i].x;
  				float y = Globals.game.touches[i].y;
  				GlRenderer.getInstance().drawLine( x,0, x, designHeight, 1, 0xffff0000 );
  				GlRenderer.getInstance().drawLine( 0,y,designWidth, y, 1,0xffff0000 );
  				// Debug markers: a red crosshair through each held touch and a 30-segment circle
  				// whose radius is 300 times the reported contact size.
  				GlRenderer.getInstance().drawCircle( x,y, 300*touches[i].size, 30, 1, 0xffff0000 );
			}}
  		}
  		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);									
  		gl.glDisableClientState( GL10.GL_TEXTURE_COORD_ARRAY);
  		now=System.currentTimeMillis();
		frameCount++;
		// The window start advances by exactly 1000 ms rather than jumping to now, so a late check
		// does not shift later windows.
		if( now-fpsWindowStart>=1000 ) {
			fpsWindowStart+=1000;
			fps=frameCount;
			frameCount=0;
			if ( showFps )  Logger.logInfo("FPS:"+fps );
		}
		frameStart=System.currentTimeMillis();
		// Sleeps for what is left of the frame interval after the work since frameTime, minus how
		// far the last sleep overshot. With 16.67 ms, 5 ms of work and 2 ms of debt, it sleeps 9
		// ms, and never less than 1 ms.
		sleepTime=(long)(frameInterval-(frameStart-frameTime)-sleepDebt);
		if (sleepTime<=0) sleepTime=1;
		try {
			Thread.sleep( sleepTime );
			// Records oversleep beyond the requested time so the next frame sleeps that much less.
			sleepDebt=System.currentTimeMillis()-frameStart-sleepTime;
		} catch ( InterruptedException e ) {
			e.printStackTrace();
		}
    }
    /**
     * called each frame after the scenes are drawn
     * 
     * @param renderer
     */
	public void onDrawOverlay(GlRenderer renderer) { }

    int 	 frameCount=0,fps=0;
    long	 frameStart=0,fpsWindowStart=0,sleepDebt=0,frameTime=0,now=0,sleepTime=0;
    boolean showFps=true;

    @Override
    public boolean onKeyDown( int keyCode,KeyEvent event ) {
    	// Parsed as (scene or hook) ? true : super, so the activity default only sees keys that
    	// neither the scenes nor onKeyPressed consumed; the hook is skipped once a scene returns
    	// true.
    	return engine.dispatchKeyDown( keyCode, event ) || onKeyPressed( keyCode, event )?true:super.onKeyDown( keyCode, event );
    }
    
    @Override
    public boolean onKeyUp( int keyCode,KeyEvent event ) {
    	boolean b=engine.dispatchKeyUp( keyCode, event ) || onKeyReleased( keyCode, event );
    	return b?true:super.onKeyUp( keyCode, event );
    }

  
    @Override
    public void onPause() {
    	engine.hide(true);
    	Logger.logError("onPause");
    	super.onPause();
    	onPaused();
    }

  
    public void onPaused(){}
    
    public void onResumed(){}
    @Override
    public void onResume() {
    	Logger.logError("onResume");
    	super.onResume();
    	engine.show(true);
    	engine.setLocalState(1);
    	// Restarts the FPS window at resume time so the paused interval is not counted as one long
    	// window.
    	frameStart=System.currentTimeMillis();
    	fpsWindowStart=frameStart;
    	onResumed();
    }
	@Override
	public  void onSurfaceChanged(GL10 gl, int width, int height) {
		Logger.logInfo( "Screen width:" + width+ " height: " + height + "." );
		screenWidth=width;
		screenHeight=height;
		// The scale maps design units to pixels, and its inverse maps touches back; a 1600x960
		// screen over the 800x480 default gives a scale of 2 and an inverse of 0.5.
		scaleX=screenWidth/designWidth;
		scaleY=screenHeight/designHeight;
		invScaleX = 1/scaleX;invScaleY = 1/scaleY;
		GlRenderer.getInstance().setViewport(width, height, (int)designWidth, (int)designHeight);
		
	}
    /**
     * called when the gl surface is created again after the first initialization
     */
    
    public void onSurfaceRecreated(){}
	@Override
	public  void onSurfaceCreated(GL10 gl, EGLConfig config) {
		MainGame.gl=gl;
		GlRenderer.getInstance().gl=gl;
		Logger.logError("onSurfaceCreated(GL10 gl, EGLConfig config)");
		GlRenderer.getInstance().initGl();
		// The static flag limits presets, font, sound and startGame to the first surface creation;
		// later creations only call onSurfaceRecreated.
		if(!initialized){
			new AnimationPresets();
			Globals.font=new FontRenderer();
			Globals.music=SoundManager.getInstance();
			MainGame.initialized=true;
			// startGame runs before the loading scene is registered and then found through
			// findItem.
			startGame();
			Globals.scenes.registerItem(new LoadingScene(), true);
			Globals.scenes.findItem("loading").show(false);
		}
		else {
			onSurfaceRecreated();
		}
	}
	static boolean initialized=false;
    @Override
    public boolean onTouch( View view, MotionEvent event ) {
  		int action=event.getAction()&MotionEvent.ACTION_MASK;
  		// The pointer index comes from the action bits and is then turned into a pointer id, which
  		// picks the touch slot directly.
  		int index=(event.getAction()&MotionEvent.ACTION_POINTER_ID_MASK)>>MotionEvent.ACTION_POINTER_ID_SHIFT;
  		int id=event.getPointerId(index);
  		
      	switch( action ) {
      	case MotionEvent.ACTION_DOWN:
      	case MotionEvent.ACTION_POINTER_DOWN:
      		// state 0: down
      		touches[id].state=0;
      		touches[id].dx=touches[id].dy=0;
      		touches[id].size=event.getSize(index);
      		touches[id].x=event.getX( index )*invScaleX;
  			touches[id].y=event.getY( index )*invScaleY;

  			// Each event goes to the scene dispatcher, then the engine's own handler, then the
  			// subclass hook, and all three run regardless of return values.
  			engine.dispatchTouchDown( id,touches[id].x,touches[id].y );
  			engine.onTouchDown(id, touches[id].x, touches[id].y);
  			onTouchDown(id, touches[id].x, touches[id].y);
      		break;
      	case MotionEvent.ACTION_UP:
      	case MotionEvent.ACTION_POINTER_UP:
      		touches[id].state=3;
      		// dx and dy hold the move from the last known position to the release point.
      		touches[id].dx=event.getX( index )*invScaleX-touches[id].x;
      		touches[id].dy=event.getY( index )*invScaleY-touches[id].y;
      		touches[id].x=event.getX( index )*invScaleX;
  			touches[id].y=event.getY( index )*invScaleY;
  			touches[id].size=event.getSize( index );
  			engine.dispatchTouchUp( id,touches[id].x,touches[id].y );
  			engine.onTouchUp(id, touches[id].x, touches[id].y);
  			onTouchUp(id, touches[id].x, touches[id].y );
  			break;
      	case MotionEvent.ACTION_MOVE:
      		int count=event.getPointerCount();
      		for( int i=0;i<count;i++ ) {
      			id=event.getPointerId( i );
      			touches[id].dx=event.getX( i )*invScaleX-touches[id].x;
      			touches[id].dy=event.getY( i )*invScaleY-touches[id].y;
      			touches[id].x=event.getX( i )*invScaleX;
      			touches[id].y=event.getY( i )*invScaleY;
      			touches[id].size=event.getSize(i);
      			// Only pointers whose position changed are dispatched, and the first such move
      			// turns a down touch into a moving one.
      			if ( touches[id].dx!=0 || touches[id].dy!=0 ) {
      				// state 1: moving
      				if ( touches[id].state==0 ) {
      					touches[id].state=1;
      				}
      				engine.dispatchTouchMove( id, touches[id].x, touches[id].y );
      				engine.onTouchMove(id, touches[id].x, touches[id].y);
      				onTouchMove( id, touches[id].x, touches[id].y );
      			}
      			
      		}
      		break;
      	case MotionEvent.ACTION_CANCEL:
      		Logger.logError("ACTION_CANCEL");
      		break;
      	}
		return true;
	
	}
  	int targetFps=60;
  	/**
  	 * Target frame length in milliseconds, about 16.67 for 60 fps; it is computed once at
  	 * construction, so changing targetFps later leaves it unchanged.
  	 */
  	float frameInterval=1000f/targetFps;
 }
