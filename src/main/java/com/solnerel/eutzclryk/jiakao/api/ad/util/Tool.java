/*
 * Small helpers for display metrics, px-to-dp conversion, int preferences and the package's
 * version name. The preference helpers reach the default preferences through the context App
 * stores.
 */
package com.solnerel.eutzclryk.jiakao.api.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.solnerel.eutzclryk.jiakao.api.ad.application.App;

public class Tool {

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest dp. At density 2.0, 300 px gives 150 +
        // 0.5, cast to 150, and 301 px gives 150.5 + 0.5 = 151.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** An int kept in the app's default preferences, 0 while unset. */
    public static int getShareValue(String key) {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext()).getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(App.getContext()).edit().putInt(key, value).apply();
    }

    /** The app's version name from its manifest, such as "1.0". */
    public static String getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string instead of an exception.
            return "";
        }
    }
}
