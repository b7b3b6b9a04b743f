package com.solnerel.eutzclryk.jiakao.api.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adnetwork.AdNetwork;

/**
 * Puts an information-flow ad into the container it is given; width and height are in dp, 0 for
 * the ad's own size.
 */
public class InformationFlowHelper {

    public static InformationFlowHelper create(Context context) {
        return new InformationFlowHelper();
    }

    public void showInfoAd(ViewGroup container, int width, int height, Activity activity) {
        AdNetwork.show(container);
    }

    /** Releases the ads shown; the stand-in network holds none. */
    public void destroy() {
    }
}
