/*
 * Lists news items with a category label, the item title and a thumbnail, and reports which row
 * was tapped. Each bind fills the label from titleList, loads the thumbnail through Glide at its
 * original size and then sizes the image view from the bitmap's aspect ratio. A row click goes to
 * the listener set with setOnListener, if any.
 */
package com.solnerel.eutzclryk.jiakao.api.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.news.entity.News;

import java.util.ArrayList;
import java.util.List;

public class ChooseNewsAdapter extends RecyclerView.Adapter<ChooseNewsAdapter.ViewHolder> {
    private Context context;
    private List<News.ResultBean.Data> newsList;
    /**
     * Category labels read by row position; they are filled only by initList.
     */
    private List<String> titleList = new ArrayList<>();
    private OnClickListener listener;

    public ChooseNewsAdapter(Context context, List<News.ResultBean.Data> newsList){
        this.context = context;
        this.newsList = newsList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_news,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Adds the seven labels in the same order as the categories in NewsActivity; each call appends
     * another seven.
     */
    public void initList(){
        titleList.add("头 条");
        titleList.add("时 尚");
        titleList.add("娱 乐");
        titleList.add("体 育");
        titleList.add("财 经");
        titleList.add("科 技");
        titleList.add("社 会");

    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Filling the labels here means the list has entries before titleList.get is called.
        initList();
        viewHolder.mtv_toutiao.setText(titleList.get(position));
        viewHolder.mtv_title.setText(newsList.get(position).getTitle());
        Logger.outPut("ChooseNews","newsList="+newsList.get(position).getTitle());
        // The bitmap loads at its original size, so the view can be sized from the real aspect
        // ratio. The target is the row's view, so a new load into it cancels the one before.
        Glide.with(context).load(newsList.get(position).getThumbnail_pic_s()).asBitmap().override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).into(new ViewTarget<ImageView, Bitmap>(viewHolder.mIv) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                // The width is fixed at 350 and the height keeps the aspect ratio through integer
                // maths; for a 700 by 500 bitmap the height is 500 * 350 / 700 = 250.
                int height = resource.getHeight() * 350 / width;
                ViewGroup.LayoutParams lp = viewHolder.mIv.getLayoutParams();

                 // The existing layout params object is changed in place rather than replaced.
                 lp.height = height;
                 lp.width = 350;
                 viewHolder.mIv.setImageBitmap(resource);
            }
        });

        // The position is captured at bind time, so the listener gets the index the row had when
        // it was last bound.
        viewHolder.mNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if(listener != null){
                    listener.onClick(position);
                }
            }
        });
    }
    public interface  OnClickListener{
        void onClick(int newsPosition);
    }

    public void setOnListener(OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the news list, and each row also reads titleList at the same
        // index.
        return newsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout mNews;
        private TextView mtv_title;
        private TextView mtv_toutiao;
        private ImageView mIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mNews = itemView.findViewById(R.id.ll_choose_news);
            mtv_title = itemView.findViewById(R.id.item_tv_title);
            mtv_toutiao = itemView.findViewById(R.id.item_tv_toutiao);
            mIv = itemView.findViewById(R.id.iv_news);

        }
    }
}
