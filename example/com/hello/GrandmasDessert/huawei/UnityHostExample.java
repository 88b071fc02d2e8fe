// The host's part, as Unity's scripts do it: builds the game's activity, then calls ADManager's static methods
// named in -Dcalls ("Name" or "Name:arg", space-separated) and prints the activities started and dialogs shown.
// The native ad it hands the HMS stand-in has the creative type of -Dcreative (3 by default).
package com.hello.GrandmasDessert.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.zenbevio.androidplugin.ADManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // Stored before the activity is set up, so anything that loads a native ad during or after
        // creation finds it. The creative type comes from the "creative" system property, 3 when
        // unset.
        NativeAdLoader.served = new NativeAd(Integer.getInteger("creative", 3), "Grandma's Dessert", "Huawei Ads",
                "Open", List.of(), false, "https://consumer.huawei.com/", true);
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // The dialog printed last, so a dialog that stays the latest over several calls is printed
        // only once.
        AlertDialog shown = null;
        // A blank or missing property splits into one empty string, which is skipped below. For
        // example, "Show Load:5" gives "Show" and "Load:5".
        for (String item : System.getProperty("calls", "").trim().split("\\s+")) {
            if (item.isEmpty()) {
                continue;
            }
            // The limit of 2 splits only at the first colon, so "a:b:c" gives name "a" and
            // argument "b:c".
            String[] nameAndArg = item.split(":", 2);
            System.out.println("call " + nameAndArg[0]);
            call(nameAndArg[0], nameAndArg.length > 1 ? nameAndArg[1] : null);
            // Runs the tasks posted to the main looper, so work the call posted is done before its
            // results are collected.
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is taken off the queue, so it is not printed again after a later
            // call.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // An explicit intent prints its target class. An implicit one prints its data URI,
                // or its action when there is no data.
                Object what = started.getComponent() != null ? started.getComponent().getClassName()
                        : Objects.toString(started.getData(), started.getAction());
                System.out.println("started " + what + " in " + started.getPackage());
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog != shown) {
                shown = dialog;
                System.out.println("dialog " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            }
        }
    }

    /**
     * Invokes the first public static ADManager method with this name that takes no parameters
     * when arg is null, or one parameter otherwise. An int parameter gets arg parsed by
     * Integer.valueOf; any other type gets the string itself.
     */
    private static void call(String name, String arg) throws Exception {
        for (Method method : ADManager.class.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == (arg == null ? 0 : 1)) {
                Object[] args = arg == null ? new Object[0]
                        : new Object[]{method.getParameterTypes()[0] == int.class ? Integer.valueOf(arg) : arg};
                method.invoke(null, args);
                return;
            }
        }
        // Reached when no method matched on name, static modifier and parameter count.
        System.out.println("no such call " + name);
    }
}
