/*
 * Base class for the screens. It makes the window full screen without a title, hides the soft
 * keyboard when touches land outside text fields, and limits three kinds of requests with per-day
 * counters kept in PreferencesManager. Each limit reads a stored day, count and last time. When
 * the day has changed it resets the count; on the same day it allows a request only while the
 * count is within its limit and more seconds than its gap have passed. A check updates the stored
 * values only when it allows a request. onStart applies the banner limit by itself, while
 * subclasses must call fulladrequststart.
 */
package com.britedex.dizhenyujingpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.britedex.dizhenyujingpro.chuanshanjia.BannerActivity;
import com.britedex.dizhenyujingpro.chuanshanjia.InsertScreen;
import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;
import com.britedex.dizhenyujingpro.chuanshanjia.TTAdManagerHolder;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class yinghuobaseactivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Subclasses assign this in onCreate, before onStart reads it.
     */
    public FrameLayout framebanner;

    //启动页
    public  String splashadday="splashadday";
    /**
     * Each group of three strings holds the preference keys for one limit's stored day, count and
     * last time; the banner and full-screen groups follow the same layout.
     */
    public  String splashadcount="splashadcout";
    public  String splashadtime="splashadtime";
    /**
     * With splashadlimit 2, a stored count of 0, 1 or 2 still passes, and splashadge is a gap in
     * seconds that must be exceeded.
     */
    public  int splashadlimit=2;
    private int splashadge=10;
    //banner页
    public String banneradday="banneradday";
    public String banneradcount="banneradcount";
    public String banneradtime="banneradtime";
    /**
     * With bannerlimit 5, a stored count up to 5 passes, and more than 3 seconds must have passed
     * since the last allowed request.
     */
    public int bannerlimit=5;
    private int bannerge=3; //间隔
    //全屏1
    public String fulladday="fulladday";
    public String fulladcount="fulladcount";
    public String fulladtime="fulladtime";
    /**
     * With fulllimit 1, a stored count of 0 or 1 passes, and more than 10 seconds are needed
     * between requests.
     */
    public int fulllimit=1;
    private int fullge=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Subclasses call setContentView again after super.onCreate, which replaces this layout,
        // so the setupUI call below covers only this base layout.
        setContentView(R.layout.activity_yinghuobaseactivity);
        setupUI(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

    }

    public void fulladrequststart() {
        // Call this only when a request is wanted, because fulladrequststatus updates the stored
        // count and time whenever it returns true.
        if(fulladrequststatus()){
            InsertScreen.Inst().Init(this, TTAdManagerHolder.fulladid);
        }
    }
    /**
     * On the same day it passes while the stored count is at most fulllimit and more than fullge
     * seconds have passed since the stored time, then adds one to the count and stores the current
     * time. On a new day it stores count 0 and today's date and returns true, without changing the
     * stored time. Within one day with limit 1, the first call returns true with count 0, and
     * calls more than 10 seconds apart then give true (count 1), true (count 2) and then false.
     */
    public boolean fulladrequststatus(){
        PreferencesManager preferencesManager=PreferencesManager.getInstance(this);
        String manryday=preferencesManager.getString(this.fulladday,"2024-11-02");
        int countfull=preferencesManager.getInt(fulladcount,0);
        String manrytime=preferencesManager.getString(fulladtime,"2024-11-02 00:00:00");
        String currnetday=currnetdayget();
        String currnettime=currnettimeget();
        // Days are compared as yyyy-MM-dd strings from the default-zone clock, so the day changes
        // at local midnight.
        Boolean ismanryday=manryday.equals(currnetday);
        Boolean requststatus=true;
        if(ismanryday){
            //是当天时间
            Boolean isfullrequst=timeforstartandnext(manrytime,currnettime,fullge);
            if(countfull<=fulllimit && isfullrequst){
                //广告未达到限制
                preferencesManager.saveInt(fulladcount,countfull+1);
                preferencesManager.saveString(fulladtime,currnettime);
                requststatus=true;
            }else {
                requststatus=false;
            }
        }else {
            //不是当天
            preferencesManager.saveInt(fulladcount,0);
            preferencesManager.saveString(fulladday,currnetday);
            requststatus=true;
        }
        return requststatus;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Screens without a banner frame skip the status check, so they use up no banner quota.
        if(framebanner!=null && banneradreqeuststatus()){
            BannerActivity.Inst().Init(this,framebanner);
        }
    }
    /**
     * Same rule as fulladrequststatus, using the banner keys, bannerlimit and bannerge.
     */
    public boolean banneradreqeuststatus(){
        PreferencesManager preferencesManager=PreferencesManager.getInstance(this);
        String bannermryday=preferencesManager.getString(banneradday,"2024-11-01");
        int countbanner=preferencesManager.getInt(banneradcount,0);
        String bannermrytime=preferencesManager.getString(banneradtime,"2024-11-01 00:00:00");
        String currnetday=currnetdayget();
        String currnettime=currnettimeget();
        Boolean ismanryday=bannermryday.equals(currnetday);
        Boolean requststatus=true;
        if(ismanryday){
            //是当天时间
            Boolean isbannerrequst=timeforstartandnext(bannermrytime,currnettime,bannerge);
            if(countbanner<=bannerlimit && isbannerrequst){
                //广告未达到限制
                preferencesManager.saveInt(banneradcount,countbanner+1);
                preferencesManager.saveString(banneradtime,currnettime);
                requststatus=true;
            }else {
                requststatus=false;
            }
        }else {
            //不是当天
            preferencesManager.saveInt(banneradcount,0);
            preferencesManager.saveString(banneradday,currnetday);
            requststatus=true;
        }
        return requststatus;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Goes through the view tree depth first and gives every view that is not an EditText a touch
     * listener that hides the keyboard. Returning false leaves the touch unconsumed, so clicks and
     * scrolling still work. Any touch listener these views already had is replaced.
     */
    public void setupUI(View view) {
        // 设置点击事件监听器
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // 隐藏键盘
                    hideSoftKeyboard(yinghuobaseactivity.this);
                    return false;
                }
            });
        }

        // 递归设置所有子视图的点击事件
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }
    /**
     * Does nothing when no view has focus, because there is then no window token to pass.
     */
    public static void hideSoftKeyboard(Activity activity) {
        // 获取输入法管理器
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);



        // 隐藏键盘
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Same rule as fulladrequststatus, using the splash keys, splashadlimit and splashadge.
     */
    public boolean splashadrequststatus(){
        PreferencesManager preferencesManager=PreferencesManager.getInstance(this);
        String manryday=preferencesManager.getString(this.splashadday,"2024-10-26");
        int countsplashad=preferencesManager.getInt(splashadcount,0);
        String manrytime=preferencesManager.getString(splashadtime,"2024-10-26 00:00:00");
        String currnetday=currnetdayget();
        String currnettime=currnettimeget();
        Boolean ismanryday=manryday.equals(currnetday);
        Boolean requststatus=true;
        if(ismanryday){
            //是当天时间
            Boolean issplashrequst=timeforstartandnext(manrytime,currnettime,splashadge);
            if(countsplashad<=splashadlimit && issplashrequst){
                //广告未达到限制
                preferencesManager.saveInt(splashadcount,countsplashad+1);
                preferencesManager.saveString(splashadtime,currnettime);
                requststatus=true;
            }else {
                requststatus=false;
            }
        }else {
            //不是当天
            preferencesManager.saveInt(splashadcount,0);
            preferencesManager.saveString(splashadday,currnetday);
            requststatus=true;
        }
        return requststatus;
    }
    //获取当前日期
    public String  currnetdayget(){
        // 获取当前时间
        LocalDateTime now = LocalDateTime.now();

        // 定义时间格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        // 格式化时间
       return  now.format(formatter);

    }
    /**
     * Uses the same local clock as currnetdayget, to the second, in the format that
     * timeforstartandnext parses.
     */
    public String currnettimeget(){
        LocalDateTime currnettime=LocalDateTime.now();
        DateTimeFormatter formatter=DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
      return currnettime.format(formatter);
    }
    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss, or LocalDateTime.parse throws. The gap is taken
     * as a positive number of whole seconds and must be strictly greater than jiangetime: with 10,
     * a 10-second gap gives false and an 11-second gap gives true, whichever time comes first.
     */
    public boolean timeforstartandnext(String starttime,String nexttime,int jiangetime){
        //定义时间格式
        DateTimeFormatter formatter=DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        //解析起始时间
        LocalDateTime startime=LocalDateTime.parse(starttime,formatter);
        //解析下一个时间
        LocalDateTime nextime=LocalDateTime.parse(nexttime,formatter);
        Duration duration=Duration.between(startime,nextime).abs();
        //获取相差秒数
        long difference=duration.getSeconds();
        if(difference>jiangetime){
            return true;
        }else {
            return false;
        }
    }
}
