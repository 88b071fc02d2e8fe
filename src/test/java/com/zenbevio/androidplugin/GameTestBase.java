package com.zenbevio.androidplugin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hello.GrandmasDessert.huawei.UnityPlayerActivity;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The game as the program joins it: its activity built, then Unity's UMengStart. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<UnityPlayerActivity> game;
    protected UnityPlayerActivity activity;

    @Before
    public void startGame() {
        // Stub statics outlive a test. Reset them so one test's failures or served ad cannot leak
        // into the next.
        HwAds.failLoadsWith = 0;
        HwAds.closeRewardEarly = false;
        NativeAdLoader.served = null;
        UnityPlayer.messages.clear();
        // setup() runs create, start and resume, so the activity is with ADManager before
        // UMengStart.
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = game.get();
        ADManager.UMengStart();
        // Lets the preload answers posted by the stubs arrive.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the game was told since the last call, once the main looper is idle. */
    protected static List<String> sent() {
        idle();
        // Copied before clearing, so later messages cannot change the returned list.
        List<String> sent = new ArrayList<>(UnityPlayer.messages);
        UnityPlayer.messages.clear();
        return sent;
    }
}
