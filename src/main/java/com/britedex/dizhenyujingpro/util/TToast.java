/*
 * Shows a toast in one call; duration is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.britedex.dizhenyujingpro.util;

import android.content.Context;
import android.widget.Toast;

public class TToast {
    //duration 直接作为 Toast 的显示时长
    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
