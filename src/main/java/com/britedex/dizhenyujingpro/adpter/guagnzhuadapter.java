/*
 * Lists guanzhumess entries in a RecyclerView, each row showing a name, an address and a delete
 * button. onCreateViewHolder inflates a row and keeps its three views in FoodViewHolder, and
 * onBindViewHolder fills them from the entry at the position and wires the button. The adapter
 * never edits the list: a tap hands the row's position to the OnDeleteClickListener. The caller
 * shares the same list object, so it removes the entry there and notifies the adapter.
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
import com.britedex.dizhenyujingpro.util.guanzhumess;

import java.util.List;

public class guagnzhuadapter extends RecyclerView.Adapter<guagnzhuadapter.FoodViewHolder> {

    private List<guanzhumess> guanzhulist; // 数据源
    private final Context context;
    private OnDeleteClickListener onDeleteClickListener; // 删除点击监听器

    // 构造函数，传入删除点击监听器
    public guagnzhuadapter(List<guanzhumess> guanzhulist, Context context, OnDeleteClickListener onDeleteClickListener) {
        // The list is not copied, so getItemCount and binding see the caller's current contents.
        this.guanzhulist = guanzhulist;
        this.context = context;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @NonNull
    @Override
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guanzhuitemdraw, parent, false);
        return new guagnzhuadapter.FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull guagnzhuadapter.FoodViewHolder holder, final int position) {
        guanzhumess item = guanzhulist.get(position);
        holder.name.setText(item.getname());
        holder.address.setText(item.getaddress());
        // The holder's current position is read at tap time, so rows below a removed one report
        // their new index. The listener must not be null, or a tap throws.
        holder.shanchu.setOnClickListener(view -> {
            // 触发删除点击事件
            onDeleteClickListener.onDeleteClick(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return guanzhulist.size();
    }


    static class FoodViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        Button shanchu;

        public FoodViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name_text);
            address = view.findViewById(R.id.address_text);
            shanchu = view.findViewById(R.id.but_shanchu);
        }
    }

    // 删除点击监听器接口
    public interface OnDeleteClickListener {
        /**
         * The position may be RecyclerView.NO_POSITION (-1) when a row is tapped after its removal
         * was notified but before layout, so check it before indexing the list.
         */
        void onDeleteClick(int position);
    }

}
