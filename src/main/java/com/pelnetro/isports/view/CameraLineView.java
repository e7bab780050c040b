/*
 * Draws a camera guide grid as a custom view, with colour, stroke width, visibility and style read
 * from XML attributes into one shared Paint. The grid extent comes from the whole display rather
 * than the view's own bounds: x runs along the long side and y along the short side. The default
 * style draws rule-of-thirds lines, and the wide style draws lines at one and three quarters of
 * each side. Only toggleVisibility calls invalidate; the setters change state that shows on the
 * next redraw.
 */
package com.pelnetro.isports.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.pelnetro.isports.R;

import app.util.ScreenUtils;

/**
 * description: 相机辅助线试图
 */
public class CameraLineView extends View {

    /**
     * 属性 网格线条是否显示
     */
    private boolean visible;

    /**
     * 属性 网格线条颜色属性
     */
    private int lineColor;

    /**
     * 属性 网格线条宽度属性
     */
    private float lineWidth;

    /**
     * 属性 网格线条样式是宽网格
     * 否则为井字型网格
     */
    private boolean wideStyle;

    /**
     * 长边大小
     */
    private int maxSide;

    /**
     * 短边大小
     */
    private int minSide;

    /**
     * 画笔
     */
    private Paint paint;

    public CameraLineView(Context context) {
        this(context, null);
    }

    public CameraLineView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CameraLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * 读入属性配置
     *
     * @param context 上下文
     * @param attrs   布局属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraLineView);
        try {
            // A width of 0 makes the Paint draw hairlines.
            lineColor = typedArray.getInt(R.styleable.CameraLineView_lineColor, -1);
            lineWidth = typedArray.getDimension(R.styleable.CameraLineView_lineWidth, 0);
            visible = typedArray.getBoolean(R.styleable.CameraLineView_lineVisible, true);
            wideStyle = typedArray.getBoolean(R.styleable.CameraLineView_lineWideStyle, false);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(lineColor);

        // Resources.getSystem() gives whole-display metrics, independent of this view's layout
        // size.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Worked example: a 1080x2160 display with a 126 px navigation bar gives maxSide 2286 and
        // minSide 1080.
        maxSide = Math.max(metrics.widthPixels, metrics.heightPixels) + ScreenUtils.getNavigationBarHeight();
        minSide = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * 绘制井字型辅助网格
     * 绘制宽字型辅助网格
     *
     * @param canvas 画布
     */
    private void drawGrid(Canvas canvas) {
        // A zero metric would give a zero step, so the loops would never advance x or y past the
        // first line.
        if (maxSide <= 0 || minSide <= 0) {
            return;
        }
        Paint paint = this.paint;
        if (wideStyle) {
            // With maxSide 2286 the step is 571. The loop visits x = 571 (col 0, drawn), 1142 (col
            // 1, skipped) and 1713 (col 2, drawn), then stops at col 3.
            int colIntervalWidth = maxSide / 4;
            int rowIntervalWidth = minSide / 4;
            // 四等分，跳过中间线，只画 1/4 和 3/4 处的线
            int col = 0;
            for (int x = colIntervalWidth; x < maxSide && col < 3; x += colIntervalWidth, col++) {
                if (1 != col) {
                    canvas.drawLine(x, 0, x, minSide, paint);
                }
            }
            int row = 0;
            for (int y = rowIntervalWidth; y < minSide && row < 3; y += rowIntervalWidth, row++) {
                if (1 != row) {
                    canvas.drawLine(0, y, maxSide, y, paint);
                }
            }
        } else {
            // With maxSide 2286 the step is 762, so lines fall at 762 and 1524. Integer division
            // floors, so the outer strips can differ by a pixel or two.
            int colIntervalWidth = maxSide / 3;
            int rowIntervalWidth = minSide / 3;
            int col = 0;
            for (int x = colIntervalWidth; x < maxSide && col < 2; x += colIntervalWidth, col++) {
                canvas.drawLine(x, 0, x, minSide, paint);
            }
            int row = 0;
            for (int y = rowIntervalWidth; y < minSide && row < 2; y += rowIntervalWidth, row++) {
                canvas.drawLine(0, y, maxSide, y, paint);
            }
        }
    }

    /**
     * 辅助线显示和隐藏
     */
    public void toggleVisibility() {
        visible = !visible;
        // invalidate makes onDraw run again so the new visibility is shown.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (visible) {
            drawGrid(canvas);
        }
    }

    /**
     * 设置网格线条颜色
     *
     * @param lineColor 线条颜色
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        paint.setColor(lineColor);
    }

    /**
     * 设置网格线条样式是否为宽网格
     *
     * @param wideStyle 是否宽网格
     */
    public void setLineStyleWide(boolean wideStyle) {
        // Only the flag changes; the grid is redrawn in the new style the next time the view
        // draws.
        this.wideStyle = wideStyle;
    }

    /**
     * 设置网格线条宽度
     *
     * @param lineWidth 线条宽度
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        paint.setStrokeWidth(lineWidth);
    }
}
