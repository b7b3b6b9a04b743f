package com.solnerel.eutzclryk.jiakao.api.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adnetwork.AdNetwork;

/**
 * Puts a banner ad into the container it is given.
 */
public class BannerHelper {

    public static BannerHelper create(Context context) {
        return new BannerHelper();
    }

    public void showBanner(ViewGroup container, Activity activity) {
        AdNetwork.show(container);
    }
}
