/*
 * Uploads a local file with one HTTP PUT to host + "/cos/" + key, sending the bytes as
 * application/octet-stream through a shared OkHttp client. The process-wide instance reuses one
 * client and one main-thread Handler. Every outcome reaches the UploadCallback on the main thread:
 * a missing file, a network error, a non-2xx status, or success, which receives the same URL that
 * was PUT to. The callback is never invoked from inside upload itself.
 */
package app.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对象存储上传：PUT {host}/cos/{key}，成功后回调文件地址 {host}/cos/{key}，回调在主线程。
 */
public class CosUploader {

    /** 对象存储地址，测试时指向本地服务 */
    public static String host = "https://cos.example";

    /**
     * Created eagerly when the class loads, so every caller shares one OkHttpClient and its
     * connection pool.
     */
    private static final CosUploader INSTANCE = new CosUploader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CosUploader() {
    }

    public static CosUploader getInstance() {
        return INSTANCE;
    }

    /**
     * 上传结果回调，按需覆盖。
     */
    public static class UploadCallback {
        /**
         * @param url 上传后的文件地址
         */
        public void onSuccess(String url) {
        }

        public void onFailure(String error) {
        }
    }

    public void upload(Context context, UploadRequest request, UploadCallback callback) {
        // A null path becomes a null File, and a directory or absent file fails isFile, so both go
        // to the failure branch.
        File file = request.getFilePath() == null ? null : new File(request.getFilePath());
        if (file == null || !file.isFile()) {
            // The failure is posted rather than called directly, so callers see it on the main
            // thread after upload returns, just like network results.
            mainHandler.post(() -> callback.onFailure("文件不存在：" + request.getFilePath()));
            return;
        }
        // The key comes from UploadRequest.getKey, e.g. "team/a.jpg", which gives host +
        // "/cos/team/a.jpg"; the same string is reported on success.
        final String url = host + "/cos/" + request.getKey();
        Request httpRequest = new Request.Builder()
                .url(url)
                .put(RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callback.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Only the status code is needed, so it is read first and the response is closed
                // before leaving the OkHttp thread, which frees the connection.
                final int code = response.code();
                response.close();
                mainHandler.post(() -> {
                    // Any status from 200 to 299 counts as success; a 404, for example, reports
                    // "HTTP 404".
                    if (code >= 200 && code < 300) {
                        callback.onSuccess(url);
                    } else {
                        callback.onFailure("HTTP " + code);
                    }
                });
            }
        });
    }
}
