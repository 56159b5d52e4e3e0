/*
 * Flashes the camera torch in an SOS rhythm until the user turns it off or leaves the screen. The
 * switch button first needs the CAMERA permission. Once it is granted, cameramagercreate picks the
 * first camera id, and the torch is driven through CameraManager.setTorchMode. Turning on lights
 * the torch and starts a chain of BlinkRunnable steps on a shared Handler, each posting the next.
 * Turning off, or onDestroy, clears the Handler's queue and then switches the torch off.
 */
package com.britedex.dizhenyujingpro;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class zijiusosactivity extends yinghuobaseactivity {

    private ImageButton fanhuibut;
    private ImageButton kaiguan_but;
    private CameraManager cameraManager;
    private String cameraId;
    /**
     * Set only after setTorchMode succeeds, so if the call throws it keeps its old value, and
     * repeated on or off calls do nothing.
     */
    private boolean isFlashOn = false;
    private static final int CAMERA_PERMISSION_CODE = 90;
    private final Handler handler = new Handler();
    /**
     * Tracks the switch button's state, separate from isFlashOn, which flips on every blink step.
     */
    private boolean kaiguanstatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("log sos", "onCreate: "+checkCameraPermission());
        setContentView(R.layout.activity_zijiusosactivity);

        //广告
        framebanner = findViewById(R.id.framebanner);

        fanhuibut = findViewById(R.id.fanhui_but);
        fanhuibut.setOnClickListener(this);
        kaiguan_but = findViewById(R.id.kaiguan_but);
        kaiguan_but.setOnClickListener(this);

        // 已有权限时直接初始化相机
        if (checkCameraPermission()) {
            cameramagercreate();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fanhui_but) {
            finish();
        } else if (id == R.id.kaiguan_but) {
            if (!checkCameraPermission()) {
                // A first tap without permission only asks for it. After a grant,
                // onRequestPermissionsResult creates the camera fields, and another tap is needed
                // to start.
                requestCameraPermission();
            } else {
                if (kaiguanstatus) {
                    kaiguanstatus = false;
                    // The queue is cleared before the torch goes off so that no step already
                    // posted can switch it back on.
                    handler.removeCallbacksAndMessages(null);
                    turnOffFlash();
                } else {
                    kaiguanstatus = true;
                    // The torch must be lit first, because blinkFlashsosLight returns at once
                    // unless isFlashOn is true. If setTorchMode failed, no blinking starts.
                    turnOnFlash();
                    blinkFlashsosLight();
                }
            }
        }
    }

    // 权限检查和请求

    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void cameramagercreate() {
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            cameraId = cameraManager.getCameraIdList()[0]; // 通常后置摄像头是第一个可用的
        } catch (CameraAccessException e) {
            Log.d("log sos", "CameraAccessException: " + e);
            e.printStackTrace();
        }
    }

    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
    }

    // 闪光灯控制
    private void blinkFlashsosLight() {
        if (!isFlashOn) return; // 如果手电筒没有打开，直接返回

        // 定义SOS信号的时间模式（毫秒）：亮、灭交替，三短、三长、三短
        long[] pattern = {200, 200, 200, 200, 200, 500, 500, 200, 500, 200, 500, 500, 200, 200, 200, 200, 200};

        // Index 0 turns on a torch that is already lit, so nothing changes for its first 200 ms.
        handler.post(new BlinkRunnable(pattern, 0));
    }

    /**
     * Each step posts a new runnable for the next index. Stopping, by the switch or when the
     * screen is destroyed, relies on handler.removeCallbacksAndMessages(null) to clear the whole
     * chain.
     */
    private class BlinkRunnable implements Runnable {
        private long[] pattern;
        /**
         * Position in the pattern. Even positions turn the torch on and odd ones turn it off, each
         * held for pattern[index] milliseconds.
         */
        private int index;

        BlinkRunnable(long[] pattern, int index) {
            this.pattern = pattern;
            this.index = index;
        }

        @Override
        public void run() {
            try {
                if (index < pattern.length) {
                    if (index % 2 == 0) {
                        turnOnFlash();
                    } else {
                        turnOffFlash();
                    }
                    handler.postDelayed(new BlinkRunnable(pattern, index + 1), pattern[index]);
                } else {
                    index = 0; // 重置索引，以便SOS信号继续重复闪烁
                    turnOffFlash();
                    handler.postDelayed(new BlinkRunnable(pattern, index), 1000); // 停顿一秒再继续闪烁
                }
            } catch (Exception e) {
                e.printStackTrace(); // 捕获并打印异常堆栈信息
            }
        }
    }

    private void turnOnFlash() {
        checkCameraPermission();
        if (!isFlashOn) {
            try {
                cameraManager.setTorchMode(cameraId, true);
                isFlashOn = true;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }


    }

    private void turnOffFlash() {
        checkCameraPermission();
        if (isFlashOn) {
            try {
                cameraManager.setTorchMode(cameraId, false);
                isFlashOn = false;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面关闭时停止闪烁并关灯
        handler.removeCallbacksAndMessages(null);
        turnOffFlash();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // cameramagercreate runs here because onCreate skips it when the permission was
                // missing at start.
                cameramagercreate();
            } else {
                Toast.makeText(this, "闪光灯权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
