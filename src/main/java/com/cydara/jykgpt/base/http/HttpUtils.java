/*
 * Process-wide request builder: callers fill a shared parameter map with setParameter, then
 * getRequest adds common signing and device fields, passes the map to Okgo and clears it, so the
 * map holds one request's parameters at a time. The sign is the upper-case MD5 of the secret key
 * wrapped around the app key and the timestamp.
 */
package com.cydara.jykgpt.base.http;

import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.utils.AppUtils;
import com.cydara.jykgpt.base.utils.DateUtils;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.cydara.jykgpt.base.utils.WorkUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {
    private static volatile HttpUtils httpUtils;

    private HttpUtils() {
        parameter = new HashMap<String, Object>();
    }

    public static HttpUtils instance() {
        // Double-checked locking; the volatile field makes the built instance visible to threads
        // that skip the lock.
        if (httpUtils == null) {//双重检查加锁，保证只创建一个实例
            synchronized (HttpUtils.class) {
                if (httpUtils == null)
                    httpUtils = new HttpUtils();
            }
        }
        return httpUtils;
    }

    private String secretKey = "YOUR_SECRET_KEY";//密钥
    private String appKey = "YOUR_APP_KEY";//app_key
    /**
     * Shared by every caller of the singleton; put replaces an existing key, so the last value set
     * for a key wins.
     */
    private Map<String, Object> parameter;//请求参数

    public void setParameter(String key, String value) {
        parameter.put(key, value);
    }

    public void setParameter(String key, int value) {
        parameter.put(key, value);
    }

    public void setParameter(String key, long value) {
        parameter.put(key, value);
    }

    public void setParameter(String key, float value) {
        parameter.put(key, value);
    }

    public void setParameter(String key, double value) {
        parameter.put(key, value);
    }

    public void setParameter(String key, boolean value) {
        parameter.put(key, value);
    }

    /**
     * Files are only sent by the POST path; Okgo's GET branch skips values of this type.
     */
    public void setParameter(String key, File value) {
        parameter.put(key, value);
    }

    public void clearParameter() {
        parameter.clear();
    }

    public void getRequest(String url, OnServerListener serverListener, OnRequestListener onRequestListener) {
        setCommonParameter();
        // This overload always sends a POST.
        new Okgo().getRequest(HTTP.POST, url, parameter, onRequestListener, serverListener);

        // Clearing right after the call works because Okgo copies each entry into the request
        // before getRequest returns.
        clearParameter();
    }

    public void getRequest(HTTP http, String url, OnServerListener serverListener,
                           OnRequestListener onRequestListener) {
        setCommonParameter();//添加几个常规参数
        new Okgo().getRequest(http, url, parameter, onRequestListener, serverListener);

        clearParameter();

    }

    /**
     * Runs after the caller's values are set, so these keys overwrite any caller value under the
     * same name.
     */
    private void setCommonParameter() {
        String stamps = DateUtils.getCurrentStamps() + "";//拿到当前的时间戳
        parameter.put("app_key", appKey);//appKey
        parameter.put("timestamp", stamps);//时间戳
        //secretKey + app_key + secretKey + timestamp + secretKey
        String str = secretKey + appKey + secretKey + stamps + secretKey;
        String sign = WorkUtils.getMd5(str).toUpperCase();
        parameter.put("sign", sign);//sign
        parameter.put("appVersion", AppUtils.getVersionCode() + "");
        parameter.put("imei", AppUtils.getIMEI());
        // Empty string when no access_token is stored.
        parameter.put("token", SPUtils.getString("access_token", ""));//登录token
    }

    public void cancelAll() {
        // Cancels every pending OkGo request, not only those made through this class.
        OkGo.getInstance().cancelAll();
    }

}
