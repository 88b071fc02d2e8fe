package com.zenbevio.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hello.GrandmasDessert.huawei.R;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NativeAdTest extends GameTestBase {
    /**
     * Views whose presence depends on the template chosen for the creative type.
     */
    private static final List<Integer> TEMPLATE_VIEWS =
            List.of(R.id.ad_title, R.id.ad_media, R.id.app_download_btn, R.id.image_view_1);

    /**
     * Set before showNative, since the stub loader serves whatever is set at load time. Three
     * images, no video.
     */
    private void show(int creativeType, boolean hasAppToDownload) {
        NativeAdLoader.served = new NativeAd(creativeType, "Cake", "Huawei", "Buy",
                Collections.nCopies(3, new NativeAd.Image(new ColorDrawable())), false, "https://why", hasAppToDownload);
        ADManager.showNative();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCreativeTypeGroupShowsItsOwnTemplateWithTheAdsTexts() {
        // Creative type to the template views it must show: 2 media only, 3 title and media, 103
        // adds the download button, 8 title and a picture.
        Map<Integer, List<Integer>> templates = Map.of(
                2, List.of(R.id.ad_media),
                3, List.of(R.id.ad_title, R.id.ad_media),
                103, List.of(R.id.ad_title, R.id.ad_media, R.id.app_download_btn),
                8, List.of(R.id.ad_title, R.id.image_view_1));
        templates.forEach((creativeType, views) -> {
            show(creativeType, true);
            for (int id : TEMPLATE_VIEWS) {
                assertEquals(creativeType + " " + id, views.contains(id), activity.findViewById(id) != null);
            }
            // The type 2 template has no title view.
            if (creativeType != 2) {
                assertEquals("Cake", text(R.id.ad_title));
            }
            assertEquals("Buy", text(R.id.ad_call_to_action));
            // Closed between shows so each template is looked up on a fresh view.
            ADManager.closeNative();
        });

        // Type 5 is not in the map; no ad view with a close button appears for it.
        show(5, true);
        assertNull(activity.findViewById(R.id.iv_close));
    }

    @Test
    public void downloadTemplateShowsTheAppButtonOnlyForAnAppAd() {
        // With an app to download, the download button replaces the call to action; without one,
        // the reverse.
        show(103, true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_download_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_call_to_action).getVisibility());
        ADManager.closeNative();

        show(103, false);
        assertEquals(View.GONE, activity.findViewById(R.id.app_download_btn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_call_to_action).getVisibility());
        ADManager.closeNative();
    }

    @Test
    public void backgroundAndLoadingBarShowWhileTheAdIsUpAndCloseResetsThem() throws InterruptedException {
        show(3, false);
        assertTrue(sent().contains("MyADManager onNativeSuccess"));
        // No child of the content view is hidden while the ad is up.
        assertEquals(0, hiddenViews());
        ProgressBar bar = activity.findViewById(R.id.loading_jindu);
        // Waits up to 100 × 40 ms = 4 s of real time for the bar to reach 3. The looper is idled
        // between sleeps so its updates land.
        for (int i = 0; i < 100 && bar.getProgress() < 3; i++) {
            Thread.sleep(40);
            idle();
        }
        assertTrue(bar.getProgress() >= 3);
        // The label mirrors the bar, e.g. progress 3 reads "3%".
        assertEquals(bar.getProgress() + "%", text(R.id.txt_percent));

        ADManager.closeNative();
        // Checked without idling: the close message is sent at once.
        assertEquals(List.of("MyADManager onNativeClose"), UnityPlayer.messages);
        assertNull(activity.findViewById(R.id.iv_close));
        // After closing, two children of the content view are hidden, and the bar and label read
        // 0.
        assertEquals(2, hiddenViews());
        assertEquals(0, bar.getProgress());
        assertEquals("0%", text(R.id.txt_percent));
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheAdIsAsWideAsTheScreenIsHigh() {
        show(3, false);
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        assertTrue(screen.x > screen.y);
        // In landscape the ad's container is as wide as the screen is high, e.g. 1920 × 1080 gives
        // width 1080.
        assertEquals(screen.y, ((View) activity.findViewById(R.id.iv_close).getParent()).getLayoutParams().width);
        ADManager.closeNative();
    }

    private int hiddenViews() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int hidden = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            hidden += content.getChildAt(i).getVisibility() == View.GONE ? 1 : 0;
        }
        return hidden;
    }
}
