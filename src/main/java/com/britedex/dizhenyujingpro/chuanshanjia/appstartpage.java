/*
 * First screen at launch. It reads a first-start flag from private preferences. On a first start
 * it shows a consent dialog whose message links to the user-agreement and privacy-policy pages,
 * and only agreeing records the flag and moves on. On later starts it waits two seconds and moves
 * on. Moving on goes through startnewpage, which chooses the splash-ad page or applogopage from
 * splashadrequststatus(), and this page then finishes.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.britedex.dizhenyujingpro.R;
import com.britedex.dizhenyujingpro.wode_xeyiactivity;
import com.britedex.dizhenyujingpro.yinghuobaseactivity;

public class appstartpage extends yinghuobaseactivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstStart();
    }
    public void isFirstStart() {  //判断是否第一次安装app，第一次安装运行弹出隐私协议窗口
        //设置SharedPreferences对象

        SharedPreferences preferences = getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        //取出数据
        boolean isFirstStart = preferences.getBoolean("FIRST_START", true);
        if (isFirstStart) {
            AlertDialog.Builder builder = new AlertDialog.Builder(appstartpage.this);
            TextView title = new TextView(this);
            title.setText(Html.fromHtml("<font color='#FFBD49F2'>用户协议和隐私政策"+"</font>"));
            title.setPadding(0, 30, 0, 15);
            title.setGravity(Gravity.CENTER);//居中显示
            title.setTextSize(18f);
            title.setTextColor(Color.BLACK);
            // The message is built in pieces: plain text, a tappable "《用户协议》", "与", a tappable
            // "《隐私政策》", then the closing text. Each link span covers its whole string, from 0 to
            // length().
            SpannableStringBuilder builder1=new SpannableStringBuilder("欢迎您下载使用APP，根据个人信息安全规范的要求，尊重并保护用户的个人隐私安全，请您在使用前仔细阅读");
            //设置部分文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //点击事件处理
                    Intent intent=new Intent(appstartpage.this, wode_xeyiactivity.class);
                    // Opens the agreement page on top of this one; the dialog stays, so the user
                    // can come back and decide.
                    startActivity(intent);
                }
            };
            SpannableString spannableString = new SpannableString("《用户协议》");
            spannableString.setSpan(clickableSpan, 0, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#008b8b")),
                    0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder1.append(spannableString);
            builder1.append("与");
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //点击事件处理
                    Intent intent=new Intent(appstartpage.this, wode_appyinsiactivity.class);
                    startActivity(intent);
                }
            };
            SpannableString spannableString1 = new SpannableString("《隐私政策》");
            spannableString1.setSpan(clickableSpan1, 0, spannableString1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#008b8b")),
                    0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder1.append(spannableString1);
            builder1.append("条款，同意后开启我们的服务。");
            TextView info = new TextView(this);
            //添加span后必须设置movementMethod否则点击事件不会生效
            info.setMovementMethod(LinkMovementMethod.getInstance());
            info.setText(builder1);
            // Tapped links are highlighted with the white colour resource instead of the default
            // highlight.
            info.setHighlightColor(ContextCompat.getColor(getApplicationContext(),
                    R.color.white));
            // Padding is in pixels and text size in sp.
            info.setPadding(40, 0, 40, 0);
            info.setTextSize(16f);
            info.setLineSpacing(8f, 1f);
            info.setTextColor(Color.parseColor("#5C5C5C"));
            // Rounded white background for the dialog window, with a 30-pixel corner radius.
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            float radius=30;
//指定圆角
            gd.setCornerRadius(radius);
//指定填充颜色
            gd.setColor(Color.WHITE);
            // The dialog cannot be cancelled, so Back or an outside tap does not dismiss it and
            // one of the buttons must be pressed. Disagreeing only finishes this page and leaves
            // the flag true, so the dialog appears again on the next launch.
            builder.setCustomTitle(title)
                    //样式
                    .setView(info)
                    //点击其他地方不能关闭窗口
                    .setCancelable(false)
                    //同意
                    .setPositiveButton("同意", (dialog, which) -> {
                        //第一次编辑后，保存编辑
                        preferences.edit().putBoolean("FIRST_START", false)
                                .apply();
                        // The flag is written before navigating, so later starts skip the dialog.
                        startnewpage();
                        finish();
                    })
                    //不同意
                    .setNeutralButton("不同意", (dialog, which) -> {
                        //结束程序
                        finish();
                    });
            Dialog dialog = builder.create();
            // The window exists only after create(), so its background is set between create() and
            // show().
            dialog.getWindow().setBackgroundDrawable(gd);
            dialog.show();
        } else {
            preferences.edit().putBoolean("FIRST_START", false).apply();
            // The Handler is bound to the calling thread's looper; after 2000 ms it moves on and
            // finishes this page.
            new Handler().postDelayed(() -> {
            startnewpage();
            finish();
        }, 2000);
        }
    }
    public void startnewpage()
    {
        // splashadrequststatus() is inherited; true opens the splash-ad page and false goes
        // straight to applogopage.
        if (splashadrequststatus()) {
            Intent intent = new Intent(appstartpage.this, appsplashpage.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(appstartpage.this, applogopage.class);
            startActivity(intent);
        }
    }
    /**
     * The Back key is consumed by returning true, so it cannot close this page, for example during
     * the two-second wait.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 进行按键拦截
        if (keyCode == KeyEvent.KEYCODE_BACK) {  // 拦截返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
