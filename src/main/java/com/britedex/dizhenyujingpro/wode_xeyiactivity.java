/*
 * Static screen whose only handled click is the back button, which finishes the activity.
 */
package com.britedex.dizhenyujingpro;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class wode_xeyiactivity extends yinghuobaseactivity {
    private ImageButton fanhui_but;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_xeyiactivity);
        fanhui_but=findViewById(R.id.fanhui_but);
        fanhui_but.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only fanhui_but gets this listener, so its id is the only case needed.
        switch (v.getId()){
            case R.id.fanhui_but:
                finish();
                break;

        }
    }
}
