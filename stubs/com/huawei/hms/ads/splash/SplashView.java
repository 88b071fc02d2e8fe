// Stand-in for the HMS Ads Kit's splash ad view: once loaded, the ad dismisses itself after its display time.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class SplashView extends FrameLayout {
    public static final long DISPLAY_MILLIS = 3000;

    public SplashView(Context context) {
        super(context);
    }

    /**
     * Ignores adId, orientation and adParam; HMS loads by them.
     */
    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        HwAds.answerLoad(() -> {
            listener.onAdLoaded();
            postDelayed(listener::onAdDismissed, DISPLAY_MILLIS);
        }, listener::onAdFailedToLoad);
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
