/*
 * Binds the match_recorder_camera_ratio_bar tree, a LinearLayout root holding a VerticalSeekBar
 * and a TextView. inflate creates the tree unattached, optionally adds it to a parent, and passes
 * the root to bind. bind finds both children in turn and throws NullPointerException naming the
 * first one missing.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.VerticalSeekBar;

/**
 * Two child fields plus the root, all final and set once by the private constructor.
 */
public final class MatchRecorderCameraRatioBarBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final VerticalSeekBar seekBarCameraRatio;

    /**
     * 显示文字
     */
    @NonNull
    public final TextView tvCameraRatio;

    /**
     * Reached only from bind, after both lookups have succeeded.
     */
    private MatchRecorderCameraRatioBarBinding(@NonNull LinearLayout rootView,
                                               @NonNull VerticalSeekBar seekBarCameraRatio,
                                               @NonNull TextView tvCameraRatio) {
        this.rootView = rootView;
        this.seekBarCameraRatio = seekBarCameraRatio;
        this.tvCameraRatio = tvCameraRatio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MatchRecorderCameraRatioBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchRecorderCameraRatioBarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that the layout root, not the parent, comes back for bind. An
        // attachToParent of true requires a non-null parent.
        View root = inflater.inflate(R.layout.match_recorder_camera_ratio_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchRecorderCameraRatioBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block. Both failure paths leave it and reach the shared throw, with id naming
        // the lookup that failed.
        missingId:
        {
            // The seek bar is checked first, so when both views are missing the message names
            // seek_bar_camera_ratio.
            id = R.id.seek_bar_camera_ratio;
            // The XML element must be a VerticalSeekBar from the support widget package or a
            // subclass, or the cast throws ClassCastException.
            VerticalSeekBar seekBarCameraRatio = (VerticalSeekBar) rootView.findViewById(id);
            if (seekBarCameraRatio == null) {
                break missingId;
            }

            id = R.id.tv_camera_ratio;
            TextView tvCameraRatio = (TextView) rootView.findViewById(id);
            // On success the root is cast to LinearLayout. A null instead falls out of the block
            // with id equal to R.id.tv_camera_ratio.
            if (tvCameraRatio != null) {
                return new MatchRecorderCameraRatioBarBinding((LinearLayout) rootView, seekBarCameraRatio,
                        tvCameraRatio);
            }
        }
        // getResourceName turns the failed ID into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
