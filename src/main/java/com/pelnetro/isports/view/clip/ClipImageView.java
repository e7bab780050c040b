/*
 * Lets the user drag and pinch an image behind a fixed square crop frame, then renders the framed
 * area to a bitmap. onSizeChanged places the frame and the hole in the mask, and resetMatrix fits
 * the image so it covers the frame. Dragging in onTouchEvent and the scale listener both edit one
 * shared Matrix, then call applyMatrix to pull it back so the image still covers the frame. clip
 * replays that same matrix onto a new canvas, so the output matches what is shown inside the
 * frame.
 */
package com.pelnetro.isports.view.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片裁剪控件：居中的正方形裁剪框，图片可拖动、双指缩放，且始终铺满裁剪框。
 */
public class ClipImageView extends AppCompatImageView {

    /** 裁剪框与控件边缘的距离 */
    private final float framePadding;
    /**
     * Crop square in view coordinates; it stays empty until the first size change.
     */
    private final RectF frame = new RectF();
    /**
     * Image-to-view transform shared by drawing, gesture handling and clip.
     */
    private final Matrix matrix = new Matrix();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The whole view minus the frame, filled with the semi-transparent mask.
     */
    private final Path maskPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    /**
     * Finger count seen on the previous event; a change resets the drag start point.
     */
    private int lastPointerCount;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // MATRIX scale type makes the ImageView use setImageMatrix instead of its own fitting.
        setScaleType(ScaleType.MATRIX);
        float density = getResources().getDisplayMetrics().density;
        framePadding = 20 * density;
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        // Even-odd fill leaves the overlap of the two rectangles, which is the frame, unpainted,
        // so the mask has a clear hole.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the fingers' focus point. applyMatrix then enlarges or shifts the
                // result if it no longer covers the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits each new image. Before the first layout the frame is empty and resetMatrix
        // returns early, so onSizeChanged does the fit later.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080 by 1920 view at density 3 has padding 60, so side = 1080 - 120 = 960,
        // left = 60 and top = 480.
        float side = Math.min(w, h) - 2 * framePadding;
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
        maskPath.reset();
        maskPath.addRect(0, 0, w, h, Path.Direction.CW);
        maskPath.addRect(frame, Path.Direction.CW);
        resetMatrix();
    }

    /**
     * 图片居中并缩放到刚好铺满裁剪框
     */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || frame.isEmpty()) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Takes the larger ratio so the image covers the frame in both directions. Example: a 2000
        // by 1000 image and a 960 frame give max(0.48, 0.96) = 0.96, which scales it to 1920 by
        // 960; centring then shifts it by 540 - 960 = -420 horizontally.
        float scale = Math.max(frame.width() / dw, frame.height() / dh);
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - dw * scale / 2, frame.centerY() - dh * scale / 2);
        setImageMatrix(matrix);
    }

    /**
     * 限制缩放与位移，使图片始终盖住裁剪框
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        // A ratio above 1 means the mapped image is narrower or shorter than the frame, so it is
        // enlarged around the frame centre and its bounds are mapped again.
        float minScale = Math.max(frame.width() / bounds.width(), frame.height() / bounds.height());
        if (minScale > 1) {
            matrix.postScale(minScale, minScale, frame.centerX(), frame.centerY());
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(bounds);
        }
        float dx = 0;
        float dy = 0;
        // Once the image is at least as large as the frame, only one side per axis can be
        // uncovered, so a single shift per axis is enough.
        if (bounds.left > frame.left) {
            dx = frame.left - bounds.left;
        } else if (bounds.right < frame.right) {
            dx = frame.right - bounds.right;
        }
        if (bounds.top > frame.top) {
            dy = frame.top - bounds.top;
        } else if (bounds.bottom < frame.bottom) {
            dy = frame.bottom - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        float x = 0;
        float y = 0;
        // Averages all pointers, so a two-finger pinch also pans with the movement of its centre.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // 手指数变化时重新取起点，避免跳动
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moves the image by the finger delta, then clamps it. The start point follows the
                // fingers, not the clamped image, so the next delta is measured from the fingers.
                matrix.postTranslate(x - lastX, y - lastY);
                applyMatrix();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to 0 makes the next event count as a change in finger count, so it
                // takes a fresh start point.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        // Consumes every event so the scale detector keeps receiving the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the image, so the mask and the white outline sit on top of it.
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    /**
     * 裁剪出框内的正方形图片
     *
     * @return 裁剪结果，没有图片时为 null
     */
    @Nullable
    public Bitmap clip() {
        Drawable drawable = getDrawable();
        if (drawable == null || frame.isEmpty()) {
            return null;
        }
        // The output size is the frame's size in view pixels (960 in the example above), not the
        // resolution of the source image.
        int side = Math.round(frame.width());
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White shows through wherever the image is transparent or does not reach.
        canvas.drawColor(Color.WHITE);
        // Shifting by the frame origin puts the frame's top-left corner at the bitmap's 0,0; the
        // display matrix then places the image as it appears on screen.
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(matrix);
        drawable.draw(canvas);
        return bitmap;
    }
}
