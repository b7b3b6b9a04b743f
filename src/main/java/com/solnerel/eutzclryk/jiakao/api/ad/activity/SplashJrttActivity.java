package com.solnerel.eutzclryk.jiakao.api.ad.activity;

/**
 * The JRTT splash: the same splash screen, shown in its own turn of the launch rotation.
 */
public class SplashJrttActivity extends SplashTencentActivity {
}
