/*
 * Resource lookups through the App instance, so they need no Context argument but work only after
 * App.onCreate has run.
 */
package com.cydara.jykgpt.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.cydara.jykgpt.base.App;

public class CommonUtils {

    public static String getString(int resId) {
        return App.instance().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(App.instance(), resId);
    }

    public static String[] getStringArray(int resId) {
        return App.instance().getResources().getStringArray(resId);
    }

    //拨打电话，调用前须已有CALL_PHONE权限
    public static void goPhone(Activity activity, String phone) {
        // ACTION_CALL dials at once rather than opening the dialer; phone is appended to tel:
        // unchanged.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
