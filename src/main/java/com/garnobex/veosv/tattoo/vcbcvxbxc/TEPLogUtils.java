/*
 * Debug logging under one fixed tag, so all messages can be filtered together.
 */
package com.garnobex.veosv.tattoo.vcbcvxbxc;

import android.util.Log;

/**
 * 日志：所有页面共用一个 tag
 */
public class TEPLogUtils {
    private static final String TAG = "TEP";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
