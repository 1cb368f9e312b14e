/*
 * Runs as a command-line player. After the start, each ';'-separated step of the "play" property
 * is applied to the host, and the host's report is printed after every step. Without the property
 * the built-in example is played, and only then is the game scene required at the end.
 */
package com.dx.fjdz;

import static org.junit.Assert.assertTrue;

import com.dx.fjdz.host.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: runs the loading scene to the title, then plays the steps given in the
 * system property "play" (separated by ';': "tap x y", "drag x1 y1 x2 y2", "back", "wait frames"),
 * printing after each step the screens shown and the numbers a player sees. Without the property
 * it plays the README's example, from the title into the first level.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    static final String EXAMPLE = "tap 100 700; wait 40; tap 350 690; wait 90; drag 240 650 300 600; wait 30";

    @Test
    public void playsTheStepsFromTheTitle() {
        GameHost host = GameHost.start();
        System.out.println("start: " + host.report());
        assertTrue(host.shown().contains("title"));
        String steps = System.getProperty("play", EXAMPLE);
        for (String step : steps.split(";")) {
            // Each step is trimmed and split on runs of whitespace. An empty step, as between two
            // adjacent ';', gives an empty first word and ends in the unknown-step exception.
            String[] w = step.trim().split("\\s+");
            switch (w[0]) {
                case "tap" -> host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                case "drag" -> host.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]),
                        Float.parseFloat(w[3]), Float.parseFloat(w[4]));
                case "back" -> host.back();
                case "wait" -> host.frames(Integer.parseInt(w[1]));
                default -> throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println(step.trim() + ": " + host.report());
        }
        // A custom script may end anywhere, so only the example is held to the game scene at the
        // end.
        if (System.getProperty("play") == null) {
            assertTrue(host.shown().contains("game"));
        }
    }
}
