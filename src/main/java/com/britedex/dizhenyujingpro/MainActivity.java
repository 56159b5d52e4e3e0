/*
 * Shows either a dizhen list or a zaihai list in one RecyclerView, and a bottom bar opens the
 * other screens. Each fetch runs on a single-thread executor and posts its result to the UI
 * thread, where the list is saved in PreferencesManager and a new adapter replaces the current
 * one. onClick switches lists, recolours the two tab buttons and records the choice in
 * zaiordizhen, which the refresh button reads to decide which list to reload. The executor is
 * created in onCreate before the first fetch and is shut down in onDestroy.
 */
package com.britedex.dizhenyujingpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.britedex.dizhenyujingpro.adpter.dizhenadapter;
import com.britedex.dizhenyujingpro.adpter.zaihaiadapter;
import com.britedex.dizhenyujingpro.chuanshanjia.PreferencesManager;
import com.britedex.dizhenyujingpro.util.ApiClient;
import com.britedex.dizhenyujingpro.util.TToast;
import com.britedex.dizhenyujingpro.util.dizhenmess;
import com.britedex.dizhenyujingpro.util.zaihaiapiclient;
import com.britedex.dizhenyujingpro.util.zaihaimess;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends yinghuobaseactivity {
    private ImageButton but_yujing, but_zijiu, but_guanzhu, but_wode, but_fresh;
    private Button but_dizhen, but_zaihai;
    private RecyclerView dizhen_recyclerView;
    private dizhenadapter dizhenadapter;
    private zaihaiadapter zaihaiadapter;
    /**
     * There is one worker thread, so fetches run one after another in the order they are queued,
     * and their results reach the screen in that same order.
     */
    private ExecutorService executorService;
    private List<dizhenmess> dizhenItems;
    private List<zaihaimess> zaihaiItems;
    /**
     * Records which list is on screen, "dizhen" or "zaihai"; it starts as "dizhen" to match the
     * fetch started in onCreate.
     */
    private String zaiordizhen = "dizhen";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are bound here before any fetch can report back, because the fetch callbacks write
        // to dizhen_recyclerView.
        appuscreate();
        // 初始化 ExecutorService
        executorService = Executors.newSingleThreadExecutor();

        // Needs executorService from the line above; called earlier, it would throw on the null
        // executor.
        fetchdizhenData();
        PreferencesManager preferencesManager = PreferencesManager.getInstance(this);
        String currenttime = currnettimeget();
        // Stores the value from currnettimeget under the key held in fulladtime.
        preferencesManager.saveString(fulladtime, currenttime);
        //加载banner页面
        fulladrequststart();
    }

    /**
     * 获取灾害预警数据
     */
    private void fetchzaihaiData() {
        executorService.execute(() -> {
            try {
                List<zaihaimess> data = zaihaiapiclient.fetchZaihaiData();
                // 更新界面
                runOnUiThread(() -> {
                    // On a null result the old list and adapter stay on screen and the saved copy
                    // is left unchanged.
                    if (data != null) {
                        zaihaiItems = data;
                        PreferencesManager preferencesManager = PreferencesManager.getInstance(this);
                        preferencesManager.savezaihai("zaihailist", data);
                        // A new adapter is built on every fetch, and only this one gets a click
                        // callback, which sends taps to zaihaitiaozhuan.
                        zaihaiadapter = new zaihaiadapter(zaihaiItems, this, this::zaihaitiaozhuan);
                        dizhen_recyclerView.setAdapter(zaihaiadapter);
                    }

                });
            } catch (Exception e) {
                // A failed fetch is only printed; nothing is posted, so the screen keeps the
                // previous list.
                e.printStackTrace();
            }
        });
    }

    /**
     * 灾害预警的单击跳转函数
     *
     * @param item 被点击的灾害预警条目
     */
    private void zaihaitiaozhuan(zaihaimess item) {
        // The tapped item is sent as a Gson JSON string in the "myData" extra, tagged with page
        // "zaihai".
        Intent intent = new Intent(this, zijiu_zhishi_conactivity.class);
        intent.putExtra("page", "zaihai");
        // 创建一个 Gson 实例用于序列化
        Gson gson = new Gson();
        // 将 zaihaimess 实例序列化为 JSON 字符串
        String jsonString = gson.toJson(item);
        // 将 JSON 字符串添加到 intent 中
        intent.putExtra("myData", jsonString);
        startActivity(intent);
    }

    /**
     * 获取数据滴代码
     */
    private void fetchdizhenData() {
        executorService.execute(() -> {
            ApiClient apiClient = new ApiClient();
            try {
                List<dizhenmess> data = apiClient.fetchDizhenData();
                // 更新界面
                runOnUiThread(() -> {
                    if (data != null) {
                        dizhenItems = data;
                        PreferencesManager preferencesManager = PreferencesManager.getInstance(this);
                        preferencesManager.savedizhen("dizhenlist", data);
                        // Follows the zaihai flow but saves under "dizhenlist", and this adapter
                        // gets no click handler.
                        dizhenadapter = new dizhenadapter(dizhenItems, this);
                        dizhen_recyclerView.setAdapter(dizhenadapter);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void appuscreate() {
        framebanner = findViewById(R.id.framebanner);
        //初始化底部导航栏的按钮等控件
        but_yujing = findViewById(R.id.but_shou);
        // Every button uses this activity as its listener, so all taps arrive in onClick and are
        // told apart by id.
        but_yujing.setOnClickListener(this);
        but_zijiu = findViewById(R.id.but_zijiu);
        but_zijiu.setOnClickListener(this);
        but_guanzhu = findViewById(R.id.but_guangzhu);
        but_guanzhu.setOnClickListener(this);
        but_wode = findViewById(R.id.but_gengduo);
        but_wode.setOnClickListener(this);
        but_fresh = findViewById(R.id.but_fresh);
        but_fresh.setOnClickListener(this);
        //其他功能活动按钮和控件
        but_dizhen = findViewById(R.id.but_dizhen);
        but_dizhen.setOnClickListener(this);
        but_zaihai = findViewById(R.id.but_zaihai);
        but_zaihai.setOnClickListener(this);
        //RecycleView实现地震数据和灾害数据
        //设置recycleViewde 布局
        dizhen_recyclerView = findViewById(R.id.dizhen_recyc);
        dizhen_recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onClick(View view) {
        int itemID = view.getId();
        Intent intent;
        switch (itemID) {
            case R.id.but_dizhen://获取地震预警数据
                // Tapping a tab always fetches again, even when that list is already showing.
                fetchdizhenData();
                zaiordizhen = "dizhen";
                //改变颜色样式
                but_dizhen.setTextColor(getColor(R.color.font_bule));
                but_zaihai.setTextColor(getColor(R.color.font_dark));
                break;
            case R.id.but_zaihai://获取灾害预警的数据
                fetchzaihaiData();
                zaiordizhen = "zaihai";
                //改变颜色样式
                but_dizhen.setTextColor(getColor(R.color.font_dark));
                but_zaihai.setTextColor(getColor(R.color.font_bule));
                break;
            case R.id.but_guangzhu://关注界面
                intent = new Intent(this, guanghzuactivity.class);
                startActivity(intent);
                break;
            case R.id.but_fresh://刷新当前的页面信息
                if (zaiordizhen == "zaihai"){
                    fetchzaihaiData();
                    //改变颜色样式
                    but_dizhen.setTextColor(getColor(R.color.font_dark));
                    but_zaihai.setTextColor(getColor(R.color.font_bule));
                    // The toast appears as soon as the fetch is queued, before its result reaches
                    // the screen.
                    TToast.show(this,"灾害预警刷新完成",2);
                }else{
                    // Any value other than "zaihai", including the starting "dizhen", reloads the
                    // dizhen list.
                    fetchdizhenData();
                    //改变颜色样式
                    but_dizhen.setTextColor(getColor(R.color.font_bule));
                    but_zaihai.setTextColor(getColor(R.color.font_dark));
                    TToast.show(this,"地震预警刷新完成",2);
                }
                break;
            case R.id.but_zijiu:
                intent = new Intent(this, zijiuactivity.class);
                startActivity(intent);
                break;
            case R.id.but_gengduo:
                intent = new Intent(this, wodeactivity.class);
                startActivity(intent);
                break;
            // but_shou has a listener but no case of its own, so its taps end here and do nothing.
            default:
                break;
        }
    }

    //页面退出的执行的函数
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭 ExecutorService
        if (executorService != null) {
            // After shutdown no new fetch is accepted, but a fetch that is already queued or
            // running still finishes.
            executorService.shutdown();
        }
    }

}
