/*
 * Tests the news features against the stub server: the headline list on the main screen, a
 * category's list and article page, the thumbnail of a reused row, and the failure path of
 * RequestManager.requestNews. Expected titles and authors come from the stub server's news.tsv
 * through itemsOf, so the tests follow the data file instead of fixing strings of their own. Each
 * test starts from AppTest's reset, so a BASE_URL changed here holds only until the next test.
 */
package com.solnerel.eutzclryk.jiakao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.solnerel.eutzclryk.jiakao.api.https.RequestManager;
import com.solnerel.eutzclryk.jiakao.api.listener.OnNewsListener;
import com.solnerel.eutzclryk.jiakao.api.news.activity.NewsActivity;
import com.solnerel.eutzclryk.jiakao.api.news.activity.NewsWebActivity;
import com.solnerel.eutzclryk.jiakao.api.news.adapter.ChooseNewsAdapter;
import com.solnerel.eutzclryk.jiakao.api.news.entity.News;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.MainActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.NewsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class NewsTest extends AppTest {

    /**
     * Listed in the order the headline rows appear, so an index here is both a row position and a
     * newsType extra: row 2 is "yule" and opens NewsActivity with newsType 2, and newsType 3 is
     * "tiyu".
     */
    private static final String[] CATEGORIES = {"top", "shishang", "yule", "tiyu", "caijing", "keji", "shehui"};

    /** The news items of a category in the stub server's data file: title, author_name, … */
    private static List<String[]> itemsOf(String category) throws Exception {
        // Each data line is the category, a tab, then the item's fields separated by tabs; the
        // category and its tab are cut off, so "tiyu\tT\tA" gives ["T", "A"], and index 0 is the
        // title.
        List<String[]> items = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/data/news.tsv"))) {
            // Matching the tab as well keeps a category from also matching a longer one that
            // begins with the same letters.
            if (line.startsWith(category + "\t")) {
                items.add(line.substring(category.length() + 1).split("\t"));
            }
        }
        return items;
    }

    /**
     * Thumbnails load asynchronously, so this serves as a waitFor condition: a non-null drawable
     * means an image has been set on that view.
     */
    private static boolean hasImage(View row, int id) {
        return ((ImageView) row.findViewById(id)).getDrawable() != null;
    }

    @Test
    public void discoveryListsTheFirstHeadlineOfEachCategory() throws Exception {
        MainActivity main = MainScreenTest.startMain();
        RecyclerView rows = (RecyclerView) MainScreenTest.viewOf(main, NewsFragment.class, R.id.recycler);
        // The headlines arrive from network requests; since RequestManager answers in the order
        // asked, once the switch request has been answered the earlier news requests have been
        // too.
        awaitAnswers();
        assertEquals(7, rows.getAdapter().getItemCount());
        AnswerTest.layOut(rows);
        String[] labels = {"头 条", "时 尚", "娱 乐", "体 育", "财 经", "科 技", "社 会"};
        // Only the first three rows are checked, each against its spaced label and the first item
        // of its category.
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            assertEquals(labels[i], AnswerTest.text(row, R.id.item_tv_toutiao));
            assertEquals(itemsOf(CATEGORIES[i]).get(0)[0], AnswerTest.text(row, R.id.item_tv_title));
        }
        // The thumbnail of row 0 must have arrived before the rows are laid out again and row 2 is
        // tapped.
        waitFor(() -> hasImage(rows.getChildAt(0), R.id.iv_news));
        AnswerTest.layOut(rows);
        click(rows.getChildAt(2).findViewById(R.id.ll_choose_news));
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("newsType", -1));
    }

    private static Bitmap bitmapOf(View row) {
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.iv_news)).getDrawable()).getBitmap();
    }

    @Test
    public void aHeadlineRowReusedBeforeItsThumbnailArrivesKeepsTheNewRowsThumbnail() throws Exception {
        // Binds the adapter by hand, with no RecyclerView, so the order of binds on one row is
        // fully under the test's control.
        Context context = RuntimeEnvironment.getApplication();
        List<News.ResultBean.Data> items = new ArrayList<>();
        for (String image : new String[]{"circle.png?late", "bar.png"}) {
            items.add(new Gson().fromJson("{\"thumbnail_pic_s\":\"" + RequestManager.BASE_URL + "/img/" + image + "\"}",
                    News.ResultBean.Data.class));
        }
        RecyclerView.Adapter adapter = new ChooseNewsAdapter(context, items);
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
        // Row holds item 1 first and its bitmap is kept, so identity can be checked after the
        // reuse.
        adapter.bindViewHolder(row, 1);
        waitFor(() -> ((ImageView) row.itemView.findViewById(R.id.iv_news)).getDrawable() != null);
        Bitmap second = bitmapOf(row.itemView);

        // The row is bound to item 0 and at once back to item 1, so item 0's thumbnail, requested
        // with "?late", is still outstanding when the row is reused.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        final boolean[] firstArrived = {false};
        // A separate Glide load of the same URL; once it is ready, item 0's image has been served
        // and any late result for the old binding would already have landed.
        Glide.with(context).load(items.get(0).getThumbnail_pic_s()).asBitmap()
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        firstArrived[0] = true;
                    }
                });
        waitFor(() -> firstArrived[0]);
        // The same bitmap instance shows the late image did not overwrite the row, nor did the row
        // reload its own thumbnail.
        assertSame(second, bitmapOf(row.itemView));
    }

    @Test
    public void aCategoryListsItsNewsAndOpensEachPage() throws Exception {
        // newsType 3 selects "tiyu", whose display title is "体育".
        NewsActivity news = start(NewsActivity.class, new Intent().putExtra("newsType", 3));
        assertEquals("体育", AnswerTest.text(news.getWindow().getDecorView(), R.id.toolBar_title));
        RecyclerView rows = news.findViewById(R.id.recycler);
        // The adapter is set only once the category's answer arrives.
        waitFor(() -> rows.getAdapter() != null);
        List<String[]> items = itemsOf("tiyu");
        assertEquals(items.size(), rows.getAdapter().getItemCount());
        AnswerTest.layOut(rows);
        View first = rows.getChildAt(0);
        assertEquals(items.get(0)[0], AnswerTest.text(first, R.id.tv_news_title));
        assertEquals(items.get(0)[1], AnswerTest.text(first, R.id.tv_author_name));
        waitFor(() -> hasImage(first, R.id.iv_news_1) && hasImage(first, R.id.iv_news_2) && hasImage(first, R.id.iv_news_3));
        AnswerTest.layOut(rows);
        // Row 0 is even and carries the ad placeholder; row 1, being odd, must hold nothing.
        assertEquals("广告", adIn(first.findViewById(R.id.frame_ad)));
        assertEquals("no ad on odd rows", "", adIn(rows.getChildAt(1).findViewById(R.id.frame_ad)));
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(rows.getChildViewHolder(first), 1);
        assertEquals("nor on an even row's view reused for an odd one", "", adIn(first.findViewById(R.id.frame_ad)));

        click(first.findViewById(R.id.ll_news));
        NewsWebActivity page = follow(news, NewsWebActivity.class);
        String url = page.getIntent().getStringExtra("url");
        // The item's url points under BASE_URL/article/, and the page's WebView must load exactly
        // that url.
        assertTrue(url, url.startsWith(RequestManager.BASE_URL + "/article/"));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.onBackPressed();
        assertTrue(page.isFinishing());
        click(news.findViewById(R.id.toolBar_onBack));
        assertTrue(news.isFinishing());
    }

    @Test
    public void anUnknownCategoryOrAStoppedServerReachesTheFailListener() throws Exception {
        final List<String> failures = new ArrayList<>();
        OnNewsListener listener = new OnNewsListener() {
            @Override
            public void onNewsSuccess(List<News.ResultBean.Data> list) {
                failures.add("success");
            }

            @Override
            public void onNewsFail(int error, String msg) {
                failures.add(error + " " + msg);
            }
        };
        // "weather" is not a category, so the server answers error_code 2 with the reason "unknown
        // category", joined here as "2 unknown category".
        RequestManager.getInstance().requestNews("weather", listener);
        waitFor(() -> failures.size() == 1);
        assertEquals("2 unknown category", failures.get(0));
        // Nothing is expected to listen on port 1, so the request fails to connect and arrives as
        // ERROR_CONNECTION followed by the exception text.
        RequestManager.BASE_URL = "http://127.0.0.1:1";
        RequestManager.getInstance().requestNews("top", listener);
        waitFor(() -> failures.size() == 2);
        assertTrue(failures.get(1), failures.get(1).startsWith(RequestManager.ERROR_CONNECTION + " "));
    }
}
