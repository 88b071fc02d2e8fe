// Stand-in for the HMS Ads Kit's handle on a native ad's video.
package com.huawei.hms.ads;

public class VideoOperator {
    private final boolean hasVideo;
    private VideoLifecycleListener videoLifecycleListener;

    public VideoOperator(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
        videoLifecycleListener = listener;
    }

    public interface VideoLifecycleListener {
        void onVideoStart();

        void onVideoPlay();

        void onVideoEnd();
    }
}
