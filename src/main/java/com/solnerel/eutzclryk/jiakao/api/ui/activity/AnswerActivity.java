/*
 * Runs a driving-test question session. It reads the subject, flag, test type and mode from the
 * launching Intent and asks RequestManager for the question list. When the onDrivingSuccess
 * callback arrives, it saves every question into DrivingDb and builds one Fragment1 page per
 * question in a ViewPager, plus a five-column answer-card grid. DrivingEvent posts on EventBus
 * raise the correct and wrong tallies and refresh the card, and a finish event opens the summary
 * dialog. Switching between random and ordered mode clears the pages, resets the tallies and
 * requests again. The back key closes the card grid before it closes the activity.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.base.BaseActivity;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.db.DrivingDb;
import com.solnerel.eutzclryk.jiakao.api.dialog.AnswerFinishDialog;
import com.solnerel.eutzclryk.jiakao.api.dialog.CutModelDialog;
import com.solnerel.eutzclryk.jiakao.api.https.RequestManager;
import com.solnerel.eutzclryk.jiakao.api.listener.OnDrivingListener;
import com.solnerel.eutzclryk.jiakao.api.ui.adapter.DatikaAdapter;
import com.solnerel.eutzclryk.jiakao.api.ui.adapter.ViewPagerAnswerAdapter;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Driving;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;
import com.solnerel.eutzclryk.jiakao.api.ui.event.DrivingEvent;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.answerfragment.Fragment1;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passed as the OnDrivingListener to every requestDriving call, so the load results come back to
 * onDrivingSuccess or onDrivingFail.
 */
public class AnswerActivity extends BaseActivity implements OnDrivingListener {

    //返回键
    @BindView(R.id.toolBar_onBack)
    ImageView mToolBarOnBack;
    //随机/顺序切换
    @BindView(R.id.toobal_rl_dati)
    RelativeLayout mToobalRlDati;
    @BindView(R.id.toolbar_rl_beiti)
    RelativeLayout mToolbarRlBeiti;
    //toolbar
    @BindView(R.id.answer_toolBar)
    Toolbar mAnswerToolBar;
    @BindView(R.id.toolBar_title_dati)
    TextView mToolBarTitleDati;
    @BindView(R.id.toolBar_title_beiti)
    TextView mToolBarTitleBeiti;
    //主模块ViewPager
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    //底部按钮
    @BindView(R.id.tv_last_answer)
    TextView mTvLastAnswer;
    @BindView(R.id.tv_next_answer)
    TextView mTvNextAnswer;
    //正确、错误、共计
    @BindView(R.id.tv_answer_yes)
    TextView mTvYes;
    @BindView(R.id.tv_answer_no)
    TextView mTvNo;
    @BindView(R.id.tv_answer_type)
    TextView mTvType;
    //加载动画
    @BindView(R.id.mLoding)
    ImageView mLoding;
    //答题卡模块
    @BindView(R.id.ll_datika)
    LinearLayout mLlDatika;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Assigned on each successful load, just before its table is wiped and refilled.
     */
    private static DrivingDb mDrivingDb;
    private ViewPagerAnswerAdapter viewPagerAdapter;
    //存放顺序的Fragment数据
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
    //答题卡
    private DatikaAdapter datikaAdapter;

    /**
     * Holds the page picked from the card grid and is reset to 0 whenever the mode switches.
     */
    private int pageNumber = 0;
    /**
     * Pixel offset from the previous onPageScrolled call; it is -1 until the first scroll.
     */
    private int lastValue = -1;
    /**
     * Swipe direction, worked out in onPageScrolled from whether the pixel offset grew.
     */
    private boolean isLeft = true;
    /**
     * Correct and wrong tallies for the current mode. DrivingEvent raises them, each mode switch
     * resets them to 0, and AnswerFinishDialog shows them.
     */
    private int isCorrect = 0;
    private int isError = 0;
    /**
     * Size of the last loaded list; it sizes the pages, the card grid and the "n/total" label.
     */
    private int pageCount;
    private int number;
    //存储科目类型
    private String flag;
    //当前答题科目
    private int Subject;
    //true：随机 false：顺序
    private boolean isRandom;
    //获取type跳转参数
    private String testType;
    //判断随机/顺序
    private int model;
    //判断是否为答题中的模块
    private boolean isBack = true;

    /**
     * Time in ms of the last back press that closed the card grid. It starts at 0, so the first
     * such press always passes the 3000 ms check in onKeyDown.
     */
    private long mExitTime;

    /**
     * 获取布局id
     *
     * @return id资源
     */
    @Override
    protected int getContentId() {
        return R.layout.activity_answer;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        // Views must be bound before request(), which restyles the toolbar tabs.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onGetMessage gets DrivingEvent posts only
        // between these two calls.
        EventBus.getDefault().register(this);

        request();
    }

    public void request() {
        Logger.outPut("debug", "Subject=" + Subject + "-----flag=" + flag + "------testType=" + testType);
        Intent intent = getIntent();
        // Missing extras come back as 0 or null. A model of 1 means random; any other value means
        // ordered.
        Subject = intent.getIntExtra("Subject", 0);
        flag = intent.getStringExtra("flag");
        testType = intent.getStringExtra("testType");
        number = intent.getIntExtra("number",0);
        model = intent.getIntExtra("model", 0);
        // The active tab gets the highlight shape and white text, and the other tab goes
        // transparent with black text.
        if (model == 1) {
            //随机
            isRandom = true;
            mToobalRlDati.setBackgroundResource(R.drawable.shape_answer_title_dati);
            mToolbarRlBeiti.setBackgroundResource(R.color.transparent);
            mToolBarTitleDati.setTextColor(Color.WHITE);
            mToolBarTitleBeiti.setTextColor(Color.BLACK);
        } else {
            //顺序
            isRandom = false;
            mToolbarRlBeiti.setBackgroundResource(R.drawable.shape_answer_title_dati);
            mToobalRlDati.setBackgroundResource(R.color.transparent);
            mToolBarTitleBeiti.setTextColor(Color.WHITE);
            mToolBarTitleDati.setTextColor(Color.BLACK);
        }
        //获取题库数据
        RequestManager.getInstance().requestDriving(Subject, flag, testType,this);
    }

    /**
     * 初始化答题卡列表
     */
    public void initRectcler() {
        // Five cells per row; the adapter is sized with pageCount, giving one cell per question.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecycler.setLayoutManager(manager);
        datikaAdapter = new DatikaAdapter(this, pageCount);
        // Lets up to pageCount item views be cached, so each cell is kept instead of rebound when
        // scrolled back in.
        mRecycler.setItemViewCacheSize(pageCount);
        mRecycler.setAdapter(datikaAdapter);
        datikaAdapter.setOnListener(new DatikaAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping a cell jumps the pager to that question and puts the pager back in place
                // of the grid. Setting isBack to true makes the next back key finish the activity.
                pageNumber = position;
                viewPager.setCurrentItem(position);
                viewPager.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.INVISIBLE);
                isBack = true;
            }
        });
    }

    /**
     * 初始化Fragment数据集合
     */
    public void initFragmentList() {
        // Creates one Fragment1 per question, passing its index as "pagenumber" along with the
        // shared subject, flag and testType; for example, a pageCount of 3 gives pages 0, 1 and 2.
        // Pages are appended, so a reload must start from a cleared list.
        for (int i = 0; i < pageCount; i++) {
            Fragment fragment = new Fragment1();
            Bundle bundle = new Bundle();
            bundle.putString("flag", flag);
            bundle.putString("testType", testType);
            bundle.putInt("Subject", Subject);
            bundle.putInt("pagenumber", i);
            fragment.setArguments(bundle);
            mFragmentArrayList.add(fragment);
        }
        Logger.outPut("deubg", "mFragmentArrayList=" + mFragmentArrayList.size());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mAnswerToolBar.setBackgroundColor(Color.WHITE);
    }

    @OnClick({R.id.toolBar_onBack, R.id.toobal_rl_dati, R.id.toolbar_rl_beiti, R.id.tv_last_answer, R.id.tv_next_answer, R.id.ll_datika})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.toobal_rl_dati:
                mToobalRlDati.setBackgroundResource(R.drawable.shape_answer_title_dati);
                mToolbarRlBeiti.setBackgroundResource(R.color.transparent);
                mToolBarTitleDati.setTextColor(Color.WHITE);
                mToolBarTitleBeiti.setTextColor(Color.BLACK);
                // Acts only when the ordered mode is active, so tapping the tab that is already
                // active does nothing. The list is cleared before the new request so that
                // onDrivingSuccess rebuilds from empty, and the pager stays hidden behind the
                // loading image until the list arrives.
                if (!isRandom) {
                    mFragmentArrayList.clear();
                    RequestManager.getInstance().requestDriving(Subject, flag, "random",this);
                    viewPager.setCurrentItem(0);
                    pageNumber = 0;
                    viewPager.setVisibility(View.INVISIBLE);
                    mLoding.setVisibility(View.VISIBLE);

                    isRandom = true;
                    isCorrect = 0;
                    isError = 0;
                    mTvYes.setText("正确: " + isCorrect);
                    mTvNo.setText("错误: " + isError);
                }
                break;
            case R.id.toolbar_rl_beiti:
                // Leaving random mode needs confirmation through CutModelDialog. Nothing changes,
                // not even the tab highlight, unless the dialog's onClick runs.
                if (isRandom) {
                    new CutModelDialog(this, new CutModelDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            mFragmentArrayList.clear();
                            RequestManager.getInstance().requestDriving(Subject, flag, "order",AnswerActivity.this);
                            pageNumber = 0;
                            viewPager.setCurrentItem(0);
                            viewPager.setVisibility(View.INVISIBLE);
                            mLoding.setVisibility(View.VISIBLE);

                            isRandom = false;
                            isCorrect = 0;
                            isError = 0;
                            mTvYes.setText("正确: " + isCorrect);
                            mTvNo.setText("错误: " + isError);
                            mToolbarRlBeiti.setBackgroundResource(R.drawable.shape_answer_title_dati);
                            mToobalRlDati.setBackgroundResource(R.color.transparent);
                            mToolBarTitleBeiti.setTextColor(Color.WHITE);
                            mToolBarTitleDati.setTextColor(Color.BLACK);
                        }
                    }).show();
                }
                break;
            case R.id.tv_last_answer:
                // arrowScroll moves the pager one page in the given direction.
                viewPager.arrowScroll(View.FOCUS_LEFT);
                break;
            case R.id.tv_next_answer:
                viewPager.arrowScroll(View.FOCUS_RIGHT);
                break;
            case R.id.ll_datika:
                // Shows the answer card in place of the pager. Setting isBack to false makes the
                // back key close the card instead of the activity.
                mRecycler.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.INVISIBLE);
                isBack = false;
                break;
        }
    }

    private void initViewPagerListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Direction only changes mid-swipe, when the offset is non-zero. A growing pixel
                // offset, such as 100 then 150, sets isLeft to true; an equal or shrinking one
                // sets it to false. lastValue is updated on every call.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                mTvType.setVisibility(View.VISIBLE);
                // The label is 1-based: position 4 out of 20 shows "5/20".
                mTvType.setText((position + 1) + "/" + pageCount);
                Logger.outPut("debug", "viewPager_position==" + position);

                // Both branches select the same page; isLeft only picks the log text.
                if (isLeft) {
                    viewPager.setCurrentItem(position);
                    Log.e("debug", "--->左划");
                } else {
                    viewPager.setCurrentItem(position);
                    Log.e("debug", "--->右划");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onDrivingSuccess(List<Driving.ResultBean> list) {
        if (list != null) {
            // The table is emptied first, then each question is stored with topicid equal to its
            // list index and status 0. The database therefore holds only the latest list, indexed
            // the same way as each page's "pagenumber".
            pageCount = list.size();
            mTvType.setText(1 + "/" + pageCount);
            mDrivingDb = DrivingDb.getInstance(this);
            mDrivingDb.deleteAll();
            for (int i = 0; i < list.size(); i++) {
                Topic topic = new Topic();
                topic.setTopicid((long) i);
                topic.setStatus(0);
                topic.setQuestion(list.get(i).getQuestion());
                topic.setAnswer(list.get(i).getAnswer());
                topic.setItem1(list.get(i).getItem1());
                topic.setItem2(list.get(i).getItem2());
                topic.setItem3(list.get(i).getItem3());
                topic.setItem4(list.get(i).getItem4());
                topic.setExplains(list.get(i).getExplains());
                topic.setUrl(list.get(i).getUrl());
                mDrivingDb.insertOrReplace(topic);
            }
            mLoding.setVisibility(View.INVISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            // A null list leaves pageCount at its previous value, which is 0 on the first load,
            // and the card and pager below are still built with that value.
            Toast.makeText(this, "请检查您的网络状态", Toast.LENGTH_SHORT).show();
            Logger.outPut("debug", "AnswerActivity-------beans==null");
        }
        //加载答题卡布局
        initRectcler();
        //初始化选项卡
        initFragmentList();
        //滑动监听
        initViewPagerListener();
        //加载Viewpager
        viewPagerAdapter = new ViewPagerAnswerAdapter(getSupportFragmentManager());
        // The adapter receives the field list itself, which the mode switches clear in place.
        viewPagerAdapter.setFragmentList(mFragmentArrayList, pageCount);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
        // Keeps one page on each side of the current page attached.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onDrivingFail(int code, String msg) {
        Toast.makeText(this, "请检查您的网络！", Toast.LENGTH_SHORT).show();
    }

    /**
     * EventBus 监听事件
     *
     * @param drivingEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(DrivingEvent drivingEvent) {
        // A finish event shows the summary with the current tallies and closes the activity once
        // it is confirmed. Any other event counts as one right or one wrong answer. Every event
        // then refreshes the answer card.
        if (drivingEvent.isFinish()) {
            new AnswerFinishDialog(this, isCorrect, isError, new AnswerFinishDialog.OnClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            }).show();
        } else if (drivingEvent.isCorrect()) {
            isCorrect++;
            mTvYes.setText("正确: " + isCorrect);
        } else {
            isError++;
            mTvNo.setText("错误: " + isError);
        }
        //更新答题卡
        datikaAdapter.setDatika(pageCount);
        datikaAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
        //清除Fragment集合
        mFragmentArrayList.clear();
    }

    /**
     * While the pager is shown, back finishes the activity and still falls through to super. While
     * the card is shown, back is always consumed. If more than 3000 ms have passed since the last
     * press that closed the grid, the grid closes and the pager returns. For example, reopening
     * the card and pressing back 2 s after closing it leaves the card open. Other keys go to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听Android手机上面的键盘，返回返回键
        if (isBack && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            Logger.outPut("AnswerActivity", "false");
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if ((System.currentTimeMillis() - mExitTime) > 3000) {
                    mRecycler.setVisibility(View.INVISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    isBack = true;
                    mExitTime = System.currentTimeMillis();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
