/*
 * Reads and writes booleans through one instance that is created on first use. Every call looks
 * the default preferences up again from App's stored context.
 */
package com.solnerel.eutzclryk.jiakao.api.ad.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.solnerel.eutzclryk.jiakao.api.ad.application.App;

/**
 * Reads and writes flags in the app's default preferences.
 */
public class SharedPreUtils {

    private static SharedPreUtils instance;

    public static SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils();
        }
        return instance;
    }

    /**
     * App.onCreate must have run first, because that is where the context this reads is stored.
     */
    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply saves in the background, but a later getBoolean already sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }
}
