// Stand-in for the HMS Ads Kit's native ad: the host or a test makes one and hands it to NativeAdLoader.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.huawei.hms.ads.VideoOperator;

import java.util.List;

public class NativeAd {
    private final int creativeType;
    private final String title;
    private final String adSource;
    private final String callToAction;
    private final List<Image> images;
    private final VideoOperator videoOperator;
    private final String whyThisAd;
    final boolean hasAppToDownload;

    public NativeAd(int creativeType, String title, String adSource, String callToAction, List<Image> images,
                    boolean hasVideo, String whyThisAd, boolean hasAppToDownload) {
        this.creativeType = creativeType;
        this.title = title;
        this.adSource = adSource;
        this.callToAction = callToAction;
        this.images = images;
        this.videoOperator = new VideoOperator(hasVideo);
        this.whyThisAd = whyThisAd;
        this.hasAppToDownload = hasAppToDownload;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public List<Image> getImages() {
        return images;
    }

    /** The ad's main picture, shown by its MediaView. */
    public Image getMediaContent() {
        return images.isEmpty() ? null : images.get(0);
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public String getWhyThisAd() {
        return whyThisAd;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
