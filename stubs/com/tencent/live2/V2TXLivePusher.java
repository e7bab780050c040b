// Stand-in for the LiteAV SDK's V2TXLivePusher (com.tencent.live2), a device: it captures no camera
// and sends no stream. It keeps what it is given (render view, resolution, zoom, watermark) for the
// preview. Like the SDK, it refuses to push while no licence has been accepted (TXLiveBase, whose
// licence server stand-in always refuses): startPush returns V2TXLIVE_ERROR_INVALID_LICENSE, reports
// it through the observer's onError on the main thread, and no push state or statistics follow.
// With an accepted licence it would report Connecting then ConnectSuccess after startPush with an
// rtmp:// URL, Reconnecting plus a network-busy warning while the device has no network, and every
// 2 s statistics computed from the chosen resolution and the time since the push started.
package com.tencent.live2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusher {
    private static final long CONNECT_DELAY_MS = 500;
    private static final long STATISTICS_INTERVAL_MS = 2000;
    private static final float MAX_ZOOM_RATIO = 5f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private V2TXLivePusherObserver observer;
    private TXCloudVideoView renderView;
    private boolean cameraStarted;
    private boolean microphoneStarted;
    private V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
    private float zoomRatio = 1f;
    private Bitmap watermark;
    private float watermarkX;
    private float watermarkY;
    private float watermarkScale;
    private String url;
    private boolean pushing;
    private V2TXLiveDef.V2TXLivePushStatus status = V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected;
    private long pushStartMillis;

    private final Runnable connectTask = this::onConnectTick;
    private final Runnable statisticsTask = this::onStatisticsTick;

    public V2TXLivePusher(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    public int setRenderView(TXCloudVideoView view) {
        if (renderView != null && renderView != view) {
            renderView.setRendering(false);
        }
        renderView = view;
        if (view != null) {
            view.setRendering(cameraStarted);
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public int startCamera(boolean frontCamera) {
        cameraStarted = true;
        if (renderView != null) {
            renderView.setRendering(true);
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public int stopCamera() {
        cameraStarted = false;
        if (renderView != null) {
            renderView.setRendering(false);
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public int startMicrophone() {
        microphoneStarted = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public int stopMicrophone() {
        microphoneStarted = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public int setVideoResolution(V2TXLiveDef.V2TXLiveVideoResolution resolution) {
        if (resolution == null) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        this.resolution = resolution;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public V2TXLiveDef.V2TXLiveVideoResolution getVideoResolution() {
        return resolution;
    }

    public float getCameraZoomMaxRatio() {
        return MAX_ZOOM_RATIO;
    }

    public int setCameraZoomRatio(float ratio) {
        if (ratio < 1f || ratio > MAX_ZOOM_RATIO) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        zoomRatio = ratio;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public float getCameraZoomRatio() {
        return zoomRatio;
    }

    /**
     * x, y: 左上角相对画面宽高的比例 (0..1); scale: 水印宽度相对画面宽度的比例. image为null清除水印.
     */
    public int setWatermark(Bitmap image, float x, float y, float scale) {
        watermark = image;
        watermarkX = x;
        watermarkY = y;
        watermarkScale = scale;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public Bitmap getWatermark() {
        return watermark;
    }

    public float getWatermarkScale() {
        return watermarkScale;
    }

    public int startPush(String pushUrl) {
        if (pushUrl == null || !pushUrl.startsWith("rtmp://")) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        if (!TXLiveBase.getInstance().isLicenceAccepted()) {
            handler.post(() -> {
                if (observer != null) {
                    observer.onError(V2TXLiveCode.V2TXLIVE_ERROR_INVALID_LICENSE, "invalid licence, push refused: " + pushUrl, new Bundle());
                }
            });
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_LICENSE;
        }
        handler.removeCallbacks(connectTask);
        handler.removeCallbacks(statisticsTask);
        url = pushUrl;
        pushing = true;
        pushStartMillis = SystemClock.elapsedRealtime();
        updateStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting " + pushUrl);
        handler.postDelayed(connectTask, CONNECT_DELAY_MS);
        handler.postDelayed(statisticsTask, STATISTICS_INTERVAL_MS);
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public int stopPush() {
        handler.removeCallbacks(connectTask);
        handler.removeCallbacks(statisticsTask);
        boolean wasPushing = pushing;
        pushing = false;
        url = null;
        if (wasPushing) {
            updateStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "push stopped");
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    /**
     * @return 1 正在推流, 0 未推流
     */
    public int isPushing() {
        return pushing ? 1 : 0;
    }

    public String getPushUrl() {
        return url;
    }

    public V2TXLiveDef.V2TXLivePushStatus getPushStatus() {
        return status;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void onConnectTick() {
        if (!pushing) {
            return;
        }
        if (isNetworkConnected()) {
            updateStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "connected " + url);
        } else {
            updateStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting, "reconnecting " + url);
            handler.postDelayed(connectTask, CONNECT_DELAY_MS * 4);
        }
    }

    private void onStatisticsTick() {
        if (!pushing) {
            return;
        }
        V2TXLiveDef.V2TXLivePusherStatistics statistics = new V2TXLiveDef.V2TXLivePusherStatistics();
        boolean connected = status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess;
        if (connected && !isNetworkConnected()) {
            updateStatus(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusReconnecting, "network lost");
            if (observer != null) {
                observer.onWarning(V2TXLiveCode.V2TXLIVE_WARNING_NETWORK_BUSY, "network busy", new Bundle());
            }
            handler.postDelayed(connectTask, CONNECT_DELAY_MS * 4);
            connected = false;
        }
        if (connected) {
            statistics.width = resolution.width;
            statistics.height = resolution.height;
            statistics.fps = cameraStarted ? 15 : 0;
            // The encoder ramps up to the target bitrate over the first 6 seconds.
            long elapsed = SystemClock.elapsedRealtime() - pushStartMillis;
            float ramp = Math.min(1f, elapsed / 6000f);
            statistics.videoBitrate = cameraStarted ? Math.round(resolution.bitrate * ramp) : 0;
            statistics.audioBitrate = microphoneStarted ? 48 : 0;
        }
        if (observer != null) {
            observer.onStatisticsUpdate(statistics);
        }
        handler.postDelayed(statisticsTask, STATISTICS_INTERVAL_MS);
    }

    private void updateStatus(V2TXLiveDef.V2TXLivePushStatus newStatus, String msg) {
        status = newStatus;
        if (observer != null) {
            observer.onPushStatusUpdate(newStatus, msg, new Bundle());
        }
    }
}
