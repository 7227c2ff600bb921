/*
 * Starts activities from a context or an activity, optionally with one string or Serializable
 * extra. Each path except startActivityForResult goes through start, which adds the new-task flag
 * when the context is not an activity.
 */
package com.cydara.jykgpt.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class ActivityUtils {

    public static void startActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        startActivity(activity, cls);
        // finish runs after startActivity returns, so the new screen has already been requested.
        activity.finish();
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startActivityForData(Context context, Class<?> cls, String data) {
        // The receiving screen reads the string under the key data and the object under the key
        // Serializable.
        start(context, new Intent(context, cls).putExtra("data", data));
    }

    public static void startActivityForSerializable(Context context, Class<?> cls, Serializable obj) {
        start(context, new Intent(context, cls).putExtra("Serializable", obj));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如推送广播里打开页面
        }
        context.startActivity(intent);
    }
}
