/*
 * Writes msg to logcat at debug level under tag.
 */
package com.solnerel.eutzclryk.jiakao.api.ad.util;

import android.util.Log;

public class Logger {

    public static void outPut(String tag, String msg) {
        Log.d(tag, msg);
    }
}
