/*
 * Shows a full-screen Huawei splash ad. The activity's only view is a SplashView loaded with the
 * splash key, and the activity finishes itself when the ad fails to load or is dismissed.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

public class ADSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashView splashView = new SplashView(this);
        setContentView(splashView);
        // Landscape is requested only when the current configuration is landscape; any other
        // value, including undefined, gives portrait.
        int orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        splashView.load(ADS_KEYS.splash_key, orientation, new AdParam.Builder().build(), new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Ads_splash", "onAdFailedToLoad:" + errorCode);
                finish();
            }

            @Override
            public void onAdDismissed() {
                Log.i("Ads_splash", "onAdDismissed");
                finish();
            }
        });
    }
}
