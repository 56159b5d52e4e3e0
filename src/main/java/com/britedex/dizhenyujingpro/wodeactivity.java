/*
 * Menu screen that links four rows and three bottom buttons to other activities. All seven views
 * share this class's onClick, which switches on the view id and starts the matching screen with a
 * plain intent. This class never calls finish, so each choice opens on top of it. Its banner frame
 * is R.id.chuan_view, which is assigned to the inherited framebanner so the base onStart can use
 * it.
 */
package com.britedex.dizhenyujingpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.britedex.dizhenyujingpro.chuanshanjia.wode_appaboutactivity;
import com.britedex.dizhenyujingpro.chuanshanjia.wode_appyinsiactivity;

public class wodeactivity extends yinghuobaseactivity {
    private LinearLayout view_about,view_yinsi,view_xieyi,view_fankui;
    private ImageButton but_zijiu,but_guanzhu,but_yujing;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodeactivity);
        appuscreate();
    }
    /**
     * Must run from onCreate, so framebanner is set before the base onStart reads it.
     */
    public void appuscreate(){
        view_about=findViewById(R.id.view_about);
        view_about.setOnClickListener(this);
        view_yinsi=findViewById(R.id.view_yinsi);
        view_yinsi.setOnClickListener(this);
        view_xieyi=findViewById(R.id.view_xieyi);
        view_xieyi.setOnClickListener(this);
        view_fankui=findViewById(R.id.view_fankui);
        view_fankui.setOnClickListener(this);
        // Stored in the inherited field, so a banner goes into this frame whenever
        // banneradreqeuststatus allows it.
        framebanner=findViewById(R.id.chuan_view);
        but_zijiu=findViewById(R.id.but_zijiu);
        but_zijiu.setOnClickListener(this);
        but_guanzhu=findViewById(R.id.but_guangzhu);
        but_guanzhu.setOnClickListener(this);
        but_yujing=findViewById(R.id.but_shou);
        but_yujing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_about:
                Intent intent_about=new Intent(this, wode_appaboutactivity.class);
                startActivity(intent_about);
                break;
            case R.id.view_yinsi:
                Intent intent_yinsi=new Intent(this, wode_appyinsiactivity.class);
                startActivity(intent_yinsi);
                break;
            case R.id.view_xieyi:
                Intent intent_xieyi=new Intent(this, wode_xeyiactivity.class);
                startActivity(intent_xieyi);
                break;
            case R.id.view_fankui:
                Intent intent_fankui=new Intent(this, wode_appfankuipage.class);
                startActivity(intent_fankui);
                break;
            // The bottom-bar cases each start a new instance of the target screen, with no flags
            // and without closing this one.
            case R.id.but_guangzhu:
                Intent guanghzu_intent=new Intent(this, guanghzuactivity.class);
                startActivity(guanghzu_intent);
                break;
            case R.id.but_zijiu:
                Intent zijiu_intent=new Intent(this,zijiuactivity.class);
                startActivity(zijiu_intent);
                break;
            case R.id.but_shou:
                Intent intent_yujing=new Intent(this, MainActivity.class);
                startActivity(intent_yujing);
                break;
        }
    }
}
