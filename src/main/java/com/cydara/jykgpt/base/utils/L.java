/*
 * Logging helpers: showD and showE use a fixed tag, and the Cus methods take one.
 */
package com.cydara.jykgpt.base.utils;

import android.util.Log;

/**
 * 日志，msg可为null（Log不接受null）
 */
public class L {
    private static final String TAG = "jykgpt";

    public static void showD(String msg) {
        CusD(TAG, msg);
    }

    public static void showE(String msg) {
        CusE(TAG, msg);
    }

    public static void CusD(String tag, String msg) {
        // String.valueOf turns a null msg into the text null.
        Log.d(tag, String.valueOf(msg));
    }

    public static void CusI(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void CusE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
