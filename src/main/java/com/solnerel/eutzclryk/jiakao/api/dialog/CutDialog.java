/*
 * Asks the user to confirm an action, showing a caller-supplied title and an information-flow ad
 * below it. onCreate inflates the layout, sizes the window to full width and wrap-content height,
 * binds the views, then asks InformationFlowHelper to fill frame_ad. tv_yes runs the callback and
 * closes the dialog, while tv_no only closes it.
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
import android.widget.TextView;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.helper.InformationFlowHelper;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Tool;

public class CutDialog extends Dialog implements View.OnClickListener {
    private final OnClickListener listener;
    private final Context context;
    private FrameLayout mAdLayout;
    private String title;
    private Activity activity;
    private TextView dialogTvTitle;

    public CutDialog(@NonNull Context context, String title, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cut);
        setCanceledOnTouchOutside(true);
        // Placed after setCanceledOnTouchOutside(true), this leaves the dialog uncancellable, so
        // only tv_yes or tv_no closes it.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // initView must run first because it assigns mAdLayout, the container the ad call below
        // receives; the ad width passed is Tool.px2dip of the screen width minus 40, with height
        // 0.
        initView();

        //加载广告
        InformationFlowHelper.create(context).showInfoAd(mAdLayout,
                Tool.px2dip(context, Tool.getScreenWidth(context)) - 40, 0, activity);
    }

    private void initView() {
        findViewById(R.id.tv_yes).setOnClickListener(this);
        mAdLayout = findViewById(R.id.frame_ad);
        findViewById(R.id.tv_no).setOnClickListener(this);
        dialogTvTitle = findViewById(R.id.dialog_tv_title);
        dialogTvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            // The listener fires only on confirm and before dismiss; with a null listener, tv_yes
            // behaves like tv_no.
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
     * Callback for the confirm button only.
     */
    public interface OnClickListener {
        void onClick();
    }
}
