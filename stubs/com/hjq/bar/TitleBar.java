// Stand-in for com.hjq.bar.TitleBar (com.github.getActivity:TitleBar), which is not served here:
// a bar with a left (back) view, a centred title and a right view, with the setters the screens
// call and the attributes of stubs/res/values/attrs.xml (app:title, leftTitle, rightTitle,
// leftIcon, rightIcon, titleColor).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.pelnetro.isports.R;

/**
 * 标题栏：左项默认是返回箭头，标题居中，右项可放文字或图标
 */
public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The stub bar draws no bottom divider line, although the library's bar can show one.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        setMinimumHeight(dp(48));
        leftView = addItem(Gravity.START | Gravity.CENTER_VERTICAL, padding, 14);
        titleView = addItem(Gravity.CENTER, 0, 17);
        rightView = addItem(Gravity.END | Gravity.CENTER_VERTICAL, padding, 14);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(array.getText(R.styleable.TitleBar_title));
        titleView.setTextColor(array.getColor(R.styleable.TitleBar_titleColor, Color.parseColor("#333333")));
        leftView.setText(array.getText(R.styleable.TitleBar_leftTitle));
        rightView.setText(array.getText(R.styleable.TitleBar_rightTitle));
        int leftIcon = array.getResourceId(R.styleable.TitleBar_leftIcon, R.drawable.title_bar_back_ic);
        int rightIcon = array.getResourceId(R.styleable.TitleBar_rightIcon, 0);
        array.recycle();
        setLeftIcon(leftIcon);
        setRightIcon(rightIcon);

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    private TextView addItem(int gravity, int padding, int textSizeSp) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(dp(4));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setTextColor(Color.parseColor("#333333"));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setTitle(@StringRes int id) {
        return setTitle(getResources().getText(id));
    }

    public TitleBar setRightTitle(CharSequence title) {
        rightView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(@StringRes int id) {
        return setRightTitle(getResources().getText(id));
    }

    /** 左项图标，0 则不显示 */
    public TitleBar setLeftIcon(@DrawableRes int id) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(id == 0 ? null : ContextCompat.getDrawable(getContext(), id), null, null, null);
        return this;
    }

    /** 右项图标（在文字右边），0 则不显示 */
    public TitleBar setRightIcon(@DrawableRes int id) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, id == 0 ? null : ContextCompat.getDrawable(getContext(), id), null);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
