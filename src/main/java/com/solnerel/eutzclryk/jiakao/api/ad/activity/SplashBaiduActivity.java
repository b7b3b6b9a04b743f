package com.solnerel.eutzclryk.jiakao.api.ad.activity;

/**
 * The Baidu splash: the same splash screen, shown in its own turn of the launch rotation.
 */
public class SplashBaiduActivity extends SplashTencentActivity {
}
