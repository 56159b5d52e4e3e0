/*
 * Shows zaihaimess records in a RecyclerView as rows with a headline and a time, and reports taps
 * on whole rows. onCreateViewHolder inflates a row and caches both TextViews in FoodViewHolder.
 * onBindViewHolder fills them and sets a click handler on the row's root view. The listener
 * receives the record object itself, not its index, so the caller needs no position lookup.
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
import com.britedex.dizhenyujingpro.util.zaihaimess;

import java.util.List;

public class zaihaiadapter extends RecyclerView.Adapter<zaihaiadapter.FoodViewHolder> {
    private List<zaihaimess> zaihailist; // 数据源
    private final Context context;

    /**
     * This must be non-null, because each row tap calls it directly.
     */
    private final OnItemClickListener listener;

    public zaihaiadapter(List<zaihaimess> zaihailist, Context context, OnItemClickListener listener) {
        this.zaihailist = zaihailist;
        this.context = context;
        this.listener = listener;

    }


    @NonNull
    @Override
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zaihaiitemdraw, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodViewHolder holder, final int position) {
        zaihaimess item = zaihailist.get(position);
        holder.title.setText(item.getHeadline());
        holder.time.setText(item.getZaihaitime());
        // The record captured here is the last one bound, because each rebind of a recycled row
        // replaces this click handler.
        holder.itemView.setOnClickListener(view -> {
            listener.onItemClick(item);
        });

    }



    @Override
    public int getItemCount() {
        return zaihailist.size();
    }

    static class FoodViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;


        public FoodViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.zaihai_title);
            time = view.findViewById(R.id.zaihai_time);

        }
    }



    public interface OnItemClickListener{
        void onItemClick(zaihaimess item);
    }

}
