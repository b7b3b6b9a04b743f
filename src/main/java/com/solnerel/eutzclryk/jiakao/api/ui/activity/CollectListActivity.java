/*
 * Lists all collected topics from CollectDb in a vertical RecyclerView under a banner ad, or shows
 * an empty message when there are none. A tapped row's position is passed to CollectActivity as
 * the "collectType" extra, which that screen uses as its starting page. While alive, the activity
 * is registered with EventBus, and a DrivingEvent whose isCorrect() is true reloads the topics
 * into the existing adapter.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.helper.BannerHelper;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.db.CollectDb;
import com.solnerel.eutzclryk.jiakao.api.ui.adapter.CollectAdapter;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;
import com.solnerel.eutzclryk.jiakao.api.ui.event.DrivingEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectListActivity extends AppCompatActivity {


    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Its click, like the back icon's, only finishes the activity.
     */
    @BindView(R.id.toolBar_delete)
    ImageView toolBarDelete;
    @BindView(R.id.tv_nullCollect)
    TextView mTvNullCollect;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    /**
     * Created in onCreate only; onGetMessage feeds new data to this same instance instead of
     * building a new one.
     */
    private CollectAdapter collectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        // Registered so that a DrivingEvent refreshes the list through onGetMessage; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);

        toolBar.setBackgroundResource(R.color.colorLogin);
        toolBarTitle.setText("收藏列表");
        toolBarTitle.setTextColor(Color.WHITE);
        toolBarTitle.setVisibility(View.VISIBLE);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.iv_back);
        //banner广告
        BannerHelper.create(CollectListActivity.this).showBanner(bannerLayout, CollectListActivity.this);
        //从收藏数据库中获取数据
        List<Topic> mCollectList = CollectDb.getInstance(CollectListActivity.this).searAll();
        // An activity opened with no topics keeps the empty message until recreated, because
        // onGetMessage only refreshes an existing adapter.
        if (mCollectList.size() > 0) {
            mTvNullCollect.setVisibility(View.INVISIBLE);
            Logger.outPut("collect", "list=" + mCollectList.size());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recycler.setLayoutManager(manager);
            collectAdapter = new CollectAdapter(this, mCollectList);
            recycler.setAdapter(collectAdapter);
            //运用接口回调点击事件
            collectAdapter.setOnListener(new CollectAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {
                    // 第一个参数=当前对象 第二个参数=要跳转的Activity
                    Intent intent = new Intent(CollectListActivity.this, CollectActivity.class);
                    // Zero-based row position; tapping the third row sends 2, and CollectActivity
                    // opens showing "3/n".
                    intent.putExtra("collectType", position);
                    startActivity(intent);
                }
            });
        }else {
            // Hides the list so only the empty message shows.
            mTvNullCollect.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.toolBar_onBack, R.id.toolBar_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.toolBar_delete:
                finish();
                break;
            default:
                break;
        }
    }



    /**
     * MAIN thread mode delivers on the UI thread, as the adapter refresh requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(DrivingEvent drivingEvent) {
        // the adapter only exists when the list was not empty on creation
        if (drivingEvent.isCorrect() && collectAdapter != null) {
            List<Topic> mCollectList = CollectDb.getInstance(CollectListActivity.this).searAll();
            // The new list replaces the old one, then notifyDataSetChanged redraws every row,
            // which also covers removed or reordered topics.
            collectAdapter.setAdapter(mCollectList);
            collectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate so EventBus stops delivering to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
