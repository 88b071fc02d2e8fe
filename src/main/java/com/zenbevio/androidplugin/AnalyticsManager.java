/*
 * Turns on HMS analytics for the activity held in a static field, so setActivity must be called
 * before Start.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.analytics.HiAnalytics;

public class AnalyticsManager {
    private static Activity _activity = null;

    public void setActivity(Activity activity) {
        _activity = activity;
    }

    public void Start() {
        HiAnalytics.getInstance(_activity).setAnalyticsEnabled(true);
        Log.i("Ads_analy", "HiAnalytics enabled");
    }
}
