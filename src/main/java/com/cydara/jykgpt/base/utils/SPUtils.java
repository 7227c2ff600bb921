/*
 * Reads and writes the app's private config preferences, and stores the logged-in user there as
 * one JSON string. All writes use apply, which returns before the data reaches disk.
 */
package com.cydara.jykgpt.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.cydara.jykgpt.application.login.pojo.UserBean;
import com.cydara.jykgpt.base.App;

public class SPUtils {
    private static final String USER_INFO = "user_info";//登录用户，json

    private static SharedPreferences sp() {
        // Opens the same config file on each call; App must already be created.
        return App.instance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void setBoolen(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void setUserInfo(UserBean user) {
        // The whole user is serialized on each call, replacing any earlier value under the same
        // key.
        setString(USER_INFO, JSON.toJSONString(user));
    }

    //未登录时为null
    public static UserBean getUserInfo() {
        return JSON.parseObject(getString(USER_INFO, null), UserBean.class);
    }

    //退出登录：只清用户，其他键（first_in、userName…）保留
    public static void clearUserInfo() {
        sp().edit().remove(USER_INFO).apply();
    }
}
