/*
 * Shows one driving-test question at the position given by the "pagenumber" argument, records the
 * first option the user taps, and lets the user add the question to the favourites store. initData
 * loads every topic from DrivingDb and fills the question, image, options and explanation. It
 * picks the single-choice or true/false layout by whether item3 is empty, and sets the favourite
 * icon by comparing question text with CollectDb. A tap on an option runs an initChoose method to
 * highlight it and reveal the answer, then initOnClick, which on the first tap only writes status
 * 1 (right) or 2 (wrong) to DrivingDb and posts a DrivingEvent. Views come from the ButterKnife
 * binding made in onCreateView, so every method that touches them needs that binding to be in
 * place.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * State is per instance: isFirstClick and isCollect start fresh whenever a new fragment is created
 * for a page.
 */
public class Fragment1 extends BaseFragment {

    @BindView(R.id.item_answer_danxuan)
    TextView mItemAnswerDanxuan;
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
        Unbinder unbinder;
        @BindView(R.id.item_answer_ll_A)
        LinearLayout itemAnswerLlA;
        @BindView(R.id.banner_layout)
        RelativeLayout bannerLayout;
        /**
         * Zero-based position of this question in mTopicList; it is also written as the topicid
         * when the answer is stored, and AnswerFinish compares it against 99.
         */
        private int index;
        /**
         * Holds 1 to 4 for A to D, the same scale as Topic.getAnswer(), so initOnClick can compare
         * the two directly; it is 0 until an option is tapped.
         */
        private int mDaanType;//此题用户所选答案
    private List<Topic> mTopicList;//驾考数据

    /**
     * Cleared after the first tapped option is recorded and never set back, so later taps only
     * move the highlight.
     */
    private boolean isFirstClick = true;
    /**
     * Set true by the favourite-click scan once a match is found and never reset in this class, so
     * it stays true for the rest of the fragment's life.
     */
    private boolean isCollect = false;   //该题是否收藏过

    

    @Override
    protected void initWidget() {
        super.initWidget();
        // Asks BannerHelper to place a banner into bannerLayout, passing the hosting activity.
        BannerHelper.create(getContext()).showBanner(bannerLayout,getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The "pagenumber" argument must be supplied, and it must be below mTopicList.size() or
        // every get(index) below throws.
        index = getArguments().getInt("pagenumber");
        Logger.outPut("debug","转换之前Fragment1"+"-pagenumber="+index);
        // Loads the full topic list on every call; index then selects one entry, and the same
        // index later becomes the topicid written back.
        mTopicList = DrivingDb.getInstance(getContext()).searAll();

        // Starts from the four-option single-choice layout; the block below switches to the
        // true/false layout when item3 is empty, so these defaults must be set first.
        mItemAnswerDanxuan.setText("单选");
        mChooseC.setVisibility(View.VISIBLE);
        mChooseD.setVisibility(View.VISIBLE);
        answerTvA.setText("A");
        answerTvB.setText("B");


            Logger.outPut("debug","转换之前Fragment1-number="+index);
            // Loads the question image with both Glide caches turned off, so the image is fetched
            // again each time this page's data is filled.
            Glide.with(getContext()).load(mTopicList.get(index).getUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(mIvTitle);
            // An empty item3 marks a true/false question: A and B become tick and cross, C and D
            // are hidden, and answer 1 reads as correct, 2 as wrong. item3 must be non-null here
            // and in the check below.
            if (mTopicList.get(index).getItem3().length()==0){
                mItemAnswerDanxuan.setText("判断");
                answerTvA.setText("√");
                answerTvB.setText("×");
                mChooseC.setVisibility(View.GONE);
                mChooseD.setVisibility(View.GONE);
            switch (mTopicList.get(index).getAnswer()){
                case 1:
                    mTv_daan.setText("答案：正确");
                    break;
                case 2:
                    mTv_daan.setText("答案：错误");
                    break;
            }
        }
            // Option texts are set even for true/false questions; C and D are only hidden.
            mTvTitle.setText(mTopicList.get(index).getQuestion());
            mTvA_date.setText(mTopicList.get(index).getItem1());
            mTvB_date.setText(mTopicList.get(index).getItem2());
            mTvC_date.setText(mTopicList.get(index).getItem3());
            mTvD_date.setText(mTopicList.get(index).getItem4());
        // Four-option questions map answer 1 to 4 onto letters A to D; any other value leaves the
        // answer text unchanged.
        if (mTopicList.get(index).getItem3().length()>0){
            switch (mTopicList.get(index).getAnswer()){
                case 1:
                    mTv_daan.setText("答案：A");
                    break;
                case 2:
                    mTv_daan.setText("答案：B");
                    break;
                case 3:
                    mTv_daan.setText("答案：C");
                    break;
                case 4:
                    mTv_daan.setText("答案：D");
                    break;
            }
        }
        // Lists larger than 100 show the answer and explanation at once; with 100 or fewer they
        // start hidden, and initStatus reveals them only if this topic already has a status. For
        // example, a 100-topic list whose entry has status 2 and answer 3 gets option C
        // highlighted and both texts shown.
        if (mTopicList.size()>100){
            mTv_daan.setVisibility(View.VISIBLE);
            mTv_jiexi.setVisibility(View.VISIBLE);
        }else {
            mTv_jiexi.setVisibility(View.INVISIBLE);
            mTv_daan.setVisibility(View.INVISIBLE);
            initStatus();
        }
        // Html.fromHtml takes a mode flag from API 24 (N) up and the one-argument form below that;
        // joining the result to the prefix string keeps only its text, not its styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTv_jiexi.setText("解析：" +Html.fromHtml(mTopicList.get(index).getExplains(), Html.FROM_HTML_MODE_LEGACY, null, null));
        } else {
            mTv_jiexi.setText("解析：" + Html.fromHtml(mTopicList.get(index).getExplains()));
        }

        //查询收藏题目，将收藏过的题目与此题目进行比对
        List<Topic> mTopicsetCollect = CollectDb.getInstance(getContext()).searAll();
        // Compares question text with each favourite: a match sets the filled icon and returns at
        // once, a non-match sets the empty icon and keeps looking, so the icon ends filled only if
        // some favourite has the same question. With no favourites the icon is not touched.
        if (mTopicsetCollect.size() > 0) {
            Logger.outPut("debug", "收藏题数量为：" + mTopicsetCollect.size());
            for (int i = 0; i < mTopicsetCollect.size(); i++) {
                if (mTopicList.get(index).getQuestion().equals(mTopicsetCollect.get(i).getQuestion())) {
                    mCollect.setImageResource(R.drawable.icon_collect_default);
                    Logger.outPut("debug", "此题收藏过");
                    return;
                }
                else {
                    mCollect.setImageResource(R.drawable.icon_collect);
                }
            }
            return;
        }
        Logger.outPut("debug", "收藏库为0");
    }

    /*若题库共100题且此题为最后一题，回答完毕后发送结束事件*/
    public void AnswerFinish(){
            // Fires the finish event only for a list of exactly 100 topics when this is index 99;
            // other list sizes never fire it from here.
            if (mTopicList.size()==100 && index==99){
                EventBus.getDefault().post(new DrivingEvent(true,0));
        }
    }

    /*此题已作答时，高亮正确答案并显示答案和解析*/
    public void initStatus(){
        // Status 0 means unanswered; any other value highlights the correct option rather than the
        // one the user picked, since initOnClick stores only right or wrong, not the chosen
        // option.
        if (mTopicList.get(index).getStatus()!=0){
            switch (mTopicList.get(index).getAnswer()){
                case 1:
                    initChooseA();
                    break;
                case 2:
                    initChooseB();
                    break;
                case 3:
                    initChooseC();
                    break;
                case 4:
                    initChooseD();
                    break;
            }
            mTv_daan.setVisibility(View.VISIBLE);
            mTv_jiexi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each initChoose method gives its option the selected background and a white label, resets
     * the other three to the plain background and black labels, and reveals the answer and
     * explanation, so tapping any option shows the solution.
     */
    public void initChooseA() {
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

    public void initChooseC() {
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

    public void initChooseD() {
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
        // The root view comes from the base class; ButterKnife then fills every @BindView field
        // and click handler, and the returned Unbinder is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //绑定
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    //解除绑定
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards the view fields are null, so nothing here that touches views may run until
        // the view is created again; unbinding a second time throws.
        unbinder.unbind();
    }

    @Override
    public int getContentId() {
        // Every id bound in this class must exist in this layout, since each binding is required.
        return R.layout.fragment_fragment1;
    }

    /**
     * One handler serves the favourite icon and the four option rows, told apart by view id.
     */
    @OnClick({R.id.toolBar_collect, R.id.item_answer_ll_A, R.id.item_answer_ll_B, R.id.item_answer_ll_C, R.id.item_answer_ll_D})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_collect:
                //查询收藏题目，将收藏过的题目与此题目进行比对
                List<Topic> mTopicsetCollect = CollectDb.getInstance(getContext()).searAll();
                // Scans all favourites and sets isCollect on any question-text match; a match only
                // shows a notice, otherwise the user confirms in a dialog before a copy is
                // inserted.
                if (mTopicsetCollect.size() > 0) {
                    Logger.outPut("debug", "收藏题数量为：" + mTopicsetCollect.size());
                    for (int i = 0; i < mTopicsetCollect.size(); i++) {
                        //如果此题已经收藏过，加上已收藏标志，并且再也无法插入收藏库
                        if (mTopicList.get(index).getQuestion().equals(mTopicsetCollect.get(i).getQuestion())) {
                            mCollect.setImageResource(R.drawable.icon_collect_default);
                            isCollect = true;
                        }
                    }
                    //如果此题收藏过
                    if (isCollect) {
                        mCollect.setImageResource(R.drawable.icon_collect_default);
                        Toast.makeText(getContext(), "此题已经在您的收藏库中了", Toast.LENGTH_SHORT).show();
                    } else {
                        /*若未收藏此题才进行 【收藏】事件*/
                        DeleteDialog mDialog = new DeleteDialog(getContext(), "收藏此题？", new DeleteDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                                mCollect.setImageResource(R.drawable.icon_collect_default);
                                //收藏题目，数据库插入数据
                                Topic mTopicCollect = new Topic();
                                // The favourite copy carries question, answer, options,
                                // explanation and image URL only; status and topicid are not set.
                                mTopicCollect.setQuestion(mTopicList.get(index).getQuestion());
                                mTopicCollect.setAnswer(mTopicList.get(index).getAnswer());
                                mTopicCollect.setItem1(mTopicList.get(index).getItem1());
                                mTopicCollect.setItem2(mTopicList.get(index).getItem2());
                                mTopicCollect.setItem3(mTopicList.get(index).getItem3());
                                mTopicCollect.setItem4(mTopicList.get(index).getItem4());
                                mTopicCollect.setExplains(mTopicList.get(index).getExplains());
                                mTopicCollect.setUrl(mTopicList.get(index).getUrl());
                                /*插入收藏记录表*/
                                CollectDb.getInstance(getContext()).insert(mTopicCollect);
                                //此处不需要将status改变，本来就要收藏不论该题做对做错都是要收入进去的
                                mCollect.setImageResource(R.drawable.icon_collect_default);
                            }
                        });
                        mDialog.show();
                    }
                } else {
                    // With no favourites there is nothing to compare, so the confirmation dialog
                    // is shown directly; its confirm action does the same insert as above.
                    DeleteDialog mDialog = new DeleteDialog(getContext(), "收藏此题？", new DeleteDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                            mCollect.setImageResource(R.drawable.icon_collect_default);
                            //收藏题目，数据库插入数据
                            Topic mTopicCollect = new Topic();
                            mTopicCollect.setQuestion(mTopicList.get(index).getQuestion());
                            mTopicCollect.setAnswer(mTopicList.get(index).getAnswer());
                            mTopicCollect.setItem1(mTopicList.get(index).getItem1());
                            mTopicCollect.setItem2(mTopicList.get(index).getItem2());
                            mTopicCollect.setItem3(mTopicList.get(index).getItem3());
                            mTopicCollect.setItem4(mTopicList.get(index).getItem4());
                            mTopicCollect.setExplains(mTopicList.get(index).getExplains());
                            mTopicCollect.setUrl(mTopicList.get(index).getUrl());
                            /*插入收藏记录表*/
                            CollectDb.getInstance(getContext()).insert(mTopicCollect);
                            //此处不需要将status改变，本来就要收藏不论该题做对做错都是要收入进去的
                            mCollect.setImageResource(R.drawable.icon_collect_default);
                        }
                    });
                    mDialog.show();
                }
                break;
            case R.id.item_answer_ll_A:
                initChooseA();
                // Option taps set mDaanType to 1 for A through 4 for D before initOnClick, which
                // compares it with the stored answer.
                mDaanType = 1;
                initOnClick();
                break;
            case R.id.item_answer_ll_B:
                initChooseB();mDaanType=2;initOnClick();
                break;
            case R.id.item_answer_ll_C:
                initChooseC();mDaanType=3; initOnClick();
                break;
            case R.id.item_answer_ll_D:
                initChooseD();mDaanType=4; initOnClick();
            break;
        }
    }

    public void initOnClick(){
        /*点击后:1.答案对错-刷新数据库(数据库插入记忆步骤，包含输入答案)-发射信号(改变小圆点颜色)*/
        if (isFirstClick) {
        // A match stores status 1 and posts DrivingEvent(true); a mismatch stores status 2 and
        // posts DrivingEvent(false). Both the in-memory entry and the DrivingDb row are updated,
        // the row through a new Topic rebuilt from the entry's fields.
        if (mTopicList.get(index).getAnswer() == mDaanType) {
            //点击后答案正确-本题数据状态进行更改
            mTopicList.get(index).setStatus(1);
            Topic topic = new Topic();
            // The database row to update is selected by the list index as a long.
            topic.setTopicid((long) index);
            topic.setStatus(1);
            topic.setQuestion(mTopicList.get(index).getQuestion());
            topic.setAnswer(mTopicList.get(index).getAnswer());
            topic.setItem1(mTopicList.get(index).getItem1());
            topic.setItem2(mTopicList.get(index).getItem2());
            topic.setItem3(mTopicList.get(index).getItem3());
            topic.setItem4(mTopicList.get(index).getItem4());
            topic.setExplains(mTopicList.get(index).getExplains());
            topic.setUrl(mTopicList.get(index).getUrl());
            DrivingDb.getInstance(getContext()).updata(topic);
            //发射信号-通知答题结果
            EventBus.getDefault().post(new DrivingEvent(true));
        } else {
            mTopicList.get(index).setStatus(2);
            Topic topic = new Topic();
            topic.setTopicid((long) index);
            topic.setStatus(2);
            topic.setQuestion(mTopicList.get(index).getQuestion());
            topic.setAnswer(mTopicList.get(index).getAnswer());
            topic.setItem1(mTopicList.get(index).getItem1());
            topic.setItem2(mTopicList.get(index).getItem2());
            topic.setItem3(mTopicList.get(index).getItem3());
            topic.setItem4(mTopicList.get(index).getItem4());
            topic.setExplains(mTopicList.get(index).getExplains());
            topic.setUrl(mTopicList.get(index).getUrl());
            DrivingDb.getInstance(getContext()).updata(topic);
            EventBus.getDefault().post(new DrivingEvent(false));
        }
        // Runs after the database write and the event, so the finish event follows the last
        // question's answer event.
        AnswerFinish();//判断是否为最后一道
        isFirstClick=false;//只记录第一次作答
        }
    }

}
