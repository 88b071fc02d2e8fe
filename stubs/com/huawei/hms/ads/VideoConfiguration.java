// Stand-in for the HMS Ads Kit's video settings of a native ad; the stand-in loader serves its ad whatever they are.
package com.huawei.hms.ads;

public class VideoConfiguration {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
