/*
 * Custom view that draws a vertical wheel of adapter texts around a centered selected row. Its
 * state is currentItem plus a pixel offset. Dragging feeds finger deltas to scrollByPixels, which
 * moves the offset and shifts currentItem each time the offset crosses half a row. On release an
 * OverScroller either flings or justifies, and computeScroll feeds its positions into the same
 * scrollByPixels until the offset is back to zero. Every selection change from touch, fling or
 * setCurrentItem notifies the changing listeners, while setViewAdapter does not.
 */
package com.pelnetro.support.timepicker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import app.timepicker.adapter.StyledWheelAdapter;
import app.timepicker.adapter.WheelAdapter;
import app.timepicker.listener.WheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮控件: 竖直排列的条目, 中间一项为选中项. 可拖动, 抛滑, 松手后对齐到最近的一项.
 * 选中项每改变一次, 通知所有 WheelChangedListener.
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;
    /**
     * Duration in milliseconds of the snap-back scroll started by justify.
     */
    private static final int JUSTIFY_DURATION = 200;

    private WheelAdapter viewAdapter;
    private int currentItem;
    /**
     * When true, indices wrap around at both ends and scrolling never stops at the first or last
     * item.
     */
    private boolean cyclic;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;

    /**
     * 内容相对选中项的像素偏移, 正值为向下移动 (露出前一项).
     */
    private float offset;
    /**
     * Each listener is called with the old and new index on every change of currentItem.
     */
    private final List<WheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drives both flings and the justify animation; its Y positions are turned into deltas using
     * lastScrollerY.
     */
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float lastTouchY;
    /**
     * Scroller position already applied, so computeScroll passes only the new movement to
     * scrollByPixels.
     */
    private int lastScrollerY;
    /**
     * True while a justify animation runs; when the animation ends the offset is forced to exactly
     * zero, clearing any rounding remainder.
     */
    private boolean justifying;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void addChangingListener(WheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(WheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // A copy, so a listener may add or remove listeners while being called.
        for (WheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public WheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * 更换数据源. 原选中位置超出新条目数时落到最后一项 (不通知监听).
     */
    public void setViewAdapter(WheelAdapter adapter) {
        this.viewAdapter = adapter;
        int count = getItemsCount();
        // Example: item 7 with a new adapter of 5 items moves to 4; with an empty adapter it
        // becomes 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 选中某一项. 循环模式下越界的位置取模, 否则忽略越界的位置.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Applying the modulo twice keeps the result non-negative: with 10 items, -1 becomes 9
            // and 12 becomes 2.
            index = ((index % count) + count) % count;
        }
        // Stopping a running fling or justify keeps computeScroll from moving the wheel away from
        // the chosen index.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        offset = 0;
        justifying = false;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        this.visibleItems = Math.max(1, count);
        requestLayout();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getTextSize() {
        if (viewAdapter instanceof StyledWheelAdapter) {
            return ((StyledWheelAdapter) viewAdapter).getTextSize();
        }
        // Without a StyledWheelAdapter the text size is 16 scaled pixels.
        return (int) (16 * getResources().getDisplayMetrics().scaledDensity);
    }

    private int getItemHeight() {
        // Each row is twice the text size tall, and never less than 1.
        return Math.max(1, getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: text size 40 px, five visible items and no padding ask for a height of 400 px;
        // the width falls back to the suggested minimum plus padding.
        int desiredHeight = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        int desiredWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Two dividers one row apart frame the selected slot; they are drawn even when there are
        // no items.
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, dividerPaint);
        if (count == 0) {
            return;
        }
        int normalColor = 0xFF999999;
        int selectedColor = 0xFF404040;
        if (viewAdapter instanceof StyledWheelAdapter) {
            normalColor = ((StyledWheelAdapter) viewAdapter).getTextColor();
            selectedColor = ((StyledWheelAdapter) viewAdapter).getSelectedTextColor();
        }
        textPaint.setTextSize(getTextSize());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Moves the baseline so the text is vertically centered on y, since ascent is negative and
        // descent is positive.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        // Draws one extra row past each visible edge so rows sliding in with the offset appear.
        // Example: 5 visible items give half 3, so rows -3 to 3 are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic) {
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            String text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(selected ? selectedColor : normalColor);
            canvas.drawText(text, centerX, y + baselineShift, textPaint);
        }
    }

    /**
     * 按像素移动内容, 经过半项高度即切换选中项; 非循环模式在首尾停住.
     */
    private void scrollByPixels(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        // Each loop step moves one row while the offset exceeds half a row. Example: row height
        // 80, offset 0 and dy 100 give offset 100 > 40, so item drops by one and the offset
        // becomes 20.
        offset += dy;
        int item = currentItem;
        while (offset > itemHeight / 2f) {
            if (!cyclic && item <= 0) {
                offset = Math.min(offset, itemHeight / 2f);
                break;
            }
            item--;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f) {
            if (!cyclic && item >= count - 1) {
                offset = Math.max(offset, -itemHeight / 2f);
                break;
            }
            item++;
            offset += itemHeight;
        }
        // At the first or last item in non-cyclic mode the content cannot be pulled past the end,
        // so any offset toward the missing neighbor is zeroed.
        if (!cyclic && item <= 0 && offset > 0) {
            offset = 0;
        }
        if (!cyclic && item >= count - 1 && offset < 0) {
            offset = 0;
        }
        // Wraps cyclic indices; in non-cyclic mode item is already in range, so this leaves it
        // unchanged.
        item = ((item % count) + count) % count;
        if (item != currentItem) {
            int old = currentItem;
            currentItem = item;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                justifying = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollByPixels(event.getY() - lastTouchY);
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second and capped at the system's maximum
                // fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    // The fling starts at 0 with a wide, symmetric range, so only the velocity
                    // limits it; in non-cyclic mode the ends are enforced by the clamping in
                    // scrollByPixels.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    justify();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * 对齐到最近一项.
     */
    private void justify() {
        // Offsets under one pixel are cleared without animating.
        if (Math.abs(offset) < 1) {
            offset = 0;
            invalidate();
            return;
        }
        justifying = true;
        lastScrollerY = 0;
        // Scrolls by the rounded negative offset, bringing the row now nearest the center back
        // onto it.
        scroller.startScroll(0, 0, 0, Math.round(-offset), JUSTIFY_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollByPixels(y - lastScrollerY);
            lastScrollerY = y;
            postInvalidateOnAnimation();
        } else if (justifying) {
            justifying = false;
            offset = 0;
            invalidate();
        } else if (offset != 0 && velocityTracker == null) {
            justify();
        }
    }
}
