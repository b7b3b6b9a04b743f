/*
 * Tests the main screen. Tabs move the pager but swipes do not, the settings button opens
 * SettingActivity, and two back presses lead to an exit dialog. For subjects one and four it also
 * tests order practice: unlocking it behind a reward video, the extras passed to the answer
 * screen, and switching between random and order modes. Fragment views are reached through viewOf.
 * The unlock is stored in SharedPreUtils, so a later main screen finds it already done.
 */
package com.solnerel.eutzclryk.jiakao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solnerel.eutzclryk.jiakao.api.ad.activity.RewardVideoActivity;
import com.solnerel.eutzclryk.jiakao.api.ad.util.SharedPreUtils;
import com.solnerel.eutzclryk.jiakao.api.dialog.DeleteDialog;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.AnswerActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.MainActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.SettingActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.Ke1Fragment;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.Ke4Fragment;
import com.solnerel.eutzclryk.jiakao.api.ui.view.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    static MainActivity startMain() {
        // The "flag" extra is passed on to the answer screen, as the intent check below confirms.
        return start(MainActivity.class, new Intent().putExtra("flag", "c1"));
    }

    /**
     * Returns the view with that id inside the first fragment of the given class. Throws an
     * AssertionError when the main screen holds no such fragment.
     */
    static View viewOf(MainActivity main, Class<? extends Fragment> page, int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static TextView tabTitle(TabLayout tabs, int position) {
        // Tab titles sit in each tab's custom view, not in the tab's own text.
        return tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_item);
    }

    @Test
    public void tabsSwitchPagesSwipesDoNotAndBackTwiceAsksToExit() {
        MainActivity main = startMain();
        TabLayout tabs = main.findViewById(R.id.tab_tl_indicator);
        NoScrollViewPager pager = main.findViewById(R.id.tab_vp);
        assertEquals("科目一", tabTitle(tabs, 0).getText().toString());
        assertEquals("发现", tabTitle(tabs, 2).getText().toString());
        assertEquals(0, pager.getCurrentItem());

        // Selecting tab 2 moves the pager to page 2 and shows only that tab's indicator. The
        // selected title also gets a larger text size.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getTabAt(2).getCustomView().findViewById(R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.indicator).getVisibility());
        assertTrue("selected tab styled apart", tabTitle(tabs, 2).getTextSize() > tabTitle(tabs, 0).getTextSize());

        long now = SystemClock.uptimeMillis();
        // A swipe from x=500 to x=10 is neither intercepted nor handled by NoScrollViewPager, so
        // the page stays 2.
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 300, 0)));
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300, 0)));
        assertEquals(2, pager.getCurrentItem());

        click(main.findViewById(R.id.toolBar_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // No time passes between the two presses. The first only shows the "press again" toast;
        // the second opens the exit dialog, and the screen finishes only after tv_yes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(latestDialog() instanceof DeleteDialog);
        assertEquals("退出APP？", ((TextView) latestDialog().findViewById(R.id.dialog_tv_title)).getText().toString());
        assertFalse(main.isFinishing());
        click(latestDialog().findViewById(R.id.tv_yes));
        assertTrue(main.isFinishing());
    }

    /** Unlocks order practice on a subject tab; returns a later main screen switched to order. */
    private static MainActivity practiseModes(Class<? extends Fragment> page, int subject, String unlockKey) throws Exception {
        MainActivity main = startMain();
        // Lets the main screen's requests finish before the tab's start button is read.
        awaitAnswers();
        click(viewOf(main, page, R.id.iv_random_start));
        Intent random = shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), random.getComponent().getClassName());
        assertEquals("c1", random.getStringExtra("flag"));
        assertEquals("random", random.getStringExtra("testType"));
        assertEquals(subject, random.getIntExtra("Subject", 0));
        // 7 is the bank's question count, as the message states. Random practice is model 1 and
        // order practice model 2.
        assertEquals("the bank's count", 7, random.getIntExtra("number", 0));
        assertEquals(1, random.getIntExtra("model", 0));

        // Before the unlock, tapping the order tab asks to unlock. Confirming stores unlockKey as
        // true and starts the reward video; afterwards the order start button replaces the random
        // one.
        click(viewOf(main, page, R.id.tv_order));
        assertEquals("是否解锁顺序练习", ((TextView) latestDialog().findViewById(R.id.dialog_tv_title)).getText().toString());
        click(latestDialog().findViewById(R.id.tv_yes));
        assertTrue(SharedPreUtils.getInstance().getBoolean(unlockKey, false));
        RewardVideoActivity reward = follow(main, RewardVideoActivity.class);
        assertTrue("the reward video closes itself", reward.isFinishing());
        assertEquals(View.VISIBLE, viewOf(main, page, R.id.iv_order_start).getVisibility());
        assertEquals(View.INVISIBLE, viewOf(main, page, R.id.iv_random_start).getVisibility());

        click(viewOf(main, page, R.id.iv_order_start));
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals("order", order.getStringExtra("testType"));
        assertEquals(subject, order.getIntExtra("Subject", 0));
        assertEquals(2, order.getIntExtra("model", 0));

        // A new main screen finds the stored unlock, so the order tab now offers a switch instead
        // of another unlock.
        MainActivity later = startMain();
        click(viewOf(later, page, R.id.tv_order));
        assertEquals("切换至顺序练习", ((TextView) latestDialog().findViewById(R.id.dialog_tv_title)).getText().toString());
        click(latestDialog().findViewById(R.id.tv_yes));
        assertEquals(View.VISIBLE, viewOf(later, page, R.id.iv_order_start).getVisibility());
        return later;
    }

    @Test
    public void subjectOneUnlocksOrderPracticeAndSwitchesBack() throws Exception {
        // Subject one keeps its unlock under "isFirst", and its random tab asks for confirmation
        // before switching back.
        MainActivity main = practiseModes(Ke1Fragment.class, 1, "isFirst");
        click(viewOf(main, Ke1Fragment.class, R.id.tv_random));
        assertEquals("切换至随机练习", ((TextView) latestDialog().findViewById(R.id.dialog_tv_title)).getText().toString());
        click(latestDialog().findViewById(R.id.tv_yes));
        assertEquals(View.VISIBLE, viewOf(main, Ke1Fragment.class, R.id.iv_random_start).getVisibility());
        assertEquals(View.INVISIBLE, viewOf(main, Ke1Fragment.class, R.id.iv_order_start).getVisibility());
    }

    @Test
    public void subjectFourUnlocksOrderPracticeAndItsRandomTabBringsRandomModeBack() throws Exception {
        // Subject four keeps its unlock under "isFirst4". Its random tab brings random mode back
        // with no dialog confirmed.
        MainActivity main = practiseModes(Ke4Fragment.class, 4, "isFirst4");
        click(viewOf(main, Ke4Fragment.class, R.id.tv_random));
        assertEquals(View.VISIBLE, viewOf(main, Ke4Fragment.class, R.id.iv_random_start).getVisibility());
        assertEquals(View.INVISIBLE, viewOf(main, Ke4Fragment.class, R.id.iv_order_start).getVisibility());
    }
}
