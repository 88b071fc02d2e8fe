/*
 * Shows a Huawei HMS native ad as a full-screen overlay on top of a Unity activity, with a timed
 * loading bar beside it, and reports load and close events to the Unity object MyADManager.
 * setActivity must run first: it measures the screen to choose landscape or portrait layouts, adds
 * a hidden touch-blocking background and a hidden loading bar to the activity, and builds the ad
 * loader through initParams. loadNativeAd (or showInterstitial) starts a request; when an ad
 * arrives, onShow picks a template by creative type, fills it, reveals the overlay and starts
 * playLoadingAnim, and onNativeSuccess then notifies Unity. The close icon calls
 * removeInterstitial, which detaches the ad view, hides the overlay, resets the bar and notifies
 * Unity. setADManager must also be called before an ad is shown, because onShow and
 * removeInterstitial write its isNative flag.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hello.GrandmasDessert.huawei.R;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class ADNativeMapManager {
    private NativeAdLoader.Builder builder;
    private NativeAdLoader nativeAdLoader = null;
    private NativeAd nativeAD;
    private NativeView nativeView;
    /**
     * Static, so every instance of this class shares the activity most recently passed to
     * setActivity.
     */
    private static Activity _activity;
    private String TAG = "native_map";    //日志TAG
    private View nativeBGView = null;
    private View loadingView = null;
    /**
     * True when the screen is wider than tall; set once in setActivity and reused by every
     * template method to size the ad.
     */
    private boolean isHeng = false;
    /**
     * Public flag that is false only while an ad overlay is up; playLoadingAnim checks it on every
     * tick to stop its timer chain.
     */
    public boolean isClose = true;
    private static String ad_key = ADS_KEYS.native_map_key;
    /**
     * Shared by all four template methods; each one overwrites it before adding its view.
     */
    private FrameLayout.LayoutParams __layoutParams;
    public ADManager _ADManager = null;

    /**
     * Must run on the UI thread before anything else here, since it adds views to the activity and
     * builds the loader that loadNativeAd needs; each call adds another background and loading
     * view to the activity.
     */
    public void setActivity(Activity act) {
        _activity = act;
        Point point = new Point();
        _activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Example: a 2340x1080 screen gives true and a 1080x2340 screen false; a square screen
        // counts as portrait.
        isHeng = point.x > point.y;
        Log.i(TAG, "isHeng = " + isHeng);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The background fills the screen and is clickable so that taps land on it instead of the
        // game beneath while an ad is up; it starts GONE.
        nativeBGView = View.inflate(_activity, R.layout.activity_native_bg, null);
        act.addContentView(nativeBGView, param);
        nativeBGView.setClickable(true);
        nativeBGView.setVisibility(View.GONE);

        // Landscape puts the loading bar at the bottom-right and portrait at the bottom centre;
        // the gravity is written on the same params object that was handed to addContentView.
        if (isHeng) {
            loadingView = View.inflate(_activity, R.layout.native_loading_heng, null);
            FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            _activity.addContentView(loadingView, param2);
            param2.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        } else {
            loadingView = View.inflate(_activity, R.layout.native_loading, null);
            FrameLayout.LayoutParams param2 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            _activity.addContentView(loadingView, param2);
            param2.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
        loadingView.setVisibility(View.GONE);

        // The loader is tied to this activity and the native ad slot key; initParams must follow
        // so that loadNativeAd has a built loader.
        builder = new NativeAdLoader.Builder(_activity, ad_key);
        initParams();
    }

    public void setADManager(ADManager ad) {
        _ADManager = ad;
    }

    public void initParams() {
        // A loaded ad is stored, displayed at once by onShow and only then reported to Unity;
        // onShow clears _is_ready and onNativeSuccess sets it, so the order leaves it true.
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.i(TAG, "onNativeAdLoaded");
                nativeAD = nativeAd;
                onShow();
                onNativeSuccess();
            }
        }).setAdListener(new AdListener() {
            // Failures are only logged here; Unity receives no message for them.
            @Override
            public void onAdFailed(int errorCode) {
                Log.i(TAG, "onNative onAdFailed  errorCode = " + errorCode);
                Timer time = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                    }
                };
                time.schedule(task, 1000 * 8);
            }
        });

        // Video creatives start with sound, and multiple images are requested so that the
        // three-image template has images to fill its slots.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setStartMuted(false).build();
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setVideoConfiguration(videoConfiguration)
                .setRequestCustomDislikeThisAd(true)
                .setRequestMultiImages(true)
                .setChoicesPosition(4)
                .build();
        nativeAdLoader = builder.setNativeAdOptions(adConfiguration).build();
    }

    /**
     * Drops the previous ad and view references so that onShow sees only the new result, which
     * arrives through the listener set in initParams.
     */
    public void loadNativeAd() {
        nativeView = null;
        nativeAD = null;
        AdParam adParam = new AdParam.Builder().build();
        nativeAdLoader.loadAd(adParam);
    }

    /**
     * Same as loadNativeAd; display happens later, when the ad finishes loading.
     */
    public void showInterstitial() {
        loadNativeAd();
    }

    /**
     * Cleared when onShow starts and set by onNativeSuccess; NativeReady resends the success
     * message to Unity only while it is true.
     */
    private boolean _is_ready = false;

    /**
     * Runs inside the load callback; it returns early without touching any view if the activity,
     * the loader or the ad is missing.
     */
    public void onShow() {
        if (_activity == null) {
            Log.i(TAG, "_activity == null");
            return;
        }
        if (nativeAdLoader == null) {
            Log.i(TAG, "Native ,nativeAdLoader == null");
        }
        if (nativeAD == null) {
            Log.i(TAG, "Native ,nativeAD == null");
        }
        if (nativeAdLoader == null || nativeAD == null) {
            Log.i(TAG, "showInterstitial Error!");
            return;
        }
        _is_ready = false;
        int nativeType = nativeAD.getCreativeType();
        Log.i(TAG, "Native ad createType is " + nativeType);
        // Each listed creative type builds its own template and assigns nativeView; any other type
        // leaves nativeView null, because loadNativeAd cleared it, so the block below is skipped
        // and nothing is shown. Example: type 8 or 108 takes the three-image template.
        if (nativeType == 2 || nativeType == 102) {
            onLoadLargeImageOnlyAd();
        } else if (nativeType == 3 || nativeType == 6 || nativeType == 9) {
            onLoadLargeImageTextAd();
        } else if (nativeType == 103 || nativeType == 106) {
            onLoadLargeImageTextAdWithDownLoadAppButton();
        } else if (nativeType == 8 || nativeType == 108) {
            onLoadThreeImageTextAd();
        } else {
            Log.i(TAG, "Undefined creative type");
        }

        // Only a built template gets the overlay, the close handling and the loading animation.
        if (nativeView != null) {
            // isClose must turn false before playLoadingAnim, which returns at once while it is
            // true.
            isClose = false;
            _ADManager.isNative = true;
            nativeBGView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            // The order matters: each bringToFront raises its view above the previous ones, so the
            // ad sits over the background and the loading bar ends up on top.
            nativeBGView.bringToFront();
            nativeView.bringToFront();
            loadingView.bringToFront();

            // The close and why icons are found by id across the whole activity, so the template
            // just added must contain both ids.
            ImageView closeImg = _activity.findViewById(R.id.iv_close);
            ImageView whyImg = _activity.findViewById(R.id.iv_why);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "on Click close");
                    removeInterstitial();
                }
            });
            whyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i(TAG, "on Click why");
                    // Opens the ad's getWhyThisAd address with an ACTION_VIEW intent, handing it
                    // to whatever app handles that URI.
                    _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAD.getWhyThisAd())));
                }
            });
            playLoadingAnim();
        }
    }

    /**
     * isClose is set at once on the calling thread, so the loading chain stops at its next tick;
     * the view teardown is posted to the UI thread, and a second call finds nativeView null and
     * does nothing.
     */
    public void removeInterstitial() {
        isClose = true;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeView == null)
                    return;
                Log.i(TAG, "removeInterstitial()");
                // Unity is told about the close before the view is detached.
                onNativeClose();
                ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                nativeView = null;
                nativeBGView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                _ADManager.isNative = false;
                // The bar and percentage are reset to zero so that the next ad's animation starts
                // from 0%.
                TextView txt_percent = _activity.findViewById(R.id.txt_percent);
                txt_percent.setText("0%");
                ProgressBar jindu = _activity.findViewById(R.id.loading_jindu);
                jindu.setProgress(0);
            }
        });
    }

    /**
     * Each template method follows the same order: inflate, size, add to the activity, bind the
     * child views to the NativeView, fill them, then attach the ad.
     */
    public void onLoadLargeImageOnlyAd() {
        nativeView = (NativeView) View.inflate(_activity, R.layout.native_image_only_template, null);
        // In landscape the ad width equals the screen height, for example 1080 px wide on a
        // 2340x1080 screen, centred; in portrait it spans the full width.
        if (isHeng) {
            Point point = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(point);
            int size = Math.round(point.y);
            __layoutParams = new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else
            __layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        __layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        _activity.addContentView(nativeView, __layoutParams);

        // Lookups search the whole activity; they reach the views of the template just added.
        MediaView mediaView = _activity.findViewById(R.id.ad_media);
        View callToAction = _activity.findViewById(R.id.ad_call_to_action);
        // call to Action button
        nativeView.setMediaView(mediaView);
        nativeView.setCallToActionView(callToAction);
        // Media content is set only when the ad supplies some; the media view is otherwise left
        // empty.
        if (nativeAD.getMediaContent() != null) {
            nativeView.getMediaView().setMediaContent(nativeAD.getMediaContent());
        }
        // Without call-to-action text the button becomes INVISIBLE, so it keeps its space in the
        // layout.
        if (nativeView.getCallToActionView() != null) {
            if (nativeAD.getCallToAction() != null) {
                ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
            }
            nativeView.getCallToActionView().setVisibility(
                    nativeAD.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        }
        // 调用此方法设置广告信息。
        nativeView.setNativeAd(nativeAD);
    }

    /**
     * Template for ads with an image or video plus a title and source; unlike the image-only case,
     * media content is set without a null check.
     */
    public void onLoadLargeImageTextAd() {
        nativeView = (NativeView) View.inflate(_activity, R.layout.native_common_medium_template, null);
        if (isHeng) {
            Point point = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(point);
            int size = Math.round(point.y);
            __layoutParams = new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else
            __layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        __layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        _activity.addContentView(nativeView, __layoutParams);

        TextView title = _activity.findViewById(R.id.ad_title);
        MediaView mediaView = _activity.findViewById(R.id.ad_media);
        View source = _activity.findViewById(R.id.ad_source);
        View callToAction = _activity.findViewById(R.id.ad_call_to_action);
        nativeView.setTitleView(title);
        nativeView.setMediaView(mediaView);
        nativeView.setAdSourceView(source);
        // call to Action button
        nativeView.setCallToActionView(callToAction);

        ((TextView) nativeView.getTitleView()).setText(nativeAD.getTitle());
        // should set mediaContent of video asset to mediaView to show video content.
        nativeView.getMediaView().setMediaContent(nativeAD.getMediaContent());
        // The source label is filled only when present and hidden, keeping its space, otherwise.
        if (nativeAD.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAD.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAD.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAD.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAD.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);

        // The lifecycle listener is attached only when the ad carries a video; its callbacks only
        // log.
        VideoOperator videoOperator = nativeAD.getVideoOperator();
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    Log.i(TAG, "NativeAd video play start.");
                }

                @Override
                public void onVideoPlay() {
                    Log.i(TAG, "NativeAd video playing.");
                }

                @Override
                public void onVideoEnd() {
                    Log.i(TAG, "NativeAd video play end.");
                }
            });
        }

        // The ad is attached only after every child view has been bound and filled.
        nativeView.setNativeAd(nativeAD);
    }

    /**
     * Same binding as the image-and-text template, plus a download button that can take the place
     * of the call-to-action button.
     */
    public void onLoadLargeImageTextAdWithDownLoadAppButton() {
        nativeView = (NativeView) View.inflate(_activity, R.layout.native_ad_with_app_download_btn_template, null);
        if (isHeng) {
            Point point = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(point);
            int size = Math.round(point.y);
            __layoutParams = new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else
            __layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        __layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        _activity.addContentView(nativeView, __layoutParams);

        TextView title = _activity.findViewById(R.id.ad_title);
        MediaView mediaView = _activity.findViewById(R.id.ad_media);
        View source = _activity.findViewById(R.id.ad_source);
        View callToAction = _activity.findViewById(R.id.ad_call_to_action);
        nativeView.setTitleView(title);
        nativeView.setMediaView(mediaView);
        nativeView.setAdSourceView(source);
        // call to Action button
        nativeView.setCallToActionView(callToAction);

        ((TextView) nativeView.getTitleView()).setText(nativeAD.getTitle());
        // should set mediaContent of video asset to mediaView to show video content.
        nativeView.getMediaView().setMediaContent(nativeAD.getMediaContent());
        if (nativeAD.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAD.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAD.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        // Call-to-action visibility is not set here; the register result below decides it.
        if (nativeAD.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
        }

        // should call it to specify native ad resource.
        nativeView.setNativeAd(nativeAD);
        // 渲染AppDownloadButton和AppDownloadButtonStyle
        AppDownloadButton appDownloadButton = nativeView.findViewById(R.id.app_download_btn);
        // 设置按钮样式
        appDownloadButton.setAppDownloadButtonStyle(new MyAppDownloadStyle(_activity));
        // 渲染AppDownloadButton
        if (nativeView.register(appDownloadButton)) {
            // Registration succeeded: the download button is shown and synced to the app's current
            // status, and the call-to-action is removed from the layout with GONE.
            appDownloadButton.setVisibility(View.VISIBLE);
            appDownloadButton.refreshAppStatus();
            nativeView.getCallToActionView().setVisibility(View.GONE);
        } else {
            // Registration failed: the plain call-to-action is shown, even when the ad gave no
            // text for it.
            appDownloadButton.setVisibility(View.GONE);
            nativeView.getCallToActionView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Template with a title, a source and three small images; it binds no media view.
     */
    public void onLoadThreeImageTextAd() {
        nativeView = (NativeView) View.inflate(_activity, R.layout.native_three_images_template, null);
        if (isHeng) {
            Point point = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(point);
            int size = Math.round(point.y);
            __layoutParams = new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else
            __layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        __layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        _activity.addContentView(nativeView, __layoutParams);

        TextView title = _activity.findViewById(R.id.ad_title);
        View source = _activity.findViewById(R.id.ad_source);
        View callToAction = _activity.findViewById(R.id.ad_call_to_action);
        nativeView.setTitleView(title);
        nativeView.setAdSourceView(source);
        nativeView.setCallToActionView(callToAction);

        ImageView imageSmall1 = _activity.findViewById(R.id.image_view_1);
        ImageView imageSmall2 = _activity.findViewById(R.id.image_view_2);
        ImageView imageSmall3 = _activity.findViewById(R.id.image_view_3);
        ((TextView) nativeView.getTitleView()).setText(nativeAD.getTitle());
        if (nativeAD.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAD.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAD.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAD.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAD.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        // Images are filled only when the ad has at least three; with two or fewer, every slot
        // keeps what the layout gives it.
        if (nativeAD.getImages() != null && nativeAD.getImages().size() >= 3) {
            imageSmall1.setImageDrawable(nativeAD.getImages().get(0).getDrawable());
            imageSmall2.setImageDrawable(nativeAD.getImages().get(1).getDrawable());
            imageSmall3.setImageDrawable(nativeAD.getImages().get(2).getDrawable());
        }
        nativeView.setNativeAd(nativeAD);
    }

    /**
     * Advances the bar by one percent per call and schedules the next call 40 ms later through a
     * new Timer; each call posts its UI work back to the UI thread. From 0 the bar reaches 100
     * after 100 steps, about 4 seconds.
     */
    public void playLoadingAnim() {
        if (isClose) return;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView txt_percent = _activity.findViewById(R.id.txt_percent);
                ProgressBar jindu = _activity.findViewById(R.id.loading_jindu);
                int percent = jindu.getProgress() + 1;
                // Clamps the bar, so a bar that is already full stays at 100.
                if (percent >= 100)
                    percent = 100;
                jindu.setProgress(percent);
                txt_percent.setText("" + percent + "%");

                // Only values below 100 schedule another step; at 100 the chain ends and the bar
                // stays full until removeInterstitial resets it.
                if (percent < 100) {
                    Timer time = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            playLoadingAnim();
                        }
                    };
                    time.schedule(task, 40);
                } else {
                    Timer time = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                        }
                    };
                    time.schedule(task, 40);
                }
            }
        });
    }

    public void onNativeClose() {
        // Calls the onNativeClose method on the Unity GameObject MyADManager with an empty
        // argument.
        UnityPlayer.UnitySendMessage("MyADManager", "onNativeClose", "");
    }

    public void onNativeSuccess() {
        Log.i("Ads_", "Admob onNativeSuccess Success");
        _is_ready = true;
        UnityPlayer.UnitySendMessage("MyADManager", "onNativeSuccess", "");
    }

    /**
     * Lets Unity poll: it resends onNativeSuccess only if the last load succeeded.
     */
    public void NativeReady() {
        if (_is_ready) {
            Log.i("Ads_", "Admob onNativeSuccess Success");
            UnityPlayer.UnitySendMessage("MyADManager", "onNativeSuccess", "");
        }
    }


    /**
     * Download button style: white text on the rounded drawable normally, and black text while a
     * download is in progress.
     */
    private static class MyAppDownloadStyle extends AppDownloadButtonStyle {

        public MyAppDownloadStyle(Context context) {
            super(context);
            normalStyle.setTextColor(context.getResources().getColor(R.color.white));
            normalStyle.setBackground(context.getResources().getDrawable(R.drawable.native_button_rounded_corners_shape));
            processingStyle.setTextColor(context.getResources().getColor(R.color.black));
        }
    }


}
