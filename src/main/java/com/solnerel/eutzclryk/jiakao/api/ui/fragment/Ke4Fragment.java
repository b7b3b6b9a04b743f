/*
 * Shows the subject-four practice screen with a random mode and an ordered mode, and opens
 * AnswerActivity in the chosen mode. When data is initialized, it reads the flag extra from the
 * host activity's intent and asks RequestManager for the subject-four question list. The answer
 * only sets number, the question count passed to AnswerActivity. isRandom tracks which mode the
 * widgets show: the mode labels change it, and each start icon launches AnswerActivity with its
 * own testType and model. Switching to ordered mode needs a confirm dialog, and the first time it
 * is an unlock dialog that also starts a reward video.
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

public class Ke4Fragment extends BaseFragment implements OnDrivingListener {


    /**
     * True while random mode is shown. It starts true, and the order label reacts only while it is
     * true, so tapping order again in ordered mode does nothing.
     */
    private boolean isRandom = true;

    @BindView(R.id.tv_random)
    TextView mTv_Random;
    @BindView(R.id.tv_order)
    TextView mTv_Order;
    Unbinder unbinder;

    @BindView(R.id.iv_random_start)
    ImageView mIvRandomStart;
    @BindView(R.id.iv_order_start)
    ImageView mIvOrderStart;
    @BindView(R.id.tv_number)
    TextView mTvNumber;

    /**
     * Question bank flag from the host activity's intent, forwarded both to the request and to
     * AnswerActivity.
     */
    private String flag;
    /**
     * Question count from the last successful request. It stays 0 until onDrivingSuccess runs, so
     * a start icon tapped before then passes 0.
     */
    private int number;
    private boolean isFirst;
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
        flag = getActivity().getIntent().getStringExtra("flag");
        Logger.outPut("debug", "flag="+flag);
        // Subject 4 with testType order; the result comes back to this fragment through
        // onDrivingSuccess or onDrivingFail.
        RequestManager.getInstance().requestDriving(4,flag,"order",this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views and click handlers to the view returned by the base class; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners; calling unbind a second time on the same Unbinder
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_ke1;
    }

    @OnClick({R.id.tv_random, R.id.tv_order, R.id.iv_random_start, R.id.iv_order_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_random:
                showRandomMode();
                break;
            case R.id.tv_order:
                if(isRandom){
                    // The preference defaults to false, so until the unlock dialog has been
                    // confirmed once, the order tap takes the unlock path.
                    if(!SharedPreUtils.getInstance().getBoolean("isFirst4",false)){

                            new CutDialog(getContext(), "是否解锁顺序练习", new CutDialog.OnClickListener() {
                                @Override
                                public void onClick() {
                                    // Stored before the video starts, so every later order tap
                                    // gets the plain switch dialog. The mode switch below runs at
                                    // once on confirm and does not wait for the video.
                                    SharedPreUtils.getInstance().putBoolean("isFirst4", true);
                                    startActivity(new Intent(getActivity(), RewardVideoActivity.class));
                                    mTv_Order.setBackgroundResource(R.drawable.shape_shunxu_onclik);
                                    mTv_Random.setBackgroundResource(R.drawable.shape_lianxi_onclik_default);
                                    mIvRandomStart.setVisibility(View.INVISIBLE);
                                    mIvOrderStart.setVisibility(View.VISIBLE);
                                    mTvNumber.setVisibility(View.GONE);
                                    mTv_Random.setTextColor(Color.BLACK);
                                    mTv_Order.setTextColor(Color.WHITE);
                                    isRandom = false;

                                }
                            }).show();


                    }else{
                        // Already unlocked: confirming runs the same widget switch as the unlock
                        // branch, without the video.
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

                            }
                        }).show();

                    }

                }

                break;
            case R.id.iv_random_start:
                // Random mode sends model 1 and ordered mode sends model 2; both pass the same
                // flag, subject 4 and question count.
                Intent intent = new Intent(getActivity(), AnswerActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("testType","random");
                intent.putExtra("Subject",4);
                intent.putExtra("number",number);
                intent.putExtra("model",1);
                startActivity(intent);

                break;
            case R.id.iv_order_start:
                Intent intent1 = new Intent(getActivity(), AnswerActivity.class);
                intent1.putExtra("flag",flag);
                intent1.putExtra("testType","order");
                intent1.putExtra("Subject",4);
                intent1.putExtra("model",2);
                intent1.putExtra("number",number);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Mirror of the ordered-mode switch with no dialog: it highlights random, shows only its start
     * icon and keeps the number text hidden.
     */
    private void showRandomMode() {
        mTv_Random.setBackgroundResource(R.drawable.shape_lianxi_onclik);
        mTv_Order.setBackgroundResource(R.drawable.shape_lianxi_onclik_default);
        mIvRandomStart.setVisibility(View.VISIBLE);
        mIvOrderStart.setVisibility(View.INVISIBLE);
        mTvNumber.setVisibility(View.GONE);
        mTv_Random.setTextColor(Color.WHITE);
        mTv_Order.setTextColor(Color.BLACK);
        isRandom = true;
    }

    @Override
    public void onDrivingSuccess(List<Driving.ResultBean> resultBeans) {
        // A null list leaves number unchanged; otherwise number becomes its size, so a list of 500
        // items gives number 500.
        if(resultBeans!=null){
            Logger.outPut("debug","该题库总数量："+resultBeans.size());
            number=resultBeans.size();
        }

    }

    /**
     * Failures change nothing, so number keeps its previous value, or 0 if no request has
     * succeeded.
     */
    @Override
    public void onDrivingFail(int errorCode, String reason) {

    }

}
