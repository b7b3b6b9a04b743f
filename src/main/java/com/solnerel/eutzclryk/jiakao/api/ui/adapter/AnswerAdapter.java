/*
 * Adapts a list of Driving.ResultBean questions to RecyclerView rows inflated from item_answer.
 * Each ViewHolder looks up, once at creation, the text views for the question type, title, four
 * options, answer and explanation, plus a title image. setToImg shows a local image file through
 * Glide. OnClickListener defines the callback a host registers through setOnLockListener,
 * reporting a position and whether the answer was right.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Driving;

import java.io.File;
import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    /**
     * Backing rows for the adapter. getItemCount reads its size, so it must be non-null before the
     * RecyclerView first asks for a count.
     */
    private List<Driving.ResultBean> mDrivingAnswer;

    private Context context;

    private OnClickListener listener;

    private Activity activity;

    public AnswerAdapter(Context context, List<Driving.ResultBean> drivingAnswer) {
        this.context = context;
        mDrivingAnswer = drivingAnswer;
    }

    /**
     * Only swaps the reference. The RecyclerView sees the new rows when it next queries the
     * adapter, for example after the caller notifies it of a change.
     */
    public void SetDriving(List<Driving.ResultBean> drivingAnswer){
        mDrivingAnswer = drivingAnswer;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives each row its own view type. A holder made for row 3 is
        // therefore never reused for row 4, and onCreateViewHolder runs once per distinct
        // position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }
    public void setOnLockListener(OnClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return mDrivingAnswer.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mTv_danxuan;
        private TextView mTv_title;
        private ImageView mIv_title;
        private TextView mTv_A;
        private TextView mTv_B;
        private TextView mTv_C;
        private TextView mTv_D;
        private TextView mTv_answer;
        private TextView mTv_jiexi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTv_danxuan = itemView.findViewById(R.id.item_answer_danxuan);
            mTv_title = itemView.findViewById(R.id.answer_title);
            mIv_title = itemView.findViewById(R.id.item_iv_title);
            mTv_A = itemView.findViewById(R.id.item_answer_tv_A_content);
            mTv_B = itemView.findViewById(R.id.item_answer_tv_B_content);
            mTv_C = itemView.findViewById(R.id.item_answer_tv_C_content);
            mTv_D = itemView.findViewById(R.id.item_answer_tv_D_content);
            mTv_answer = itemView.findViewById(R.id.item_daan);
            mTv_jiexi = itemView.findViewById(R.id.item_jiexi);
        }
    }

    /**
     * Loads an image into iv only when url is non-empty and a file exists at that path. Otherwise
     * iv keeps whatever it showed before.
     */
    private void setToImg(String url,ImageView iv){
        if (TextUtils.isEmpty(url)){
            return;
        }
        File file = new File(url);
        if (file.exists()){
            Glide.with(context).load(url).into(iv);
        }

    }

    /**
     * Callback shape for reporting a row's position together with whether the chosen answer was
     * right.
     */
    public interface OnClickListener{
        void onClick(int position,boolean isRight);
    }
}
