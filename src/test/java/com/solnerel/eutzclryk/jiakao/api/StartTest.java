/*
 * Tests the launch screen: the policy dialog shown until the user agrees, the process exit on
 * disagreeing, the agreement and privacy links, and the licence buttons, whose last choice is
 * highlighted and sent to MainActivity as the "flag" extra.
 */
package com.solnerel.eutzclryk.jiakao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnerel.eutzclryk.jiakao.api.ad.util.Constants;
import com.solnerel.eutzclryk.jiakao.api.ad.util.SharedPreUtils;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.MainActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.StartActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.yinsiActivity;

import org.junit.Test;

import java.security.Permission;

public class StartTest extends AppTest {

    @Test
    public void agreeingToThePolicyIsRemembered() {
        StartActivity first = start(StartActivity.class);
        Dialog policy = latestDialog();
        assertTrue(policy.isShowing());
        click(policy.findViewById(R.id.tv_dialog_agree));
        assertFalse(policy.isShowing());
        // Agreeing stores true under IS_FIRST_START; on the next start the latest dialog is still
        // the first one, so no new dialog was shown.
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        start(StartActivity.class);
        assertSame("no second dialog", policy, latestDialog());
    }

    @Test
    public void disagreeingExitsTheProcess() {
        start(StartActivity.class);
        SecurityManager previous = System.getSecurityManager();
        // Disagreeing calls System.exit; this manager turns the exit into a SecurityException
        // carrying the status, while allowing every other permission so the test can go on and
        // restore the previous manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            latestDialog().findViewById(R.id.tv_dialog_disagree).performClick();
            fail("the process did not exit");
        } catch (SecurityException e) {
            // Status 0 is expected from the exit.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void policyLinksOpenTheAgreementAndPrivacyScreens() {
        StartActivity activity = start(StartActivity.class);
        // The dialog's agreement link opens yinsiActivity with flg 2, which shows only the
        // agreement text; the privacy link, tapped once that screen is closed, opens it with only
        // the privacy text.
        click(latestDialog().findViewById(R.id.tv_yonghu));
        yinsiActivity agreement = follow(activity, yinsiActivity.class);
        assertEquals(2, agreement.getIntent().getIntExtra("flg", 0));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.toolBar_title)).getText().toString());
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.tv_yonghu).getVisibility());
        assertEquals(View.GONE, agreement.findViewById(R.id.tv_yinsi).getVisibility());
        click(agreement.findViewById(R.id.toolBar_onBack));
        assertTrue(agreement.isFinishing());

        click(latestDialog().findViewById(R.id.tv_yinsi));
        yinsiActivity privacy = follow(activity, yinsiActivity.class);
        assertEquals("隐私声明", ((TextView) privacy.findViewById(R.id.toolBar_title)).getText().toString());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.tv_yinsi).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.tv_yonghu).getVisibility());
    }

    @Test
    public void theChosenLicenceTypeIsHighlightedAndSentToTheMainScreen() {
        // Marking the policy as agreed skips the dialog, so the licence buttons can be tapped.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        StartActivity activity = start(StartActivity.class);
        // Tapping a1 and then b2 leaves only b2 highlighted; each of the other five is back to the
        // default background.
        click(activity.findViewById(R.id.btn_a1));
        click(activity.findViewById(R.id.btn_b2));
        assertEquals(R.drawable.shape_start_onclik, backgroundOf(activity.findViewById(R.id.btn_b2)));
        for (int other : new int[]{R.id.btn_c1, R.id.btn_c2, R.id.btn_b1, R.id.btn_a1, R.id.btn_a2}) {
            assertEquals(R.drawable.shape_start_onclik_default, backgroundOf(activity.findViewById(other)));
        }
        click(activity.findViewById(R.id.btm_start_login));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The start button passes the last choice, "b2", and finishes the launch screen.
        assertEquals("b2", main.getStringExtra("flag"));
        assertTrue(activity.isFinishing());
    }

    /**
     * The id of the drawable resource the view's background was created from, read through its
     * Robolectric shadow.
     */
    static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
