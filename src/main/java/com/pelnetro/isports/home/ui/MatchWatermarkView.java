/*
 * A fixed layout that shows one match's name, time, score, team names and shirt colours. It is
 * filled with bindData and then rendered to a bitmap with getBitmap. The three constructors chain
 * to the last one, so the layout is inflated and the child views are looked up exactly once,
 * whichever constructor code or the inflater uses.
 */
package com.pelnetro.isports.home.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.data.entity.MatchDetailItem;

import app.util.ColorUtils;
import app.util.ScreenUtils;
import app.util.ViewUtils;

public class MatchWatermarkView extends FrameLayout {
    private TextView matchNameView;
    private TextView matchTimeView;
    private TextView matchScoreView;
    private TextView homeNameView;
    private TextView awayNameView;
    private ImageView homeStyleView;
    private ImageView awayStyleView;

    public MatchWatermarkView(@NonNull Context context) {
        this(context, null);
    }

    public MatchWatermarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchWatermarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated with this view as parent and attached, so the layout's views become content of
        // this FrameLayout and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.match_video_watermark_layout, this);
        matchNameView = findViewById(R.id.tv_w_match_name);
        matchTimeView = findViewById(R.id.tv_w_match_time);
        matchScoreView = findViewById(R.id.tv_w_match_score);
        homeNameView = findViewById(R.id.tv_w_home_name);
        awayNameView = findViewById(R.id.tv_w_away_name);
        homeStyleView = findViewById(R.id.iv_w_home_style);
        awayStyleView = findViewById(R.id.iv_w_away_style);
    }

    /**
     * matchDetailItem must not be null. Each colour string goes through ColorUtils.parseColor and
     * is shown as a flat ColorDrawable. The score text comes from the match_score_str resource,
     * with the home score as the first format argument and the away score as the second.
     */
    public void bindData(MatchDetailItem matchDetailItem, String matchTime) {
        matchNameView.setText(matchDetailItem.getMatch_name());
        homeNameView.setText(matchDetailItem.getHome_name());
        awayNameView.setText(matchDetailItem.getAway_name());
        //主队队服颜色
        String homeColour = matchDetailItem.getHome_colour();
        homeStyleView.setImageDrawable(new ColorDrawable(ColorUtils.parseColor(homeColour)));
        //客队队服颜色
        String awayColour = matchDetailItem.getAway_colour();
        awayStyleView.setImageDrawable(new ColorDrawable(ColorUtils.parseColor(awayColour)));
        //比赛时间
        matchTimeView.setText(matchTime);
        //比赛比分
        int homeScore = matchDetailItem.getHome_score();
        int awayScore = matchDetailItem.getAway_score();
        String score = ScreenUtils.getAppResources().getString(R.string.match_score_str, homeScore, awayScore);
        matchScoreView.setText(score);
    }

    /**
     * Captures at the view's current width and height, which are 0 before the view has been laid
     * out, so call it after bindData and after layout.
     */
    public Bitmap getBitmap() {
        return ViewUtils.captureViewBitmap(this, getWidth(), getHeight());
    }
}
