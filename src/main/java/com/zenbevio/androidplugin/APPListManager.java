/*
 * Sends the package names of installed non-system apps, joined by commas, to the SetAppList method
 * of the Unity object MyADManager. The activity sits in a static field that all instances share,
 * so setActivity must run before any other instance method. Start only asks for the installed-apps
 * permission. checkAndRequestPermission2 later reads the list, and only if that permission is
 * granted.
 */
package com.zenbevio.androidplugin;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class APPListManager {
    private static Activity _activity = null;
    private static final String PERMISSION = "com.android.permission.GET_INSTALLED_APPS";
    private static final int REQUEST_CODE = 1024;

    public void setActivity(Activity activity) {
        _activity = activity;
    }

    public void Start() {
        if (!isGranted()) {
            Log.i("Ads_applist", "request " + PERMISSION);
            _activity.requestPermissions(new String[]{PERMISSION}, REQUEST_CODE);
        }
    }

    private boolean isGranted() {
        return _activity.checkSelfPermission(PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    // answer of the permission request, handed on by ADManager.AppListCheckAndRequestPermission2
    public void checkAndRequestPermission2() {
        if (isGranted()) {
            getAppList();
        } else {
            Log.i("Ads_applist", "permission denied");
        }
    }

    public void getAppList() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : _activity.getPackageManager().getInstalledPackages(0)) {
            // Apps flagged FLAG_SYSTEM are skipped; if none remain, an empty string is sent.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        String list = String.join(",", names);
        Log.i("Ads_applist", "getAppList:" + list);
        UnityPlayer.UnitySendMessage("MyADManager", "SetAppList", list);
    }

    public static String getAppLink(String packageName) {
        return "appmarket://details?id=" + packageName;
    }
}
