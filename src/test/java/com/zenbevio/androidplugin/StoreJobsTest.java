package com.zenbevio.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class StoreJobsTest extends GameTestBase {
    private static final String THIS_GAME = "market://details?id=com.hello.GrandmasDessert.huawei";

    @Before
    public void forgetThePermissionRequest() {
        // Drops activities started during setup, so getNextStartedActivity sees only this test's.
        shadowOf(activity).clearNextStartedActivities();
    }

    private void assertAppMarketOpened(String uri) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
        // Every store link names the AppGallery package, so no other store answers it.
        assertEquals("com.huawei.appmarket", intent.getPackage());
    }

    @Test
    public void onAppOpensTheStorePageOfAPackageOrAMarketLink() {
        // A bare package name becomes a market details link; a market link passes unchanged.
        ADManager.onApp("com.example.cake");
        assertAppMarketOpened("market://details?id=com.example.cake");
        ADManager.onApp("market://details?id=com.example.pie");
        assertAppMarketOpened("market://details?id=com.example.pie");
    }

    @Test
    public void onDownAppOpensTheAppGalleryLinkOfWhatFollowsTheLastEquals() {
        // The text after the last '=' becomes the id of an appmarket link; nothing after it opens
        // nothing.
        ADManager.onDownApp("https://appgallery.example/app?from=game&id=com.example.cake");
        assertAppMarketOpened("appmarket://details?id=com.example.cake");
        ADManager.onDownApp("https://appgallery.example/app?id=");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateUsAndTheRatingDialogOpenThisGamesPage() {
        ADManager.RateUs();
        assertAppMarketOpened(THIS_GAME);

        ADManager.ShowCommon();
        // ShowCommon only shows a dialog; the store opens once its positive button is pressed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertAppMarketOpened(THIS_GAME);
    }

    @Test
    public void exitDialogAsksAndNoKeepsTheGameRunning() {
        ADManager.ShowExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to exit this game?", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // "No" closes the dialog without finishing the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void getParaSendsThePackageName() {
        sent();
        ADManager.GetPara();
        assertEquals(List.of("MyADManager SetPara com.hello.GrandmasDessert.huawei"), sent());
    }
}
