/*
 * Shows zhishimess entries in a RecyclerView, each row with a title and a short text, and forwards
 * row taps. onCreateViewHolder inflates a row and stores its two TextViews in FoodViewHolder.
 * onBindViewHolder fills them from the entry at the position and sets a click handler on the row's
 * root view. A tap delivers the entry object to the OnItemClickListener, which decides what to do
 * with it.
 */
package com.britedex.dizhenyujingpro.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britedex.dizhenyujingpro.R;
import com.britedex.dizhenyujingpro.util.zhishimess;

import java.util.List;

public class zhishiadapter extends RecyclerView.Adapter<zhishiadapter.FoodViewHolder> {


    private List<zhishimess> zhishilist; // 数据源
    private final Context context;

    private final OnItemClickListener listener;

    public zhishiadapter(List<zhishimess> zhishilist, Context context, OnItemClickListener listener) {
        this.zhishilist = zhishilist;
        this.context = context;
        this.listener = listener;
    }



    @NonNull
    @Override
    public zhishiadapter.FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhishiitemdraw, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull zhishiadapter.FoodViewHolder holder, final int position) {
        zhishimess item = zhishilist.get(position);
        holder.title.setText(item.getTitle());
        holder.jianjie.setText(item.getCon());
        // Setting the handler on every bind replaces the one left by the row's previous entry, so
        // a recycled row reports the entry it shows now, not its earlier one.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(item);
        });

    }



    @Override
    public int getItemCount() {
        // An empty list gives a count of zero, so no rows are created or bound.
        return zhishilist.size();
    }

    static class FoodViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView jianjie;

        public FoodViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.zhishi_title);
            jianjie = view.findViewById(R.id.zhishi_jianjie);

        }
    }


    public interface OnItemClickListener{
        void onItemClick(zhishimess item);
    }
}
