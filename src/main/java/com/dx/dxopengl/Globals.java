package com.dx.dxopengl;

import com.dx.CommandDispatcher;
import com.dx.action.ComboActionMgr;
import com.dx.cache.GameScene;
import com.dx.cache.WidgetRegistry;

public class Globals {
    public static ObjectPool effects = new ObjectPool();
    public static ImageManager images = new ImageManager();
    public static TimerManager timers = new TimerManager();
    public static WidgetRegistry widgets = new WidgetRegistry();
    /**
     * Static fields start in written order, so widgets exists here; the scene is registered and
     * fetched back by the returned handle.
     */
    public static GameScene scenes = (GameScene) widgets.get(widgets.register(new GameScene()));
    public static ComboActionMgr actions = new ComboActionMgr();

    /**
     * These start null; code reading them before they are assigned gets null.
     */
    public static MainGame game = null;
    public static FontRenderer font = null;
    public static SoundManager music = null;

    static CommandDispatcher messenger = new CommandDispatcher();

    public static Sprite findImage(String name) {
        return images.findFrameSprite(name);
    }

    public static void showMessage(String text) {
        messenger.sendCommand(text);
    }
}
