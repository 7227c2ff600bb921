/*
 * Turns a parameter map into an OkGo POST or GET request and routes its string response: a body
 * that starts with { and ends with } goes to the request listener as success, while any other body
 * and any network error go to the server listener as a failure message. No other HTTP value starts
 * a request or fires a callback. Parameters are copied into the request before execute is called,
 * so the caller may clear its map once this returns.
 */
package com.cydara.jykgpt.base.http;

import com.cydara.jykgpt.base.interfaces.OnRequestListener;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.utils.L;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;

/**
 * 用于Okgo网络请求暴露给HttpUtils使用
 * Okgo内部具体实现请求的地方
 */
public class Okgo {
    /**
     * 发起POST或GET请求
     *
     * @param http            请求类型
     * @param url             地址
     * @param parameter       参数
     * @param serverListener  与服务器交互直接通知View层失败结果
     * @param onRequestListener 成功结果给到P层处理
     */
    public void getRequest(final HTTP http, String url, Map<String, Object> parameter,
                           final OnRequestListener onRequestListener, final OnServerListener serverListener) {
        //设置参数
        if (http == HTTP.POST) {
            PostRequest<String> post = OkGo.<String>post(url);
            // Each value is added with the params overload for its boxed type.
            for (String key : parameter.keySet()) {
                Object object = parameter.get(key);
                if (object != null){
                    if (object instanceof String) {
                        post.params(key, (String) object);
                    } else if (object instanceof Integer) {
                        post.params(key, ((Integer) object).intValue());
                    } else if (object instanceof Long) {
                        post.params(key, ((Long) object).longValue());
                    } else if (object instanceof Float) {
                        post.params(key, ((Float) object).floatValue());
                    } else if (object instanceof Double) {
                        post.params(key, ((Double) object).doubleValue());
                    } else if (object instanceof Boolean) {
                        post.params(key, ((Boolean) object).booleanValue());
                    } else {
                        // Any remaining type is cast to File; HttpUtils.setParameter only stores
                        // the types checked above and File.
                        post.params(key, (File) object);
                    }
                }else{
                    // Null values are logged and left out of the request.
                    L.showE(key+"===>"+"这货的值竟然是null");
                }

            }
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String s = response.body();
                    // Only a brace check, not a parse: e.g. {"code":1} passes, while [] or an HTML
                    // page goes to onFail.
                    if (s.startsWith("{") && s.endsWith("}")) {
                        onRequestListener.onSucess(s);
                    } else {
                        L.showE("==================" + "这货不是json格式" + "===================");
                        serverListener.onFail("这货不是json格式");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    //联网失败的传给View层
                    L.showD(response.getException().getMessage());
                    // Connection and HTTP errors pass the exception's message to the view side.
                    serverListener.onFail(response.getException().getMessage());
                }
            });
        }
        if (http == HTTP.GET) {
            // GET uses the same type dispatch, except that File and null values match no branch
            // and are dropped silently.
            GetRequest<String> get = OkGo.<String>get(url);

            for (String key : parameter.keySet()) {
                Object object = parameter.get(key);
                if (object instanceof String) {
                    get.params(key, (String) object);
                } else if (object instanceof Integer) {
                    get.params(key, ((Integer) object).intValue());
                } else if (object instanceof Long) {
                    get.params(key, ((Long) object).longValue());
                } else if (object instanceof Float) {
                    get.params(key, ((Float) object).floatValue());
                } else if (object instanceof Double) {
                    get.params(key, ((Double) object).doubleValue());
                } else if (object instanceof Boolean) {
                    get.params(key, ((Boolean) object).booleanValue());
                }
            }
            get.execute(new StringCallback() {
                @Override
                        public void onSuccess(Response<String> response) {
                    String s = response.body();
                    if (s.startsWith("{") && s.endsWith("}")) {
                        onRequestListener.onSucess(s);

                    } else if(s.equals("token error")){
                        serverListener.onFail("tokend过期，请重新登录");
                    }else{
                        L.showE("==================" + "这货不是json格式" + "===================");
                        serverListener.onFail("这货不是json格式");
                    }
                        }

                @Override
                public void onError(Response<String> response) {
                    //联网失败的传给View层
                    L.showD(response.getException().getMessage());
                    serverListener.onFail(response.getException().getMessage());
                }
            });
        }
    }
}
