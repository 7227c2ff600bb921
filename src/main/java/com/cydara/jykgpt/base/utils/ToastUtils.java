/*
 * Short toasts on the application context that skip null or empty text; showToast is an alias of
 * showShort.
 */
package com.cydara.jykgpt.base.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.cydara.jykgpt.base.App;

public class ToastUtils {

    public static void showToast(String msg) {
        showShort(msg);
    }

    //服务器或网络层的msg可能为null
    public static void showShort(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(App.instance(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
