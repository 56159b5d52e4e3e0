/*
 * Requests one full-screen video ad for the given slot id and shows it on the same activity as
 * soon as it loads. Each Init call starts a new request. A load error is only logged, so the page
 * carries on with no ad.
 */
package com.britedex.dizhenyujingpro.chuanshanjia;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 加载并显示一条全屏广告。
 */
public class InsertScreen {
    private static final String TAG = "log InsertScreen";
    private static InsertScreen _Instance;

    public static InsertScreen Inst() {
        if (_Instance == null) {
            _Instance = new InsertScreen();
        }
        return _Instance;
    }

    public void Init(Activity activity, String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // The listener keeps a reference to activity so it can show the ad there when loading
        // finishes.
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "全屏广告加载失败:" + code + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
