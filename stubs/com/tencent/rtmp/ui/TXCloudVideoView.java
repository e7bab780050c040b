// Stand-in for the LiteAV SDK's TXCloudVideoView (com.tencent.rtmp.ui): the view the camera preview
// is rendered into. It draws no camera image; it only keeps whether a pusher is rendering into it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean rendering;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called by the pusher when its camera preview starts or stops rendering here.
     */
    public void setRendering(boolean rendering) {
        this.rendering = rendering;
        setBackgroundColor(rendering ? Color.BLACK : Color.TRANSPARENT);
    }

    public boolean isRendering() {
        return rendering;
    }
}
