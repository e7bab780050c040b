/*
 * Constants for the player's display mode and playback state, which the player view keeps and
 * returns from its getters.
 */
package com.tencent.liteav.demo.superplayer;

/**
 * 播放器的常量定义.
 */
public class SuperPlayerDef {

    /**
     * 播放模式: 窗口, 全屏, 悬浮窗.
     */
    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }

    /**
     * 播放状态.
     */
    public enum PlayerState {
        IDLE,
        LOADING,
        PLAYING,
        PAUSE,
        END
    }
}
