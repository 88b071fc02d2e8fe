// Stand-in for the HMS Ads Kit's reward ad: show() opens it, the viewer watches it to the end and is
// rewarded (or closes it early, when a test said so), then it closes; a load begun at show() answers meanwhile.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class RewardAd {
    private boolean loaded = false;

    /**
     * Ignored in this stub; the real RewardAd loads for this ID.
     */
    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        HwAds.answerLoad(() -> {
            loaded = true;
            listener.onRewardedLoaded();
        }, listener::onRewardAdFailedToLoad);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        HwAds.later(() -> {
            listener.onRewardAdOpened();
            HwAds.later(() -> {
                if (!HwAds.closeRewardEarly) {
                    listener.onRewarded(new Reward());
                }
                listener.onRewardAdClosed();
            });
        });
    }
}
