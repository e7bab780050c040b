/*
 * Shows an end-of-live summary with two team logos, goal and wonderful counts, and a timeline of
 * match events, plus a back button and two share buttons. init inflates the layout and caches its
 * child views, so bindData must run after init. bindData fills the logos from the detail item,
 * counts the records by happenType, and passes the same list on to the timeline view. Button taps
 * are forwarded to the single Callback set through setCallback, and are dropped while none is set.
 */
package com.pelnetro.isports.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.data.entity.MatchDetailItem;
import com.pelnetro.support.widget.AppFrameLayout;

import app.image.ImageLoader;
import app.event2.MatchEventRecord;
import app.share.ShareHelper;

import java.util.List;

public class MatchLiveOverView extends AppFrameLayout {
    private ImageView homeLogo;
    private ImageView awayLogo;
    private TextView goalCountView;
    private TextView wonderfulCountView;
    private MatchLiveTimeLineView timeLineView;
    /**
     * The single listener; while it is null, taps on back and share are ignored.
     */
    private Callback callback;

    public MatchLiveOverView(@NonNull Context context) {
        super(context);
    }

    public MatchLiveOverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchLiveOverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // Child views are looked up once here, and bindData uses these fields directly.
        super.init(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.match_live_over_layout, this);

        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);
        homeLogo = findViewById(R.id.iv_home_logo);
        awayLogo = findViewById(R.id.iv_away_logo);
        goalCountView = findViewById(R.id.tv_goal_count);
        wonderfulCountView = findViewById(R.id.tv_wonderful_count);
        timeLineView = findViewById(R.id.view_match_live_time_line);

        findViewById(R.id.tv_share_wechat).setOnClickListener(this::onShareWechatClick);
        findViewById(R.id.tv_share_wechat_circle).setOnClickListener(this::onShareCircleClick);
    }

    private void onBackClick(View view) {
        notifyBack();
    }

    private void onShareWechatClick(View view) {
        // Both share buttons only pass a ShareHelper platform id to the callback; this view does
        // no sharing itself.
        notifyShare(ShareHelper.SharePlatformId.WEIXIN);
    }

    private void onShareCircleClick(View view) {
        notifyShare(ShareHelper.SharePlatformId.WEIXIN_CIRCLE);
    }

    private void notifyBack() {
        if (callback != null) {
            callback.onBack();
        }
    }

    private void notifyShare(int shareType) {
        if (callback != null) {
            callback.onShare(shareType);
        }
    }

    /**
     * A null detailItem leaves the logos untouched, but both counts are still recomputed. Types
     * 1001 and 2001 count as goals and 1002 and 2002 as wonderful; any other type counts as
     * neither. Example: types 1001, 2002 and 2001 give goals 2 and wonderful 1. A null or empty
     * list shows 0 and 0 and is still passed to the timeline.
     */
    public void bindData(MatchDetailItem detailItem, List<MatchEventRecord> list) {
        if (detailItem != null) {
            ImageLoader.load(homeLogo, detailItem.getHome_icon(), R.mipmap.team_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
            ImageLoader.load(awayLogo, detailItem.getAway_icon(), R.mipmap.team_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
        }
        int goalCount = 0;
        int wonderfulCount = 0;
        if (list != null && !list.isEmpty()) {
            for (MatchEventRecord record : list) {
                switch (record.happenType) {
                    case 1001:
                    case 2001:
                        ++goalCount;
                        break;
                    case 1002:
                    case 2002:
                        ++wonderfulCount;
                        break;
                    default:
                        break;
                }
            }
        }

        goalCountView.setText(String.valueOf(goalCount));
        wonderfulCountView.setText(String.valueOf(wonderfulCount));

        // The timeline view is null-checked here, but the two count views are not.
        if (timeLineView != null) {
            timeLineView.setEventList(list);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by whatever hosts this view to receive back and share taps.
     */
    public interface Callback {
        void onBack();

        void onShare(int shareType);
    }
}
