// Stand-in for the LiteAV SDK's V2TXLivePusher (com.tencent.live2), a device: it captures no camera
// and sends no stream. It keeps what it is given (render view, resolution, zoom, watermark) for the
// preview. Like the SDK, it refuses to push while no licence has been accepted, and the licence server
// stand-in (TXLiveBase) never accepts one: startPush returns V2TXLIVE_ERROR_INVALID_LICENSE, and no
// push state, statistics or other callback follow.
package com.tencent.live2;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusher {
    private static final float MAX_ZOOM_RATIO = 5f;

    private TXCloudVideoView renderView;
    private boolean cameraStarted;
    private V2TXLiveDef.V2TXLiveVideoResolution resolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
    private float zoomRatio = 1f;
    private Bitmap watermark;

    public V2TXLivePusher(Context context) {
    }

    /**
     * Nothing is ever reported: without a licence no push runs.
     */
    public void setObserver(V2TXLivePusherObserver observer) {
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

    /**
     * frontCamera is ignored and no camera is opened, whereas the SDK opens the front or rear
     * camera by this flag; here starting only marks the render view as rendering.
     */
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

    /**
     * No audio is captured, whereas the SDK starts microphone capture here; the call always
     * returns V2TXLIVE_OK.
     */
    public int startMicrophone() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public int stopMicrophone() {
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

    /**
     * Always 5, whereas the SDK reports the maximum zoom of the camera actually in use.
     */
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
     * image为null清除水印; 位置和比例不影响替身的预览.
     */
    public int setWatermark(Bitmap image, float x, float y, float scale) {
        watermark = image;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    public Bitmap getWatermark() {
        return watermark;
    }

    /**
     * 地址不是 rtmp:// 时参数无效; 否则因没有被接受的 licence 而拒绝推流.
     */
    public int startPush(String pushUrl) {
        if (pushUrl == null || !pushUrl.startsWith("rtmp://")) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_LICENSE;
    }

    public int stopPush() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    /**
     * @return 1 正在推流, 0 未推流 (替身从不推流)
     */
    public int isPushing() {
        return 0;
    }
}
