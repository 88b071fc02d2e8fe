package com.zenbevio.androidplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

public class StartUpAndAppListTest extends GameTestBase {
    private static final String PERMISSION = "com.android.permission.GET_INSTALLED_APPS";

    @Test
    public void startUpInitsUMengPreloadsAdsAndAsksForTheAppList() {
        // UMengStart configures UMeng with the key from ADS_KEYS.
        assertEquals(ADS_KEYS.umeng_key, UMConfigure.appkey);
        // Start-up preloads the interstitial and the reward ad; their answers arrive in this
        // order.
        assertEquals(List.of("MyADManager ADInterIsReady", "MyADManager RewardSuccess"), sent());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The app list permission is asked for with code 1024, the code onRequestPermissionsResult
        // passes on.
        assertEquals(1024, request.requestCode);
        assertEquals(List.of(PERMISSION), Arrays.asList(request.requestedPermissions));

        // setContentView put the UnityPlayer as the content view's first child.
        UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("resumed", player.state);
        game.windowFocusChanged(true);
        assertTrue(player.focused);
        // Lifecycle steps from the controller reach the player through the activity's overrides.
        game.windowFocusChanged(false).pause();
        assertFalse(player.focused);
        assertEquals("paused", player.state);
        game.resume();
        assertEquals("resumed", player.state);
        game.pause().stop().destroy();
        assertEquals("destroyed", player.state);
    }

    @Test
    public void appListIsSentWithoutSystemAppsOnceThePermissionIsGranted() {
        install("com.example.cake", 0);
        install("com.example.pie", 0);
        install("com.android.settings", ApplicationInfo.FLAG_SYSTEM);
        sent();
        // Without the permission, even code 1024 sends nothing.
        ADManager.AppListCheckAndRequestPermission2(1024);
        assertEquals(List.of(), sent());

        shadowOf(activity.getApplication()).grantPermissions(PERMISSION);
        // With the permission granted, any code other than 1024 still sends nothing.
        ADManager.AppListCheckAndRequestPermission2(7);
        assertEquals(List.of(), sent());
        ADManager.AppListCheckAndRequestPermission2(1024);
        List<String> sent = sent();
        assertEquals(1, sent.size());
        // Package names come comma-joined after the prefix; apps flagged FLAG_SYSTEM are left out.
        assertTrue(sent.get(0).startsWith("MyADManager SetAppList "));
        List<String> apps = Arrays.asList(sent.get(0).substring("MyADManager SetAppList ".length()).split(","));
        assertTrue(apps.containsAll(List.of("com.example.cake", "com.example.pie")));
        assertTrue(!apps.contains("com.android.settings"));

        // GetAppList sends the same message again.
        ADManager.GetAppList();
        assertEquals(sent, sent());
    }

    private void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }
}
