/*
 * Shows one of two text views chosen by the int extra "flg". It also sets a toolbar whose title
 * comes from the "title" extra and whose back image closes the screen. ButterKnife binds the two
 * text views, and the toolbar views are looked up directly.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnerel.eutzclryk.jiakao.api.R;

public class yinsiActivity extends AppCompatActivity {

    ImageView toolBarOnBack;
    TextView toolBarTitle;
    private String mTitle;
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        ButterKnife.bind(this);

        // The toolbar views have no @BindView, so they are found by hand after the layout is set.
        toolBarOnBack = findViewById(R.id.toolBar_onBack);
        toolBarTitle = findViewById(R.id.toolBar_title);
        // If the extra is missing this is null, and the title shows as empty.
        mTitle = this.getIntent().getStringExtra("title");

        toolBarOnBack.setImageResource(R.drawable.iv_back);
        toolBarTitle.setText(mTitle);
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The default is 0 when the extra is absent. Only exactly 1 shows mTvYinsi; any other
        // value, such as 0 or 2, shows mTvYonghu.
        int yinsi=getIntent().getIntExtra("flg",0);
        if(yinsi==1){
            mTvYinsi.setVisibility(View.VISIBLE);
            mTvYonghu.setVisibility(View.GONE);
        }else {
            mTvYonghu.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
        }
    }

}
