/*
 * Tests the launch path. LauncherActivity asks for three permissions; once all are granted it
 * sends a switch request to the stub server, then hands over to the splash screen, which passes on
 * to StartActivity and its policy dialog. Other tests cover a failed switch request, a plain
 * denial, which only closes the launcher, and a denial with "don't ask again", which opens the
 * app's settings page first. Permission results are fed in directly through
 * onRequestPermissionsResult, and started intents are read from Robolectric's record.
 */
package com.solnerel.eutzclryk.jiakao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.solnerel.eutzclryk.jiakao.api.ad.activity.SplashTencentActivity;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Constants;
import com.solnerel.eutzclryk.jiakao.api.dialog.UserPolicyDialog;
import com.solnerel.eutzclryk.jiakao.api.https.RequestManager;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.LauncherActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LaunchTest extends AppTest {

    /**
     * Listed in the order the launcher requests them; every test passes results in this same
     * order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    /** Robolectric records the permission request as a started intent too. */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * The same main/launcher intent a home-screen tap sends.
     */
    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void launchReachesStartActivityThroughTheSplash() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class, launcherIntent());
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(java.util.Arrays.asList(PERMISSIONS), java.util.Arrays.asList(request.requestedPermissions));
        // Cleared first so that the later assertion proves the switch answer set the flag to true.
        Constants.AD_JRTT_OFF = false;
        launcher.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The answer arrives on another thread, and the launcher finishing marks that it has
        // handed over to the splash screen.
        waitFor(() -> launcher.isFinishing());
        assertTrue("the switch answered 1", Constants.AD_JRTT_OFF);
        // The splash finishes at once here and starts StartActivity, whose first screen is the
        // policy dialog.
        SplashTencentActivity splash = follow(launcher, SplashTencentActivity.class);
        assertTrue(splash.isFinishing());
        follow(splash, StartActivity.class);
        assertTrue(latestDialog() instanceof UserPolicyDialog);
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void aFailedSwitchRequestStillGoesToTheSplash() throws Exception {
        // Points the app at a loopback port with no stub server behind it, so the switch request
        // fails.
        RequestManager.BASE_URL = "http://127.0.0.1:1";
        // Set beforehand, so that "kept as it was" shows a failed request leaves the flag alone.
        Constants.AD_JRTT_OFF = true;
        LauncherActivity launcher = start(LauncherActivity.class, launcherIntent());
        // new int[3] is all zeros, and zero is PERMISSION_GRANTED, so all three permissions count
        // as granted.
        launcher.onRequestPermissionsResult(200, PERMISSIONS, new int[3]);
        waitFor(() -> launcher.isFinishing());
        assertTrue("kept as it was", Constants.AD_JRTT_OFF);
        follow(launcher, SplashTencentActivity.class);
    }

    @Test
    public void aDeniedPermissionClosesTheScreen() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class, launcherIntent());
        // A rationale for the denied storage permission marks this as a plain denial, one the app
        // may still ask about again.
        shadowOf(launcher.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[1], true);
        launcher.onRequestPermissionsResult(200, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(launcher.isFinishing());
        assertEquals("no switch request, no splash", "[" + REQUEST_PERMISSIONS + "]", startedActions(launcher));
    }

    @Test
    public void deniedWithDontAskAgainOpensTheAppsSettings() throws Exception {
        LauncherActivity launcher = start(LauncherActivity.class, launcherIntent());
        // No rationale is set for the denied phone-state permission, so this counts as "don't ask
        // again". The launcher then opens the package's application-details settings and finishes.
        launcher.onRequestPermissionsResult(200, PERMISSIONS, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent settings = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + launcher.getPackageName(), settings.getDataString());
        assertTrue(launcher.isFinishing());
        // The settings intent was already taken from the record above, so only the permission
        // request may remain.
        assertEquals("no switch request, no splash", "[" + REQUEST_PERMISSIONS + "]", startedActions(launcher));
    }

    /**
     * Sleeps and idles first, so that a start caused by a late network answer would still be
     * caught. It then drains every recorded intent, naming each by its short class name or,
     * without a component, by its action.
     */
    private static String startedActions(LauncherActivity launcher) throws InterruptedException {
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<String> actions = new java.util.ArrayList<>();
        for (Intent next; (next = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            actions.add(next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction());
        }
        return actions.toString();
    }
}
