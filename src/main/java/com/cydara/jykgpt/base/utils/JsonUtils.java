/*
 * Parses server replies and reports to a listener through one of three callbacks. Every public
 * method runs parse first, which stops with onFail or onError. jsonObject and jsonArray then
 * convert the data field to the requested type, while jsonSimple passes msg on instead.
 */
package com.cydara.jykgpt.base.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cydara.jykgpt.base.interfaces.OnServerListener;

import java.util.List;

/**
 * 解析服务器返回：{"code":200,"msg":"...","data":...}
 * code为200 → onSuccess(data)；其他code → onError(msg)；解析不了 → onFail
 */
public class JsonUtils {
    private static final int SUCCESS = 200;
    private static final String PARSE_FAIL = "数据解析失败";

    public static <T> void jsonObject(String json, Class<T> cls, OnServerListener<T> listener) {
        JSONObject body = parse(json, listener);
        if (body == null) {
            return;
        }
        T data;
        try {
            // data is read back as a string and parsed again into cls; a conversion failure gives
            // onFail, not onError.
            data = JSON.parseObject(body.getString("data"), cls);
        } catch (Exception e) {
            listener.onFail(PARSE_FAIL);
            return;
        }
        listener.onSuccess(data);
    }

    public static <T> void jsonArray(String json, Class<T> cls, OnServerListener<List<T>> listener) {
        JSONObject body = parse(json, listener);
        if (body == null) {
            return;
        }
        List<T> data;
        try {
            data = JSON.parseArray(body.getString("data"), cls);
        } catch (Exception e) {
            listener.onFail(PARSE_FAIL);
            return;
        }
        listener.onSuccess(data);
    }

    public static void jsonSimple(String json, OnServerListener<String> listener) {
        JSONObject body = parse(json, listener);
        if (body != null) {
            // The data field is ignored here; success yields the server's msg, which may be null.
            listener.onSuccess(body.getString("msg"));
        }
    }

    //成功时返回外层对象，否则已通知listener并返回null
    private static JSONObject parse(String json, OnServerListener<?> listener) {
        JSONObject body;
        int code;
        try {
            body = JSON.parseObject(json);
            // A missing code reads as 0 and is treated as an error, not a parse failure. For
            // example, {"code":500,"msg":"x"} reaches onError with x.
            code = body.getIntValue("code");
        } catch (Exception e) {//不是json、空串
            listener.onFail(PARSE_FAIL);
            return null;
        }
        if (code != SUCCESS) {
            listener.onError(body.getString("msg"));
            return null;
        }
        return body;
    }
}
