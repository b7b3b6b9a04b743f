/*
 * Tests the settings screen, which shows the version and an ad and opens a screen for each row,
 * and the feedback screen, which counts the suggestion's characters against a limit of 150,
 * refuses an empty suggestion and clears both fields after a commit.
 */
package com.solnerel.eutzclryk.jiakao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.solnerel.eutzclryk.jiakao.api.ui.activity.CollectListActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.IssueHelpActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.SettingActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.yinsiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

    /**
     * Taps a row and takes the intent it started; getNextStartedActivity removes that intent from
     * the queue, so each call sees only the newest one.
     */
    private static Intent opened(SettingActivity settings, int row) {
        click(settings.findViewById(row));
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void settingsShowTheVersionAnAdAndOpenEachRow() {
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("1.0", AnswerTest.text(settings.getWindow().getDecorView(), R.id.tv_version_code));
        assertEquals("广告", adIn(settings.findViewById(R.id.frame_ad)));

        // The agreement and privacy rows open the same screen, told apart by the flg extra: 2 for
        // the agreement, 1 for privacy.
        Intent agreement = opened(settings, R.id.ll_user);
        assertEquals(yinsiActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(2, agreement.getIntExtra("flg", 0));
        Intent privacy = opened(settings, R.id.ll_yinsi);
        assertEquals(1, privacy.getIntExtra("flg", 0));
        assertEquals(IssueHelpActivity.class.getName(), opened(settings, R.id.ll_issue).getComponent().getClassName());
        assertEquals(CollectListActivity.class.getName(), opened(settings, R.id.ll_collect).getComponent().getClassName());
        click(settings.findViewById(R.id.iv_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackCountsRefusesAnEmptySuggestionAndClearsOnCommit() {
        IssueHelpActivity feedback = start(IssueHelpActivity.class);
        EditText suggestion = feedback.findViewById(R.id.et_input_suggestion);
        EditText contact = feedback.findViewById(R.id.et_input_contact);
        suggestion.setText("路口标志不清");
        // "路口标志不清" is 6 characters, so the counter reads 6/150.
        assertEquals("6/150", AnswerTest.text(feedback.getWindow().getDecorView(), R.id.tv_count));
        // Builds 151 copies of '字', one more than the limit: the toast warns and the counter stops
        // at 150/150.
        suggestion.setText(new String(new char[151]).replace('\0', '字'));
        assertEquals("150字以内", ShadowToast.getTextOfLatestToast());
        assertEquals("150/150", AnswerTest.text(feedback.getWindow().getDecorView(), R.id.tv_count));

        // An empty suggestion is refused with a toast, whatever the contact holds.
        suggestion.setText("");
        click(feedback.findViewById(R.id.btn_commit));
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        suggestion.setText("希望增加更多题目");
        contact.setText("13800000000");
        click(feedback.findViewById(R.id.btn_commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful commit both the suggestion and the contact are emptied.
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
    }
}
