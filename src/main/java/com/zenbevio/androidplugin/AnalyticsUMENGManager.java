/*
 * Initializes the UMENG SDK with the stored activity, the configured key, channel "huawei" and the
 * phone device type; setActivity must run before umeng_init.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class AnalyticsUMENGManager {
    private static Activity _activity = null;

    public void setActivity(Activity activity) {
        _activity = activity;
    }

    public void umeng_init() {
        UMConfigure.init(_activity, ADS_KEYS.umeng_key, "huawei", UMConfigure.DEVICE_TYPE_PHONE, "");
        Log.i("Ads_umeng", "umeng_init");
    }
}
