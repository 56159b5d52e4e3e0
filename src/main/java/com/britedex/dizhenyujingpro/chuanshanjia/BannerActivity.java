/*
 * Loads one express banner ad through the ad SDK into a FrameLayout given by the page. Init sizes
 * the slot to the screen width and gets a loader from TTAdManagerHolder's shared ad manager. Its
 * listener then empties the container on error, or fills it with the first ad's view.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 把一条 banner 广告加载到页面的 FrameLayout 里。
 */
public class BannerActivity {
    private static final String TAG = "log BannerActivity";
    private static BannerActivity _Instance;

    public static BannerActivity Inst() {
        if (_Instance == null) {
            _Instance = new BannerActivity();
        }
        return _Instance;
    }

    public void Init(Activity activity, FrameLayout frameLayout) {
        // banner 宽为屏幕宽度，宽高比 640:100
        float width = ChuanShanJiaUtil.getScreenWidthDp(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TTAdManagerHolder.bannerid)
                .setExpressViewAcceptedSize(width, width / 6.4f)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "banner 广告加载失败:" + code + message);
                frameLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Clearing first keeps at most one ad in the container. A null or empty result
                // returns above and leaves the old contents in place.
                frameLayout.removeAllViews();
                frameLayout.addView(ads.get(0).getExpressAdView());
            }
        });
    }
}
