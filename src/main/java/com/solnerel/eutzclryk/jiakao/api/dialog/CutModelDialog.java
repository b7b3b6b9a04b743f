/*
 * Shows a confirmation dialog with fixed text from its layout and an information-flow ad. onCreate
 * sets up a full-width, wrap-content window with a transparent background, binds the two buttons
 * and the ad frame, then loads the ad into that frame. Confirming with tv_yes runs the callback
 * and closes the dialog, while tv_no closes it without the callback.
 */
package com.solnerel.eutzclryk.jiakao.api.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.helper.InformationFlowHelper;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Tool;

public class CutModelDialog extends Dialog implements View.OnClickListener {
    private final OnClickListener listener;
    private final Context context;
    private String TAG = "UserPolicyDialog";
    private FrameLayout mAdLayout;
    private Activity activity;

    public CutModelDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cut_model);
        setCanceledOnTouchOutside(true);
        // Coming after setCanceledOnTouchOutside(true), this switches cancelling off, so back and
        // outside touches are ignored and only the two buttons close the dialog.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Must come before the ad call, which takes the mAdLayout that initView looks up.
        initView();

        //加载广告
        InformationFlowHelper.create(context).showInfoAd(mAdLayout,
                Tool.px2dip(context, Tool.getScreenWidth(context)) - 40, 0, activity);
    }

    private void initView() {
        findViewById(R.id.tv_yes).setOnClickListener(this);
        mAdLayout = findViewById(R.id.frame_ad);
        findViewById(R.id.tv_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            // The callback runs before dismiss; with a null listener, confirming just closes the
            // dialog.
            case R.id.tv_yes:
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Fired only for the confirm button.
     */
    public interface OnClickListener {
        void onClick();
    }


}
