/*
 * Downloads a file with OkHttp on a background thread, writing it under dirPath while posting
 * integer percentages and finally the File to a main-thread Handler, so the listener only runs on
 * the main thread. installApk then hands an APK to the system installer through a FileProvider
 * URI. A transport failure or a status outside 200 to 299 is only logged, and the listener gets no
 * callback.
 */
package com.cydara.jykgpt.application.main.model;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.cydara.jykgpt.application.main.view.DownLoadListener;
import com.cydara.jykgpt.base.App;
import com.cydara.jykgpt.base.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载安装包并调起安装，进度和结果都回到主线程
 */
public class UpDataManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void downLoadFile(String url, String dirPath, String fileName, final DownLoadListener listener) {
        File dir = new File(dirPath);
        // The boolean result is ignored; an existing directory simply makes it return false.
        dir.mkdirs();
        final File file = new File(dir, fileName);
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.showE(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    L.showE("下载失败：" + response.code());
                    response.close();
                    return;
                }
                long total = response.body().contentLength();
                long sum = 0;
                int len, last = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // Percent of total, or 0 when the length is unknown (-1). Example: total
                        // 20000 with reads that fill the 8192-byte buffer gives 40, 81, then 100.
                        int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // Posting only when the percentage changes keeps the main thread from
                        // getting one message per chunk.
                        if (progress != last) {
                            last = progress;
                            update(listener, progress);
                        }
                    }
                }
                // Guarantees a final 100 even when the length was unknown and every update sent 0.
                if (last != 100) {
                    update(listener, 100);
                }
                // Posted after the try block has closed both streams, so the file is fully written
                // when onComplete sees it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(file);
                    }
                });
            }
        });
    }

    private void update(final DownLoadListener listener, final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdate(progress);
            }
        });
    }

    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for this authority.
        intent.setDataAndType(FileProvider.getUriForFile(App.instance(), "com.cydara.jykgpt.fileprovider", file),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed because the start comes from the application context rather than an
        // activity; the read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }
}
