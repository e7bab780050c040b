/*
 * Owns one V2TXLivePusher and forwards its observer events to a PusherListener, turning SDK types
 * into plain ints and a PusherStatistics copy. Most methods map directly onto pusher calls, with
 * argument checks added for zoom and watermark. release stops everything and detaches the
 * observer, ending event forwarding.
 */
package app.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播推流封装: 后置摄像头预览, 推流到 rtmp 地址, 清晰度, 缩放, 水印.
 * 推流状态回调的 id 为 V2TXLivePushStatus 的序号加1: 1 断开, 2 连接中, 3 连接成功, 4 重连中.
 */
public class LivePusher {

    public interface PusherListener {
        void onWarning(int id, String msg, Bundle param);

        void onPushStatusChanged(int id, String msg, Bundle param);

        void onStatistics(PusherStatistics stats);

        void onError(int id, String msg, Bundle param);
    }

    private final V2TXLivePusher pusher;
    private final PusherListener listener;

    public LivePusher(Context context, PusherListener listener) {
        this.listener = listener;
        this.pusher = new V2TXLivePusher(context);
        // Every forwarder checks listener for null, so a LivePusher built with a null listener
        // just drops events.
        pusher.setObserver(new V2TXLivePusherObserver() {
            @Override
            public void onError(int code, String msg, Bundle extraInfo) {
                if (LivePusher.this.listener != null) {
                    LivePusher.this.listener.onError(code, msg, extraInfo);
                }
            }

            @Override
            public void onWarning(int code, String msg, Bundle extraInfo) {
                if (LivePusher.this.listener != null) {
                    LivePusher.this.listener.onWarning(code, msg, extraInfo);
                }
            }

            @Override
            public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
                if (LivePusher.this.listener != null) {
                    // The enum ordinal is shifted by one, e.g. the first status (ordinal 0) is
                    // reported as 1, so ids follow the declaration order of V2TXLivePushStatus.
                    LivePusher.this.listener.onPushStatusChanged(status.ordinal() + 1, msg, extraInfo);
                }
            }

            @Override
            public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
                if (LivePusher.this.listener != null) {
                    // Only width, height, fps and the two bitrates are copied into the app's own
                    // type; other SDK statistics are dropped.
                    PusherStatistics stats = new PusherStatistics();
                    stats.width = statistics.width;
                    stats.height = statistics.height;
                    stats.fps = statistics.fps;
                    stats.videoBitrate = statistics.videoBitrate;
                    stats.audioBitrate = statistics.audioBitrate;
                    LivePusher.this.listener.onStatistics(stats);
                }
            }
        });
    }

    /**
     * 清晰度: 1 标清 540p, 2 高清 720p, 3 超清 1080p; 其他值按高清.
     */
    public void setResolution(int quality) {
        V2TXLiveDef.V2TXLiveVideoResolution resolution;
        // Any value other than 1 or 3, e.g. 0 or 2, selects 720p.
        switch (quality) {
            case 1:
                resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
                break;
            case 3:
                resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
                break;
            default:
                resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
                break;
        }
        pusher.setVideoResolution(resolution);
    }

    /**
     * 打开后置摄像头和麦克风, 预览画面显示在 videoView.
     */
    public void startPreview(TXCloudVideoView videoView) {
        pusher.setRenderView(videoView);
        // false selects the rear camera.
        pusher.startCamera(false);
        pusher.startMicrophone();
    }

    public void stopPreview() {
        pusher.stopCamera();
        pusher.stopMicrophone();
    }

    /**
     * 推流到 url; 被拒绝时 (地址无效, 没有 licence) 回调一次 onError.
     */
    public void startPush(String url) {
        // The SDK's return code is checked here; any non-OK code becomes one onError with an empty
        // Bundle.
        int code = pusher.startPush(url);
        if (code != V2TXLiveCode.V2TXLIVE_OK && listener != null) {
            listener.onError(code, "start push failed: " + url, new Bundle());
        }
    }

    public void stopPush() {
        pusher.stopPush();
    }

    public boolean isPushing() {
        // The SDK returns an int, where 1 means pushing.
        return pusher.isPushing() == 1;
    }

    /**
     * 镜头缩放: value 0..1 对应 1 倍到 10 倍 (与缩放条的标签一致), 不超过摄像头的最大倍数.
     */
    public void setZoom(float value) {
        // value is clamped to 0..1, mapped to 1 + 9·value, then capped at the camera maximum. E.g.
        // 0.5 gives 5.5x, but only 4x on a 4x camera, and 2.0 clamps to 10x.
        float clamped = Math.max(0f, Math.min(1f, value));
        pusher.setCameraZoomRatio(Math.min(1f + 9f * clamped, pusher.getCameraZoomMaxRatio()));
    }

    /**
     * 水印放在画面左上角, 宽度按水印图宽度占屏幕宽度的比例缩放.
     */
    public void setWatermark(Bitmap bitmap, int screenWidth) {
        // A null bitmap or a non-positive width clears the watermark and avoids the division.
        if (bitmap == null || screenWidth <= 0) {
            pusher.setWatermark(null, 0, 0, 0);
            return;
        }
        // E.g. a 270 px bitmap on a 1080 px screen gives 0.25; a bitmap wider than the screen is
        // capped at 1.
        float scale = Math.min(1f, (float) bitmap.getWidth() / screenWidth);
        pusher.setWatermark(bitmap, 0f, 0f, scale);
    }

    /**
     * 是否为网络繁忙警告 (上行带宽不足).
     */
    public boolean isNetworkBusyWarning(int code) {
        // Compares against the SDK's network-busy warning code, e.g. for an id passed to
        // onWarning.
        return code == V2TXLiveCode.V2TXLIVE_WARNING_NETWORK_BUSY;
    }

    /**
     * 停止推流和预览, 不再回调.
     */
    public void release() {
        // Stops push, camera and microphone, then clears the render view and the observer so no
        // more events reach the listener.
        pusher.stopPush();
        pusher.stopCamera();
        pusher.stopMicrophone();
        pusher.setRenderView(null);
        pusher.setObserver(null);
    }
}
