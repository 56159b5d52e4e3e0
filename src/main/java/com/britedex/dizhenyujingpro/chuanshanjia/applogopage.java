/*
 * Inflates the logo layout and queues the move to MainActivity on the creating thread's looper.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.britedex.dizhenyujingpro.MainActivity;
import com.britedex.dizhenyujingpro.R;
import com.britedex.dizhenyujingpro.yinghuobaseactivity;

/**
 * Logo 页：显示 logo 和应用名，1 秒后进入首页。
 */
public class applogopage extends yinghuobaseactivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applogopage);
        new Handler().postDelayed(() -> {
            startActivity(new Intent(applogopage.this, MainActivity.class));
            // Finishing removes the logo page from the back stack, so Back from MainActivity does
            // not return here.
            finish();
        }, 1000);
    }
}
