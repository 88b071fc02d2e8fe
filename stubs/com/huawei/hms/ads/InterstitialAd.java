// Stand-in for the HMS Ads Kit's interstitial ad: show() opens the loaded ad, then the viewer closes it.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored in this stub; the real kit loads the ad for this ID.
     */
    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.answerLoad(() -> {
            loaded = true;
            adListener.onAdLoaded();
        }, errorCode -> adListener.onAdFailed(errorCode));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        HwAds.later(() -> {
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
