/*
 * Used by HttpManager.get; both methods run on the OkHttp worker thread, and failures of cancelled
 * calls are dropped.
 */
package app.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;

/**
 * 原始字符串回调，运行在网络线程，需要时由调用方切回主线程（HttpManager.getMainHandler）。
 */
public interface HttpCallback {
    void onFailure(@NonNull Call call, @NonNull IOException e);

    void onResponse(@NonNull Call call, @NonNull String response);
}
