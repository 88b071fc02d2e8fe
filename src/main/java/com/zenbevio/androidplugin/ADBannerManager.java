/*
 * Sizes, creates, places and removes a bottom-centered banner ad view over the activity, and
 * reports its height and its closing to the Unity object MyADManager. The expected order is
 * setActivity, then Start to measure the screen, then setVisible(true), which builds the view
 * through initBanner. setVisible(false) or an ad close event removes the view through closeBanner.
 * The is_close_banner flag is shared by the listener and setVisible, and it decides whether a
 * close removes the view.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.unity3d.player.UnityPlayer;

public class ADBannerManager {
	/**
	 * Static, so every instance shares the last activity passed to setActivity.
	 */
	private static Activity _activity = null;
	/**
	 * Banner size in pixels, computed by Start. Both stay 0 until Start runs, so initBanner would
	 * otherwise lay the view out at 0 by 0.
	 */
	public int __width ;
	public int __height ;
	public BannerView  bannerView ;
	boolean     banner_visible = false;
	/**
	 * onAdOpened clears this flag so the close that follows an opened ad leaves the banner in
	 * place; onAdClosed then sets it back to true.
	 */
	boolean     is_close_banner = true;
	private FrameLayout.LayoutParams __layoutParams = null;
	private boolean _isLoad = false;
	private AdListener adListener = null;
	/**
	 * Offset added to the banner's top margin and to the height from getBannerHeight; this class
	 * never changes it from 0.
	 */
	public int    _banner_y = 0;
	boolean isReady = false;

	public void setActivity(Activity activity)
	{
		_activity = activity;
	}

	/**
	 * Landscape screens get a banner 1/2.5 of the long side wide, portrait screens the full width,
	 * both at a 6.4:1 ratio. For 1920 by 1080 that gives 768 by (int)120.0 = 120; for 1080 by 1920
	 * it gives 1080 by (int)168.75 = 168.
	 */
	public void Start() {
		Point screenSize = new Point();
		_activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
		if (screenSize.x>screenSize.y) {
			__width = (int) Math.round(Math.max(screenSize.x,screenSize.y)/2.5);
			__height = (int) (__width / 6.4);
		}else{
			__width = Math.round(screenSize.x / 1);
			__height = (int) (__width / 6.4);
		}
		Log.i("__width__height","screenSize.x" + screenSize.x +"screenSize.y" +screenSize.y +"__width:"+__width+"__height:"+__height);
	}
	public void initBanner(){
		// Returning early stops repeated show requests from adding a second view; closeBanner
		// nulls the field so the banner can be rebuilt.
		if (bannerView != null){
			return;
		}
		_isLoad = true;
		is_close_banner = true;
		bannerView = new BannerView(_activity);
		bannerView.setAdId(ADS_KEYS.banner_key);
		bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
		bannerView.setBannerRefresh(60);

		// Uses the pixel size from Start, not the SDK size constant.
		__layoutParams = new FrameLayout.LayoutParams(__width, __height);
		__layoutParams.gravity = Gravity.BOTTOM |Gravity.CENTER_HORIZONTAL;

		_activity.addContentView(bannerView, __layoutParams);

		//创建广告请求对象AdParam
		AdParam adParam = new AdParam.Builder().build();
		bannerView.loadAd(adParam);

		adListener = new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i("ads_banner","获取广告成功");
				onBannerSuccess();
				loadBanner();
				is_close_banner = true;
			}
			@Override
			public void onAdFailed(int errorCode) {
				_isLoad = false;
				Log.i("ads_banner","获取广告失败:" + errorCode);
			}

			@Override
			public void onAdOpened(){
				is_close_banner = false;
				Log.i("ads_banner","onAdOpened");
			}

			@Override
			public void onAdClicked() {
				Log.i("ads_banner","onAdClicked");
			}

			@Override
			public void onAdLeave() {
				Log.i("ads_banner","onAdLeave");
			}

			@Override
			public void onAdClosed() {
				Log.i("ads_banner","onAdClosed");
				if (is_close_banner) {
					closeBanner();
					onBannerClose();
				}
				is_close_banner = true;
			}
		};
		bannerView.setAdListener(adListener);
	}
	public void loadBanner() {
		changeBannerY();
		Log.i("ads_banner", "width = " + __width + "----height = " + __height );
	}

	void setVisible(boolean visible) {
		banner_visible = visible;
		if (!visible) {
			// Removes the view only when the flag is set. The flag is then cleared either way, so
			// hiding while already hidden just leaves it false.
			if (is_close_banner) {
				if (bannerView != null){
					closeBanner();
					Log.i("ads_banner", "HideBanner 2");
				}
			}
			is_close_banner = false;
		} else {
			initBanner();
		}
	}
	/**
	 * Needs bannerView to be non-null and attached to a parent, or the first two lines throw
	 * NullPointerException.
	 */
	public void closeBanner(){
		ViewGroup viewGroup= (ViewGroup)bannerView.getParent();
		viewGroup.removeView(bannerView);
		_isLoad = false;
		bannerView = null;
		Log.i("ads_banner", "closeBanner");
	}
	public int getBannerHeight(){
		return __height + _banner_y;
	}
	public int getBannerWidth(){
		return __width;
	}
	/**
	 * Adding 0.5 before truncating rounds to the nearest value: 50 dp at density 3.0 gives 150.5,
	 * which becomes 150 px.
	 */
	public static int dip2px(Activity context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int)(0.5f + dp * density);
	}
	public static int px2dip(Activity context, int px) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int)(0.5f + px / density);
	}
	public void changeBannerY() {
		Log.i("ads_banner", "change Admob Banner Y" +_banner_y);
		// __layoutParams stays null until initBanner, so calls made before then do nothing.
		if (__layoutParams != null)
			__layoutParams.topMargin = _banner_y;
	}
	public void onBannerSuccess() {
		// send banner height to Unity
		UnityPlayer.UnitySendMessage("MyADManager", "getBannerHeight", String.valueOf(__height));
	}
	public void onBannerClose() {
		UnityPlayer.UnitySendMessage("MyADManager", "CloseBanner", "");
	}
}
