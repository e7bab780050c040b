/*
 * Reuses the parent speed picker unchanged but supplies other list and row layouts. The parent
 * constructor calls both overrides from init before this class's constructor body runs, so they
 * return plain resource ids.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.superplayer.R;

public class VideoSpeedWindowView extends VideoSpeedView {

    public VideoSpeedWindowView(Context context) {
        this(context, null);
    }

    public VideoSpeedWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSpeedWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.player_video_speed_item_window_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_video_speed_window_layout;
    }
}
