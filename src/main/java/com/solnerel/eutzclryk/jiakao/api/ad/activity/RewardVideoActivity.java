/*
 * Draws the reward video into splash_container of the splash layout. The ad network's onAdClosed
 * callback is the only place the activity finishes itself, and finishing uncovers whatever screen
 * started it.
 */
package com.solnerel.eutzclryk.jiakao.api.ad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.solnerel.eutzclryk.jiakao.api.R;

import adnetwork.AdNetwork;

/**
 * Plays the reward video that unlocks order practice; when it ends, finishes.
 */
public class RewardVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash layout is used only for splash_container, the view the video is drawn into.
        setContentView(R.layout.activity_splash);
        AdNetwork.showRewardVideo((ViewGroup) findViewById(R.id.splash_container), new AdNetwork.AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
}
