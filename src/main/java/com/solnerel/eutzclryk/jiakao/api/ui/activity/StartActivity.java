/*
 * Runs a start screen with six choice buttons and one start button. Each choice button stores a
 * number from 1 to 6 in flag and highlights only itself. The start button turns that number into a
 * string extra "c1", "c2", "b1", "b2", "a1" or "a2", opens MainActivity and closes this screen. On
 * creation it shows UserPolicyDialog when a stored boolean is false. StartActivity_ViewBinding
 * fills the annotated fields and routes every click to onViewClicked.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Constants;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.ad.util.SharedPreUtils;
import com.solnerel.eutzclryk.jiakao.api.dialog.UserPolicyDialog;

public class StartActivity extends AppCompatActivity {

    @BindView(R.id.chooseType_1)
    LinearLayout chooseType1;
    @BindView(R.id.chooseType_2)
    LinearLayout chooseType2;
    @BindView(R.id.chooseType_3)
    LinearLayout chooseType3;
    @BindView(R.id.btm_start_login)
    Button mBtmStartLogin;
    @BindView(R.id.btn_a1)
    Button mBtnA1;
    @BindView(R.id.btn_a2)
    Button mBtnA2;
    @BindView(R.id.btn_b1)
    Button mBtnB1;
    @BindView(R.id.btn_c2)
    Button mBtnC2;
    @BindView(R.id.btn_c1)
    Button mBtnC1;
    @BindView(R.id.btn_b2)
    Button mBtnB2;

    /**
     * The chosen category as a code from 1 to 6; onViewClicked only ever assigns values in this
     * range. It starts at 1, so pressing start without choosing sends "c1".
     */
    private int flag=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout; until then every @BindView field is null.
        ButterKnife.bind(this);
        // A missing value reads as false, so the dialog appears on a fresh install. Nothing in
        // this class writes the key, so the dialog shows on every launch until some other code
        // stores true.
        boolean isFirstStart = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        if (!isFirstStart) {
            UserPolicyDialog dialog = new UserPolicyDialog(StartActivity.this, null);
            dialog.show();
        }
    }
    /**
     * One handler serves all seven ids and branches on the clicked view's id.
     */
    @OnClick({R.id.btm_start_login, R.id.btn_a1, R.id.btn_a2, R.id.btn_b1, R.id.btn_b2, R.id.btn_c1, R.id.btn_c2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btm_start_login:
                Intent intent=new Intent(this,MainActivity.class);
                // Maps the stored code to the extra MainActivity receives; for example, tapping
                // btn_b2 sets flag to 4, which sends "b2". A code outside 1 to 6 would launch with
                // no "flag" extra.
                switch (flag){
                    case 1:
                        intent.putExtra("flag","c1");
                        break;
                    case 2:
                        intent.putExtra("flag","c2");
                        break;
                    case 3:
                        intent.putExtra("flag","b1");
                        break;
                    case 4:
                        intent.putExtra("flag","b2");
                        break;
                    case 5:
                        intent.putExtra("flag","a1");
                        break;
                    case 6:
                        intent.putExtra("flag","a2");
                        break;
                }
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
                // Logs the numeric code, not the string that was sent.
                Logger.outPut("debug","选择了："+flag);

                break;
            // Each choice case sets its code, gives its own button the selected shape and resets
            // the other five to the default shape, so only one button looks selected at a time.
            case R.id.btn_a1:
                flag=5;
                mBtnA1.setBackgroundResource(R.drawable.shape_start_onclik);
                mBtnC2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnC1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                break;
            case R.id.btn_a2:
                flag=6;
                mBtnA2.setBackgroundResource(R.drawable.shape_start_onclik);
                mBtnC2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnC1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                break;
            case R.id.btn_b1:
                flag=3;
                mBtnB1.setBackgroundResource(R.drawable.shape_start_onclik);
                mBtnC2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnC1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                break;
            case R.id.btn_b2:
                flag=4;
                mBtnB2.setBackgroundResource(R.drawable.shape_start_onclik);
                mBtnC2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnC1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                break;
            case R.id.btn_c1:
                // Same code as the field's initial value, so choosing c1 leaves the result
                // unchanged and only updates the highlight.
                flag=1;
                mBtnC1.setBackgroundResource(R.drawable.shape_start_onclik);
                mBtnC2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                break;
            case R.id.btn_c2:
                flag=2;
                mBtnC2.setBackgroundResource(R.drawable.shape_start_onclik);
                mBtnC1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnA2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB1.setBackgroundResource(R.drawable.shape_start_onclik_default);
                mBtnB2.setBackgroundResource(R.drawable.shape_start_onclik_default);
                break;
        }
    }
}
