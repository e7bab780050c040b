/*
 * Plain holder for push-stream statistics: frame size, frame rate, and the video and audio
 * bitrates in kbps.
 */
package app.live;

/**
 * 推流统计数据.
 */
public class PusherStatistics {
    public int width;
    public int height;
    public int fps;
    /**
     * 视频码率 (kbps)
     */
    public int videoBitrate;
    /**
     * 音频码率 (kbps)
     */
    public int audioBitrate;
}
