// Stand-in for Unity's player (com.unity3d.player.UnityPlayer), which no registry serves:
// a plain view for the game's activity, and UnitySendMessage prints and keeps what the game is told.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Every message sent to the game, as "object method arg" (trimmed), in order. */
    public static final List<String> messages = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String object, String method, String arg) {
        String message = (object + " " + method + " " + arg).trim();
        System.out.println("UnitySendMessage " + message);
        messages.add(message);
    }
}
