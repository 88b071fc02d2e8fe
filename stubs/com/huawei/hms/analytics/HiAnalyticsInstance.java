// Stand-in for HMS Analytics' instance: it records and logs whether collection is on.
package com.huawei.hms.analytics;

import android.util.Log;

public class HiAnalyticsInstance {
    private boolean analyticsEnabled;

    public void setAnalyticsEnabled(boolean enabled) {
        analyticsEnabled = enabled;
        Log.i("HiAnalytics", "analytics enabled " + enabled);
    }
}
