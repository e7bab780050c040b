/*
 * A zoom control: a vertical seek bar from 0 to 100 with a label showing the zoom multiple, which
 * slides along the bar. Every progress change goes through updateRatio, which rewrites the label,
 * moves it via its bottom margin, and reports progress / 100 to the RatioListener if one is set.
 * init, an override from AppFrameLayout, inflates the layout and wires the listener. onTouchEvent
 * forwards the touches it accepts to the seek bar.
 */
package com.pelnetro.isports.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppFrameLayout;
import com.pelnetro.support.widget.VerticalSeekBar;

import app.util.ScreenUtils;
import app.util.StringUtils;

/**
 * 描述: 相机缩放进度条
 */
public class CameraRadioBar extends AppFrameLayout {

    /**
     * 竖向进度条
     */
    private VerticalSeekBar seekBar;

    /**
     * 显示比例文本
     */
    private TextView ratioText;

    /**
     * 比例数值回调
     */
    private RatioListener callback;

    public CameraRadioBar(@NonNull Context context) {
        super(context);
    }

    public CameraRadioBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraRadioBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 实现滑动拉伸倍数
     *
     * @param seekBar   滑动进度条
     * @param progress  进度值
     * @param maxMargin 展示数据的最大移动位置距离底部高度
     * @param minMargin 展示数据的最小移动位置距离底部高度
     */
    private void updateRatio(SeekBar seekBar, int progress, int maxMargin, int minMargin) {
        // Rounds up to the next tenth, giving a minimum of 1. For example, 0 becomes 1, 35 becomes
        // 4, 40 stays 4 and 100 becomes 10.
        int value = progress % 10 == 0 ? progress / 10 : progress / 10 + 1;
        if (value == 0) {
            value = 1;
        }
        String multipleNum = StringUtils.formatNumber(value, 1, false);
        ratioText.setText(ScreenUtils.getAppResources().getString(R.string.match_recorder_camera_radio_str, multipleNum));
        // Before layout both heights are 0, so the computed margin is 0 and is then raised to
        // minMargin.
        int progressHeight = seekBar.getHeight();
        int textHeight = ratioText.getHeight();
        ViewGroup.LayoutParams layoutParams = ratioText.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Full progress covers only half the free height. For example, with a bar of 800, text
            // of 40 and progress 50, the margin is 0.25 × 760 = 190, clamped into [minMargin,
            // maxMargin].
            int margin = (int) ((progress / 200.0f) * (progressHeight - textHeight));
            if (margin < minMargin) {
                margin = minMargin;
            } else if (margin > maxMargin) {
                margin = maxMargin;
            }
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = margin;
        }

        // The reported ratio is 0.0 to 1.0, for example 0.35 at progress 35, and differs from the
        // label's rounded multiple.
        float ratioValue = progress / 100.0f;
        if (callback != null) {
            callback.onRatioChanged(ratioValue);
        }
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.match_recorder_camera_ratio_bar, this);
        seekBar = findViewById(R.id.seek_bar_camera_ratio);
        ratioText = findViewById(R.id.tv_camera_ratio);

        final int maxMargin = ScreenUtils.getAppResources().getDimensionPixelSize(R.dimen.ui_400px);
        final int minMargin = ScreenUtils.getAppResources().getDimensionPixelSize(R.dimen.ui_8px);

        // With max 100, progress stays within 0..100, which the /10, /100 and /200 arithmetic in
        // updateRatio relies on.
        seekBar.setMax(100);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateRatio(seekBar, progress, maxMargin, minMargin);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // setProgress(0) runs before the listener is attached, so the initial label is written
        // here directly.
        ratioText.setText(ScreenUtils.getAppResources().getString(R.string.match_recorder_camera_radio_str, "1.0"));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
            // Cancel, pointer and other actions are consumed here and never reach the seek bar.
            default:
                // 其他事件直接消费，不交给进度条
                return true;
        }

        // Down, move and up touches anywhere on this layout go to the seek bar, and its return
        // value decides whether the event is consumed.
        return seekBar.onTouchEvent(event);
    }

    /**
     * Passing null is allowed; updateRatio skips the callback while it is null.
     */
    public void setCallback(RatioListener callback) {
        this.callback = callback;
    }

    /**
     * 比例数值回调
     */
    public interface RatioListener {

        /**
         * 比例值改变
         *
         * @param value 比例值
         */
        void onRatioChanged(float value);
    }
}
