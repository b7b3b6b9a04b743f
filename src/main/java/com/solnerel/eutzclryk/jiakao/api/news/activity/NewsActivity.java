/*
 * Shows one category of news as a vertical list under a white-titled toolbar. onCreate binds the
 * views through ButterKnife, styles the toolbar and then calls initData, which reads the
 * "newsType" extra, sets the title and asks RequestManager for that category with this activity as
 * the listener. When onNewsSuccess arrives, the activity keeps the list and hands the same list
 * object to a new NewsAdapter. The back icon finishes the activity, and onDestroy empties the kept
 * list.
 */
package com.solnerel.eutzclryk.jiakao.api.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.https.RequestManager;
import com.solnerel.eutzclryk.jiakao.api.listener.OnNewsListener;
import com.solnerel.eutzclryk.jiakao.api.news.adapter.NewsAdapter;
import com.solnerel.eutzclryk.jiakao.api.news.entity.News;

import java.util.List;

public class NewsActivity extends AppCompatActivity implements OnNewsListener {

    /**
     * Category index from the launching intent; 0 to 6 pick a category, and any other value leaves
     * the screen without a request.
     */
    private int type;
    private List<News.ResultBean.Data> list;
    private NewsAdapter adapter;

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        // The toolbar views are shared layout parts, so the back icon and title are made visible
        // here before use.
        toolBar.setBackgroundResource(R.color.colorLogin);
        toolBarTitle.setTextColor(Color.WHITE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.iv_back);
        initData();
    }

    public void initData() {
        // A missing extra gives 0, so the top-headlines category is the default.
        type = getIntent().getIntExtra("newsType", 0);

        // Each case pairs a request key with its title; the order 0 to 6 matches the seven labels
        // ChooseNewsAdapter shows.
        switch (type) {
            case 0:
                RequestManager.getInstance().requestNews("top", this);
                toolBarTitle.setText("头条");
                break;
            case 1:
                RequestManager.getInstance().requestNews("shishang", this);
                toolBarTitle.setText("时尚");
                break;
            case 2:
                RequestManager.getInstance().requestNews("yule", this);
                toolBarTitle.setText("娱乐");
                break;
            case 3:
                RequestManager.getInstance().requestNews("tiyu", this);
                toolBarTitle.setText("体育");
                break;
            case 4:
                RequestManager.getInstance().requestNews("caijing", this);
                toolBarTitle.setText("财经");
                break;
            case 5:
                RequestManager.getInstance().requestNews("keji", this);
                toolBarTitle.setText("科技");
                break;
            case 6:
                RequestManager.getInstance().requestNews("shehui", this);
                toolBarTitle.setText("社会");
                break;

            // An unknown type sends no request, so no callback comes and the list stays empty.
            default:
                break;
        }
    }

    @OnClick(R.id.toolBar_onBack)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolBar_onBack) {
            NewsActivity.this.finish();
        }
    }

    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> list) {
        // A null list leaves the recycler without an adapter and leaves the kept list null, which
        // onDestroy checks.
        if (list != null) {
            this.list = list;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycler.setLayoutManager(layoutManager);
            adapter = new NewsAdapter(this, this.list);
            recycler.setAdapter(adapter);
            // Keeping as many off-screen views as there are items lets rows that scroll back in be
            // reused without another bind, which would reload their images and ad.
            recycler.setItemViewCacheSize(list.size());
        }


    }

    /**
     * Failures are ignored, so the screen stays blank with only the toolbar.
     */
    @Override
    public void onNewsFail(int error, String msg) {

    }

    @Override
    protected void onDestroy() {
        // The adapter holds this same list object, so clearing it also empties the adapter's data.
        if (list != null) {
            list.clear();
        }
        super.onDestroy();

    }
}
