/*
 * Holds one playback speed choice: its label, the rate multiplier, and whether it is currently
 * selected.
 */
package com.tencent.liteav.demo.superplayer.model.entity;

/**
 * 视频变速对象bean
 */
public class VideoSpeed {

    public String title;
    public float  rate;
    public boolean selected;

    public VideoSpeed(String title, float rate) {
        this.title = title;
        this.rate = rate;
    }
}
