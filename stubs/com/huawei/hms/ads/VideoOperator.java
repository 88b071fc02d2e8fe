// Stand-in for the HMS Ads Kit's handle on a native ad's video.
package com.huawei.hms.ads;

public class VideoOperator {
    private final boolean hasVideo;

    public VideoOperator(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
    }

    public interface VideoLifecycleListener {
        void onVideoStart();

        void onVideoPlay();

        void onVideoEnd();
    }
}
