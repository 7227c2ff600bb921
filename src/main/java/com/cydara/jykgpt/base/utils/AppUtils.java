/*
 * Reads app and device identity through App.instance(): the package's version code and name from
 * PackageManager, and a device ID from TelephonyManager. Lookup failures yield 0, an empty name or
 * null rather than being thrown. The device ID is cached through SPUtils under Constant.IMEI, so
 * later calls skip the system lookup.
 */
package com.cydara.jykgpt.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cydara.jykgpt.base.App;

public class AppUtils {

    public static int getVersionCode() {
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager packageManager = App.instance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    App.instance().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名
     *
     * @return 版本名，获取失败时返回空字符串
     */
    public static String getVersionName() {
        PackageManager packMgr = App.instance().getPackageManager();
        String versionName = "";

        // Only NameNotFoundException is caught; when it is thrown, the result stays the empty
        // string.
        try {
            PackageInfo packInfo = packMgr.getPackageInfo(App
                    .instance().getPackageName(), 1);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取手机IMEI
     *
     * @return IMEI
     */
    public static String getIMEI() {
        String IMEI = null;
        if (TextUtils.isEmpty(SPUtils.getString(Constant.IMEI, ""))) {
            TelephonyManager TelephonyMgr = (TelephonyManager) App
                    .instance().getSystemService(Context.TELEPHONY_SERVICE);
            if (TelephonyMgr != null) {
                // getDeviceId can throw, for example without phone-state permission; any exception
                // leaves IMEI null.
                try {
                    IMEI = TelephonyMgr.getDeviceId();
                } catch (Exception e) {
                }
            }
            // Only a non-empty ID is cached, so a failed lookup is tried again on the next call.
            if (!TextUtils.isEmpty(IMEI)) {
                SPUtils.setString(Constant.IMEI, IMEI);
            }
        } else {
            IMEI = SPUtils.getString(Constant.IMEI, "");
        }

        return IMEI;

    }

}
