// Stand-in for UMeng's analytics set-up (com.umeng.commonsdk.UMConfigure), which no registry serves:
// init records and logs the app key it was given.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    /** The app key of the last init, null before one. */
    public static String appkey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appkey = appkey;
        Log.i("UMConfigure", "init " + appkey + " " + channel);
    }
}
