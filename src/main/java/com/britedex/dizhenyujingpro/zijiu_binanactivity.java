/*
 * Keeps a list of strings that the user edits, stored under the key "binanlist". onStart loads the
 * list and attaches a fresh adapter, the delete callback removes entries, and a panel opened by
 * but_dizhen accepts new text. Every change is saved right away through
 * PreferencesManager.savejson. The back button finishes the activity.
 */
package com.britedex.dizhenyujingpro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britedex.dizhenyujingpro.adpter.binanadapter;
import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;

import java.util.List;

public class zijiu_binanactivity extends yinghuobaseactivity {
    private ImageButton fanhui_but;
    private Button but_dizhen;
    private RecyclerView binan_recyclerView;
    private EditText tan_edittext;
    private View tanzhuang_view;
    private Button haoti_but;
    private List<String> binanlist;
    private binanadapter binanadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zijiu_binanactivity);
        // The views are bound here so they exist before onStart attaches the adapter and before
        // the base onStart reads framebanner.
        binanpagecreate();
    }
    private void binanpagecreate(){
        fanhui_but=findViewById(R.id.fanhui_but);
        fanhui_but.setOnClickListener(this);
        framebanner=findViewById(R.id.framebanner);
        but_dizhen=findViewById(R.id.but_dizhen);
        but_dizhen.setOnClickListener(this);
        binan_recyclerView=findViewById(R.id.binan_recyc);
        binan_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tan_edittext=findViewById(R.id.tan_edittext);
        tanzhuang_view=findViewById(R.id.tanzhuang_view);
        haoti_but=findViewById(R.id.haoti_but);
        haoti_but.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every start, which replaces the list the previous adapter used.
        binanlist=PreferencesManager.getInstance(this).getjson("binanlist");
        binanadapter=new binanadapter(binanlist,this,this::onDeleteClick);
        binan_recyclerView.setAdapter(binanadapter);
    }
    /**
     * The list is saved straight away, as on the SMS screen, so the next onStart keeps the
     * deletion.
     */
    public void onDeleteClick(int position){
        binanlist.remove(position);
        binanadapter.notifyItemRemoved(position);
        PreferencesManager.getInstance(this).savejson("binanlist",binanlist);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fanhui_but:
                finish();
                break;
            case R.id.but_dizhen:
                tanzhuang_view.setVisibility(View.VISIBLE);
                break;
            // The panel closes on every tap. The input is trimmed, and only non-empty text is
            // added at the end, notified at its new last index and saved. Empty or blank input
            // adds nothing and stays in the box, while accepted text clears the box.
            case R.id.haoti_but:
                tanzhuang_view.setVisibility(View.GONE);
                String anquandizhi=tan_edittext.getText().toString().trim();
                if(!TextUtils.isEmpty(anquandizhi)){
                    binanlist.add(anquandizhi);
                    binanadapter.notifyItemInserted(binanlist.size()-1);
                    PreferencesManager.getInstance(this).savejson("binanlist",binanlist);
                    tan_edittext.setText("");
                }
                break;
        }
    }
}
