/*
 * Binds the JPush alias for the logged-in user, or sets it to an empty string, when one of two app
 * broadcasts arrives. onCreate registers an inner receiver for those actions and onDestroy
 * unregisters it, so this only works while the service is alive. The receiver posts a message to
 * mHandler. The handler's callbacks record the outcome in the jpush_key preference and, on code
 * 6002 with a network, post the same message again a minute later.
 */
package com.cydara.jykgpt.application.jpush;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cydara.jykgpt.base.utils.L;
import com.cydara.jykgpt.base.utils.SPUtils;

import java.util.Set;

public class BindService extends Service {
    /**
     * Message codes on mHandler: 1001 sets the alias carried in msg.obj, and 1002 sets it to an
     * empty string and ignores obj.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_OUT_ALIAS = 1002;
    private MyRecive receiver;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SET_ALIAS) {
                //调用JPush API设置Alias
                final String alias = (String) msg.obj;
                JPushInterface.setAlias(BindService.this, alias, new TagAliasCallback() {

                    @Override
                    public void gotResult(int code, String alias, Set<String> set) {
                        // Code 0 sets jpush_key to true. Code 6002 retries only when JPushUtil
                        // reports a connection and otherwise just logs. Any other code is logged
                        // as a failure and not retried.
                        switch (code) {
                            case 0:
                                SPUtils.setBoolen("jpush_key", true);
                                L.showD("绑定推送别名成功");
                                break;
                            case 6002:
                                if (JPushUtil.isConnected(getApplicationContext())) {
                                    // 1000 * 60 ms is a 60-second delay, and the alias returned by
                                    // the callback is sent again, so the retry repeats every
                                    // minute while connected.
                                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                                } else {
                                    L.showD("No network");
                                }
                                break;
                            default:
                                L.showD("ERRCODE" + "Failed with errorCode = " + code);
                                L.showD("绑定推送别名失败");
                                break;
                        }
                    }
                });
            }

            if (msg.what == MSG_OUT_ALIAS) {
                //调用JPush API设置Alias
                JPushInterface.setAlias(BindService.this, "", new TagAliasCallback() {
                    @Override
                    public void gotResult(int code, String alias, Set<String> set) {
                        switch (code) {
                            case 0:
                                SPUtils.setBoolen("jpush_key", false);
                                L.showD("---------------->解绑成功");
                                break;
                            case 6002:
                                if (JPushUtil.isConnected(getApplicationContext())) {
                                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_OUT_ALIAS, alias), 1000 * 60);
                                } else {
                                    L.showD("No network");
                                }
                                break;
                            default:
                                L.showD("推送消息解绑失败");
                                break;
                        }
                    }
                });
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //广播筛选器
        IntentFilter countFilter = new IntentFilter();
        countFilter.addAction("com.bingding.jpush");
        countFilter.addAction("com.bingding.jpushout");
        receiver = new MyRecive();
        // Registered at runtime, so broadcasts sent before onCreate or after onDestroy are not
        // received.
        registerReceiver(receiver, countFilter);
    }


    class MyRecive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            //绑定推送消息
            if (intent.getAction().equals("com.bingding.jpush")) {
                // Binding needs stored user info, which LoginPresenter saves after login; without
                // it the broadcast is ignored. The alias is the user's id as a string, e.g. id 42
                // gives "42".
                if (SPUtils.getUserInfo() != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, SPUtils.getUserInfo().getId() + ""));
                }
            }

            //解绑推送消息
            if (intent.getAction().equals("com.bingding.jpushout")) {
                mHandler.sendMessage(mHandler.obtainMessage(MSG_OUT_ALIAS, ""));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
