/*
 * Shows a fixed list of playback speeds and reports the rate the user picks. init inflates the
 * layout and builds six options, none of them selected. It also wires a click listener that keeps
 * one option selected, refreshes the list, and passes the chosen rate to the Callback given to
 * setCallback. Overriding getLayoutId and getItemLayoutId swaps the layouts without touching this
 * logic.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.VideoSpeed;

import java.util.ArrayList;
import java.util.List;

public class VideoSpeedView extends LinearLayout {

    private Callback mCallback;

    public VideoSpeedView(Context context) {
        this(context, null);
    }

    public VideoSpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init calls the overridable layout getters here, before any subclass constructor body has
        // run, so overrides must not depend on subclass fields.
        init(context);
    }

    private void init(Context context) {
        // The inflated layout is attached as children of this view and must contain lv_speed_list.
        LayoutInflater.from(context).inflate(getLayoutId(), this);

        ListView lvSpeedList = findViewById(R.id.lv_speed_list);
        final List<VideoSpeed> speedList = createSpeedList();
        final VideoSpeedAdapter speedAdapter = new VideoSpeedAdapter(context, speedList, getItemLayoutId());
        lvSpeedList.setAdapter(speedAdapter);

        // The lambda and the adapter share the same list instance, so flags changed on click
        // appear after notifyDataSetChanged.
        lvSpeedList.setOnItemClickListener((parent, view, position, id) -> onSpeedItemClick(speedList, speedAdapter, parent, view, position, id));
    }

    // Selects the clicked speed exclusively and notifies the callback only when the selection changes
    private void onSpeedItemClick(List<VideoSpeed> speedList, VideoSpeedAdapter speedAdapter, AdapterView<?> parent, View view, int position, long id) {
        VideoSpeed videoSpeed = speedList.get(position);
        if (videoSpeed != null) {
            // Tapping the option that is already selected changes nothing and fires no callback.
            // For example, tapping 1.25x twice reports 1.25f only once.
            if (!videoSpeed.selected) {
                for (VideoSpeed data : speedList) {
                    data.selected = false;
                }
                videoSpeed.selected = true;
                speedAdapter.notifyDataSetChanged();
                if (mCallback != null) {
                    mCallback.onSpeedChange(videoSpeed.rate);
                }
            }
        }
    }

    /**
     * No entry starts selected, so the first tap on any option, including 1.0x, reports its rate.
     */
    private List<VideoSpeed> createSpeedList() {
        List<VideoSpeed> speedList = new ArrayList<>();

        speedList.add(new VideoSpeed("0.5x", 0.5f));
        speedList.add(new VideoSpeed("1.0x", 1.00f));
        speedList.add(new VideoSpeed("1.25x", 1.25f));
        speedList.add(new VideoSpeed("1.5x", 1.50f));
        speedList.add(new VideoSpeed("2.0x", 2.f));
        speedList.add(new VideoSpeed("3.0x", 3.f));

        return speedList;
    }

    public int getItemLayoutId() {
        return R.layout.player_video_speed_item_layout;
    }

    public int getLayoutId() {
        return R.layout.player_video_speed_layout;
    }

    /**
     * The callback may stay null, in which case taps still update the selection without reporting.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }


    public interface Callback {
        /**
         * rate is the option's multiplier, for example 1.5f for the "1.5x" entry.
         */
        void onSpeedChange(float rate);
    }

}
