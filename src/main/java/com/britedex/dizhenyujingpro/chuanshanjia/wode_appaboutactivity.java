/*
 * About screen: it shows its layout and finishes when the back button is tapped; the activity
 * itself is the click listener, so onClick checks the view id.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.britedex.dizhenyujingpro.R;
import com.britedex.dizhenyujingpro.yinghuobaseactivity;

public class wode_appaboutactivity extends yinghuobaseactivity {
    private ImageButton fanhui_but;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_appaboutactivity);
        fanhui_but=findViewById(R.id.fanhui_but);
        fanhui_but.setOnClickListener(this);
    }
    @Override
    public void onClick(View v){
        if (v.getId()==R.id.fanhui_but)
        {
            finish();
        }
    }
}
