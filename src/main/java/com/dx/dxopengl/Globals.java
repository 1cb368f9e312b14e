package com.dx.dxopengl;

import com.dx.CommandDispatcher;
import com.dx.action.ComboActionMgr;
import com.dx.cache.GameScene;
import com.dx.cache.WidgetRegistry;

public class Globals {
    public static ObjectPool effects = new ObjectPool();
    public static ImageManager sounds = new ImageManager();
    public static TimerManager timers = new TimerManager();
    public static WidgetRegistry resources = new WidgetRegistry();
    /**
     * Static fields start in written order, so resources exists here; the scene is registered and
     * fetched back by the returned handle.
     */
    public static GameScene scenes = (GameScene) resources.get(resources.register(new GameScene()));
    public static ComboActionMgr ui = new ComboActionMgr();

    /**
     * These start null; code reading them before they are assigned gets null.
     */
    public static MainGame game = null;
    public static FontRenderer screen = null;
    public static SoundManager music = null;

    static CommandDispatcher sfx = new CommandDispatcher();

    public static Sprite findMusic(String name) {
        return sounds.findFrameSprite(name);
    }
    public static Sprite findImage(String n){ return findMusic(n); }

    public static void playSfx(String instance) {
        sfx.sendCommand(instance);
    }
}
