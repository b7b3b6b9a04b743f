/*
 * Feedback form screen built on BaseActivity through its getContentId, initWidget and initClick
 * hooks. The suggestion field is held to 150 characters with a live "n/150" counter. Submitting
 * only checks that the suggestion is not empty, then shows a success toast and clears both the
 * suggestion and contact fields.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.base.BaseActivity;

public class IssueHelpActivity extends BaseActivity {


    //返回按钮
    @BindView(R.id.toolBar_onBack)
    ImageView mOnBack;
    //标题
    @BindView(R.id.toolBar_title)
    TextView mTitle;
    //意见内容
    @BindView(R.id.et_input_suggestion)
    EditText mEtInputSuggestion;
    //计数
    @BindView(R.id.tv_count)
    TextView mTvCount;
    //联系方式
    @BindView(R.id.et_input_contact)
    EditText mEtInputContact;

    /**
     * Looked up by findViewById in initWidget rather than bound, so it stays null until initWidget
     * runs.
     */
    private Toolbar mToolLayout;

    @Override
    protected void initWidget() {
        // Runs BaseActivity's initWidget before the toolbar changes below.
        super.initWidget();
        mOnBack.setImageResource(R.drawable.iv_back);
        mTitle.setText("问题反馈");
        mTitle.setTextColor(Color.WHITE);

        mToolLayout = findViewById(R.id.toolBar);
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Past 150 the toast shows and afterTextChanged cuts the text back to 150, which
                // brings this here again to show "150/150".
                int length = s.toString().length();
                if (length<=150){
                    // For example, 42 characters show "42/150".
                    mTvCount.setText(length+"/150");
                }else {
                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletes from index 150 to the end, so a paste that makes 160 characters keeps
                // the first 150 and drops the last 10.
                if (s.length() > 150) {
                    s.delete(150, s.length());
                }
            }
        });
    }

    @OnClick({R.id.toolBar_onBack, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.btn_commit:
                String content = mEtInputSuggestion.getText().toString();
                // TextUtils.isEmpty treats only null and "" as empty, so a suggestion of just
                // spaces is accepted.
                if (TextUtils.isEmpty(content)){
                    Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    // Clearing fires the watcher again, which resets the counter to "0/150".
                    mEtInputSuggestion.getText().clear();
                    mEtInputContact.getText().clear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }
}
