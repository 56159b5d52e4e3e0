/*
 * Lists the built-in knowledge entries from zhishimess.getZhishiList() and opens the detail screen
 * for a tapped one. The adapter calls zhishitiaozhuan with the chosen item. That method serialises
 * the item to JSON with Gson and passes it, with the page tag "zhishi", to
 * zijiu_zhishi_conactivity.
 */
package com.britedex.dizhenyujingpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.britedex.dizhenyujingpro.adpter.zhishiadapter;
import com.britedex.dizhenyujingpro.util.zhishimess;

import java.util.Arrays;
import java.util.List;

public class zijiu_zhishiactivity extends yinghuobaseactivity {
    private ImageButton fanhuibut;
    private zhishiadapter zhishiadapter;
    private RecyclerView zhishi_recyclerView;
    private List<zhishimess> zhishiItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zijiu_zhishiactivity);
        zhishipagecreate();
    }

    private void zhishipagecreate() {
        fanhuibut = findViewById(R.id.fanhui_but);
        fanhuibut.setOnClickListener(this);
        zhishi_recyclerView = findViewById(R.id.zhishi_cyc);

        // Arrays.asList wraps the returned array as a fixed-size list, so the adapter's list
        // cannot grow or shrink.
        zhishiItems = Arrays.asList(zhishimess.getZhishiList());
        zhishiadapter = new zhishiadapter(zhishiItems, this, this::zhishitiaozhuan);
        zhishi_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        zhishi_recyclerView.setAdapter(zhishiadapter);
    }

    private void zhishitiaozhuan(zhishimess zhishimess) {
        Intent intent = new Intent(zijiu_zhishiactivity.this, zijiu_zhishi_conactivity.class);
        // The detail screen reads "page" to decide which class to parse "myData" into, so these
        // two keys and the "zhishi" value must match what it expects.
        intent.putExtra("page", "zhishi");
        Gson gson = new Gson();
        String conjson = gson.toJson(zhishimess);
        intent.putExtra("myData", conjson);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fanhui_but) {
            finish();
        }
    }
}
