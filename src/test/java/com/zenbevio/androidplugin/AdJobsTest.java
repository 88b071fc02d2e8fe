package com.zenbevio.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.splash.SplashView;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class AdJobsTest extends GameTestBase {
    @Test
    public void bannerShowsAtTheBottomHidesAndTellsWhenTheViewerClosesIt() {
        // Drops the start-up messages so the next assert sees only what this step sent.
        sent();
        ADManager.ShowBanner();
        BannerView banner = ADManager._banner.bannerView;
        // Once loaded, the banner reports its height to the game.
        assertEquals(List.of("MyADManager getBannerHeight " + ADManager._banner.__height), sent());
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(ADManager._banner.__width, params.width);
        assertEquals(ADManager._banner.__height, params.height);

        // Hiding detaches the view and forgets it, so the next show builds a new banner.
        ADManager.HideBanner();
        assertNull(banner.getParent());
        assertNull(ADManager._banner.bannerView);
        ADManager.ShowBanner();
        banner = ADManager._banner.bannerView;
        ADManager.HideBanner();
        assertNull(banner.getParent());

        ADManager.ShowBanner();
        sent();
        banner = ADManager._banner.bannerView;
        // When the viewer closes the banner, the game hears CloseBanner and the view is detached.
        banner.getAdListener().onAdClosed();
        assertEquals(List.of("MyADManager CloseBanner"), sent());
        assertNull(banner.getParent());
    }

    @Test
    public void interstitialShowsWhenLoadedAndFinishesOnCloseOrFailure() {
        sent();
        ADManager.IsInterViewReady();
        assertEquals(List.of("MyADManager ADInterIsReady"), sent());
        ADManager.ShowAdmobInterstitial();
        // After the ad closes the game hears HuaWeiInterFinish, then the reload makes it ready
        // again.
        assertEquals(List.of("MyADManager HuaWeiInterFinish", "MyADManager ADInterIsReady"), sent());

        // From here every load fails with code 3. A failed reload still sends HuaWeiInterFinish,
        // and IsInterViewReady then sends nothing.
        HwAds.failLoadsWith = 3;
        ADManager.InterReload();
        assertEquals(List.of("MyADManager HuaWeiInterFinish"), sent());
        ADManager.IsInterViewReady();
        assertEquals(List.of(), sent());
    }

    @Test
    public void rewardVideoFinishesWhenWatchedAndClosesWhenLeftEarly() {
        sent();
        ADManager.RewardReload();
        ADManager.IsRewardVideoReady();
        // Answers are posted to the main looper, so nothing arrives until sent() idles it.
        assertEquals(List.of(), UnityPlayer.messages);
        assertEquals(List.of("MyADManager RewardSuccess"), sent());

        ADManager.ShowRewardVideo();
        // The reload begun by showing answers before the ad closes, so RewardSuccess comes before
        // RewardFinish.
        assertEquals(List.of("MyADManager RewardSuccess", "MyADManager RewardFinish"), sent());
        ADManager.IsRewardVideoReady();
        assertEquals(List.of("MyADManager RewardSuccess"), sent());
        HwAds.closeRewardEarly = true;
        ADManager.ShowRewardVideo();
        // Closing before the reward sends RewardClose instead of RewardFinish.
        assertEquals(List.of("MyADManager RewardSuccess", "MyADManager RewardClose"), sent());
    }

    @Test
    public void splashOpensAndFinishesBackToTheGame() {
        shadowOf(activity).clearNextStartedActivities();
        ADManager.showOpen();
        assertEquals(ADSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Activity splash = Robolectric.setupActivity(ADSplashActivity.class);
        idle();
        assertFalse(splash.isFinishing());
        // The splash finishes by itself after SplashView.DISPLAY_MILLIS; a failed load finishes it
        // at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashView.DISPLAY_MILLIS));
        assertTrue(splash.isFinishing());

        HwAds.failLoadsWith = 3;
        splash = Robolectric.setupActivity(ADSplashActivity.class);
        idle();
        assertTrue(splash.isFinishing());
    }
}
