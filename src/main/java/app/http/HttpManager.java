/*
 * Singleton that sends form, query-string GET and JSON requests through one shared OkHttpClient,
 * tagging each request so it can be cancelled in bulk. Typed requests go through enqueue: the body
 * is parsed into the FormRequest's type on the network thread. Success or failure is then posted
 * to the main thread and skipped if the call was cancelled by then. get is the untyped path and
 * calls its HttpCallback directly on the network thread. Requests sent before setClient use a
 * default client.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求管理：持有 AppConfig.initHttpClient 构建的 OkHttpClient，发送表单 / GET / JSON 请求，
 * 按 tag（页面类名）取消。
 */
public class HttpManager {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpManager() {
    }

    private static final class InstanceHolder {
        private static final HttpManager INSTANCE = new HttpManager();
    }

    public static HttpManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public synchronized OkHttpClient getClient() {
        // initHttpClient 之前发出的请求用默认配置
        if (client == null) {
            // Created once under the lock and reused until setClient replaces it.
            client = new OkHttpClient();
        }
        return client;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * POST 表单
     */
    public <T> void requestForm(Object tag, String url, Map<String, String> params, FormRequest<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out entirely rather than sent as empty
                // fields, e.g. {a=1, b=null} posts only a=1.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // The tag set here is what cancel matches against.
        Request request = new Request.Builder().url(url).tag(tag).post(body.build()).build();
        enqueue(tag, request, callback);
    }

    /**
     * GET，参数拼在地址上；forceNetwork 时不读缓存
     */
    public <T> void requestGet(Object tag, String url, Map<String, String> params, boolean forceNetwork,
                               FormRequest<T> callback) {
        enqueue(tag, buildGet(tag, url, params, forceNetwork), callback);
    }

    /**
     * POST JSON
     */
    public <T> void requestJson(Object tag, String url, String json, FormRequest<T> callback) {
        // A null json is sent as an empty body.
        Request request = new Request.Builder().url(url).tag(tag)
                .post(RequestBody.create(json == null ? "" : json, JSON)).build();
        enqueue(tag, request, callback);
    }

    /**
     * GET，返回原始字符串，回调在网络线程
     */
    public void get(Object tag, String url, Map<String, String> params, boolean forceNetwork,
                    final HttpCallback callback) {
        // Unlike enqueue, this path neither parses nor switches to the main thread.
        Call call = getClient().newCall(buildGet(tag, url, params, forceNetwork));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (!call.isCanceled()) {
                    callback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path; a non-2xx status becomes an
                // IOException and goes through onFailure like a network error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    callback.onResponse(call, body == null ? "" : body.string());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * 取消 tag 下所有请求，已取消的请求不再回调
     */
    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        OkHttpClient okHttpClient = getClient();
        // A call sits in either the queued or the running list, so both are scanned; matching uses
        // equals on the tag.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        // Cancels every queued and running call regardless of tag.
        getClient().dispatcher().cancelAll();
    }

    private Request buildGet(Object tag, String url, Map<String, String> params, boolean forceNetwork) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the caller's thread,
        // before anything is queued.
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).tag(tag).get();
        if (forceNetwork) {
            // Skips reading the HTTP cache so the request goes to the server.
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        return builder.build();
    }

    private <T> void enqueue(Object tag, Request request, final FormRequest<T> callback) {
        final Call call = getClient().newCall(request);
        // The RequestCall wrapper is what callbacks receive and what isCanceled is checked on.
        final RequestCall requestCall = new RequestCall(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliverFailure(requestCall, callback, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                T entity;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Type lookup and parsing run here on the network thread; a null entity, e.g.
                    // from an empty body, becomes an "Empty response" failure.
                    Type type = callback.getResponseType();
                    entity = callback.parseResponse(body == null ? "" : body.string(), type);
                    if (entity == null) {
                        throw new IOException("Empty response");
                    }
                } catch (IOException e) {
                    deliverFailure(requestCall, callback, e);
                    return;
                } catch (RuntimeException e) {
                    // Gson 解析失败
                    deliverFailure(requestCall, callback, new IOException(e));
                    return;
                }
                final T result = entity;
                // Cancellation is checked again on the main thread, so a call cancelled after
                // parsing but before delivery never reaches onSuccess.
                mainHandler.post(() -> {
                    if (!call.isCanceled()) {
                        callback.onSuccess(requestCall, result);
                    }
                });
            }
        });
    }

    private <T> void deliverFailure(RequestCall requestCall, FormRequest<T> callback, IOException e) {
        // Failures take the same main-thread hop and cancel check as successes.
        mainHandler.post(() -> {
            if (!requestCall.isCanceled()) {
                callback.onFailure(requestCall, e);
            }
        });
    }
}
