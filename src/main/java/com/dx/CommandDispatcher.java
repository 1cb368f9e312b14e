/*
 * Posts the message to MainGame's UI thread, which shows a short Toast and, for the quit text,
 * finishes the activity.
 */
package com.dx;

import android.widget.Toast;

import com.dx.dxopengl.MainGame;

/**
 * Shows a text message (Globals.showMessage) on the UI thread. "886" ("bye-bye"), sent by the back key
 * on the title screen after the progress is saved, also closes the activity.
 */
public class CommandDispatcher {
    public void sendCommand(final String text) {
        final MainGame game = MainGame.instance;
        // Posted rather than run directly because Toast and finish belong on the UI thread;
        // sendCommand returns before either happens.
        game.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(game, text, Toast.LENGTH_SHORT).show();
                if ("886".equals(text)) {
                    game.finish();
                }
            }
        });
    }
}
