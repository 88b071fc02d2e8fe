// Stand-in for the HMS Ads Kit's ad request: the plugin asks with no targeting.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
