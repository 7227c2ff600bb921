/*
 * Reports whether the device has an active network that is currently connected.
 */
package com.cydara.jykgpt.application.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class JPushUtil {

    //是否有网络连接
    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no default network exists, so the null check
        // returns false before isConnected is reached.
        return info != null && info.isConnected();
    }
}
