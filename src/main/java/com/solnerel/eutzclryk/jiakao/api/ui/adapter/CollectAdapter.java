/*
 * Shows a list of Topic entries as numbered rows from item_collect and reports taps on a row's
 * open area to a listener. The list comes from the constructor or from setAdapter. getItemCount
 * and binding both read it, so it must hold an item for every position the RecyclerView binds.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.ui.entity.Topic;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {

    private Context context;

    private List<Topic> list = new ArrayList<>();
    private int size;

    public CollectAdapter(Context context, List<Topic> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces only the reference. Rows refresh when the RecyclerView next rebinds.
     */
    public void setAdapter(List<Topic> list){
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect,parent,false);
        return new CollectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Logger.outPut("collect","onBindViewHolder");
        // Addition runs before string concatenation here because the two leftmost operands are
        // both int. Position 0 with question "Q" shows "1.Q".
        holder.mtv_title.setText(position +1 + "." +list.get(position).getQuestion());
        // The listener field is read when the tap happens, so a listener set after binding still
        // fires. The reported position is fixed at bind time.
        holder.mOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onClick(position);
                }
            }
        });
    }


    private OnClickListener listener;

    public void setOnListener(OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout mOpen;
        private TextView mtv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mOpen = itemView.findViewById(R.id.rl_open);
            mtv_title = itemView.findViewById(R.id.tv_collect_title);
        }
    }

    public interface OnClickListener{
        void onClick(int position);
    }
}
