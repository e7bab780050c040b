/*
 * Pairs an OkHttp call with its tag. HttpManager checks isCanceled on this object before each
 * main-thread callback, so cancel also stops a result already on its way.
 */
package app.http;

import okhttp3.Call;

/**
 * 一次请求的句柄，回调时交给调用方。
 */
public class RequestCall {
    private final Object tag;
    private final Call call;

    public RequestCall(Object tag, Call call) {
        this.tag = tag;
        this.call = call;
    }

    public Object getTag() {
        return tag;
    }

    public Call getCall() {
        return call;
    }

    public String getUrl() {
        return call.request().url().toString();
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
