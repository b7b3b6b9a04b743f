/*
 * Robolectric tests that drive AnswerActivity through answering, the answer card, failed requests
 * and mode switches. They check the texts, visibilities and stored Topic rows the activity
 * produces. Each test starts the activity with the flag, testType, Subject and model extras, waits
 * until the question pager has an adapter, then taps views and reads DrivingDb. The banks come
 * from the service RequestManager asks: the tests expect 7 questions for c1 order, 101 for a2
 * order and 100 for a2 random with model 1.
 */
package com.solnerel.eutzclryk.jiakao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.solnerel.eutzclryk.jiakao.api.db.DrivingDb;
import com.solnerel.eutzclryk.jiakao.api.dialog.AnswerFinishDialog;
import com.solnerel.eutzclryk.jiakao.api.dialog.CutModelDialog;
import com.solnerel.eutzclryk.jiakao.api.https.RequestManager;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.AnswerActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.answerfragment.Fragment1;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * start, waitFor, click and latestDialog are inherited from AppTest.
 */
public class AnswerTest extends AppTest {

    /**
     * Returns only after the pager has an adapter, so callers can look up pages straight away.
     */
    static AnswerActivity startAnswering(String flag, String testType, int model) throws Exception {
        AnswerActivity activity = start(AnswerActivity.class, new Intent().putExtra("flag", flag)
                .putExtra("testType", testType).putExtra("Subject", 1).putExtra("model", model));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    /** The view of page n of the answer pager, which the pager has made. */
    static View page(AnswerActivity activity, int n) {
        // Looks for the Fragment1 whose pagenumber argument is n and whose view exists. Pages the
        // pager has not made, or has already destroyed, have no view and are skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Fragment1 && fragment.getArguments().getInt("pagenumber") == n
                    && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        // Fails the test instead of returning null when page n has no view.
        throw new AssertionError("no page " + n);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The option (1..4 for A..D) that page n's question does not take as its answer. */
    private static int wrongOption(int answer) {
        // Answer 1 gives option 2, and any other answer gives option 1, so the result always
        // differs from the answer. For example, answer 3 gives 1.
        return answer == 1 ? 2 : 1;
    }

    /**
     * Indexed by option number, so OPTIONS[answer] is the view of the right option. Slot 0 is
     * never read because options start at 1.
     */
    private static final int[] OPTIONS = {0, R.id.item_answer_ll_A, R.id.item_answer_ll_B, R.id.item_answer_ll_C,
            R.id.item_answer_ll_D};

    @Test
    public void answeringGradesStoresAndCountsEachFirstTap() throws Exception {
        AnswerActivity activity = startAnswering("c1", "order", 2);
        // Once loaded, the bank is stored as 7 rows keyed 0 to 6, all with status 0.
        List<Topic> rows = DrivingDb.getInstance(activity).searAll();
        assertEquals(7, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(Long.valueOf(i), rows.get(i).getTopicid());
            assertEquals(0, rows.get(i).getStatus());
        }
        // The counter shows the current page over the total number of questions.
        assertEquals("1/7", text(activity.getWindow().getDecorView(), R.id.tv_answer_type));

        View first = page(activity, 0);
        assertEquals(rows.get(0).getQuestion(), text(first, R.id.answer_title));
        assertEquals("单选", text(first, R.id.item_answer_danxuan));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.item_daan).getVisibility());
        // Tapping the right option stores status 1, raises the right count to 1, and reveals the
        // answer and explanation lines.
        click(first.findViewById(OPTIONS[rows.get(0).getAnswer()]));
        assertEquals(1, DrivingDb.getInstance(activity).searAll().get(0).getStatus());
        assertEquals("正确: 1", text(activity.getWindow().getDecorView(), R.id.tv_answer_yes));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_daan).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_jiexi).getVisibility());
        // A second, wrong tap on the same page must leave the stored status at 1.
        click(first.findViewById(OPTIONS[wrongOption(rows.get(0).getAnswer())]));
        assertEquals("only the first tap counts", 1, DrivingDb.getInstance(activity).searAll().get(0).getStatus());

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The next and last buttons move the pager one page each way. Between them, a wrong tap on
        // page 1 stores status 2 and sets the wrong count to 1.
        click(activity.findViewById(R.id.tv_next_answer));
        assertEquals(1, pager.getCurrentItem());
        click(page(activity, 1).findViewById(OPTIONS[wrongOption(rows.get(1).getAnswer())]));
        assertEquals(2, DrivingDb.getInstance(activity).searAll().get(1).getStatus());
        assertEquals("错误: 1", text(activity.getWindow().getDecorView(), R.id.tv_answer_no));
        click(activity.findViewById(R.id.tv_last_answer));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aTrueFalseQuestionShowsTwoOptions() throws Exception {
        AnswerActivity activity = startAnswering("c1", "order", 2);
        List<Topic> rows = DrivingDb.getInstance(activity).searAll();
        int n = 0;
        // Finds the first true/false question by its empty item3. If no row had one, get would run
        // past the end and the test would fail with an exception.
        while (rows.get(n).getItem3().length() > 0) {
            n++;
        }
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(n);
        waitFor(() -> true);
        View page = page(activity, n);
        // A true/false page shows the two marks as options A and B and hides C and D. Its answer
        // line reads right or wrong according to answer 1 or 2.
        assertEquals("判断", text(page, R.id.item_answer_danxuan));
        assertEquals("√", text(page, R.id.answer_tv_A));
        assertEquals("×", text(page, R.id.answer_tv_B));
        assertEquals(View.GONE, page.findViewById(R.id._item_answer_rl_C).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id._item_answer_rl_D).getVisibility());
        assertEquals(rows.get(n).getAnswer() == 1 ? "答案：正确" : "答案：错误", text(page, R.id.item_daan));
    }

    @Test
    public void aBankOfOverAHundredShowsAnswersAtOnce() throws Exception {
        // With the a2 bank of 101 questions, the first page shows the answer and explanation
        // before any tap, unlike the 7-question bank.
        AnswerActivity activity = startAnswering("a2", "order", 2);
        assertEquals("1/101", text(activity.getWindow().getDecorView(), R.id.tv_answer_type));
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.item_daan).getVisibility());
        assertEquals(View.VISIBLE, page(activity, 0).findViewById(R.id.item_jiexi).getVisibility());
    }

    @Test
    public void answeringTheHundredthOfAHundredShowsTheScore() throws Exception {
        // a2 random with model 1 gives 100 rows. Answering page 99, the last one, opens
        // AnswerFinishDialog with one right and none wrong, because only that question was
        // answered.
        AnswerActivity activity = startAnswering("a2", "random", 1);
        List<Topic> rows = DrivingDb.getInstance(activity).searAll();
        assertEquals(100, rows.size());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(99);
        waitFor(() -> true);
        click(page(activity, 99).findViewById(OPTIONS[rows.get(99).getAnswer()]));
        waitFor(() -> latestDialog() instanceof AnswerFinishDialog);
        assertEquals("正确：1", text(latestDialog().getWindow().getDecorView(), R.id.tv_isCorrect));
        assertEquals("错误：0", text(latestDialog().getWindow().getDecorView(), R.id.tv_isError));
        // The dialog's finish button ends the activity.
        click(latestDialog().findViewById(R.id.dialog_finish));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedRequestAsksToCheckTheNetwork() throws Exception {
        // This request is expected to come back as a failure, which the activity reports with the
        // network toast.
        AnswerActivity refused = start(AnswerActivity.class, new Intent().putExtra("flag", "b1").putExtra("testType", "order")
                .putExtra("Subject", 2).putExtra("model", 2));
        waitFor(() -> "请检查您的网络！".equals(ShadowToast.getTextOfLatestToast()));
        // Calling onDrivingSuccess with null shows a different toast, the one for an answer with
        // no questions.
        refused.onDrivingSuccess(null);
        assertEquals("an answer without questions", "请检查您的网络状态", ShadowToast.getTextOfLatestToast());
        // Points requests at an address where the connection is expected to fail, so the next
        // start must reach the network toast through a connection failure.
        RequestManager.BASE_URL = "http://127.0.0.1:1";
        // Clears the earlier toast, so the wait below only passes when a new one appears.
        ShadowToast.reset();
        start(AnswerActivity.class, new Intent().putExtra("flag", "c1").putExtra("testType", "order")
                .putExtra("Subject", 1).putExtra("model", 2));
        waitFor(() -> "请检查您的网络！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAnswerCardShowsEachQuestionsStatusAndJumpsToIt() throws Exception {
        AnswerActivity activity = startAnswering("c1", "order", 2);
        List<Topic> rows = DrivingDb.getInstance(activity).searAll();
        click(page(activity, 0).findViewById(OPTIONS[rows.get(0).getAnswer()]));
        click(page(activity, 1).findViewById(OPTIONS[wrongOption(rows.get(1).getAnswer())]));
        // A key other than Back must leave the activity open.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse("another key leaves the questions open", activity.isFinishing());

        // Opening the answer card shows the RecyclerView and hides the pager.
        click(activity.findViewById(R.id.ll_datika));
        RecyclerView card = activity.findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.viewPager).getVisibility());
        // The card is laid out by hand so its cells exist as children that can be read.
        layOut(card);
        assertEquals(7, card.getAdapter().getItemCount());
        assertEquals("1", text(card.getChildAt(0), R.id.item_tv_number));
        // Cell backgrounds follow the stored status. The right answer on question 1, the wrong
        // answer on question 2 and the unanswered question 3 each get a different drawable.
        assertEquals(R.drawable.shape_item_xuanxiang_default, StartTest.backgroundOf(card.getChildAt(0).findViewById(R.id.item_rl)));
        assertEquals(R.drawable.shape_item_xuanxiang_error, StartTest.backgroundOf(card.getChildAt(1).findViewById(R.id.item_rl)));
        assertEquals(R.drawable.shape_item_xuanxiang, StartTest.backgroundOf(card.getChildAt(2).findViewById(R.id.item_rl)));
        // Rebinding the first cell, which showed a right answer, to position 2 must give black
        // number text. Binding therefore has to set the colour for every status instead of keeping
        // the previous one.
        RecyclerView.ViewHolder correctCell = card.getChildViewHolder(card.getChildAt(0));
        ((RecyclerView.Adapter) card.getAdapter()).bindViewHolder(correctCell, 2);
        assertEquals("a reused cell is readable", Color.BLACK,
                ((TextView) correctCell.itemView.findViewById(R.id.item_tv_number)).getCurrentTextColor());

        // Tapping the fifth cell jumps the pager to index 4 and closes the card.
        click(card.getChildAt(4).findViewById(R.id.item_rl));
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.INVISIBLE, card.getVisibility());

        click(activity.findViewById(R.id.ll_datika));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With the card open, the first Back only closes the card; the second finishes the
        // activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("back closes the card", View.INVISIBLE, card.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    /**
     * Measures and lays out at exactly 1080 by 5000 pixels, because a RecyclerView only creates
     * its child views during layout.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    @Test
    public void switchingModesReloadsTheBankAndResetsTheCounts() throws Exception {
        AnswerActivity activity = startAnswering("c1", "order", 2);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        List<Topic> rows = DrivingDb.getInstance(activity).searAll();
        // One right answer in the first mode gives a right count of 1.
        click(page(activity, 0).findViewById(OPTIONS[rows.get(0).getAnswer()]));
        assertEquals("正确: 1", text(activity.getWindow().getDecorView(), R.id.tv_answer_yes));

        PagerAdapter orderAdapter = pager.getAdapter();
        // Tapping this toolbar item loads the bank into a new adapter. The store again holds 7
        // rows, and the right count starts from 0.
        click(activity.findViewById(R.id.toobal_rl_dati));
        waitFor(() -> pager.getAdapter() != orderAdapter);
        assertEquals(7, DrivingDb.getInstance(activity).searAll().size());
        rows = DrivingDb.getInstance(activity).searAll();
        click(page(activity, 1).findViewById(OPTIONS[rows.get(1).getAnswer()]));
        assertEquals("counted from 0 again", "正确: 1", text(activity.getWindow().getDecorView(), R.id.tv_answer_yes));

        PagerAdapter randomAdapter = pager.getAdapter();
        // The other toolbar item asks through CutModelDialog first. The adapter stays the same
        // until tv_yes is tapped, and only then is a new one set.
        click(activity.findViewById(R.id.toolbar_rl_beiti));
        assertTrue(latestDialog() instanceof CutModelDialog);
        assertEquals("nothing reloads before the answer", randomAdapter, pager.getAdapter());
        click(latestDialog().findViewById(R.id.tv_yes));
        waitFor(() -> pager.getAdapter() != randomAdapter);
        assertNotSame(randomAdapter, pager.getAdapter());
    }
}
