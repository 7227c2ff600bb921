package com.cydara.jykgpt.application.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cydara.jykgpt.application.allot.ui.activity.AllotDetailActivity;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutOrderDetailActivity;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.L;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles JPush broadcasts. Each call parses the extra JSON into the type and code fields and logs
 * the action with all its extras. Only an opened notification leads to action: it starts a detail
 * page picked by type and passes code to it. Registration, custom messages, notification arrival
 * and connection changes are only logged.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "jpush";
    private boolean allowMusic = true;
    private static Ringtone mRingtone;
    /**
     * Set by onReceive and read by openNotification; if parsing fails they keep their earlier
     * values, at first "" and 0.
     */
    String code = "";
    int type = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        try {
            // getInt throws when appShowType is missing or not a number, and the catch handles it;
            // optString yields "" when code is absent. A null or malformed extra also ends in the
            // catch.
            JSONObject jsonObject = new JSONObject(extras);
            type = jsonObject.getInt("appShowType");
            code = jsonObject.optString("code");
        } catch (Exception e) {
            L.CusE(TAG, "Get message extra JSON error!");
        }

        // Logged before the branches so every action, handled or not, shows all its extras.
        L.CusD(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            L.CusD(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            L.CusD(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            L.CusD(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

            L.CusD(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            L.CusD(TAG, "[MyReceiver] 用户点击打开了通知");
            L.showD("extras-------->" + extras);
            // Uses the type parsed above; e.g. the extra {"appShowType":2,"code":"A1"} starts
            // AllotDetailActivity with "A1".
            openNotification(context, type);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            L.CusD(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            L.CusD(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void playSound(Context context) {
    }

    //打开通知后,根据type启动页面
    private void openNotification(Context context, int type) {
        // Type 1 opens the storage-out order detail, and types 2, 3 and 7 all open the allot
        // detail. Any other value, including the starting 0, opens nothing.
        switch (type) {
            case 1:
                ActivityUtils.startActivityForData(context, StorageOutOrderDetailActivity.class, code);
                break;
            case 2:
                ActivityUtils.startActivityForData(context, AllotDetailActivity.class, code);
                break;
            case 3:
                ActivityUtils.startActivityForData(context, AllotDetailActivity.class, code);
                break;
            case 7:
                ActivityUtils.startActivityForData(context, AllotDetailActivity.class, code);
                break;
            default:
                break;
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "key:..., value:..." line per extra, reading each known key with the getter
        // that matches its stored type.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is reported and skipped rather than parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    L.CusI(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Expands the extra JSON into one line per field, all under the EXTRA key; bad
                    // JSON is logged and the remaining keys still print.
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    L.CusE(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other key is read as a string.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
