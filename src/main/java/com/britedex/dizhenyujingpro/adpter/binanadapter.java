/*
 * Shows a list of strings in a RecyclerView, each row holding a text and a delete button.
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its two views in
 * FoodViewHolder, then onBindViewHolder to fill a row for a position and wire its button. A tap
 * does not change the list: it only passes the row's position to the OnDeleteClickListener given
 * at construction. The caller then removes the string from the shared list and notifies the
 * adapter.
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

public class binanadapter extends RecyclerView.Adapter<binanadapter.FoodViewHolder> {
    /**
     * Kept by reference, not copied, so removals the caller makes show up here once the adapter is
     * notified.
     */
    private List<String> binanlist; // 数据源
    private final Context context;
    private OnDeleteClickListener onDeleteClickListener; // 删除点击监听器

    // 构造函数，传入删除点击监听器
    public binanadapter(List<String> binanlist,Context context, OnDeleteClickListener onDeleteClickListener) {
        this.binanlist = binanlist;
        this.context = context;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @NonNull
    @Override
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.binanitemdraw, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodViewHolder holder, final int position) {
        String item = binanlist.get(position);
        holder.dizhi.setText(item);
        // The holder's current position is read at tap time, so rows below a removed one report
        // their new index. The listener must not be null, or a tap throws.
        holder.shanchu.setOnClickListener(view -> {
            // 触发删除点击事件
            onDeleteClickListener.onDeleteClick(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return binanlist.size();
    }

    static class FoodViewHolder extends RecyclerView.ViewHolder {
        TextView dizhi;
        Button shanchu;

        public FoodViewHolder(@NonNull View view) {
            super(view);
            dizhi = view.findViewById(R.id.dizhi_text);
            shanchu = view.findViewById(R.id.but_shanchu);
        }
    }

    // 删除点击监听器接口
    public interface OnDeleteClickListener {
        /**
         * This can receive RecyclerView.NO_POSITION (-1) if a row is tapped while its removal is
         * still pending, so check the value before indexing the list.
         */
        void onDeleteClick(int position);
    }


}
