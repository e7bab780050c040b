/*
 * Turns a horizontal AppCompatSeekBar into a vertical one. Width and height are swapped during
 * measurement and size changes, and the canvas is rotated before the superclass draws. Touches are
 * handled here rather than by the superclass: the Y coordinate is mapped to progress with the
 * bottom as zero, and start and stop tracking callbacks go to the listener saved in
 * setOnSeekBarChangeListener.
 */
package com.pelnetro.support.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 竖向 SeekBar：底部为 0，顶部为 max
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * Kept here so onTouchEvent can send the tracking callbacks itself; progress callbacks still
     * come from the superclass.
     */
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽高互换后测量，再交换回来
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass lays out the track and thumb in the rotated frame, so it receives the
        // height as the width.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 degrees around the origin, then translating by minus the height, maps
        // the horizontal drawing onto the view with the zero end at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // 旋转后需要按新的宽高重新放置滑块
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                setProgressFromY(event.getY());
                break;
            case MotionEvent.ACTION_UP:
                setProgressFromY(event.getY());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            // Cancel leaves progress unchanged and only ends tracking.
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void setProgressFromY(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        // Example: no padding, height 200 and a touch at y=50 give fraction 0.75, so with max 100
        // the progress is 75; touches above or below the track clamp to max or 0.
        float fraction = 1f - (y - getPaddingTop()) / height;
        fraction = Math.max(0f, Math.min(1f, fraction));
        int progress = Math.round(fraction * getMax());
        // setProgress 会回调 onProgressChanged
        setProgress(progress);
    }
}
