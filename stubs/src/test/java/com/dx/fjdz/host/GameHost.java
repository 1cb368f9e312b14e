/*
 * Stand-in for the GPU and the GL thread, which Robolectric does not have: a GL10 that draws
 * nothing and only hands out texture ids, and a driver that creates com.dx.fjdz.Main through
 * Robolectric's activity lifecycle, calls onSurfaceCreated, onSurfaceChanged(480, 800) and then
 * onDrawFrame once per frame on the main thread, and passes touches (MotionEvent to onTouch, in
 * screen pixels) and the back key (KeyEvent to onKeyDown/onKeyUp) as the platform would.
 * Robolectric's MediaPlayer also needs to be told what a track is: every asset track stands for
 * a short clip, as the device's decoder would report it.
 * It holds no game logic; reading which screens are shown is for reports only.
 */
package com.dx.fjdz.host;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dx.cache.BaseScene;
import com.dx.cache.Widget;
import com.dx.dxopengl.Globals;
import com.dx.fjdz.GameState;
import com.dx.fjdz.Main;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

public class GameHost {
    public static final int WIDTH = 480, HEIGHT = 800;

    public final Main main;
    public final GL10 gl;

    private GameHost() {
        // Every media source reports a 100 ms duration and no preparation delay, whatever its file
        // holds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        main = Robolectric.buildActivity(Main.class).setup().get();
        gl = newGl();
        main.onSurfaceCreated(gl, null);
        main.onSurfaceChanged(gl, WIDTH, HEIGHT);
    }

    /** A GL10 that draws nothing and writes a fresh texture id where glGenTextures is asked for one. */
    public static GL10 newGl() {
        // A real glGenTextures gets its names from the driver. Here they count up from 1 for each
        // GL10 made and are written from the buffer's position without moving it, and no call
        // draws or stores anything.
        int[] next = {1};
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("glGenTextures")) {
                        IntBuffer ids = (IntBuffer) args[1];
                        for (int i = 0; i < (Integer) args[0]; i++) {
                            ids.put(ids.position() + i, next[0]++);
                        }
                    }
                    return null;
                });
    }

    /** Starts the game and draws frames until the loading scene has shown the title and it takes touches. */
    public static GameHost start() {
        GameHost host = new GameHost();
        host.waitFor("title", 300);
        return host;
    }

    /** Whether the screen registered under this name is shown and takes touches (its enter action is over). */
    public boolean accepting(String name) {
        BaseScene scene = Globals.scenes.findItem(name);
        try {
            Field interactive = Widget.class.getDeclaredField("interactive");
            interactive.setAccessible(true);
            return scene != null && shown().contains(name) && interactive.getBoolean(scene);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws frames until done holds or maxFrames have passed; whether done holds then. */
    public boolean waitUntil(BooleanSupplier done, int maxFrames) {
        for (int i = 0; i < maxFrames && !done.getAsBoolean(); i++) {
            frames(1);
        }
        return done.getAsBoolean();
    }

    /** Draws frames until the screen registered under this name takes touches, at most maxFrames; whether it does. */
    public boolean waitFor(String name, int maxFrames) {
        return waitUntil(() -> accepting(name), maxFrames);
    }

    /**
     * GLSurfaceView calls onDrawFrame on its own GL thread, but here each frame runs on the main
     * thread and is followed by draining the main looper, so work posted during a frame runs
     * before the next one.
     */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            main.onDrawFrame(gl);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        main.onTouch(null, event);
        event.recycle();
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** Presses at (x1, y1), moves to (x2, y2) in steps of one frame each, and lets go. */
    public void drag(float x1, float y1, float x2, float y2) {
        int steps = 10;
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frames(1);
        for (int i = 1; i <= steps; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(1);
    }

    public void back() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }

    /** Names of the registered screens that are shown now, in registration-name order. */
    public List<String> shown() {
        List<String> names = new ArrayList<>();
        try {
            Field byName = Globals.scenes.getClass().getDeclaredField("itemsByName");
            byName.setAccessible(true);
            Field hidden = Widget.class.getDeclaredField("hidden");
            hidden.setAccessible(true);
            for (Object name : new TreeMap<>((Map<?, ?>) byName.get(Globals.scenes)).keySet()) {
                BaseScene scene = Globals.scenes.findItem((String) name);
                if (!hidden.getBoolean(scene)) {
                    names.add((String) name);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    /** What a player sees: the screens shown and the numbers the HUD and menus draw. */
    public String report() {
        return "screens=" + shown()
                + " coins=" + GameState.coinNum
                + " hp=" + GameState.playerHp + "/" + GameState.maxHp
                + " level=" + GameState.level
                + " exp=" + GameState.experience + "/" + GameState.expToLevel
                + " specials=" + GameState.numOfDaZhaoLeft + "/" + GameState.numOfDaZhaoRight
                + " firePower=" + GameState.weaponLevel + " hpLevel=" + GameState.hpLevel
                + " stage=" + GameState.currentLevel;
    }
}
