/*
 * Side popup offering three video quality levels numbered 1 to 3. A tap calls selectQuality with
 * the level and its label. The listener is told only when the level differs from selectedQuality,
 * and the popup closes either way. setSelectedQuality records the current level and colors the
 * matching label blue and the others white, while a tap stores the level without recoloring.
 * Calling it before initViews stores the value without coloring.
 */
package com.pelnetro.isports.home.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelnetro.isports.R;

import app.util.ScreenUtils;

/**
 * 视频质量选择.
 *
 */

public class VideoQualitySelectPopup extends LandscapePopup {

    public interface OnQualitySelectListener {
        void onQualitySelected(int quality, CharSequence qualityName);
    }

    private OnQualitySelectListener listener;

    private TextView quality1View;
    private TextView quality2View;
    private TextView quality3View;

    /**
     * Starts at 0, which matches none of the three levels, so the first tap on any level reports a
     * change unless setSelectedQuality ran first.
     */
    private int selectedQuality;

    public VideoQualitySelectPopup(Context context) {
        super(context);
    }

    private void onQuality1Click(View view) {
        selectQuality(1, quality1View.getText());
    }

    private void onQuality2Click(View view) {
        selectQuality(2, quality2View.getText());
    }

    private void onQuality3Click(View view) {
        selectQuality(3, quality3View.getText());
    }

    private void selectQuality(int quality, CharSequence qualityName) {
        // Example: with selectedQuality 2, tapping level 3 stores 3 and calls the listener, while
        // tapping level 2 only dismisses.
        if (selectedQuality != quality) {
            // 选择状态改变
            selectedQuality = quality;
            if (listener != null) {
                listener.onQualitySelected(quality, qualityName);
            }
        }

        // Dismissed whether or not the level changed.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.match_video_quality_select_layout;
    }

    @Override
    public void initViews(View rootView) {
        quality1View = rootView.findViewById(R.id.tv_quality_1);
        quality2View = rootView.findViewById(R.id.tv_quality_2);
        quality3View = rootView.findViewById(R.id.tv_quality_3);

        quality1View.setOnClickListener(this::onQuality1Click);
        quality2View.setOnClickListener(this::onQuality2Click);
        quality3View.setOnClickListener(this::onQuality3Click);
    }

    public void setListener(OnQualitySelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置已经选择的质量值.
     *
     * @param quality 质量值
     */
    public void setSelectedQuality(int quality) {
        // Stored before the view check, so the value holds even when the views have not been found
        // yet.
        selectedQuality = quality;

        TextView quality1View = this.quality1View;
        TextView quality2View = this.quality2View;
        TextView quality3View = this.quality3View;
        // Before initViews the label views are null, so only the stored level changes.
        if (quality1View == null || quality2View == null || quality3View == null) {
            return;
        }

        int whiteColor = ScreenUtils.getAppResources().getColor(R.color.white);
        int blueColor = ScreenUtils.getAppResources().getColor(R.color.blue_color);

        // Any value outside 1 to 3 leaves the existing label colors as they are.
        switch (quality) {
            case 1:
                quality1View.setTextColor(blueColor);
                quality2View.setTextColor(whiteColor);
                quality3View.setTextColor(whiteColor);
                break;
            case 2:
                quality1View.setTextColor(whiteColor);
                quality2View.setTextColor(blueColor);
                quality3View.setTextColor(whiteColor);
                break;
            case 3:
                quality1View.setTextColor(whiteColor);
                quality2View.setTextColor(whiteColor);
                quality3View.setTextColor(blueColor);
                break;
            default:
                break;
        }
    }
}
