// Stand-in for the LiteAV SDK's V2TXLiveDef (com.tencent.live2): push states, resolutions, statistics.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLivePushStatus {
        V2TXLivePushStatusDisconnected,
        V2TXLivePushStatusConnecting,
        V2TXLivePushStatusConnectSuccess,
        V2TXLivePushStatusReconnecting
    }

    public enum V2TXLiveVideoResolution {
        V2TXLiveVideoResolution960x540(960, 540, 1200),
        V2TXLiveVideoResolution1280x720(1280, 720, 1800),
        V2TXLiveVideoResolution1920x1080(1920, 1080, 3500);

        public final int width;
        public final int height;
        /**
         * 默认视频码率 (kbps).
         */
        public final int bitrate;

        V2TXLiveVideoResolution(int width, int height, int bitrate) {
            this.width = width;
            this.height = height;
            this.bitrate = bitrate;
        }
    }

    public static class V2TXLivePusherStatistics {
        public int width;
        public int height;
        public int fps;
        /**
         * kbps
         */
        public int videoBitrate;
        /**
         * kbps
         */
        public int audioBitrate;
    }
}
