// Stand-in for Unity's player (com.unity3d.player.UnityPlayer), which no registry serves:
// a plain view for the game's activity that keeps where the game stands, and UnitySendMessage prints
// and keeps what the game is told.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Every message sent to the game, as "object method arg" (trimmed), in order. */
    public static final List<String> messages = new ArrayList<>();

    /** Where the game stands: "created", then "resumed", "paused" or "destroyed", as its activity tells it. */
    public String state = "created";
    /** Whether the game's window has the focus. */
    public boolean focused = false;

    public UnityPlayer(Context context) {
        super(context);
    }

    public void resume() {
        state = "resumed";
    }

    public void pause() {
        state = "paused";
    }

    public void windowFocusChanged(boolean hasFocus) {
        focused = hasFocus;
    }

    public void destroy() {
        state = "destroyed";
    }

    /**
     * Only prints and records; Unity calls the method on the named game object.
     */
    public static void UnitySendMessage(String object, String method, String arg) {
        String message = (object + " " + method + " " + arg).trim();
        System.out.println("UnitySendMessage " + message);
        messages.add(message);
    }
}
