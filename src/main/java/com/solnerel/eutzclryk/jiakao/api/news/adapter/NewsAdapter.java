/*
 * Binds news rows, each with a title, an author, up to three thumbnails and an ad slot, and opens
 * the article's URL in NewsWebActivity when tapped. onBindViewHolder stores the holder and
 * position it binds, then calls setGlide, which loads the thumbnails with Glide caching turned off
 * and shows a feed ad on even positions. The Handler reruns setGlide for the most recently bound
 * row when it gets message code 1. Items are read from the list passed in, so changes to that list
 * show up in this adapter.
 */
package com.solnerel.eutzclryk.jiakao.api.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.helper.InformationFlowHelper;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Tool;
import com.solnerel.eutzclryk.jiakao.api.news.activity.NewsWebActivity;
import com.solnerel.eutzclryk.jiakao.api.news.entity.News;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private Context context;
    private List<News.ResultBean.Data> mNewsList;
    private Activity activity;
    /**
     * The last bound position and holder are kept only so the Handler can redo that row's images
     * and ad.
     */
    private int lastPosition;
    private ViewHolder lastHolder;

    public NewsAdapter(Context context, List<News.ResultBean.Data> mNewsList) {
        this.context = context;
        this.mNewsList = mNewsList;
        Logger.outPut("debug", mNewsList.size() + "zzzzzz");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // These are overwritten on every bind, so they always point at the most recently bound
        // row, which is not always the one on screen.
        lastHolder = holder;
        lastPosition = position;

        // Images and the ad are set up before the text so the Handler path and the bind path share
        // the same code.
        setGlide(holder,position);
        Logger.outPut("debug", "lastPosition=" + lastPosition);

        holder.mNews_title.setText(mNewsList.get(position).getTitle());
        holder.mNews_author_name.setText(mNewsList.get(position).getAuthor_name());
        // The position is captured, so the URL comes from the item at that index in the list when
        // the click happens.
        holder.mLl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsWebActivity.class);
                intent.putExtra("url", mNewsList.get(position).getUrl());
                context.startActivity(intent);
            }
        });

    }

    /**
     * A Handler built without a Looper uses the Looper of the thread that creates the adapter;
     * only code 1 does work, and other codes only reach the base method.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setGlide(lastHolder, lastPosition);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * When all three thumbnail URLs are non-null, each image view gets a fixed 350 by 350 size
     * with margins 1, 1, 2, 1; otherwise the same three loads run with the layout's own sizes.
     */
    public void setGlide(@NonNull ViewHolder holder, int position) {
        if (mNewsList.get(position).getThumbnail_pic_s() != null && mNewsList.get(position).getThumbnail_pic_s02() != null
                && mNewsList.get(position).getThumbnail_pic_s03() != null) {

            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(350, 350);
            lp1.setMargins(1, 1, 2, 1);
            holder.mNews_iv1.setLayoutParams(lp1);


            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(350, 350);
            lp2.setMargins(1, 1, 2, 1);
            holder.mNews_iv2.setLayoutParams(lp2);

            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(350, 350);
            lp3.setMargins(1, 1, 2, 1);
            holder.mNews_iv3.setLayoutParams(lp3);


            // Disk and memory caching are both off, so each bind fetches the image again from its
            // URL.
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv1);
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s02()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv2);
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s03()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv3);
        } else {

            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv1);
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s02()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv2);
            Glide.with(context).load(mNewsList.get(position).getThumbnail_pic_s03()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.mNews_iv3);

        }
        // Position 0 is even, so both ad branches cover even rows; for example row 2 shows an ad
        // and row 3 does not.
        if (position == 0) {
            //信息流广告
            InformationFlowHelper.create(context).showInfoAd
                    (holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
        } else if (position % 2 == 0) {
            //信息流广告
            InformationFlowHelper.create(context).showInfoAd
                    (holder.mADLayout, Tool.px2dip(context, Tool.getScreenWidth(context)), 0, activity);
        } else {
            // Odd rows clear the ad container so a recycled holder from an even row does not keep
            // showing its ad.
            holder.mADLayout.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list each time, so clearing it elsewhere makes this return 0.
        return mNewsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mNews_title;
        private LinearLayout mLl_news;
        private ImageView mNews_iv1;
        private ImageView mNews_iv2;
        private ImageView mNews_iv3;
        private TextView mNews_author_name;
        private FrameLayout mADLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNews_title = itemView.findViewById(R.id.tv_news_title);
            mNews_author_name = itemView.findViewById(R.id.tv_author_name);
            mNews_iv1 = itemView.findViewById(R.id.iv_news_1);
            mNews_iv2 = itemView.findViewById(R.id.iv_news_2);
            mNews_iv3 = itemView.findViewById(R.id.iv_news_3);
            mLl_news = itemView.findViewById(R.id.ll_news);
            mADLayout = itemView.findViewById(R.id.frame_ad);
        }
    }
}
