// Stand-in for OkGo's PostRequest: params sent as a form, multipart when a File is among them.
package com.lzy.okgo.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    @Override
    protected okhttp3.Request request() {
        RequestBody body;
        boolean multipart = false;
        for (Object v : params.values()) multipart |= v instanceof File;
        if (multipart) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof File) {
                    File f = (File) e.getValue();
                    // Every file goes as application/octet-stream; OkGo itself guesses the type
                    // from the file name.
                    b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
                } else {
                    b.addFormDataPart(e.getKey(), (String) e.getValue());
                }
            }
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) b.add(e.getKey(), (String) e.getValue());
            body = b.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body).build();
    }
}
