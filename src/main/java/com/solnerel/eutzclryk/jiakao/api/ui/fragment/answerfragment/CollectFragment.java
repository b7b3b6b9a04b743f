/*
 * Shows one saved question from the collection store, picked by the "collectIndex" argument, with
 * its options, answer and explanation visible from the start, and records the first option the
 * user taps. initData loads the whole collection list, takes the entry at that index and switches
 * the layout to a two-row true/false form when the third option is empty. Each option-row click
 * highlights that row, stores its number 1–4 in mDaanType and calls initOnClick. On the first tap
 * only, initOnClick compares that number with the stored answer and writes status 1 (right) or 2
 * (wrong) to the matching DrivingDb row. The toolbar icon asks for confirmation, then removes the
 * question from CollectDb and posts a DrivingEvent.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.fragment.answerfragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.base.BaseFragment;
import com.solnerel.eutzclryk.jiakao.api.ad.helper.BannerHelper;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.db.CollectDb;
import com.solnerel.eutzclryk.jiakao.api.db.DrivingDb;
import com.solnerel.eutzclryk.jiakao.api.dialog.DeleteDialog;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;
import com.solnerel.eutzclryk.jiakao.api.ui.event.DrivingEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示答案的Fragment
 */

public class CollectFragment extends BaseFragment {

    @BindView(R.id.answer_title)
    TextView mTvTitle;
    @BindView(R.id.item_iv_title)
    ImageView mIvTitle;
    @BindView(R.id._item_answer_rl_A)
    RelativeLayout mChooseA;
    @BindView(R.id.item_answer_tv_A_content)
    TextView mTvA_date;
    @BindView(R.id._item_answer_rl_B)
    RelativeLayout mChooseB;
    @BindView(R.id.item_answer_tv_B_content)
    TextView mTvB_date;
    @BindView(R.id._item_answer_rl_C)
    RelativeLayout mChooseC;
    @BindView(R.id.item_answer_tv_C_content)
    TextView mTvC_date;
    @BindView(R.id._item_answer_rl_D)
    RelativeLayout mChooseD;
    @BindView(R.id.item_answer_tv_D_content)
    TextView mTvD_date;
    @BindView(R.id.item_daan)
    TextView mTv_daan;
    @BindView(R.id.item_jiexi)
    TextView mTv_jiexi;

    /**
     * Option number of the last tapped row, 1 for A through 4 for D, compared with Topic.getAnswer
     * in initOnClick; it stays 0 until a row is tapped.
     */
    private int mDaanType;

    @BindView(R.id.item_answer_danxuan)
    TextView mItemAnswerDanxuan;
    @BindView(R.id.answer_tv_A)
    TextView answerTvA;
    @BindView(R.id.answer_tv_B)
    TextView answerTvB;
    @BindView(R.id.answer_tv_C)
    TextView answerTvC;
    @BindView(R.id.answer_tv_D)
    TextView answerTvD;
    @BindView(R.id.toolBar_collect)
    ImageView mCollect;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Position in mTopicList read from the arguments; every lookup uses it, so it must be below
     * the list size or get throws.
     */
    private int index;
    /**
     * Whole collection list as returned by CollectDb's searAll; this fragment's question is always
     * mTopicList.get(index).
     */
    private List<Topic> mTopicList;
    /**
     * Cleared by initOnClick after the first option tap, so only that tap's result is ever
     * written.
     */
    private boolean isFirstClick = true;

    @Override
    protected void initWidget() {
        super.initWidget();
        BannerHelper.create(getContext()).showBanner(bannerLayout, getActivity());
    }


    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The toolbar button shows a delete icon because its click removes the question from the
        // collection in onViewClicked.
        mCollect.setImageResource(R.drawable.icon_delete);
        // The fragment must be created with arguments; Bundle.getInt returns 0 when the key is
        // absent, which selects the first question.
        index = getArguments().getInt("collectIndex");
        mTopicList = CollectDb.getInstance(getContext()).searAll();
        Logger.outPut("CollectFragment","index="+index+"  ListSize="+mTopicList.size());
        // Defaults for a four-option single-choice question; the block below overrides them for a
        // true/false question.
        mItemAnswerDanxuan.setText("单选");
        mChooseC.setVisibility(View.VISIBLE);
        mChooseD.setVisibility(View.VISIBLE);
        answerTvA.setText("A");
        answerTvB.setText("B");
        // Memory caching is skipped as well, so every call loads the image again.
        Glide.with(getContext()).load(mTopicList.get(index).getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE) // 不做磁盘缓存
                .skipMemoryCache(true).into(mIvTitle);
        //判断题特殊处理
        if (mTopicList.get(index).getItem3().length() == 0) {
            // An empty third option marks a true/false question: rows C and D are hidden, A and B
            // become √ and ×, and answer 1 shows as correct and 2 as wrong; any other value leaves
            // mTv_daan's text unchanged.
            mItemAnswerDanxuan.setText("判断");
            answerTvA.setText("√");
            answerTvB.setText("×");
            mChooseC.setVisibility(View.GONE);
            mChooseD.setVisibility(View.GONE);
            switch (mTopicList.get(index).getAnswer()) {
                case 1:
                    mTv_daan.setText("答案：正确");
                    break;
                case 2:
                    mTv_daan.setText("答案：错误");
                    break;
                default:  break;
            }
        }

        // All four option texts are set even when rows C and D are hidden.
        mTvTitle.setText(mTopicList.get(index).getQuestion());
        mTvA_date.setText(mTopicList.get(index).getItem1());
        mTvB_date.setText(mTopicList.get(index).getItem2());
        mTvC_date.setText(mTopicList.get(index).getItem3());
        mTvD_date.setText(mTopicList.get(index).getItem4());
        // Maps answer 1–4 to a letter, e.g. answer 3 gives "答案：C"; a value outside 1–4 leaves the
        // text unchanged.
        if (mTopicList.get(index).getItem3().length() > 0) {
            switch (mTopicList.get(index).getAnswer()) {
                case 1:
                    mTv_daan.setText("答案：" + "A");
                    break;
                case 2:
                    mTv_daan.setText("答案：" + "B");
                    break;
                case 3:
                    mTv_daan.setText("答案：" + "C");
                    break;
                case 4:
                    mTv_daan.setText("答案：" + "D");
                    break;
                default:   break;
            }
        }
        mTv_daan.setVisibility(View.VISIBLE);
        mTv_jiexi.setVisibility(View.VISIBLE);

        // API 24 and later use the overload with flags. Concatenating the Spanned result onto the
        // label calls toString, so tags are removed and the shown text carries no spans.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTv_jiexi.setText("解析：" + Html.fromHtml(mTopicList.get(index).getExplains(), Html.FROM_HTML_MODE_LEGACY, null, null));
        } else {
            mTv_jiexi.setText("解析：" + Html.fromHtml(mTopicList.get(index).getExplains()));
        }
    }

    /**
     * Gives row A the selected background and white letter and resets the other three rows, so
     * exactly one row looks selected; it also re-shows the answer and explanation.
     */
    public void  initChooseA() {
        mChooseA.setBackgroundResource(R.drawable.shape_item_xuanxiang_default);
        mChooseB.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        mChooseC.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        mChooseD.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        answerTvA.setTextColor(Color.WHITE);
        answerTvB.setTextColor(Color.BLACK);
        answerTvC.setTextColor(Color.BLACK);
        answerTvD.setTextColor(Color.BLACK);

        mTv_daan.setVisibility(View.VISIBLE);
        mTv_jiexi.setVisibility(View.VISIBLE);
    }
    /**
     * Same as initChooseA with row B selected.
     */
    public void initChooseB() {


        mChooseA.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        mChooseB.setBackgroundResource(R.drawable.shape_item_xuanxiang_default);
        mChooseC.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        mChooseD.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        answerTvA.setTextColor(Color.BLACK);
        answerTvB.setTextColor(Color.WHITE);
        answerTvC.setTextColor(Color.BLACK);
        answerTvD.setTextColor(Color.BLACK);


        mTv_daan.setVisibility(View.VISIBLE);
        mTv_jiexi.setVisibility(View.VISIBLE);
    }
    /**
     * Same as initChooseA with row C selected.
     */
    public void  initChooseC() {

        mChooseA.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        mChooseB.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        mChooseC.setBackgroundResource(R.drawable.shape_item_xuanxiang_default);
        mChooseD.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        answerTvA.setTextColor(Color.BLACK);
        answerTvB.setTextColor(Color.BLACK);
        answerTvC.setTextColor(Color.WHITE);
        answerTvD.setTextColor(Color.BLACK);


        mTv_daan.setVisibility(View.VISIBLE);
        mTv_jiexi.setVisibility(View.VISIBLE);
    }
    /**
     * Same as initChooseA with row D selected.
     */
    public void  initChooseD() {
        mChooseA.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        mChooseB.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        mChooseC.setBackgroundResource(R.drawable.shape_item_xuanxiang);
        mChooseD.setBackgroundResource(R.drawable.shape_item_xuanxiang_default);
        answerTvA.setTextColor(Color.BLACK);
        answerTvB.setTextColor(Color.BLACK);
        answerTvC.setTextColor(Color.BLACK);
        answerTvD.setTextColor(Color.WHITE);


        mTv_daan.setVisibility(View.VISIBLE);
        mTv_jiexi.setVisibility(View.VISIBLE);
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the superclass; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the fragment no longer points at the
        // destroyed views.
        unbinder.unbind();
    }
    /**
     * Each option case highlights the row, then sets mDaanType, then calls initOnClick, which
     * reads mDaanType, so the assignment must come before the call.
     */
    @OnClick({R.id.toolBar_collect, R.id._item_answer_rl_A, R.id._item_answer_rl_B, R.id._item_answer_rl_C, R.id._item_answer_rl_D,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_collect:
                new DeleteDialog(getContext(), "将该题从收藏库中移除？", new DeleteDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        // Runs only when the dialog's listener fires. It deletes the Topic object
                        // loaded in initData; this fragment's list and views are left as they are.
                        CollectDb.getInstance(getContext()).delete(mTopicList.get(index));
                        //删除题库通知
                        EventBus.getDefault().post(new DrivingEvent(true));
                    }
                }).show();
                break;
            case R.id._item_answer_rl_A:
                initChooseA();
                mDaanType=1;
                initOnClick();
                break;

            case R.id._item_answer_rl_B:
                initChooseB();
                mDaanType=2;
                initOnClick();
                break;

            case R.id._item_answer_rl_C:
                initChooseC();
                mDaanType=3;
                initOnClick();
                break;
            case R.id._item_answer_rl_D:
                initChooseD();
                mDaanType=4;
                initOnClick();
                break;
            default:break;
        }
    }
    /**
     * Runs its body once per fragment instance. Example: stored answer 2 and the user taps B, so
     * mDaanType is 2 and status 1 is written; tapping C instead writes status 2. The status goes
     * both onto the list entry and onto a new Topic passed to updata when a DrivingDb id was
     * found. Later taps only move the highlight.
     */
    public void initOnClick() {
        if (isFirstClick) {
            // This question's row in DrivingDb, matched by explains as CollectDb matches its rows;
            // null when the current question list does not hold it, and then nothing is written.
            Long drivingId = null;
            for (Topic row : DrivingDb.getInstance(getContext()).searAll()) {
                // The loop does not stop at a match, so when several rows share the same explains
                // the last one's id is used.
                if (mTopicList.get(index).getExplains().equals(row.getExplains())) {
                    drivingId = row.getTopicid();
                }
            }
            // Right when the tapped option number equals the stored answer number.
            if (mTopicList.get(index).getAnswer() == mDaanType) {
                //改变题库的状态
                mTopicList.get(index).setStatus(1);
                Topic topic = new Topic();
                // The topic id is that row's. The remaining fields are copied from the list entry.
                topic.setTopicid(drivingId);
                topic.setStatus(1);
                topic.setQuestion(mTopicList.get(index).getQuestion());
                topic.setAnswer(mTopicList.get(index).getAnswer());
                topic.setItem1(mTopicList.get(index).getItem1());
                topic.setItem2(mTopicList.get(index).getItem2());
                topic.setItem3(mTopicList.get(index).getItem3());
                topic.setItem4(mTopicList.get(index).getItem4());
                topic.setExplains(mTopicList.get(index).getExplains());
                topic.setUrl(mTopicList.get(index).getUrl());

                if (drivingId != null) {
                    DrivingDb.getInstance(getContext()).updata(topic);
                }
            } else {
                //改变题库的状态
                mTopicList.get(index).setStatus(2);
                Topic topic = new Topic();
                topic.setTopicid(drivingId);
                topic.setStatus(2);
                topic.setQuestion(mTopicList.get(index).getQuestion());
                topic.setAnswer(mTopicList.get(index).getAnswer());
                topic.setItem1(mTopicList.get(index).getItem1());
                topic.setItem2(mTopicList.get(index).getItem2());
                topic.setItem3(mTopicList.get(index).getItem3());
                topic.setItem4(mTopicList.get(index).getItem4());
                topic.setExplains(mTopicList.get(index).getExplains());
                topic.setUrl(mTopicList.get(index).getUrl());
                if (drivingId != null) {
                    DrivingDb.getInstance(getContext()).updata(topic);
                }

            }
            // Cleared even when no DrivingDb row matched, so a later tap never retries the write.
            isFirstClick = false;
        }
    }
    @Override
    public int getContentId() {
        // Layout that the superclass inflates for this fragment.
        return R.layout.fragment_fragment1;
    }
}
