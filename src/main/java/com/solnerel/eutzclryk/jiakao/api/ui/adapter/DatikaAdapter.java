/*
 * Draws an answer sheet of numbered cells, one per question up to size. Each cell is coloured from
 * the status stored at the same index in DrivingDb. A tap on a cell reports its position to the
 * listener set through setOnListener. setDatika changes only the cell count, and the status data
 * is re-read from the database on every bind.
 */
package com.solnerel.eutzclryk.jiakao.api.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnerel.eutzclryk.jiakao.api.R;
import com.solnerel.eutzclryk.jiakao.api.ad.util.Logger;
import com.solnerel.eutzclryk.jiakao.api.db.DrivingDb;

import java.util.ArrayList;
import java.util.List;

public class DatikaAdapter extends RecyclerView.Adapter<DatikaAdapter.ViewHolder> {

    private Context context;

    private List list = new ArrayList();
    private int size;

    public DatikaAdapter(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    public void setDatika(int size) {
        this.size = size;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_datika,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Logger.outPut("debug","---------");
        // The list is rebuilt as 1..size on each bind, so list.get(position) is position + 1. With
        // size 3 it holds [1, 2, 3], and position 2 shows "3".
        list.clear();
        for (int i = 1;i <= size;i++ ){
            list.add(i);
        }

        holder.mItem_tv.setText("" + list.get(position));

        // Loads all rows and indexes them by position, so the database must return at least size
        // rows or this throws. A status other than 0, 1 or 2 matches no case and leaves the
        // background and text colour that a recycled holder already had.
        switch (DrivingDb.getInstance(context).searAll().get(position).getStatus()){
            case 0:{
                holder.mItem_Rl.setBackgroundResource(R.drawable.shape_item_xuanxiang);
                holder.mItem_tv.setTextColor(Color.BLACK);
                break;
            }
            case 1:{
                holder.mItem_Rl.setBackgroundResource(R.drawable.shape_item_xuanxiang_default);
                holder.mItem_tv.setTextColor(Color.WHITE);
                break;
            }
            case 2:{
                holder.mItem_Rl.setBackgroundResource(R.drawable.shape_item_xuanxiang_error);
                holder.mItem_tv.setTextColor(Color.BLACK);
                break;
            }
        }

        holder.mItem_Rl.setOnClickListener(new View.OnClickListener() {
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
        // The count is size, not the list length, because the list is only filled during binding.
        return size;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout mItem_Rl;
        private TextView mItem_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mItem_Rl = itemView.findViewById(R.id.item_rl);
            mItem_tv = itemView.findViewById(R.id.item_tv_number);
        }
    }

    public interface OnClickListener{
        void onClick(int position);
    }
}
