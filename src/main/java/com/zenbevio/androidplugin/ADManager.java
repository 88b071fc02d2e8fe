/*
 * Acts as a static bridge that Unity calls into. It builds the ad, analytics and app-list managers
 * and forwards each request to the matching manager, mostly on the activity's UI thread.
 * setActivity must run first, because it stores both the activity and this instance. UMengStart
 * must run before the other entry points, because the managers stay null until then. Most
 * forwarding methods do nothing while their manager is null, and results go back to Unity as
 * messages to MyADManager.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.hello.GrandmasDessert.huawei.UnityPlayerActivity;
import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.unity3d.player.UnityPlayer;

public class ADManager {
	public static  ADBannerManager _banner;
	public static ADInterstialManager _interstial;
	public static ADRewardVideoManager _rewardvideo;
	public  static APPListManager _appListManager;
	public static ADNativeMapManager _nativeMap;
	/**
	 * Static and set only by setActivity. Every UI-thread hop casts it to UnityPlayerActivity.
	 */
	private static Activity _activity = null;
	/**
	 * Holds the last instance on which setActivity was called; loadAD hands it to the native map
	 * manager.
	 */
	public static ADManager _adManager = null;
	public static AnalyticsManager _analy;

	public static AnalyticsUMENGManager _analyticsUMENGManager;

	public boolean isNative = false;

	public void setActivity(Activity activity)
	{
		Log.i("Ads_ad","ADManager setActivity");
		_activity = activity;
		_adManager = this;
	}
	/**
	 * Initializes the ads SDK and enables user info before creating any manager. It only
	 * constructs the managers and gives each one the activity; UMengStart calls their Start
	 * methods afterwards. The native map manager is never started here, and it receives
	 * _adManager, which is null unless setActivity ran first.
	 */
	private static void loadAD(){
		Log.i("Ads_ad","ADManager loadAD");
		HwAds.init(_activity);
		HiAd.getInstance(_activity).enableUserInfo(true);
		_analyticsUMENGManager = new AnalyticsUMENGManager();
		_analyticsUMENGManager.setActivity(_activity);

		_interstial = new ADInterstialManager();
		_interstial.setActivity(_activity);

		_rewardvideo = new ADRewardVideoManager();
		_rewardvideo.setActivity(_activity);

		_appListManager = new APPListManager();
		_appListManager.setActivity(_activity);

		_nativeMap = new ADNativeMapManager();
		_nativeMap.setActivity(_activity);
		_nativeMap.setADManager(_adManager);
	}
	public static void UMengStart(){
		// run on UIThread

		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {

				// Runs first so that the managers started below exist.
				loadAD();

				Log.i("Ads_ad", "openness_config_tag 初始化开始" );
				//android analytics
				_analy = new AnalyticsManager();
				_analy.setActivity(_activity);
				_analy.Start();
				//ADBannerManager
				_banner = new ADBannerManager();
				_banner.setActivity(_activity);
				_banner.Start();
				//UMeng init and ad managers start
				_analyticsUMENGManager.umeng_init();
				_interstial.Start();
				_rewardvideo.Start();
				_appListManager.Start();
			}
		});
	}
	public static void IsRewardVideoReady(){
		Log.i("Ads_ad", "show IsRewardVideoReady");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				if (_rewardvideo != null) {
					_rewardvideo.RewardVideoReady();
				}
			}
		});
	}
	public static void IsInterViewReady(){
		Log.i("Ads_ad", "show IsInterViewReady");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				if (_interstial != null){
					_interstial.IsReady();
				}
			}
		});
	}
	public static void InterReload(){
		Log.i("Ads_ad", "InterReload");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				if (_interstial != null){
					_interstial.Reload();
				}
			}
		});
	}

	public static void GetAppList(){
		Log.i("Ads_ad", "GetAppList");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				if (_appListManager != null) {
					_appListManager.getAppList();
				}
			}
		});
	}
	public static void AppListCheckAndRequestPermission2(int requestCode){
		// Acts only on request code 1024; any other code is ignored.
		if (requestCode == 1024 ){
			if (_appListManager != null) {
				_appListManager.checkAndRequestPermission2();
			}
		}
	}
	public static void GetPara(){
		// Runs on the calling thread and answers Unity's SetPara with this app's package name.
		Log.i("ADS", "GetPara:" + _activity.getPackageName());
		UnityPlayer.UnitySendMessage("MyADManager", "SetPara", _activity.getPackageName());
	}
	public static void onApp(final String package_name){
		Log.i("ADS", "onApp:" +  package_name);
		String full_name = package_name;
		if (!full_name.startsWith("market")) {
			full_name = "market://details?id="+full_name;
		}
		if (full_name.isEmpty())
			return;
		Uri uri = Uri.parse(full_name);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Limits the view intent to the store app package named here, rather than any handler of
		// the URI.
		intent.setPackage("com.huawei.appmarket");
		_activity.startActivity(intent);
	}
	public static void onDownApp(final String package_name){
		Log.i("ADS", "onDownApp:" +  package_name);
		String full_name = package_name;
		// keep only the part after the last '='
		full_name = full_name.substring(full_name.lastIndexOf('=') + 1, full_name.length());
		if (full_name.isEmpty())
			return;
		if (_appListManager != null) {
            // The link comes from APPListManager's static getAppLink, but it is only looked up
            // once the app-list manager exists.
            String url = APPListManager.getAppLink(full_name);
            try {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setPackage("com.huawei.appmarket");
				_activity.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
				Log.i("app", "store no found!");
            }
        }
	}

	public static void ShowRewardVideo(){
		Log.i("Ads_ad", "show rewardvideo");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				if (_rewardvideo != null)
					_rewardvideo.showRewardVideo();
			}
		});
	}
	public static void RewardReload(){
		Log.i("Ads_ad", "RewardReload");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				if (_rewardvideo != null){
					_rewardvideo.Reload();
				}
			}
		});
	}
	public static void showOpen(){
		Log.i("Ads_ad", "showOpen unity调用android");
		// Starts the splash activity directly from the calling thread.
		_activity.startActivity(new Intent(_activity, ADSplashActivity.class));
	}
	public static void showOpenBack(){
		Log.i("Ads_ad", "showOpenBack unity调用android");
		// run on UIThread
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	public static void ShowChartBoostInterstitial(){
		Log.i("Ads_ad", "show cb interstial");
			((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
				public void run() {
					// Shares showInterstial with ShowAdmobInterstitial, so both entry points reach
					// the same interstitial manager.
					if (_interstial != null)
						_interstial.showInterstial();
				}
			});
	}
	/**
	 * Unlike the other forwarding methods, the three native calls do not check _nativeMap for
	 * null, so they need UMengStart to have run.
	 */
	public static void showNative(){
		Log.i("Ads_ad", "show native map");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				_nativeMap.showInterstitial();
			}
		});
	}
	public static void closeNative(){
		Log.i("Ads_ad", "close native map");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				_nativeMap.removeInterstitial();
			}
		});
	}
	public static void IsNativeReady(){
		Log.i("Ads_ad", "native IsNativeReady");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				_nativeMap.NativeReady();
			}
		});
	}
	public static void HideBanner(){
		Log.i("Ads_ad", "hide banner");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				if (_banner != null) {
					// setVisible(false) removes the banner view if one exists; ShowBanner's
					// setVisible(true) builds it again.
					_banner.setVisible(false);
				}
			}
		});
	}
	public static void ShowBanner(){
		Log.i("Ads_ad", "show banner from unity");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				if (_banner != null) {
					_banner.setVisible(true);
				}
			}
		});
	}
	public static void IsBannerReady(){
		Log.i("Ads_ad", "IsBannerReady");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}

	public static void ShowAdmobInterstitial(){
		Log.i("Ads_ad", "show admob intersitial");
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				if (_interstial != null)
					_interstial.showInterstial();
			}
		});
	}
	public static void ShowExit(){
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(_activity)
						.setTitle("")
						.setMessage("Are you sure to exit this game?")
						.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Yes ends the process at once; No has a null listener, so it just
								// dismisses the dialog.
								System.exit(0);
							}
						})
						.setNegativeButton("No", null)
						.show();
			}
		});
	}
	public static void ShowCommon(){
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			@Override
			public void run(){
				new AlertDialog.Builder(_activity)
						.setTitle("评价")
						.setMessage("如果您喜欢，请评价我们的应用程序!")
						.setPositiveButton("去评价",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Confirming opens this app's own store page through onCommon.
								onCommon();
							}
						})
						.setNegativeButton("取消", null)
						.show();
			}
		});
	}
	public static void onCommon (){
		Log.i("common", "store no found!");
			// Builds a store details URI from this app's package name and limits the intent to the
			// store app package.
			Uri uri = Uri.parse("market://details?id=" + _activity.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setPackage("com.huawei.appmarket");
			_activity.startActivity(intent);
	}
	/**
	 * Opens the same store page as onCommon, but straight away and with no dialog.
	 */
	public static void RateUs(){
		Uri uri = Uri.parse("market://details?id=" + _activity.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setPackage("com.huawei.appmarket");
		_activity.startActivity(intent);
	}
	public static void onNeiGou_chushihua(){
		Log.i("iap_pay", "onNeiGou_chushihua");
	}
	public static void onNeiGou(final String cmd){
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
				Log.i("iap_pay", "onNeiGou_quanbu");
			}
		});
	}
	public static void onNeiGou_chaxun(){
	}
	public static void onNeiGou_chaxun(final String str){
	}
	public static void onNeiGou_quanbu(){
		((UnityPlayerActivity) _activity).runOnUiThread(new Runnable() {
			public void run() {
			}
		});
	}
}
