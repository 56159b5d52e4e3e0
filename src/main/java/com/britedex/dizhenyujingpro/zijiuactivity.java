/*
 * Serves as a hub. It binds four navigation buttons and six feature buttons, sets this activity as
 * their click listener, and onClick starts the matching screen for each. but_zijiu is wired up but
 * has no case in the switch, so tapping it starts nothing.
 */
package com.britedex.dizhenyujingpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class zijiuactivity extends yinghuobaseactivity {
    private ImageButton but_yujing;
    private ImageButton but_zijiu;
    private ImageButton but_guanzhu;
    private ImageButton but_wode;
    private ImageButton yijian_but;
    private ImageButton sos_but;
    private ImageButton zhishi_but;
    private ImageButton zhinan_but;
    private ImageButton sound_but;
    private ImageButton bian_but;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zijiuactivity);
        zijiupagecreate();
    }

    /**
     * Field names and view ids differ for three navigation buttons: but_yujing uses R.id.but_shou,
     * but_guanzhu uses R.id.but_guangzhu and but_wode uses R.id.but_gengduo. onClick switches on
     * the ids, not the fields.
     */
    private void zijiupagecreate() {
        //广告
        framebanner = findViewById(R.id.framebanner);

        //四个按钮
        but_yujing = findViewById(R.id.but_shou);
        // Each button passes this activity as its listener, so every tap lands in onClick below,
        // which tells the buttons apart by view id.
        but_yujing.setOnClickListener(this);
        but_zijiu = findViewById(R.id.but_zijiu);
        but_zijiu.setOnClickListener(this);
        but_guanzhu = findViewById(R.id.but_guangzhu);
        but_guanzhu.setOnClickListener(this);
        but_wode = findViewById(R.id.but_gengduo);
        but_wode.setOnClickListener(this);

        sos_but = findViewById(R.id.sos_but);
        sos_but.setOnClickListener(this);
        sound_but = findViewById(R.id.sound_but);
        sound_but.setOnClickListener(this);
        yijian_but = findViewById(R.id.yijian_but);
        yijian_but.setOnClickListener(this);
        zhishi_but = findViewById(R.id.zhishi_but);
        zhishi_but.setOnClickListener(this);

        zhinan_but = findViewById(R.id.zhinan_but);
        zhinan_but.setOnClickListener(this);
        bian_but = findViewById(R.id.bian_but);
        bian_but.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_shou:
                // Every case starts its screen without calling finish, so pressing back from the
                // new screen returns here.
                Intent toshouye = new Intent(zijiuactivity.this, MainActivity.class);
                startActivity(toshouye);
                break;
            case R.id.but_guangzhu:
                Intent toguanzhu = new Intent(zijiuactivity.this, guanghzuactivity.class);
                startActivity(toguanzhu);
                break;
            case R.id.but_gengduo:
                Intent towode = new Intent(zijiuactivity.this, wodeactivity.class);
                startActivity(towode);
                break;
            // The feature cases open the flashlight SOS screen, the SMS sending screen, the
            // compass, the knowledge list, the spoken phrases screen and zijiu_binanactivity.
            case R.id.sos_but:
                Intent tosos = new Intent(zijiuactivity.this, zijiusosactivity.class);
                startActivity(tosos);
                break;
            case R.id.yijian_but:
                Intent toyijian = new Intent(zijiuactivity.this, zijiu_yijianfasongactivity.class);
                startActivity(toyijian);
                break;
            case R.id.zhinan_but:
                Intent tozhinan = new Intent(zijiuactivity.this, zijiu_zhinanactivity.class);
                startActivity(tozhinan);
                break;
            case R.id.zhishi_but:
                Intent tozhishi = new Intent(zijiuactivity.this, zijiu_zhishiactivity.class);
                startActivity(tozhishi);
                break;
            case R.id.sound_but:
                Intent tosound = new Intent(zijiuactivity.this, zijiu_sondactivity.class);
                startActivity(tosound);
                break;
            case R.id.bian_but:
                Intent tobinan = new Intent(zijiuactivity.this, zijiu_binanactivity.class);
                startActivity(tobinan);
                break;

        }
    }
}
