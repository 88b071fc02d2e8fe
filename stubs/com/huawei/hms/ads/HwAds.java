// Stand-in for the HMS Ads Kit (com.huawei.hms.ads), which no registry serves. Every load of the
// stand-in answers later on the main looper, as the real kit does, with a fill unless a test said otherwise.
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.IntConsumer;

public class HwAds {
    /** Set only by a test's own call: while not 0, every load fails with this error code. */
    public static int failLoadsWith = 0;
    /** Set only by a test's own call: the viewer closes a reward ad before its reward. */
    public static boolean closeRewardEarly = false;

    /**
     * Only logs in this stub; the real HwAds.init sets up the ads SDK.
     */
    public static void init(Context context) {
        Log.i("HwAds", "init " + context.getPackageName());
    }

    public static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void answerLoad(Runnable loaded, IntConsumer failed) {
        later(() -> {
            if (failLoadsWith != 0) {
                failed.accept(failLoadsWith);
            } else {
                loaded.run();
            }
        });
    }
}
