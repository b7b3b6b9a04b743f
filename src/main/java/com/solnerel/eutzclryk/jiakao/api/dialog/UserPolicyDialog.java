/*
 * Shows a user agreement and privacy consent prompt and acts on the user's choice. Declining ends
 * the process. Agreeing closes the dialog, records the choice under Constants.IS_FIRST_START and
 * then asks the listener to show an ad. The two text links open yinsiActivity with a title and a
 * flg value, and this dialog stays open behind that screen.
 */
package com.solnerel.eutzclryk.jiakao.api.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Constants;
import com.solnerel.eutzclryk.jiakao.api.ad.util.SharedPreUtils;
import com.solnerel.eutzclryk.jiakao.api.ui.activity.yinsiActivity;

public class UserPolicyDialog extends Dialog implements View.OnClickListener {
    private final Context context;
    private String TAG = "UserPolicyDialog";
    private OnDialogDismissListener listener;

    public UserPolicyDialog(Context context, OnDialogDismissListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        setCanceledOnTouchOutside(true);
        // Follows setCanceledOnTouchOutside(true) and turns cancelling back off, so the user must
        // press agree or disagree; back and outside touches do nothing.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
        findViewById(R.id.tv_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_disagree:
                // System.exit(0) stops the whole process, not just this screen.
                System.exit(0);
                break;
            case R.id.tv_dialog_agree:
                // Dismiss comes first, so the dialog is already closing when the preference is
                // written and displayAd runs; a null listener skips the ad step.
                dismiss();
                SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
                if (null != listener) listener.displayAd();
                break;
            case R.id.tv_yonghu:
                Intent yonghu = new Intent(context, yinsiActivity.class);
                yonghu.putExtra("title", "用户协议");
                // flg 2 pairs with the user agreement title here, and flg 1 with the privacy
                // statement title below.
                yonghu.putExtra("flg", 2);
                context.startActivity(yonghu);
                break;
            case R.id.tv_yinsi:
                Intent yinsi = new Intent(context, yinsiActivity.class);
                yinsi.putExtra("title", "隐私声明");
                yinsi.putExtra("flg", 1);
                context.startActivity(yinsi);
                break;
        }
    }
    /**
     * Callback run after the user agrees.
     */
    public interface OnDialogDismissListener {
        void displayAd();
    }
}
