/*
 * Application that exposes itself through a static accessor and starts the push binding service at
 * launch.
 */
package com.cydara.jykgpt.base;

import android.app.Application;
import android.content.Intent;

import com.cydara.jykgpt.application.jpush.BindService;

public class App extends Application {
    private static App instance;

    public static App instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance() returns null until this line runs; CommonUtils, SPUtils and ToastUtils all
        // read it.
        instance = this;
        //推送别名的绑定/解绑广播由BindService接收，别处不启动它
        startService(new Intent(this, BindService.class));
    }
}
