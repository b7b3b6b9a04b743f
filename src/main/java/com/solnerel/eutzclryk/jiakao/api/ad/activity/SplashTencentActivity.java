/*
 * Draws the splash ad into splash_container of the splash layout, and the ad network's onAdClosed
 * callback moves the app on. SplashBaiduActivity and SplashJrttActivity subclass this class
 * without changes, so they run this same onCreate.
 */
package com.solnerel.eutzclryk.jiakao.api.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.StartActivity;

import adnetwork.AdNetwork;

/**
 * Shows the splash ad; when it ends, opens StartActivity and finishes.
 */
public class SplashTencentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdNetwork.showSplash((ViewGroup) findViewById(R.id.splash_container), new AdNetwork.AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(SplashTencentActivity.this, StartActivity.class));
                // Finishing after starting StartActivity takes the splash off the back stack, so
                // Back from StartActivity does not return to it.
                finish();
            }
        });
    }
}
