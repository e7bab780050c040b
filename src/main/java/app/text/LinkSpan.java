/*
 * Clickable text span that draws its text in one fixed color, with or without an underline.
 * Subclasses supply only the click action through onClick.
 */
package app.text;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 可点击的文字链接：指定颜色，可选下划线；点击由子类处理
 */
public abstract class LinkSpan extends ClickableSpan {

    private final int color;
    private final boolean underline;

    public LinkSpan(int color, boolean underline) {
        this.color = color;
        this.underline = underline;
    }

    /**
     * This replaces ClickableSpan's default styling, which uses the theme's link color and always
     * underlines, with the color and underline setting given to the constructor.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    @Override
    public abstract void onClick(@NonNull View widget);
}
