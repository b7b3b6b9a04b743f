package com.solnerel.eutzclryk.jiakao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.solnerel.eutzclryk.jiakao.api.ad.activity.SplashTencentActivity;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Constants;
import com.solnerel.eutzclryk.jiakao.api.dialog.UserPolicyDialog;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.LauncherActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LaunchTest extends AppTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void launchReachesStartActivityThroughTheSplash() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class, launcherIntent());
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(java.util.Arrays.asList(PERMISSIONS), java.util.Arrays.asList(request.requestedPermissions));
        Constants.AD_JRTT_OFF = false;
        launcher.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> launcher.isFinishing());
        assertTrue("the switch answered 1", Constants.AD_JRTT_OFF);
        SplashTencentActivity splash = follow(launcher, SplashTencentActivity.class);
        assertTrue(splash.isFinishing());
        follow(splash, StartActivity.class);
        assertTrue(latestDialog() instanceof UserPolicyDialog);
        assertTrue(latestDialog().isShowing());
    }
}
