// Stand-in for the HMS Ads Kit's native ad loader: it serves the ad handed to it beforehand, or fails with NO_AD.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class NativeAdLoader {
    public static final int NO_AD = 3;
    /** The ad that every load serves, handed over by the host or a test; null: there is no ad. */
    public static NativeAd served;

    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    private NativeAdLoader(Builder builder) {
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.answerLoad(() -> {
            if (served == null) {
                adListener.onAdFailed(NO_AD);
            } else {
                loadedListener.onNativeAdLoaded(served);
            }
        }, adListener::onAdFailed);
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;

        /**
         * Both are ignored in this stub; the real loader requests ads for the ID.
         */
        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
