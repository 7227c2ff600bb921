// Stand-in for OkGo's request base: collects params and runs the call on OkHttp 3, answering later on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    protected final Map<String, Object> params = new LinkedHashMap<>();

    BaseRequest(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    protected abstract okhttp3.Request request();

    public void execute(final Callback<T> callback) {
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(request());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, callback, new Response<T>(null, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response r) {
                Response<T> result;
                try {
                    // The body is always a String cast to T; OkGo itself builds T through the
                    // callback's convertResponse, so a callback expecting another type would fail
                    // here.
                    result = r.isSuccessful() ? new Response<T>((T) r.body().string(), null)
                            : new Response<T>(null, new IOException("服务器异常(" + r.code() + ")"));
                } catch (Throwable t) {
                    result = new Response<T>(null, t);
                } finally {
                    r.close();
                }
                deliver(call, callback, result);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call.isCanceled()) return;
            if (result.getException() == null) callback.onSuccess(result);
            else callback.onError(result);
        });
    }
}
