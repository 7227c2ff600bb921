// Stand-in for OkGo (com.lzy.okgo): the request entry points, handed on to OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    /**
     * A plain OkHttpClient with OkHttp's default timeouts; OkGo's own client waits 60 seconds.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** 取消所有进行中的请求，它们的回调不再送达 */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }
}
