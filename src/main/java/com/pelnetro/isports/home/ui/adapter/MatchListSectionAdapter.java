/*
 * Binds a sticky-sectioned match list in which each section header shows a StringItem's value and
 * each row shows a MatchListItem taken from a MatchItemWrapper. onCreateHeaderViewHolder and
 * onCreateItemViewHolder build the two holder types that the bind methods cast back, so each pair
 * must stay matched. Row binding shows the start time, competition, team names and logos. Each
 * live-status branch sets the visibility of every status view, because holders are recycled
 * between matches. The last row of each section hides its divider.
 */
package com.pelnetro.isports.home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.data.entity.MatchListItem;
import com.pelnetro.support.widget.section.StickySectionAdapter;
import com.pelnetro.support.widget.section.StickySectionDefaultAdapter;

import app.event2.MatchItemWrapper;
import app.event2.StringItem;
import app.image.ImageLoader;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.widget.section.SectionGroup;

/**
 * Description：比赛列表分组适配器
 */
public class MatchListSectionAdapter extends StickySectionDefaultAdapter<StringItem, MatchItemWrapper> {

    /**
     * 正在直播的文字颜色
     */
    private final int blueColor;
    /**
     * 灰色
     */
    private final int grayColor;

    /**
     * Both colours are resolved once here and reused on every bind; blue marks the start time of a
     * live match and gray is used for the other states.
     */
    public MatchListSectionAdapter() {
        this.blueColor = ScreenUtils.getAppResources().getColor(R.color.blue_color);
        this.grayColor = ScreenUtils.getAppResources().getColor(R.color.gray_color);
    }

    @Override
    public void onBindSectionHeader(ViewHolder holder, int section, SectionGroup<StringItem, MatchItemWrapper> sectionGroup) {
        // The cast holds because onCreateHeaderViewHolder always returns a SectionHeaderHolder.
        SectionHeaderHolder headerHolder = (SectionHeaderHolder) holder;
        StringItem sectionHeader = sectionGroup.getHeader();
        headerHolder.nameView.setText(sectionHeader.getValue());
    }

    @Override
    public void onBindSectionItem(ViewHolder holder, int section, SectionGroup<StringItem, MatchItemWrapper> sectionGroup, int sectionPosition) {
        // A null wrapper or a null item returns early and binds nothing into the holder.
        MatchItemWrapper wrapper = sectionGroup.getItem(sectionPosition);
        if (wrapper == null) {
            return;
        }
        MatchListItem item = wrapper.getItem();
        if (item == null) {
            return;
        }
        MatchItemHolder matchItemHolder = (MatchItemHolder) holder;
        //时间
        String timeFormat = TimeUtils.convertDateFormatChinese(item.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
        matchItemHolder.matchTimeView.setText(timeFormat);
        //联赛/杯赛-比赛阶段/轮次
        matchItemHolder.matchInfoView.setText(item.getMatch_name());
        //比赛状态（0：未开始；1：比赛中；2：已结束）
        int status = item.getLive_status();
        // Case 0 is treated as not started and case 2 as ended. The default branch covers every
        // other value, including 1, as live. The default label sits between the two cases, but
        // Java still matches 2 to its own case.
        switch (status) {
            case 0:
                matchItemHolder.matchTimeView.setTextColor(grayColor);
                matchItemHolder.goingView.setVisibility(View.GONE);
                matchItemHolder.statusView.setVisibility(View.GONE);
                matchItemHolder.scoreGroup.setVisibility(View.GONE);
                // Only a not-started match shows its review state. Values 1 and 3 show the badge
                // with their own text and icon and hide the live button with INVISIBLE, so its
                // space stays. Value 2 hides the badge and offers the start-live button.
                int examineStatus = item.getExamine_status();
                switch (examineStatus) {//审核状态（1：待审核；2：审核通过；3：审核不通过）
                    case 1:
                        //审核中
                        matchItemHolder.auditStatusView.setVisibility(View.VISIBLE);
                        matchItemHolder.auditStatusView.setText(R.string.match_auditing);
                        matchItemHolder.auditStatusView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.match_auditing_ic, 0, 0);
                        matchItemHolder.videoView.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        //审核通过
                        matchItemHolder.auditStatusView.setVisibility(View.GONE);
                        matchItemHolder.videoView.setText(R.string.match_list_start_live);
                        matchItemHolder.videoView.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        //审核不通过
                        matchItemHolder.auditStatusView.setVisibility(View.VISIBLE);
                        matchItemHolder.auditStatusView.setText(R.string.match_audit_not_pass);
                        matchItemHolder.auditStatusView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.match_audit_not_pass_ic, 0, 0);
                        matchItemHolder.videoView.setVisibility(View.INVISIBLE);
                        break;
                }
                matchItemHolder.wonderfulCountView.setVisibility(View.GONE);
                break;
            default:
                // A live match gets the blue time, the going marker and the continue-live button,
                // with the score, audit badge and highlight count hidden.
                matchItemHolder.matchTimeView.setTextColor(blueColor);
                matchItemHolder.goingView.setVisibility(View.VISIBLE);
                matchItemHolder.statusView.setVisibility(View.GONE);
                matchItemHolder.videoView.setText(R.string.match_list_continue_live);
                matchItemHolder.videoView.setVisibility(View.VISIBLE);
                matchItemHolder.scoreGroup.setVisibility(View.GONE);
                matchItemHolder.auditStatusView.setVisibility(View.GONE);
                matchItemHolder.wonderfulCountView.setVisibility(View.GONE);
                break;
            case 2:
                // An ended match shows the over status, both scores, and the highlight count
                // formatted with match_wonderful_count_str. Its video button is INVISIBLE rather
                // than GONE, so the row keeps its layout.
                matchItemHolder.matchTimeView.setTextColor(grayColor);
                matchItemHolder.goingView.setVisibility(View.GONE);
                matchItemHolder.statusView.setText(R.string.match_status_over);
                matchItemHolder.statusView.setVisibility(View.VISIBLE);
                matchItemHolder.videoView.setVisibility(View.INVISIBLE);
                // Toggling a ConstraintLayout Group changes the visibility of all the views it
                // references at once.
                matchItemHolder.scoreGroup.setVisibility(View.VISIBLE);
                matchItemHolder.homeScoreView.setText(String.valueOf(item.getHome_score()));
                matchItemHolder.awayScoreView.setText(String.valueOf(item.getAway_score()));
                matchItemHolder.auditStatusView.setVisibility(View.GONE);
                matchItemHolder.wonderfulCountView.setVisibility(View.VISIBLE);
                matchItemHolder.wonderfulCountView.setText(ScreenUtils.getAppResources().getString(R.string.match_wonderful_count_str, item.getWonderful_num()));
                break;
        }
        //主队和客队名称
        matchItemHolder.homeNameView.setText(item.getHome_name());
        matchItemHolder.awayNameView.setText(item.getAway_name());
        //主队和客队logo
        ImageLoader.load(matchItemHolder.homeLogoView, item.getHome_icon(),
                R.mipmap.team_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
        ImageLoader.load(matchItemHolder.awayLogoView, item.getAway_icon(),
                R.mipmap.team_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
        // In a section of 3 rows, only sectionPosition 2 hides its divider; INVISIBLE keeps that
        // row the same height as the others.
        if (sectionPosition == sectionGroup.getItemCount() - 1) {
            matchItemHolder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            matchItemHolder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the returned holder's view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_section_header_layout, parent, false);
        return new SectionHeaderHolder(view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_list_item, parent, false);
        return new MatchItemHolder(view);
    }

    /**
     * 比赛列表item布局
     */
    public static class MatchItemHolder extends StickySectionAdapter.ViewHolder {
        /**
         * 联赛/杯赛-比赛阶段/轮次
         */
        public TextView matchInfoView;
        /**
         * 比赛时间
         */
        public TextView matchTimeView;
        /**
         * 正在直播中
         */
        public TextView goingView;
        /**
         * 比赛结束状态
         */
        public TextView statusView;
        /**
         * 比赛视频，开始直播和继续直播
         */
        public TextView videoView;
        /**
         * 主队名称
         */
        public TextView homeNameView;
        /**
         * 客队名称
         */
        public TextView awayNameView;
        /**
         * 主队logo
         */
        public ImageView homeLogoView;
        /**
         * 客队logo
         */
        public ImageView awayLogoView;
        /**
         * 比分显示组
         */
        public Group scoreGroup;
        /**
         * 主队比分
         */
        public TextView homeScoreView;
        /**
         * 客队比分
         */
        public TextView awayScoreView;
        /**
         * 分割线
         */
        public View dividerView;
        /**
         * 视频审核状态
         */
        public TextView auditStatusView;
        /**
         * 精彩事件数量
         */
        public TextView wonderfulCountView;

        /**
         * Looks up every row view once per created view, so bind calls only set values; any id
         * missing from match_list_item leaves its field null.
         */
        public MatchItemHolder(View itemView) {
            super(itemView);
            this.matchInfoView = itemView.findViewById(R.id.tv_match_info);
            this.matchTimeView = itemView.findViewById(R.id.tv_match_time);
            this.goingView = itemView.findViewById(R.id.tv_match_going);
            this.statusView = itemView.findViewById(R.id.tv_match_status);
            this.videoView = itemView.findViewById(R.id.tv_match_video);
            this.homeNameView = itemView.findViewById(R.id.tv_home_name);
            this.awayNameView = itemView.findViewById(R.id.tv_away_name);
            this.homeLogoView = itemView.findViewById(R.id.iv_home_logo);
            this.awayLogoView = itemView.findViewById(R.id.iv_away_logo);
            this.scoreGroup = itemView.findViewById(R.id.group_score);
            this.homeScoreView = itemView.findViewById(R.id.tv_home_score);
            this.awayScoreView = itemView.findViewById(R.id.tv_away_score);
            this.dividerView = itemView.findViewById(R.id.view_divider);
            this.auditStatusView = itemView.findViewById(R.id.tv_match_audit_status);
            this.wonderfulCountView = itemView.findViewById(R.id.tv_wonderful_count);
        }
    }

    /**
     * 日期分割线布局
     */
    public static class SectionHeaderHolder extends StickySectionAdapter.ViewHolder {
        /**
         * 日期名称
         */
        public TextView nameView;

        /**
         * Caches the single label view that onBindSectionHeader writes the header value to.
         */
        public SectionHeaderHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
