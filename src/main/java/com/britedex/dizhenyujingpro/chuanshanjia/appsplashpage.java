/*
 * Splash-ad screen. onCreate builds the layout, creates the ad loader and initialises the SDK
 * holder; loadSplashAd then requests a full-screen splash ad, and its callbacks either put the ad
 * view in the container or move on. Load or render failures, closing the ad, and coming back to
 * the foreground after onStop all lead to goToMainActivity, which opens applogopage and finishes
 * this activity. Inst() returns the static instance set in onCreate, so other code can reach the
 * page that is showing.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.britedex.dizhenyujingpro.R;
import com.britedex.dizhenyujingpro.yinghuobaseactivity;

public class appsplashpage extends yinghuobaseactivity {
    private static final String TAG = "log appsplashpage";
    /**
     * Load timeout in milliseconds, passed as the last argument of loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    private FrameLayout mSplashContainer;
    /**
     * Set to true once the activity has stopped, for instance when an ad click leaves the app; the
     * next onResume then moves on to applogopage.
     */
    private boolean mForceGoMain;
    private TTAdNative mTTAdNative;
    /**
     * Set in onCreate and not reset anywhere in this class.
     */
    private static appsplashpage _Instance;
    public static appsplashpage Inst(){return _Instance;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so Inst() already returns this page while the base class
        // runs its own onCreate.
        _Instance=this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appsplashpage);
        Log.d(TAG, "onCreate");
        mSplashContainer = findViewById(R.id.splashframe);
        // The ad loader is bound to this activity and loadSplashAd depends on it, so loadSplashAd
        // must not run before onCreate.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        hideBottomUIMenu();
        Log.d(TAG, "onCreate 1");
        TTAdManagerHolder.Inst().init(this);
    }

    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain) {
            // Runs only after onStop has set the flag, so a page brought back from the background
            // does not stay on the splash.
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //标记已经跳过了splash,后面不需要再跳了
        mForceGoMain = true;
    }

    /**
     * Requests a splash ad sized to the whole screen. The image size is given in pixels and the
     * express view size in dp: the width comes straight from getScreenWidthDp, and the height is
     * the pixel height converted with px2dip.
     */
    public void loadSplashAd() {
        //请求广告
        float expressViewWidth = ChuanShanJiaUtil.getScreenWidthDp(this);
        int w =ChuanShanJiaUtil.getScreenWidthInPx(this);
        int h = ChuanShanJiaUtil.getScreenHeight(this);
        float expressViewHeight = ChuanShanJiaUtil.px2dip(this ,h);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TTAdManagerHolder.splashid)
                .setImageAcceptedSize(w, h)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //调用开屏广告异步请求接口，对请求回来的开屏广告进行展示
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                Log.d(TAG, "onSplashLoadSuccess开屏广告加载成功");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d(TAG, "onSplashLoadFail开屏广告加载失败:" + csjAdError.getCode() + csjAdError.getMsg());
                // A failed load moves straight on, so a missing ad does not keep the user on this
                // page.
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                Log.d(TAG, "onSplashRenderFail 开屏广告渲染失败:" + error.getCode() + error.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d(TAG, "onSplashRenderSuccess 开屏广告渲染成功");
                // A null ad returns without calling goToMainActivity, so nothing in this callback
                // moves the page on.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is attached only while the container exists and the activity is not
                // finishing; otherwise the page moves on. Clearing the container first leaves a
                // single splash view in it.
                if (view != null && mSplashContainer != null && !appsplashpage.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d(TAG, "onAdShow 开屏广告展示");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d(TAG, "onAdClicked 开屏广告点击");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        Log.d(TAG, "onAdClicked 开屏广告关闭");
                        goToMainActivity();
                    }
                });
                // Used only for ads whose interaction type is a download; the listener just logs
                // progress.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Limits the repeated onDownloadActive calls to a single log line.
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            if (!hasShow) {
                                Log.d(TAG, "onDownloadActive 下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                     String appName) {

                            Log.d(TAG, "onDownloadPaused 下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                     String appName) {
                            Log.d(TAG, "onDownloadFailed 下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            Log.d(TAG, "onDownloadFinished 下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d(TAG, "onInstalled 安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Opens applogopage, empties the splash container and finishes, so Back does not return here.
     * onCreate must have run first, because mSplashContainer has to be set.
     */
    void goToMainActivity() {
        Intent intent = new Intent(appsplashpage.this, applogopage.class);
        startActivity(intent);
        mSplashContainer.removeAllViews();
        finish();
    }
    /**
     * Immersive-sticky full screen: the navigation and status bars are hidden and come back only
     * briefly when the user swipes from the edge.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

    }
}
