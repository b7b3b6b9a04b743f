/*
 * Shows the settings screen: the app version text, an information-flow ad placed in frame_ad, and
 * rows that open the user agreement, the privacy statement, IssueHelpActivity and
 * CollectListActivity. The activity itself listens for clicks on the back icon and on each row,
 * and onClick dispatches on the view id. The ad helper is set up for this activity in onCreate and
 * torn down in onDestroy.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.helper.InformationFlowHelper;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Tool;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    private FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        mFrameLayout=findViewById(R.id.frame_ad);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_version_code)).setText(Tool.getVersionCode(this));
        // The ad width passed is the screen width run through Tool.px2dip; the 0 and this activity
        // are passed to the helper unchanged.
        InformationFlowHelper.create(this).showInfoAd(mFrameLayout,
                Tool.px2dip(this,Tool.getScreenWidth(this)),0,this);
        findViewById(R.id.ll_user).setOnClickListener(this);
        findViewById(R.id.ll_yinsi).setOnClickListener(this);
        findViewById(R.id.ll_issue).setOnClickListener(this);
        findViewById(R.id.ll_collect).setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the ad shown in onCreate; create is called again here with the same activity.
        InformationFlowHelper.create(this).destroy();
    }

    @Override
    public void onClick(View view) {

    switch (view.getId()){
        case R.id.iv_back:
            finish();
            break;
        case R.id.ll_user:
            // The user-agreement and privacy rows both open yinsiActivity and differ only in the
            // title and flg extras: 2 here, 1 for privacy.
            Intent intent = new Intent(this, yinsiActivity.class);
            intent.putExtra("title","用户协议");
            intent.putExtra("flg",2);
            startActivity(intent);
            break;
        case R.id.ll_issue:
            startActivity(new Intent(this,IssueHelpActivity.class));
            break;
        case R.id.ll_yinsi:
            Intent intent1 = new Intent(this, yinsiActivity.class);
            intent1.putExtra("title","隐私声明");
            intent1.putExtra("flg",1);
            startActivity(intent1);
            break;
        case R.id.ll_collect:
            startActivity(new Intent(this,CollectListActivity.class));
            break;
    }
    }
}
