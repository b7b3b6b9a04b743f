/*
 * Shows the question-practice home screen. Three tabs labelled from tvs sit over a
 * NoScrollViewPager whose pages are Ke1Fragment, Ke4Fragment and NewsFragment in that order, so
 * tab i always matches page i. onCreate builds the fragment list, creates the custom tab views and
 * installs the tab listener before it sets up the toolbar and adapter. Tab changes go through
 * selectTab, which styles the new tab, and onTabUnselected, which resets the old one. Back needs a
 * second press within two seconds and then a confirm dialog before the screen closes.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.application.App;
import com.solnerel.eutzclryk.jiakao.api.dialog.DeleteDialog;
import com.solnerel.eutzclryk.jiakao.api.news.adapter.ViewPagerAdapter;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.Ke1Fragment;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.Ke4Fragment;
import com.solnerel.eutzclryk.jiakao.api.ui.fragment.NewsFragment;
import com.solnerel.eutzclryk.jiakao.api.ui.view.NoScrollViewPager;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity{

    private ArrayList<Fragment>mFragmentArrayList=new ArrayList<>();
    /**
     * Labels for tabs 0 to 2; each index must match the fragment order in initFragmentList.
     */
    private String[] tvs={"科目一","科目四","发现"};
    @BindView(R.id.tab_tl_indicator)
    TabLayout mTab;
    @BindView(R.id.tab_vp)
    NoScrollViewPager mNoScrollView;
    //标题栏
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBar_onBack)
    ImageView mOnBack;
    @BindView(R.id.toolBar_title)
    TextView mTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    /**
     * Time of the last Back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initFragmentList();//添加fragment到集合里面
        initTabLyout();//设置tablaout里面的内容
        initTabListener();//tab点击监听事件
        // Must run after initFragmentList and initTabLyout: it hands mFragmentArrayList to the
        // adapter and calls getTabAt(0), which would return null if no tabs had been added.
        initWidget();
        //设置预加载的个数
        mNoScrollView.setOffscreenPageLimit(3);
        // Applies the selected style to tab 0 and moves the pager there without animation.
        selectTab(0);
    }

    private void initWidget() {

        mOnBack.setImageResource(R.drawable.iv_back);
        mOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setText("题目练习");
        mTitle.setTextColor(Color.WHITE);
        toolBar.setBackgroundResource(R.color.colorLogin);
        toolBarSetting.setVisibility(View.VISIBLE);
        toolBarSetting.setImageResource(R.drawable.icon_setting);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(mFragmentArrayList);
        mNoScrollView.setAdapter(adapter);

        //初始化tabLayout
        mTab.getTabAt(0).select();
        mNoScrollView.setCurrentItem(3);
    }


    protected void initTabLyout() {

        // The bound 3 must equal the length of tvs and the number of fragments; a larger bound
        // would read past the end of tvs.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = mTab.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
            //标题
            TextView mtitle_tv = view.findViewById(R.id.tv_tab_item);
            mtitle_tv.setText(tvs[i]);
            tab.setCustomView(view);
            if (i==0){
                mtitle_tv.setFocusable(true);
            }
            mTab.addTab(tab);
        }

    }

    //设置选中效果
    private void selectTab(int tabPos) {
        // If tabPos is already selected, select() reports a reselection, and that handler is
        // empty, so calling this method from onTabSelected does not loop.
        mTab.getTabAt(tabPos).select();
        mTab.setSelectedTabIndicatorHeight(0);//设置选中指示条高度为0
        // Reads the position back from the tab layout, then jumps with smoothScroll false so the
        // page changes without a swipe animation.
        mNoScrollView.setCurrentItem(mTab.getSelectedTabPosition(), false);
        View view=mTab.getTabAt(tabPos).getCustomView();
        TextView tv=view.findViewById(R.id.tv_tab_item);
        // The custom tab_item view has its own indicator view, which stands in for the built-in
        // one hidden above.
        TextView indicator=view.findViewById(R.id.indicator);
        //显示选中下划线
        indicator.setVisibility(View.VISIBLE);
        tv.setTextAppearance(App.getContext(), R.style.TabLayoutTextSize);
    }


    private void initTabListener(){

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches the page first; selectTab then repeats the move and restyles the tab.
                mNoScrollView.setCurrentItem(tab.getPosition(), false);
                //改变tab标题样式
                selectTab(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Covers a tab with no custom view: inflating tab_item gives the lookups below a
                // view to search instead of null.
                if(tab.getCustomView()==null){
                    tab.setCustomView(R.layout.tab_item);
                }
                TextView tv=tab.getCustomView().findViewById(R.id.tv_tab_item);
                TextView indicator=tab.getCustomView().findViewById(R.id.indicator);
                // Restores the unselected text style and hides the indicator, undoing what
                // selectTab applied.
                tv.setTextAppearance(App.getContext(), R.style.TabLayoutTextSizeDefault1);
                indicator.setVisibility(View.INVISIBLE);

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //初始化fragment
    private void initFragmentList() {

        Ke1Fragment ke1Fragment=new Ke1Fragment();
        Ke4Fragment ke4Fragment=new Ke4Fragment();
        NewsFragment newsFragment=new NewsFragment();

        mFragmentArrayList.add(ke1Fragment);
        mFragmentArrayList.add(ke4Fragment);
        mFragmentArrayList.add(newsFragment);
    }



    @OnClick(R.id.toolBar_setting)
    public void onViewClicked(View view) {
        // Only the settings icon is wired to this handler, so one case is enough.
        switch (view.getId()) {
            case R.id.toolBar_setting:
                startActivity(new Intent(MainActivity.this,SettingActivity.class));

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with mExitTime 0 shows the toast and stores 10000. A
            // press at 11500 ms comes 1500 ms later, which is not over 2000, so the confirm dialog
            // opens instead.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                mExitTime = System.currentTimeMillis();
            } else {
               // The screen finishes only from the dialog's onClick callback.
               new DeleteDialog(MainActivity.this, "退出APP？", new DeleteDialog.OnClickListener() {
                   @Override
                   public void onClick() {
                       MainActivity.this.finish();
                   }
               }).show();
            }
            // Returning true consumes Back on both paths, so the default handling that would close
            // the activity never runs.
            return true;
        }else {
            // All other keys keep their default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

}
