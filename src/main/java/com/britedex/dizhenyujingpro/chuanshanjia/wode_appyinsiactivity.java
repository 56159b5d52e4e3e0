/*
 * Privacy-policy screen that loads an HTML page bundled in the app's assets into a WebView, with a
 * back button that finishes the activity.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.britedex.dizhenyujingpro.R;
import com.britedex.dizhenyujingpro.yinghuobaseactivity;

public class wode_appyinsiactivity extends yinghuobaseactivity {
    private ImageButton but_back;
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_appyinsiactivity);
        but_back=findViewById(R.id.fanhui_but);
        but_back.setOnClickListener(this);
        webView=findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//web页面中执行Javascript代码
        webView.loadUrl("file:///android_asset/index.html");
    }
    @Override
    public void onClick(View v){
        if (v.getId()==R.id.fanhui_but)
        {
            finish();
        }

    }
}
