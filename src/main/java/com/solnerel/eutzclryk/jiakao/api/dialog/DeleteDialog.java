/*
 * Asks for confirmation under a title the caller passes in, with an information-flow ad loaded
 * into the dialog. Apart from using dialog_delete as its layout, setup matches the other confirm
 * dialogs: a transparent full-width window, views bound in initView, then the ad requested for
 * frame_ad. Only tv_yes triggers the callback, and both buttons dismiss the dialog.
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

public class DeleteDialog extends Dialog implements View.OnClickListener {
    private final OnClickListener listener;
    private final Context context;
    private FrameLayout mAdLayout;
    private Activity activity;
    private TextView dialogTvTitle;
    private String title;

    public DeleteDialog(@NonNull Context context,String title, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        setCanceledOnTouchOutside(true);
        // Set after setCanceledOnTouchOutside(true), this disables cancelling, so the dialog stays
        // until tv_yes or tv_no is pressed.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Runs before the ad request so that mAdLayout already points at frame_ad when it is
        // handed over; the ad width given is Tool.px2dip of the screen width minus 40.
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
            // On confirm, the listener runs first if there is one, and the dialog closes after it
            // returns.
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

    public interface OnClickListener {
        void onClick();
    }
}
