/*
 * Keeps an interstitial ad loading and tells the Unity object MyADManager when it is ready
 * (ADInterIsReady) or when the cycle ends (HuaWeiInterFinish). setActivity must come before Start,
 * which creates the ad and requests the first load. Every load call attaches a fresh listener, and
 * Reload replaces the ad object.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class ADInterstialManager {
    /**
     * Static, so every instance shares it.
     */
    private static Activity _activity = null;
    private InterstitialAd interstitialAd;
    private AdListener adListener = null;

    public void setActivity(Activity activity){
        _activity = activity;
    }
    public  void Start(){
        initInterstial();
    }
    // 初始化插屏广告
    public void initInterstial(){
        interstitialAd = new InterstitialAd(_activity);
        interstitialAd.setAdId(ADS_KEYS.interstial_key);
        loadInterstial();
    }
    public void loadInterstial(){
        //创建广告请求对象AdParam
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        // A new listener is built on each load call; setAdListener below replaces the previous
        // one.
        adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("ads_inter","获取广告成功，loaded:" + interstitialAd.isLoaded());
                UnityPlayer.UnitySendMessage("MyADManager", "ADInterIsReady", "");
            }
            @Override
            public void onAdFailed(int errorCode) {
                Log.i("ads_inter","获取广告失败，errorCode：" + errorCode);
                // Sends the same message as onAdClosed, so Unity moves on whether the ad failed to
                // load or was dismissed.
                UnityPlayer.UnitySendMessage("MyADManager", "HuaWeiInterFinish", "");
            }
            @Override
            public void onAdOpened() {

            }
            @Override
            public void onAdClicked() {

            }
            @Override
            public void onAdLeave() {

            }
            @Override
            public void onAdClosed() {
                UnityPlayer.UnitySendMessage("MyADManager", "HuaWeiInterFinish", "");
            }
            @Override
            public void onAdImpression() {

            }
        };
        Log.i("ads_inter","开始获取广告");
        interstitialAd.setAdListener(adListener);
    }

    public void showInterstial(){
        // When an ad is loaded, it is shown and the next ad is requested at once.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(_activity);
            Log.i("ads_inter","show");
            loadInterstial();
        } else {
            Log.i("ads_inter","show error");
            // Otherwise this requests an ad and shows it only if the ad already reports as loaded
            // right after the request.
            loadInterstial();
            if (interstitialAd != null && interstitialAd.isLoaded()){
                interstitialAd.show(_activity);
                Log.i("ads_inter","show");
            }
        }
    }

    public void IsReady(){
        // Nothing is sent when no ad is loaded.
        if (interstitialAd != null && interstitialAd.isLoaded()){
            Log.i("ads_inter","激励广告 插页准备完成");
            UnityPlayer.UnitySendMessage("MyADManager", "ADInterIsReady", "");
        }
    }

    public void Reload(){
        // Drops the current ad so that Start builds a new one and requests a fresh load.
        interstitialAd =null;
        Start();
    }

}
