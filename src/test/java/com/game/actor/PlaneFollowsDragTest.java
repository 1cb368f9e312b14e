/*
 * Drives level 1 through GameHost: taps from the start screen to the map and into a stage, waits
 * until the plane shoots from its own x, then feeds MotionEvents straight into the main view's
 * touch handler and reads GameState.playerX and playerY after each one. The plane moves by the
 * finger's offset from where the drag began, not to the finger's position, so each expected value
 * is the plane's starting position plus the drag delta. Every touch is followed by one frame so
 * the game applies it before the next assertion, and shotAbove scans the player-shot pool for
 * proof of firing.
 */
package com.game.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.b.a.bullet.Bullet;
import com.dx.fjdz.GameState;
import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Level 1: the plane follows a drag through GameScreen's touch handlers and fires from where it is. */
@RunWith(RobolectricTestRunner.class)
public class PlaneFollowsDragTest {

    @Test
    public void planeFollowsTheDragAndFires() {
        GameHost host = GameHost.start();
        host.tap(100, 700);
        assertTrue(host.waitFor("guanka", 300));
        host.tap(350, 690);
        assertTrue(host.waitFor("game", 300));
        // The plane flies in and, once under control, fires upwards from its position.
        assertTrue(host.report(), host.waitUntil(() -> shotAbove(GameState.playerX), 400));
        // The baseline is taken once the plane is under control; the drag below starts at (240,
        // 650), away from the plane, yet moves it relative to this point.
        float x0 = GameState.playerX, y0 = GameState.playerY;

        touch(host, MotionEvent.ACTION_DOWN, 240, 650);
        touch(host, MotionEvent.ACTION_MOVE, 290, 600);
        // Moving 50 right and 50 up from the touch-down point shifts the plane by +50 and -50,
        // within 1 pixel.
        assertEquals(x0 + 50, GameState.playerX, 1f);
        assertEquals(y0 - 50, GameState.playerY, 1f);
        touch(host, MotionEvent.ACTION_MOVE, 340, 550);
        touch(host, MotionEvent.ACTION_UP, 340, 550);
        // One frame after the release lets the game process it before the position is checked.
        host.frames(1);
        // Letting go keeps the plane where the drag took it.
        assertEquals(x0 + 100, GameState.playerX, 1f);
        assertEquals(y0 - 100, GameState.playerY, 1f);
        // Only 30 frames are allowed, so firing must resume quickly at the new x.
        assertTrue(host.report(), host.waitUntil(() -> shotAbove(GameState.playerX), 30));

        // A drag straight sideways, then straight up, moves the plane along that one axis.
        float x1 = GameState.playerX, y1 = GameState.playerY;
        // A new DOWN at the same screen point starts a new relative drag from the plane's current
        // spot, so the earlier offset is not applied a second time.
        touch(host, MotionEvent.ACTION_DOWN, 240, 650);
        touch(host, MotionEvent.ACTION_MOVE, 290, 650);
        assertEquals(x1 + 50, GameState.playerX, 1f);
        assertEquals(y1, GameState.playerY, 1f);
        touch(host, MotionEvent.ACTION_MOVE, 290, 600);
        assertEquals(x1 + 50, GameState.playerX, 1f);
        assertEquals(y1 - 50, GameState.playerY, 1f);
        touch(host, MotionEvent.ACTION_UP, 290, 600);
    }

    /** A player shot within 20 of x, above the plane. */
    private static boolean shotAbove(float x) {
        // Slots may be null; any live shot within 20 pixels of x and with a smaller y than the
        // plane, that is higher on screen, counts.
        for (Bullet b : GameState.bullets.bullets) {
            if (b != null && Math.abs(b.x - x) <= 20 && b.y < GameState.playerY) {
                return true;
            }
        }
        return false;
    }

    private static void touch(GameHost host, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both set to now, with meta state 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // The view argument is null, so the handler is reached without any view.
        host.main.onTouch(null, event);
        // The event goes back to Android's pool once handled, and the frame that follows lets the
        // game apply the touch.
        event.recycle();
        host.frames(1);
    }
}
