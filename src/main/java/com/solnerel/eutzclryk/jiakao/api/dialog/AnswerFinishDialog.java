/*
 * Shows the count of correct and wrong answers in a full-width dialog with a transparent window
 * background, closed only by its finish button. The two counts are fixed at construction and
 * written into the text views in initView. Pressing dialog_finish runs the caller's callback and
 * then dismisses the dialog.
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

public class AnswerFinishDialog extends Dialog implements View.OnClickListener {
    private final OnClickListener listener;
    private final Context context;
    private TextView mTv_isCorrect, mTv_isError;
    private FrameLayout mAdLayout;
    private Activity activity;
    private int isCorrect, isError;

    public AnswerFinishDialog(@NonNull Context context, int isCorrect, int isError, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.isError = isError;
        this.isCorrect = isCorrect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_finish);
        setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside(true), this turns cancelling off again, so
        // neither the back key nor an outside touch closes the dialog.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        findViewById(R.id.dialog_finish).setOnClickListener(this);
        mAdLayout = findViewById(R.id.frame_ad);
        mTv_isCorrect = findViewById(R.id.tv_isCorrect);
        mTv_isError = findViewById(R.id.tv_isError);
        // For isCorrect 45 and isError 5 the views read 正确：45 and 错误：5.
        mTv_isCorrect.setText("正确：" + isCorrect);
        mTv_isError.setText("错误：" + isError);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_finish:
                // The listener runs before dismiss, and with a null listener the button just
                // closes the dialog.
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
     * Callback fired when the finish button is pressed.
     */
    public interface OnClickListener {
        void onClick();
    }
}
