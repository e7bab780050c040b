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
        V2TXLiveVideoResolution960x540,
        V2TXLiveVideoResolution1280x720,
        V2TXLiveVideoResolution1920x1080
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
