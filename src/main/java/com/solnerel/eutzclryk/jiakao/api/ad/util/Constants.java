package com.solnerel.eutzclryk.jiakao.api.ad.util;

public class Constants {
    /** Preference key, true once the user has agreed to the policy dialog. */
    public static final String IS_FIRST_START = "is_first_start";
    /** Set from the ad switch at launch: true when it answered 1. */
    public static boolean AD_JRTT_OFF = false;
}
