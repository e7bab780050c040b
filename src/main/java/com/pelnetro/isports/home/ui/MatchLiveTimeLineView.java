/*
 * Draws a horizontal match timeline: a band with label space reserved above and below it, three
 * horizontal axis lines, vertical ticks for time marks, and home events above the centre line and
 * away events below it, each placed by scaling its offset against the match length. setEventList
 * is the only place that fills the data: it turns a list of MatchEventRecord entries into time
 * marks, positioned events and a total time, stores them in fields and calls invalidate so that
 * onDraw reads them. onDraw and setEventList share totalTime; while it is zero, onDraw draws only
 * two vertical boundary lines. Event and flag bitmaps are decoded on first request and then
 * reused.
 */
package com.pelnetro.isports.home.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnetro.isports.R;

import app.event2.MatchEventRecord;
import app.util.ScreenUtils;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛详情直播统计===时间轴view
 */
public class MatchLiveTimeLineView extends View {

    private Paint linePaint;
    private Paint fillPaint;
    private Paint timeTextPaint;
    private Paint eventTextPaint;
    private Paint scoreTextPaint;
    private Paint totalTimePaint;

    /**
     * Inset of the inner band from its top and bottom. initPaints sets it to 0 and nothing changes
     * it afterwards, so innerTop equals top and innerBottom equals bottom.
     */
    private float offsetY;

    /**
     * Full line height (font bottom minus top) of the 30px time-label paint. onDraw also uses it
     * as the baseline y of the time-mark labels.
     */
    private float timeTextHeight;

    private float eventTextHeight;
    private float scoreTextHeight;

    // === 尺寸配置 ===
    private float iconWidth;
    private float iconHeight;
    private float flagWidth;
    private float flagHeight;

    // === 颜色配置 ===
    private int topColor;
    private int upperColor;
    private int lowerColor;
    private int axisColor;
    private int timelineColor;
    private int goalColor;
    /**
     * Distance of the upper and lower axis lines inside the band's top and bottom edges.
     */
    private float lineOffset;
    private Bitmap goalBitmap;
    private Bitmap wonderfulBitmap;
    private Bitmap homeEventBitmap;
    private Bitmap awayEventBitmap;


    /**
     * A vertical tick on the timeline. position is its offset from the match start, in the same
     * units as totalTime, and label is drawn centred at the top of the view.
     */
    public static class MatchTimeMark {
        public String label;       // 时间标签（如 "HT"）
        public int position;    // 时间位置（如 0, 15*60, ...）

        public MatchTimeMark(int position,String label) {
            this.label = label;
            this.position = position;
        }
    }

    /**
     * One home or away event. offset is scaled against totalTime to get the x position, and isHome
     * decides whether its labels, icon and flag go above or below the centre line.
     */
    public static class MatchTimeEvent {
        public String timeText;    // 时间标签（如 "14'"）
        public Bitmap eventIcon;   // 事件图标（进球等）
        public Bitmap teamIcon;    // 球队图标
        public String eventName;   // 事件名称（如 "进球"）
        public int offset; // 事件时间偏移（秒）
        public boolean isHome;     // 是否主队（true=上半区，false=下半区）

        public MatchTimeEvent(int offset,String timeText, Bitmap eventIcon, Bitmap teamIcon, String eventName, boolean isHome) {
            this.offset = offset;
            this.timeText = timeText;
            this.eventIcon = eventIcon;
            this.teamIcon = teamIcon;
            this.eventName = eventName;
            this.isHome = isHome;
        }
    }


    // 时间轴数据源
    private List<MatchTimeMark> timeMarks;
    // 事件数据
    private List<MatchTimeEvent> events;
    /**
     * Horizontal margin on each side of the drawing area, and also part of the vertical margin
     * reserved above and below the band.
     */
    private float padding;
    /**
     * Match length in offset units, taken from the largest match-end record. Zero means no end
     * record was seen, and onDraw then uses its fallback drawing.
     */
    private long totalTime;

    public MatchLiveTimeLineView(Context context) {
        this(context, null);
    }

    public MatchLiveTimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchLiveTimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        initPaints();

    }

    /**
     * Sets colours, dimensions and paints. Each text height is read from font metrics only after
     * that paint's text size is set, because onDraw builds its layout margins from these heights.
     */
    private void initPaints() {
        topColor = Color.TRANSPARENT;
        upperColor = Color.TRANSPARENT;
        lowerColor = Color.TRANSPARENT;
        axisColor = Color.WHITE;
        timelineColor = Color.WHITE;
        goalColor = ScreenUtils.getAppResources().getColor(R.color.red_color5);

        padding = ScreenUtils.getAppResources().getDimension(R.dimen.ui_8px);

        offsetY = 0;

        float timeTextSize30 = ScreenUtils.getAppResources().getDimension(R.dimen.ui_text_30px);
        float timeTextSize24 = ScreenUtils.getAppResources().getDimension(R.dimen.ui_text_24px);
        float timeTextSize20 = ScreenUtils.getAppResources().getDimension(R.dimen.ui_text_20px);
        float timeTextSize18 = ScreenUtils.getAppResources().getDimension(R.dimen.ui_text_18px);

        iconWidth = ScreenUtils.getAppResources().getDimension(R.dimen.ui_14px);
        iconHeight = ScreenUtils.getAppResources().getDimension(R.dimen.ui_14px);

        flagWidth = ScreenUtils.getAppResources().getDimension(R.dimen.ui_40px);
        flagHeight = ScreenUtils.getAppResources().getDimension(R.dimen.ui_26px);

        lineOffset = ScreenUtils.getAppResources().getDimension(R.dimen.ui_10px);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeTextPaint.setTextSize(timeTextSize30);
        timeTextPaint.setColor(Color.WHITE);

        eventTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        eventTextPaint.setTextSize(timeTextSize24);
        eventTextPaint.setColor(Color.WHITE);

        scoreTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scoreTextPaint.setTextSize(timeTextSize20);
        scoreTextPaint.setColor(Color.WHITE);

        totalTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        totalTimePaint.setTextSize(timeTextSize18);
        totalTimePaint.setColor(Color.WHITE);

        Paint.FontMetrics metrics = timeTextPaint.getFontMetrics();
        timeTextHeight = metrics.bottom - metrics.top;

        metrics = eventTextPaint.getFontMetrics();
        eventTextHeight = metrics.bottom - metrics.top;

        metrics = scoreTextPaint.getFontMetrics();
        scoreTextHeight = metrics.bottom - metrics.top;
    }

    /**
     * Lays out the band vertically by reserving iconHeight + scoreTextHeight + eventTextHeight +
     * padding above and below it; that is the room the home and away event labels use. A time maps
     * to x = padding + position * width / totalTime, capped at width. With width 1000, totalTime
     * 5400 and a half-time mark at 2700, the tick falls at 500 + padding, while a mark at 5400
     * gives 1000 + padding and is capped to 1000.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth() - 2f * padding;  // 实际绘制宽度（减去左右边距）
        float height = getHeight() - 2f * (iconHeight + scoreTextHeight + eventTextHeight + padding);

        float top = iconHeight + padding + scoreTextHeight + eventTextHeight;
        float bottom = top + height;


        float innerTop = top + offsetY;
        float innerBottom = bottom - offsetY;

        float centerY = top + height / 2f;

        float right = width + padding;

        // 1. 绘制背景
        drawBackground(canvas, top, bottom, innerTop, innerBottom, centerY, right);


        // 2. 绘制轴线
        drawAxis(canvas, top, bottom, width, centerY);

        linePaint.setColor(timelineColor);

        // Time marks are scaled only when totalTime is positive, which also keeps the divisions
        // below from dividing by zero.
        if (totalTime > 0 && timeMarks != null && !timeMarks.isEmpty()) {
            int len = timeMarks.size();
            int i = 0;

            MatchTimeMark timeMark;
            float timeX;

            for (; i < len; i++) {
                timeMark = timeMarks.get(i);
                timeX = Math.min((timeMark.position * width) / totalTime + padding, width);

                // The last mark in list order is drawn in goalColor, and linePaint keeps that
                // colour after the loop until it is reset below.
                if (i == (len - 1)) {
                    linePaint.setColor(goalColor);
                }

                // 3. 绘制时间刻度线
                canvas.drawLine(timeX, top, timeX, bottom, linePaint);

                // 4. 绘制刻度对应的时间标签
                drawTextCentered(canvas, timeMark.label, clampToBounds(timeX, right), timeTextHeight, timeTextPaint);
            }

            // 5. 绘制左侧默认0
            drawTextCentered(canvas, "0", padding + 8f, top - 4f, scoreTextPaint);

            // Restores timelineColor on linePaint, which is shared with the event bitmap drawing
            // that follows.
            linePaint.setColor(timelineColor);

            // Event x positions start at padding, pushed right to at least half a flag width so
            // that a flag at offset 0 is not cut off at the left edge.
            drawEvents(canvas, top, bottom, clampToBounds(padding, right), centerY, width, totalTime);

            String totalTimeStr = ScreenUtils.getAppResources().getString(R.string.match_live_statistic_total_time_str,
                    TimeUtils.formatHms(totalTime));

            float totalTimeWidth = totalTimePaint.measureText(totalTimeStr);

            // Right-aligns the total-time text to the band's right edge, with its baseline one
            // event-text height below the band.
            canvas.drawText(totalTimeStr, width + padding - totalTimeWidth, bottom + eventTextHeight, totalTimePaint);
        } else {
            // Without an end time only two boundary lines are drawn: the left one in
            // timelineColor, which is still set on linePaint, and the right one in goalColor.
            canvas.drawLine(padding, innerTop, padding, innerBottom, linePaint);

            linePaint.setColor(goalColor);
            canvas.drawLine(width, innerTop, width, innerBottom, linePaint);
        }
    }

    /**
     * Keeps a label or flag centre at least half a flag width from both ends. With flagWidth 40
     * and right 500, a centre of 5 becomes 20 and a centre of 495 becomes 480.
     */
    private float clampToBounds(float position, float right) {
        float halfFlagWidth = flagWidth / 2f;

        return Math.min(Math.max(position, halfFlagWidth), right - halfFlagWidth);
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas, float top, float bottom, float innerTop, float innerBottom, float middle, float right) {
        // 绘制主背景
        fillPaint.setColor(topColor);
        // Layers three rectangles: the whole band first, then the upper and lower halves, split at
        // the centre line, painted over it.
        canvas.drawRect(padding, top, right, bottom, fillPaint);

        // 上半区背景
        fillPaint.setColor(upperColor);
        canvas.drawRect(padding, innerTop, right, middle, fillPaint);

        // 下半区背景（使用不同颜色）
        fillPaint.setColor(lowerColor);
        canvas.drawRect(padding, middle, right, innerBottom, fillPaint);
    }

    /**
     * 绘制中轴线及上下边线
     */
    private void drawAxis(Canvas canvas, float top, float bottom, float width, float centerY) {
        // 绘制中轴线
        linePaint.setColor(axisColor);
        // Draws three lines from padding to width: one lineOffset below the top, one at the centre
        // and one lineOffset above the bottom.
        canvas.drawLine(padding, top + lineOffset, width, top + lineOffset, linePaint);
        canvas.drawLine(padding, centerY, width, centerY, linePaint);
        canvas.drawLine(padding, bottom - lineOffset, width, bottom - lineOffset, linePaint);
    }

    /**
     * 绘制比赛事件图标
     */
    private void drawEvents(Canvas canvas, float top, float bottom, float left, float centerY, float width, float totalTime) {
        // totalTime arrives here as a float, so offset * width / totalTime is a float division.
        if (events == null || events.isEmpty()) return;
        float eventX;
        for (MatchTimeEvent event : events) {
            // Uses the same scaling as the ticks, starting from the clamped left edge and capped
            // at width.
            eventX = Math.min(left + (event.offset * width) / totalTime, width);
            // 根据是否主队绘制不同位置
            if (event.isHome) {
                // 主队事件（上半区）
                drawTextCentered(canvas, event.timeText, eventX, top, scoreTextPaint);

                // Home items stack upward from the band's top. The time-text baseline sits at top,
                // the icon fills the iconHeight above the time text, the event-name baseline is at
                // the icon's top edge, and the team flag ends exactly on the centre line.
                drawBitmapCentered(canvas, event.eventIcon, eventX, top - scoreTextHeight - iconHeight / 2, iconWidth, iconHeight, linePaint);

                drawTextCentered(canvas, event.eventName, eventX, top - scoreTextHeight - iconHeight, eventTextPaint);

                drawBitmapCentered(canvas, event.teamIcon, eventX, centerY - flagHeight, flagWidth, flagHeight, linePaint);
            } else {
                // 客队事件（下半区）
                float y = bottom - 2 * padding;

                // Away items stack downward from bottom - 2 * padding: the time text, then the
                // icon, then the event name, each shifted by the heights above it. The flag's top
                // edge sits on the centre line, mirroring the home flag.
                drawTextCentered(canvas, event.timeText, eventX, y + scoreTextHeight, scoreTextPaint);

                drawBitmapCentered(canvas, event.eventIcon, eventX, y + scoreTextHeight + iconHeight / 2, iconWidth, iconHeight, linePaint);

                drawTextCentered(canvas, event.eventName, eventX, y + scoreTextHeight + iconHeight + eventTextHeight, eventTextPaint);

                drawBitmapCentered(canvas, event.teamIcon, eventX, centerY, flagWidth, flagHeight, linePaint);
            }
        }
    }

    // 用于记录绘制位置
    private final Rect srcRect = new Rect();
    /**
     * These two rectangles are reused on every bitmap draw, so onDraw does not allocate per event.
     * They hold bounds only for the duration of one drawBitmapCentered call.
     */
    private final RectF dstRect = new RectF();

    /**
     * Centres text horizontally on centerX by subtracting half its measured width. The y argument
     * is a text baseline, not a top edge.
     */
    private void drawTextCentered(Canvas c, String text, float centerX, float baselineY, Paint paint) {
        float textWidth = paint.measureText(text);
        c.drawText(text, centerX - textWidth / 2, baselineY, paint);
    }

    /**
     * Scales the whole bitmap into a width-by-height box whose horizontal centre is centerX and
     * whose top edge is topY, whatever the bitmap's own size.
     */
    private void drawBitmapCentered(Canvas canvas, Bitmap bitmap, float centerX, float topY, float width, float height, Paint paint) {
        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = bitmap.getWidth();
        srcRect.bottom = bitmap.getHeight();

        dstRect.left = centerX - width / 2;
        dstRect.top = topY;
        dstRect.right = dstRect.left + width;
        dstRect.bottom = topY + height;

        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    }

    /**
     * Converts an offset in seconds to whole minutes with a trailing apostrophe, rounding down,
     * except that any value from 1 to 59 seconds shows as 1. For example, 45 gives "1'", 125 gives
     * "2'" and 0 gives "0'".
     */
    private String formatMinutes(int seconds) {
        long min = seconds / 60;
        long second = seconds % 60;

        if (min == 0 && second > 0) {
            min += 1;
        }

        // 拼接成字符串（如"14'"）
        return min + "'";
    }

    // 公共方法：设置事件数据
    public void setEventList(List<MatchEventRecord> events) {
        // A null or empty list returns before any field is assigned, so the timeline already shown
        // stays on screen.
        if (events == null || events.isEmpty()) return;
        long totalTime = 0;

        List<MatchTimeMark> timeMarks = new ArrayList<>();
        List<MatchTimeEvent> timeEvents = new ArrayList<>();
        // Offsets are measured from the liveTime of the latest start record (3002) seen so far in
        // list order. Records that come before any start record are measured from zero, and
        // negative differences are clamped to 0.
        long firstTime = 0;
        int offset;
        for (MatchEventRecord event : events) {

            switch (event.happenType) {
                case 1001: // 主队进球
                    offset = (int) (event.liveTime - firstTime);

                    offset = Math.max(offset, 0);

                    timeEvents.add(new MatchTimeEvent(offset, formatMinutes(offset), getGoalBitmap(), getHomeEventBitmap(),
                            "进球", true));

                    break;
                case 2001: // 客队进球
                    offset = (int) (event.liveTime - firstTime);
                    offset = Math.max(offset, 0);

                    timeEvents.add(new MatchTimeEvent(offset, formatMinutes(offset), getGoalBitmap(), getAwayEventBitmap(), "进球",
                            false));

                    break;
                case 1002: // 主队精彩瞬间
                    offset = (int) (event.liveTime - firstTime);
                    offset = Math.max(offset, 0);

                    timeEvents.add(new MatchTimeEvent(offset, formatMinutes(offset), getWonderfulBitmap(), getHomeEventBitmap(),
                            "精彩", true));

                    break;
                case 2002: // 客队精彩瞬间
                    offset = (int) (event.liveTime - firstTime);
                    offset = Math.max(offset, 0);

                    timeEvents.add(new MatchTimeEvent(offset, formatMinutes(offset), getWonderfulBitmap(), getAwayEventBitmap(),
                            "精彩", false));

                    break;
                case 3002: // 比赛开始
                    // A start record resets the reference time and adds an unlabelled tick at 0.
                    firstTime = event.liveTime;
                    timeMarks.add(new MatchTimeMark(0, ""));
                    break;
                case 3003: // 中场
                    offset = (int) (event.liveTime - firstTime);
                    offset = Math.max(offset, 0);
                    timeMarks.add(new MatchTimeMark(offset, "HT"));
                    break;
                case 3007: // 比赛结束
                    offset = (int) (event.liveTime - firstTime);
                    offset = Math.max(offset, 0);
                    // If several end records appear, the largest offset becomes the match length.
                    // With no end record, totalTime stays 0 and onDraw draws the fallback.
                    totalTime = Math.max(totalTime, offset);
                    timeMarks.add(new MatchTimeMark(offset, ""));
                    break;
                case 3005: // 加时开始
                    offset = (int) (event.liveTime - firstTime);
                    offset = Math.max(offset, 0);
                    timeMarks.add(new MatchTimeMark(offset, "加时"));
                    break;
                case 3006: // 点球大战开始
                    offset = (int) (event.liveTime - firstTime);
                    offset = Math.max(offset, 0);
                    timeMarks.add(new MatchTimeMark(offset, "点球"));
                    break;
                default:
                    break;
            }
        }

        // All three fields are replaced together, only after the whole list has been processed;
        // invalidate then schedules onDraw to read them.
        this.totalTime = totalTime;
        this.timeMarks = timeMarks;
        this.events = timeEvents;

        invalidate();  // 触发重绘
    }

    /**
     * Decodes the icon only on first use and returns the same Bitmap afterwards. The three getters
     * below follow the same pattern.
     */
    private Bitmap getGoalBitmap() {
        if (goalBitmap == null) {
            // 加载资源（默认尺寸）
            goalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.match_event_goal_ic);
        }
        return goalBitmap;
    }

    private Bitmap getWonderfulBitmap() {
        if (wonderfulBitmap == null) {
            // 加载资源（默认尺寸）
            wonderfulBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.match_event_wonderful_ic);
        }
        return wonderfulBitmap;
    }

    private Bitmap getHomeEventBitmap() {
        if (homeEventBitmap == null) {
            // 加载资源（默认尺寸）
            homeEventBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.match_event_flag_home_ic);
        }
        return homeEventBitmap;
    }

    private Bitmap getAwayEventBitmap() {
        if (awayEventBitmap == null) {
            // 加载资源（默认尺寸）
            awayEventBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.match_event_flag_away_ic);
        }
        return awayEventBitmap;
    }
}
