/*
 * Starts the ad SDK with appid. The init callback decides the next step of the launch, handing
 * success to appsplashpage's loadSplashAd. The public static ids are read by the ad classes when
 * they build their slots, for example bannerid in BannerActivity.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告 SDK 的初始化和各广告位 id。初始化成功后加载开屏广告。
 */
public class TTAdManagerHolder {
    private static final String TAG = "log TTAdManagerHolder";
    //应用 id 和广告位 id
    public static String appid = "dizhenyujingpro";
    public static String splashid = "dizhen_splash";
    public static String bannerid = "dizhen_banner";
    public static String fulladid = "dizhen_fullscreen";
    private static TTAdManagerHolder _Instance;

    public static TTAdManagerHolder Inst() {
        if (_Instance == null) {
            _Instance = new TTAdManagerHolder();
        }
        return _Instance;
    }

    /**
     * Static pass-through to the SDK's ad manager. BannerActivity and InsertScreen create their ad
     * loaders from it.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public void init(Context context) {
        TTAdConfig config = new TTAdConfig.Builder().appId(appid).build();
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                appsplashpage.Inst().loadSplashAd();
            }

            @Override
            public void fail(int code, String msg) {
                Log.d(TAG, "init fail:" + code + msg);
                // 初始化失败和开屏广告加载失败一样，直接进入下一页
                appsplashpage.Inst().goToMainActivity();
            }
        });
    }
}
