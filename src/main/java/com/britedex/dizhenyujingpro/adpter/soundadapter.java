/*
 * Lists strings in a RecyclerView, each row with a title and a play button. onCreateViewHolder
 * inflates the row layout and caches the two views in FoodViewHolder, and onBindViewHolder sets
 * the title and a click handler on the button. A tap passes a position to the onbofang callback of
 * the listener supplied at construction, which does the playing. The adapter holds no playback
 * state.
 */
package com.britedex.dizhenyujingpro.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britedex.dizhenyujingpro.R;

import java.util.List;

public class soundadapter extends RecyclerView.Adapter<soundadapter.FoodViewHolder> {
    private List<String> soundlist; // 数据源
    private final Context context;
    private OnDeleteClickListener onDeleteClickListener; // 播放点击监听器

    // 构造函数，传入播放点击监听器
    public soundadapter(List<String> soundlist,Context context, OnDeleteClickListener onDeleteClickListener) {
        this.soundlist = soundlist;
        this.context = context;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @NonNull
    @Override
    public soundadapter.FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouditemdraw, parent, false);
        return new soundadapter.FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull soundadapter.FoodViewHolder holder, final int position) {
        String item = soundlist.get(position);
        holder.title.setText(item);
        // The index handed to onbofang is the position this row had when it was bound, captured by
        // the lambda, rather than one read at tap time.
        holder.bofang.setOnClickListener(view -> {
            // 触发播放点击事件
            onDeleteClickListener.onbofang(position);
        });
    }

    @Override
    public int getItemCount() {
        return soundlist.size();
    }

    static class FoodViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        Button bofang;

        public FoodViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.haoma_text);
            bofang = view.findViewById(R.id.but_shanchu);
        }
    }

    // 播放点击监听器接口
    public interface OnDeleteClickListener {
        void onbofang(int position);
    }

}
