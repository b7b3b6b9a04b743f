/*
 * Shows one headline per news category in a vertical list and opens NewsActivity for the tapped
 * category. initData sends seven category requests through RequestManager, and each success
 * appends the first item of its result to newsList. Only when the list holds seven items does the
 * RecyclerView get its layout manager and adapter. onDestroyView empties newsList before
 * unbinding.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.base.BaseFragment;
import com.solnerel.eutzclryk.jiakao.api.https.RequestManager;
import com.solnerel.eutzclryk.jiakao.api.listener.OnNewsListener;
import com.solnerel.eutzclryk.jiakao.api.news.activity.NewsActivity;
import com.solnerel.eutzclryk.jiakao.api.news.adapter.ChooseNewsAdapter;
import com.solnerel.eutzclryk.jiakao.api.news.entity.News;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements OnNewsListener {
    Unbinder unbinder;
    private RecyclerView recycler;
    private ChooseNewsAdapter adapter;
    /**
     * Category keys sent to RequestManager, filled in initData; its seven entries match the count
     * onNewsSuccess waits for.
     */
    private List<String> requestList=new ArrayList<>();
    /**
     * One item per answered request, shared with the adapter once the adapter is built; cleared in
     * onDestroyView.
     */
    private List<News.ResultBean.Data> newsList= new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates fragment_news here instead of calling the base onCreateView, and finds the
        // RecyclerView by id rather than through a binding.
        View view = inflater.inflate(R.layout.fragment_news, container,false);
        unbinder = ButterKnife.bind(this, view);
        recycler=view.findViewById(R.id.recycler);
        return view;
    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        requestList.add("top");
        requestList.add("shishang");
        requestList.add("yule");
        requestList.add("tiyu");
        requestList.add("caijing");
        requestList.add("keji");
        requestList.add("shehui");
        // Sends one request per category. RequestManager answers them in the order asked, so the
        // list follows the order of requestList.
        for (int i = 0; i <requestList.size() ; i++) {
            RequestManager.getInstance().requestNews(requestList.get(i),this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        newsList.clear();
        unbinder.unbind();
    }


    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> resultBeans) {
        // Only the first item of each response is kept; after three answered requests, newsList
        // holds three items and the list is not shown yet.
        newsList.add(resultBeans.get(0));
        // An exact check: the adapter is created only on the seventh addition, so it is set up
        // once.
        if(newsList.size()==7){

            LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            recycler.setLayoutManager(manager);
            adapter = new ChooseNewsAdapter(getContext(), newsList);
            recycler.setAdapter(adapter);
            adapter.setOnListener(new ChooseNewsAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {

                    Intent intent = new Intent(getContext(), NewsActivity.class);
                    // position is the row index, which is the category's index in requestList.
                    intent.putExtra("newsType",position);
                    startActivity(intent);

                }
            });

        }


    }

    /**
     * Failures add nothing, so one failed category keeps newsList below seven and the list is
     * never shown.
     */
    @Override
    public void onNewsFail(int errorCode, String reason) {

    }

    @Override
    public int getContentId() {
        return R.layout.fragment_news;
    }

}
