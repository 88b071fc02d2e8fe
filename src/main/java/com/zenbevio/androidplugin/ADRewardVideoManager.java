/*
 * Loads and shows Huawei HMS rewarded video ads for a Unity game and reports the outcome to the
 * Unity object MyADManager. setActivity must come first; Start or Reload then begins a load, and
 * every loadRewardVideo call replaces rewardAd with a new object. showRewardVideo plays the ad if
 * it is loaded and always starts loading the next one; its listener sends RewardFinish when a
 * reward is granted or RewardClose when the ad closes without one. _is_ready tracks whether a
 * loaded ad is waiting, and RewardVideoReady reports it on request.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.unity3d.player.UnityPlayer;

public class ADRewardVideoManager {
    private static Activity _activity;
    public RewardAd rewardAd;
    private boolean isComplete = false;
    private boolean isTest = false;

    public void setActivity(Activity act) {
        _activity = act;
    }

    public void Start() {
        loadRewardVideo();
    }

    /**
     * Each call discards the current rewardAd for a new one; a failed load calls this method again
     * at once, so a slot that keeps failing retries with no delay.
     */
    public void loadRewardVideo() {
// 调用构造方法创建一个激励广告对象，并传入广告位ID。
        rewardAd = new RewardAd(_activity, ADS_KEYS.reward_key);
        if (rewardAd == null) {
            rewardAd = new RewardAd(_activity, ADS_KEYS.reward_key);
        }

// 创建激励广告请求并调用loadAd()方法加载广告。
        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                // 广告数据加载完成，通知加载成功
                onRewardVideoSuccess();
                Log.i("ads_reward", "onRewardVideoSuccess");
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.i("ads_reward", "fail to load ad, errorCode is:"+errorCode);
                onRewardVideoFailed();
                loadRewardVideo();
            }
        };

        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam,rewardAdLoadListener);
    }

    public void showRewardVideo() {
        Log.i("ads_reward", "showRewardVideo");
        // Reset so that the close callback can tell a rewarded close from an early one.
        isComplete = false;
        if (rewardAd != null && rewardAd.isLoaded()) {
            // 展示激励广告。
            RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    onRewardVideoFailed();
                    Log.i("ads_reward", "激励广告展示失败");
                }

                // After onRewarded has run, closing sends nothing more, since RewardFinish was
                // already sent.
                @Override
                public void onRewardAdClosed() {
                    // 未获得奖励就关闭时，通知关闭
                    if (!isComplete) {
                        onRewardVideoClose();
                        Log.i("ads_reward", "激励广告任务未完成，不发放奖励");
                    }
                }

                @Override
                public void onRewarded(Reward reward) {
                    // 视频播放完毕，此时可以给用户发放奖励
                    Log.i("ads_reward", "激励广告任务完成，发放奖励");
                    isComplete = true;
                    onRewardVideoCloseComplete();
                }
            };

            rewardAd.show(_activity, rewardAdStatusListener);
        } else {
            onRewardVideoFailed();
        }
            // Runs whether or not the ad was shown, replacing rewardAd while the shown ad's
            // listener is still live, so isLoaded in the close callbacks checks the new ad, which
            // is usually still loading.
            loadRewardVideo();
    }

    /**
     * Clears the ready flag before starting a fresh load.
     */
    public void Reload() {
        rewardAd = null;
        _is_ready = false;
        loadRewardVideo();
    }
    public void onRewardVideoFailed() {

    }
    public void onRewardVideoClose() {
        Log.i("Ads_rewardvideo", "Admob RewardedVideo RewardClose");
        UnityPlayer.UnitySendMessage("MyADManager", "RewardClose", "");
        // Readiness is copied from the replacement ad; false here turns true again once
        // onRewardVideoSuccess runs.
        _is_ready = rewardAd.isLoaded();
    }
    public void onRewardVideoCloseComplete() {
        Log.i("Ads_rewardvideo", "Admob RewardedVideo RewardFinish");
        UnityPlayer.UnitySendMessage("MyADManager", "RewardFinish", "");
        _is_ready = rewardAd.isLoaded();
    }
    private boolean _is_ready = false;
    public void onRewardVideoSuccess() {
        Log.i("Ads_rewardvideo", "Admob RewardedVideo Success");
        UnityPlayer.UnitySendMessage("MyADManager", "RewardSuccess", "");
        _is_ready = true;
    }
    /**
     * Lets Unity poll: it resends RewardSuccess only while a loaded ad is waiting.
     */
    public void RewardVideoReady() {
        if(_is_ready) {
            Log.i("Ads_rewardvideo", "Admob RewardedVideo Success");
            UnityPlayer.UnitySendMessage("MyADManager", "RewardSuccess", "");
        }
    }
}
