/*
 * Shows the title and body of one item passed in by the caller as JSON. The "page" extra picks the
 * type. "zhishi" parses a zhishimess and shows its title and jianjie, and any other value parses a
 * zaihaimess and shows its headline and content.
 */
package com.britedex.dizhenyujingpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.britedex.dizhenyujingpro.util.zaihaimess;
import com.britedex.dizhenyujingpro.util.zhishimess;

public class zijiu_zhishi_conactivity extends yinghuobaseactivity {
    private ImageButton fanhuibut;
    private TextView zhisi_title;
    private TextView zhisi_con;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zijiu_zhishi_conactivity);
        zhishiconccreate();
        Intent intent = getIntent();
        // Holds the Gson-serialised item the sender built.
        String conjson = intent.getStringExtra("myData");
        String page = intent.getStringExtra("page");
        // The "page" extra must be present, since equals is called on it. zijiu_zhishiactivity
        // sets it to "zhishi".
        if (page.equals("zhishi")) {
            Gson gson = new Gson();
            zhishimess zhishimess = gson.fromJson(conjson, zhishimess.class);
            zhisi_title.setText(zhishimess.getTitle());
            // Five leading spaces indent the first line of the body.
            String con = "     " + zhishimess.getJianjie();
            zhisi_con.setText(con);
        } else {
            Gson gson = new Gson();
            zaihaimess zaihaimess = gson.fromJson(conjson, zaihaimess.class);

            zhisi_title.setText(zaihaimess.getHeadline());
            String con = "     " + zaihaimess.getContent();
            zhisi_con.setText(con);
        }
    }

    private void zhishiconccreate() {
        fanhuibut = findViewById(R.id.fanhui_but);
        fanhuibut.setOnClickListener(this);
        framebanner = findViewById(R.id.framebanner);

        zhisi_title = findViewById(R.id.zhisi_title);
        zhisi_con = findViewById(R.id.zhisi_con);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fanhui_but) {
            finish();
        }
    }
}
