/*
 * Robolectric tests of the question collection: collecting from the answer screen, how CollectDb
 * matches rows, marking the bank when a collected question is answered, leaving the EventBus, and
 * the list and paged screens that show and empty the collection. Each test starts from empty
 * singletons and a fresh EventBus, because the base class clears them before every test. Screens
 * are opened with the base class's start and follow helpers, and tapped with its click helper.
 * AnswerTest and StartTest supply the helpers for answer pages, text and backgrounds.
 */
package com.solnerel.eutzclryk.jiakao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solnerel.eutzclryk.jiakao.api.db.CollectDb;
import com.solnerel.eutzclryk.jiakao.api.db.DrivingDb;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.AnswerActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.CollectActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.CollectListActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.SettingActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.answerfragment.CollectFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CollectTest extends AppTest {

    /**
     * Reads the resource id the star's drawable was created from. This tells the plain star
     * (icon_collect) from the collected one (icon_collect_default) without comparing pixels.
     */
    private static int iconOf(View star) {
        return shadowOf(((ImageView) star).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aQuestionIsCollectedOnce() throws Exception {
        AnswerActivity activity = AnswerTest.startAnswering("c1", "order", 2);
        View star = AnswerTest.page(activity, 0).findViewById(R.id.toolBar_collect);
        assertEquals(R.drawable.icon_collect, iconOf(star));
        // A tap on a star that is not yet collected only opens a confirmation dialog. The row is
        // stored, the toast shown and the icon swapped only after tv_yes.
        click(star);
        assertEquals("收藏此题？", AnswerTest.text(latestDialog().getWindow().getDecorView(), R.id.dialog_tv_title));
        click(latestDialog().findViewById(R.id.tv_yes));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_collect_default, iconOf(star));
        List<Topic> collected = CollectDb.getInstance(activity).searAll();
        assertEquals(1, collected.size());
        // The stored row must carry the same question as the title on page 0, not merely any row.
        String question = AnswerTest.text(AnswerTest.page(activity, 0), R.id.answer_title);
        assertEquals(question, collected.get(0).getQuestion());

        // A second tap on a collected star opens no dialog and shows a toast instead. The count
        // stays at 1, so a duplicate is never stored.
        click(star);
        assertEquals("此题已经在您的收藏库中了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CollectDb.getInstance(activity).searAll().size());

        // A fresh answer screen reads the collection back. Page 0 shows the collected icon and
        // page 1 the plain one, so the mark follows the stored question rather than the earlier
        // screen.
        AnswerActivity again = AnswerTest.startAnswering("c1", "order", 2);
        assertEquals(R.drawable.icon_collect_default, iconOf(AnswerTest.page(again, 0).findViewById(R.id.toolBar_collect)));
        assertEquals(R.drawable.icon_collect, iconOf(AnswerTest.page(again, 1).findViewById(R.id.toolBar_collect)));
    }

    /**
     * Builds an unsaved row whose correct answer is 2, shown as "答案：B" later. It has four fixed
     * options and an empty url, so only the question and the explanation differ between tests.
     */
    private static Topic topic(String question, String explains) {
        Topic topic = new Topic();
        topic.setQuestion(question);
        topic.setAnswer(2);
        topic.setItem1("甲");
        topic.setItem2("乙");
        topic.setItem3("丙");
        topic.setItem4("丁");
        topic.setExplains(explains);
        topic.setUrl("");
        return topic;
    }

    @Test
    public void theCollectionMatchesRowsByTheirExplanation() {
        CollectDb db = CollectDb.getInstance(RuntimeEnvironment.getApplication());
        // Both rows share one explanation, so the second insert is dropped and the first question
        // stays.
        db.insert(topic("问一", "同一解析"));
        db.insert(topic("问二", "同一解析"));
        assertEquals(1, db.searAll().size());
        assertEquals("问一", db.searAll().get(0).getQuestion());

        db.insert(topic("问三", "另一解析"));
        // The copy carries the key of row 0 (问一) but the explanation of 问三. After the delete 问一
        // remains, which shows that delete matches by explanation and not by topicid.
        Topic copy = topic("问三", "另一解析");
        copy.setTopicid(db.searAll().get(0).getTopicid());
        db.delete(copy);
        assertEquals(1, db.searAll().size());
        assertEquals("the matched row goes, whatever the key passed", "问一", db.searAll().get(0).getQuestion());
    }

    @Test
    public void answeringACollectedQuestionMarksItsOwnRowInTheBank() throws Exception {
        AnswerActivity answering = AnswerTest.startAnswering("c1", "order", 2);
        ((ViewPager) answering.findViewById(R.id.viewPager)).setCurrentItem(3);
        // An always-true condition makes waitFor idle the main looper once, so page 3 is built
        // before it is read.
        waitFor(() -> true);
        click(AnswerTest.page(answering, 3).findViewById(R.id.toolBar_collect));
        click(latestDialog().findViewById(R.id.tv_yes));
        // Snapshot of the bank taken before answering. It gives row 3's correct option and the
        // baseline for the later comparison.
        List<Topic> bank = DrivingDb.getInstance(answering).searAll();

        CollectActivity pages = start(CollectActivity.class);
        // Indexed by answer value, with 0 as filler, so answer 1..4 maps straight to A..D. For
        // example, an answer of 2 picks _item_answer_rl_B.
        int[] options = {0, R.id._item_answer_rl_A, R.id._item_answer_rl_B, R.id._item_answer_rl_C, R.id._item_answer_rl_D};
        // The collection holds only question 3, so it is page 0 here. Tapping its correct option
        // is what should mark the bank.
        click(collectPage(pages, 0).findViewById(options[bank.get(3).getAnswer()]));
        List<Topic> after = DrivingDb.getInstance(answering).searAll();
        // Bank row 3 gets status 1, while row 0 keeps its question and status 0. The update
        // reaches the collected question's own row, not the row at the collection's index 0.
        assertEquals(1, after.get(3).getStatus());
        assertEquals(bank.get(0).getQuestion(), after.get(0).getQuestion());
        assertEquals(0, after.get(0).getStatus());
    }

    @Test
    public void theCollectionScreensLeaveTheBusWhenClosed() {
        // Both screens are set up and then destroyed. After destroy neither may still be
        // registered on the default EventBus.
        ActivityController<CollectListActivity> list = Robolectric.buildActivity(CollectListActivity.class).setup();
        ActivityController<CollectActivity> pages = Robolectric.buildActivity(CollectActivity.class).setup();
        list.destroy();
        pages.destroy();
        assertFalse(EventBus.getDefault().isRegistered(list.get()));
        assertFalse(EventBus.getDefault().isRegistered(pages.get()));
    }

    /**
     * Finds the CollectFragment whose "collectIndex" argument equals index and whose view exists.
     * Fragments without a view are skipped, and an AssertionError is thrown when no page matches.
     */
    private static View collectPage(CollectActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CollectFragment && fragment.getArguments().getInt("collectIndex") == index
                    && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void theCollectionIsListedPagedAndEmptied() {
        CollectListActivity empty = start(CollectListActivity.class);
        // With nothing collected, the list screen shows its empty label.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_nullCollect).getVisibility());

        CollectDb db = CollectDb.getInstance(RuntimeEnvironment.getApplication());
        db.insert(topic("第一题", "解析一"));
        db.insert(topic("第二题", "解析二"));
        // The list is reached through the settings entry, so follow also checks that the entry
        // starts CollectListActivity.
        SettingActivity settings = start(SettingActivity.class);
        click(settings.findViewById(R.id.ll_collect));
        CollectListActivity list = follow(settings, CollectListActivity.class);
        assertEquals("广告", adIn(list.findViewById(R.id.banner_layout)));
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The RecyclerView is laid out so its rows exist as children before getChildAt reads them.
        // Titles are numbered from 1, as "1.第一题".
        AnswerTest.layOut(rows);
        assertEquals("1.第一题", AnswerTest.text(rows.getChildAt(0), R.id.tv_collect_title));
        assertEquals("2.第二题", AnswerTest.text(rows.getChildAt(1), R.id.tv_collect_title));

        // Opening the second row starts the paged screen on it. The counter reads position plus
        // one over the total, here "2/2".
        click(rows.getChildAt(1).findViewById(R.id.rl_open));
        CollectActivity pages = follow(list, CollectActivity.class);
        assertEquals("2/2", AnswerTest.text(pages.getWindow().getDecorView(), R.id.tv_type));
        View second = collectPage(pages, 1);
        assertEquals("第二题", AnswerTest.text(second, R.id.answer_title));
        // Collection pages show the answer letter and the explanation up front, without waiting
        // for a choice.
        assertEquals("答案：B", AnswerTest.text(second, R.id.item_daan));
        assertEquals(View.VISIBLE, second.findViewById(R.id.item_jiexi).getVisibility());
        // C is a wrong choice, yet its background stays the default shape: tapping an option on
        // this page does not mark it.
        click(second.findViewById(R.id._item_answer_rl_C));
        assertEquals(R.drawable.shape_item_xuanxiang_default, StartTest.backgroundOf(second.findViewById(R.id._item_answer_rl_C)));

        click(second.findViewById(R.id.toolBar_collect));
        assertEquals("将该题从收藏库中移除？", AnswerTest.text(latestDialog().getWindow().getDecorView(), R.id.dialog_tv_title));
        // Confirming removes 第二题 from the database. The list screen's adapter drops to 1 row and
        // the counter ends in "/1", so both screens reload.
        click(latestDialog().findViewById(R.id.tv_yes));
        assertEquals(1, db.searAll().size());
        assertEquals("第一题", db.searAll().get(0).getQuestion());
        assertEquals("the list reloads", 1, rows.getAdapter().getItemCount());
        assertTrue(AnswerTest.text(pages.getWindow().getDecorView(), R.id.tv_type).endsWith("/1"));

        // Removing the last question leaves "0/0" and shows the empty label on the paged screen
        // too.
        click(collectPage(pages, 0).findViewById(R.id.toolBar_collect));
        click(latestDialog().findViewById(R.id.tv_yes));
        assertEquals(0, db.searAll().size());
        assertEquals("0/0", AnswerTest.text(pages.getWindow().getDecorView(), R.id.tv_type));
        assertEquals(View.VISIBLE, pages.findViewById(R.id.tv_nullCollect).getVisibility());
    }
}
