/*
 * Shows the collected topics one per page in a ViewPager with a "current/total" counter, starting
 * at the zero-based page passed in the "collectType" intent extra. onCreate binds views, registers
 * with EventBus and styles the toolbar, then initData reads every topic from CollectDb. With at
 * least one topic, initData builds one CollectFragment per topic, gives the list and count to
 * ViewPagerAnswerAdapter and adds a page listener that keeps the counter current; otherwise it
 * shows the empty message and "0/0". The previous and next buttons page through arrowScroll, and a
 * DrivingEvent whose isCorrect() is true runs initData again.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.db.CollectDb;
import com.solnerel.eutzclryk.jiakao.api.ui.adapter.ViewPagerAnswerAdapter;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;
import com.solnerel.eutzclryk.jiakao.api.ui.event.DrivingEvent;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.answerfragment.CollectFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends AppCompatActivity {


    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * One CollectFragment per collected topic, in list order; fragment i carries i as its
     * "collectIndex" argument.
     */
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();

    /**
     * Result of CollectDb.searAll() from the latest initData run; its size sets pageCount and the
     * counter total.
     */
    private List<Topic> mCollectList = new ArrayList<>();
    private TextView mTvType;
    private TextView mTv_null;
    /**
     * Zero-based start page from the intent, 0 when the extra is absent.
     */
    private int index;
    private ViewPagerAnswerAdapter viewPagerAdapter;
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect2);
        ButterKnife.bind(this);
        // Registered so that a DrivingEvent can trigger a reload through onGetMessage; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);

        toolBar.setBackgroundResource(R.color.colorLogin);
        toolBarTitle.setText("收藏题库");
        toolBarTitle.setTextColor(Color.WHITE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.iv_back);
        initData();

    }

    protected void initData() {
        // 获取 索引和ViewPagerList的值
        index = getIntent().getIntExtra("collectType", 0);
        mTvType = findViewById(R.id.tv_type);
        mTv_null = findViewById(R.id.tv_nullCollect);
        mTvType.setVisibility(View.VISIBLE);

        mCollectList = CollectDb.getInstance(CollectActivity.this).searAll();
        if (mCollectList.size() > 0) {
            mTv_null.setVisibility(View.INVISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // index + 1 is added as numbers before the string is joined, so index 2 with 5 topics
            // shows "3/5".
            mTvType.setText(index + 1 + "/" + mCollectList.size());
            Logger.outPut("Collect", "index=" + index + "  ListSize=" + mCollectList.size());
            // Both initFragmentList and the counter in onPageSelected use pageCount.
            pageCount = mCollectList.size();
            initFragmentList();
            initViewPagerListener();
            viewPagerAdapter = new ViewPagerAnswerAdapter(getSupportFragmentManager());
            viewPagerAdapter.setFragmentList(mFragmentArrayList, pageCount);
            viewPager.setAdapter(viewPagerAdapter);
            // Runs after setAdapter because a ViewPager without an adapter ignores setCurrentItem.
            viewPager.setCurrentItem(index);
            viewPager.setOffscreenPageLimit(1);

        } else {
            mTv_null.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
            mTvType.setText("0/0");
        }
    }

    /**
     * Must run after pageCount is set; it appends pageCount fragments, so 3 topics give fragments
     * with collectIndex 0, 1 and 2.
     */
    public void initFragmentList() {
        for (int i = 0; i < pageCount; i++) {
            CollectFragment collectFragment = new CollectFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("collectIndex", i);
            collectFragment.setArguments(bundle);
            mFragmentArrayList.add(collectFragment);
            Logger.outPut("Collect", "pageCount=" + pageCount);
        }
    }


    private void initViewPagerListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A zero offset means the pager is at rest. During a swipe, a pixel offset that
                // grew since the last callback sets isLeft to true; for example 120 then 180 gives
                // true. lastValue is stored on every call, including at rest.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false; // 如果向右滑动，只需设置isLeft为false
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;// 如果向左滑动，只需设置isLeft为true
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {

                mTvType.setVisibility(View.VISIBLE);
                // Counter from the zero-based position, so position 0 of 4 pages shows "1/4".
                mTvType.setText(position + 1 + "/" + pageCount);
                Logger.outPut("debug", "viewPager_position==" + position);

                // 向左滑动
                if (isLeft) {
                    viewPager.setCurrentItem(position);
                    Log.e("debug", "--->" + "左划");
                }
                // 向右滑动
                else {
                    viewPager.setCurrentItem(position);
                    Log.e("debug", "--->" + "右划");

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Starts at -1, so the first mid-swipe callback, with a non-negative pixel offset, sets isLeft
     * to true.
     */
    private int lastValue = -1;
    private boolean isLeft = true;


    /**
     * Back closes the screen; the answer buttons ask the ViewPager to move left or right as a left
     * or right arrow key would.
     */
    @OnClick({R.id.toolBar_onBack,  R.id.tv_last_answer, R.id.tv_next_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
            finish();
                break;
            case R.id.tv_last_answer:
                viewPager.arrowScroll(View.FOCUS_LEFT);
                break;
            case R.id.tv_next_answer:
                viewPager.arrowScroll(View.FOCUS_RIGHT);
                break;
        }
    }


    /**
     * MAIN thread mode delivers on the UI thread, which initData needs since it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(DrivingEvent drivingEvent) {
        if (drivingEvent.isCorrect()) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops holding and calling this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
