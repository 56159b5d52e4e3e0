/*
 * Binds a list of dizhenmess records to RecyclerView rows, showing four text fields per row with
 * no click handling. onCreateViewHolder inflates a row and caches its four TextViews in
 * FoodViewHolder, and onBindViewHolder copies one record's fields into them. The list is read on
 * every bind and count, so changes the caller makes to it appear once the adapter is notified.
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
import com.britedex.dizhenyujingpro.util.dizhenmess;

import java.util.List;

public class dizhenadapter extends RecyclerView.Adapter<dizhenadapter.FoodViewHolder> {
    private List<dizhenmess> dizhenlist; // 数据源
    private final Context context;

    public dizhenadapter(List<dizhenmess> dizhenlist, Context context) {
        this.dizhenlist = dizhenlist;
        this.context = context;
    }


    @NonNull
    @Override
    public FoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dizhenitemdraw, parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodViewHolder holder, final int position) {
        dizhenmess item = dizhenlist.get(position);
        holder.level.setText(item.getLevel());
        holder.adress.setText(item.getAddress());
        // The two coordinates are joined into one label, so weidu 30.5 and jingdu 104.1 give
        // "维度：30.5| 经度：104.1", and a null value prints as "null".
        holder.jingwei.setText("维度："+item.getWeidu()+"| 经度："+item.getJingdu());
        holder.time.setText(item.getDizhenTime());

    }



    @Override
    public int getItemCount() {
        return dizhenlist.size();
    }

    static class FoodViewHolder extends RecyclerView.ViewHolder {
        TextView level;
        TextView adress;
        TextView jingwei;
        TextView time;


        /**
         * Views are looked up once per inflated row, so rebinding during scrolling skips
         * findViewById.
         */
        public FoodViewHolder(@NonNull View view) {
            super(view);
            level = view.findViewById(R.id.dizhen_level);
            adress = view.findViewById(R.id.dizhen_addres);
            jingwei = view.findViewById(R.id.dizhen_jingwei);
            time = view.findViewById(R.id.dizhen_time);

        }
    }
}
