/*
 * Logs every stage of each OkHttp call through its EventListener callbacks, one error-level line
 * per event. OkHttp drives the callbacks in lifecycle order: call start, DNS, connect with an
 * optional TLS step, connection acquired, request headers and body, response headers and body,
 * connection released, then call end or call failed. Each override calls the no-op base method
 * first and then logs the event name with its arguments. The class holds no state, so one instance
 * can serve concurrent calls. Their lines interleave and are told apart by the call's toString.
 */
package app.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.LogUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkEventLogger extends EventListener {

    /**
     * Every event passes through here at error level, so changing the level or silencing the
     * output here affects all the callbacks at once.
     */
    private void log(String message) {
        LogUtils.e(message);
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        log("callEnd " + call.toString());
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        log("callFailed " + call.toString() + ", ioe " + ioe);
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        log("callStart " + call.toString());
    }

    /**
     * The protocol may be null and then prints as "null" through string concatenation.
     */
    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        log("connectEnd " + call.toString() + ", inetSocketAddress " + inetSocketAddress.toString() + ", proxy " + proxy.toString() + ", protocol " + protocol);
    }

    /**
     * OkHttp can go on to try another route after this, so a failed connect is not necessarily the
     * end of the call.
     */
    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        log("connectFailed " + call.toString() + ", inetSocketAddress " + inetSocketAddress.toString() + ", proxy " + proxy.toString() + ", protocol " + protocol + ", ioe " + ioe);
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        log("connectStart " + call.toString() + ", inetSocketAddress " + inetSocketAddress.toString() + ", proxy " + proxy.toString());
    }

    /**
     * Also fires for a pooled connection reused without any connectStart or DNS events before it.
     */
    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        super.connectionAcquired(call, connection);
        log("connectionAcquired " + call.toString() + ", connection " + connection.toString());
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        super.connectionReleased(call, connection);
        log("connectionReleased " + call.toString() + ", connection " + connection.toString());
    }

    /**
     * Lists every address the lookup returned, in resolver order.
     */
    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        log("dnsEnd " + call.toString() + ", domainName " + domainName + ", inetAddressList " + inetAddressList.toString());
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        super.dnsStart(call, domainName);
        log("dnsStart " + call.toString() + ", domainName " + domainName);
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        log("requestBodyEnd " + call.toString() + ", byteCount " + byteCount);
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        super.requestBodyStart(call);
        log("requestBodyStart " + call.toString());
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        log("requestHeadersEnd " + call.toString() + ", request " + request.toString());
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        log("requestHeadersStart " + call.toString());
    }

    /**
     * byteCount is the number of response body bytes consumed when reading finished.
     */
    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        log("responseBodyEnd " + call.toString() + ", byteCount " + byteCount);
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
        log("responseBodyStart " + call.toString());
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        log("responseHeadersEnd " + call.toString() + ", response " + response);
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        super.responseHeadersStart(call);
        log("responseHeadersStart " + call.toString());
    }

    /**
     * Fires only for TLS connections; the handshake may be null and then prints as "null".
     */
    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        log("secureConnectEnd " + call.toString() + ", handshake " + handshake);
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        log("secureConnectStart " + call.toString());
    }

}
