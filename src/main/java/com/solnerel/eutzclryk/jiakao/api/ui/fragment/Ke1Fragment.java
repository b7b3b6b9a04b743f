/*
 * Runs the subject-one practice screen, where the user picks random or order mode and then taps
 * that mode's start image to open AnswerActivity. initData reads the host activity's "flag" extra
 * and requests the subject-1 question bank. onDrivingSuccess keeps only the bank's size in number,
 * which each start tap forwards. Switching into order mode goes through a confirm dialog. Until
 * the shared-preference key "isFirst" is true, confirming also stores that key and opens
 * RewardVideoActivity. Views are bound in onCreateView and released in onDestroyView.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.activity.RewardVideoActivity;
import com.solnerel.eutzclryk.jiakao.api.ad.base.BaseFragment;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.ad.util.SharedPreUtils;
import com.solnerel.eutzclryk.jiakao.api.dialog.CutDialog;
import com.solnerel.eutzclryk.jiakao.api.https.RequestManager;
import com.solnerel.eutzclryk.jiakao.api.listener.OnDrivingListener;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.AnswerActivity;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Driving;

import java.util.List;

public class Ke1Fragment extends BaseFragment implements OnDrivingListener {


    @BindView(R.id.tv_random)
    TextView mTv_Random;
    @BindView(R.id.tv_order)
    TextView mTv_Order;
    @BindView(R.id.iv_random_start)
    ImageView mIvRandomStart;
    @BindView(R.id.iv_order_start)
    ImageView mIvOrderStart;
    Unbinder unbinder;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    /**
     * Random is the starting mode. Tapping tv_random does nothing while this is true, and tapping
     * tv_order does nothing while it is false.
     */
    private boolean isRandom = true;
    private boolean isFirstCut = true;
    private String flag;
    /**
     * Question count from the last successful request. It stays 0 until onDrivingSuccess runs, so
     * a start tap before then sends 0.
     */
    private int number;

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Needs the fragment attached to an activity. A missing extra gives null, which is passed
        // on unchanged to the request and to AnswerActivity.
        flag = getActivity().getIntent().getStringExtra("flag");
        Logger.outPut("debug", "flag=" + flag);
        // Always asks for the "order" test type whatever mode is selected, since only the result's
        // size is used.
        RequestManager.getInstance().requestDriving(1, flag, "order", this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the inflation done in super.onCreateView. The unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per view, because a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();

    }

    @OnClick({R.id.tv_random, R.id.tv_order, R.id.iv_random_start, R.id.iv_order_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_random: {


                // The mode flag and styling change only inside the dialog callback, so the current
                // mode stays as it is until that callback runs.
                if (!isRandom) {
                    new CutDialog(getContext(),
                            "切换至随机练习", new CutDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            mTv_Random.setBackgroundResource(R.drawable.shape_lianxi_onclik);
                            mTv_Order.setBackgroundResource(R.drawable.shape_lianxi_onclik_default);
                            mIvRandomStart.setVisibility(View.VISIBLE);
                            mIvOrderStart.setVisibility(View.INVISIBLE);
                            mTvNumber.setVisibility(View.GONE);
                            mTv_Random.setTextColor(Color.WHITE);
                            mTv_Order.setTextColor(Color.BLACK);
                            isRandom = true;
                        }
                    }).show();
                }
                break;
            }
            case R.id.tv_order: {
                if (isRandom) {
                    // A stored true means order mode was unlocked before. Only the plain switch
                    // dialog is shown, and the return skips the unlock dialog below.
                    if (SharedPreUtils.getInstance().getBoolean("isFirst", false)) {
                        new CutDialog(getContext(), "切换至顺序练习", new CutDialog.OnClickListener() {
                            @Override
                            public void onClick() {
                                mTv_Order.setBackgroundResource(R.drawable.shape_shunxu_onclik);
                                mTv_Random.setBackgroundResource(R.drawable.shape_lianxi_onclik_default);
                                mIvRandomStart.setVisibility(View.INVISIBLE);
                                mIvOrderStart.setVisibility(View.VISIBLE);
                                mTvNumber.setVisibility(View.GONE);
                                mTv_Random.setTextColor(Color.BLACK);
                                mTv_Order.setTextColor(Color.WHITE);
                                isRandom = false;
                                isFirstCut = false;
                            }
                        }).show();
                        return;
                    }
                    new CutDialog(getContext(),
                            "是否解锁顺序练习", new CutDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            // The key is stored before RewardVideoActivity starts, so later order
                            // taps take the plain branch however that activity ends. The mode
                            // switch below applies at once without waiting for it.
                            SharedPreUtils.getInstance().putBoolean("isFirst", true);
                            startActivity(new Intent(getActivity(), RewardVideoActivity.class));
                            mTv_Order.setBackgroundResource(R.drawable.shape_shunxu_onclik);
                            mTv_Random.setBackgroundResource(R.drawable.shape_lianxi_onclik_default);
                            mIvRandomStart.setVisibility(View.INVISIBLE);
                            mIvOrderStart.setVisibility(View.VISIBLE);
                            mTvNumber.setVisibility(View.GONE);
                            mTv_Random.setTextColor(Color.BLACK);
                            mTv_Order.setTextColor(Color.WHITE);
                            isRandom = false;
                            isFirstCut = false;
                        }
                    }).show();
                }
                break;
            }
            case R.id.iv_random_start: {
                // Random starts pass model 1 and order starts pass model 2. Subject is always 1,
                // and number is whatever count has arrived so far.
                Intent intent = new Intent(getActivity(), AnswerActivity.class);
                intent.putExtra("flag", flag);
                intent.putExtra("testType", "random");
                intent.putExtra("Subject", 1);
                intent.putExtra("number", number);
                intent.putExtra("model", 1);
                startActivity(intent);
                break;
            }
            case R.id.iv_order_start: {
                Intent intent = new Intent(getActivity(), AnswerActivity.class);
                intent.putExtra("flag", flag);
                intent.putExtra("testType", "order");
                intent.putExtra("Subject", 1);
                intent.putExtra("model", 2);
                intent.putExtra("number", number);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_ke1;
    }

    @Override
    public void onDrivingSuccess(List<Driving.ResultBean> body) {
        // A null body leaves number at its previous value.
        if (body != null) {
            Logger.outPut("debug", "该题库总数量：" + body.size());
            number = body.size();
        }
    }

    /**
     * A failure changes nothing, so number keeps its earlier value, which is 0 if no request has
     * succeeded.
     */
    @Override
    public void onDrivingFail(int code, String msg) {

    }
}
