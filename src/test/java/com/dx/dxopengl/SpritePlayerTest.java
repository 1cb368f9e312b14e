/*
 * Checks how SpritePlayer mixes tints, with GL replaced by a proxy that keeps the arguments of the
 * last glColor4f call. A one-frame animation holds one part tinted red. That animation is drawn
 * with a white tint, so the recorded colour must be the part's own (1, 0, 0, 1).
 */
package com.dx.dxopengl;

import static org.junit.Assert.assertEquals;

import com.dx.cache.EmptyWidget;
import com.dx.cache.SpriteRenderer;
import com.dx.fjdz.Main;
import com.dx.fjdz.host.GameHost;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drawing an animation frame: each part is drawn in the given tint times its own. */
@RunWith(RobolectricTestRunner.class)
public class SpritePlayerTest {

    @Test
    public void aPartIsDrawnInItsOwnTint() {
        Robolectric.buildActivity(Main.class).create();
        // MainGame.gl is set before loadImage, which is given the image path directly.
        MainGame.gl = GameHost.newGl();
        Sprite image = new ImageManager().loadImage("image/playerBtn/a_playerBt1.png");
        float[] drawn = new float[4];
        // The proxy answers every GL call with null and copies the four floats of each glColor4f
        // call, so drawn holds the colour of the last call.
        GlRenderer.getInstance().gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
                new Class<?>[] {GL10.class}, (proxy, method, args) -> {
                    if (method.getName().equals("glColor4f")) {
                        for (int i = 0; i < 4; i++) {
                            drawn[i] = (Float) args[i];
                        }
                    }
                    return null;
                });
        Animation animation = new Animation("part", 16, 32);
        // An opaque part tinted pure red.
        animation.frames.add(new Frame(image, new Vec2(), new Vec2(), new Vec2(1, 1), 0xffff0000, 0, 100));
        SpritePlayer player = new SpritePlayer();
        player.setAnimation(animation);
        // The final argument is the given tint: white (0xffffffff) times the part's 0xffff0000
        // leaves red 1, green 0, blue 0, alpha 1.
        player.draw(new SpriteRenderer(new EmptyWidget(0, 0, 100, 100, 0, 0)), 0, 0, 0, 0, 1, 1, 0, 0xffffffff);
        assertEquals(1, drawn[0], 0.01f);
        assertEquals(0, drawn[1], 0.01f);
        assertEquals(0, drawn[2], 0.01f);
        assertEquals(1, drawn[3], 0.01f);
    }
}
