/*
 * Drop-down with three checkable video options: full match (0), home team (1) and away team (2). A
 * click calls selectOption, which checks the tapped option, unchecks the other two and reads its
 * text as the name. The popup is then dismissed. The listener hears only about a change, so
 * tapping the option that is already checked just closes the menu. The three option views are
 * found in init, which must run before any click.
 */
package com.pelnetro.isports.home.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.pelnetro.isports.R;
import com.pelnetro.support.widget.AppPopupWindow;

/**
 * 视频选项弹窗.
 *
 */

public class MatchVideoOptionsPopup extends AppPopupWindow {

    public interface OnOptionSelectListener {
        void onOptionSelected(int type, String name);
    }

    private OnOptionSelectListener listener;

    /**
     * No code here sets the first check, so the starting state is whatever the inflated layout
     * gives.
     */
    private CheckedTextView fullOption;
    private CheckedTextView homeOption;
    private CheckedTextView awayOption;

    public MatchVideoOptionsPopup(Context context) {
        super(context);
    }

    private void onFullClick(View view) {
        selectOption(0);
    }

    private void onHomeClick(View view) {
        selectOption(1);
    }

    private void onAwayClick(View view) {
        selectOption(2);
    }

    /**
     * 选择视频类型.
     * <p></p>
     * 0 - 选择全场
     * 1 - 选择主队
     * 2 - 选择客队
     *
     * @param type 类型
     */
    private void selectOption(int type) {
        // Example: with full checked, tapping home (type 1) finds home unchecked, so change
        // becomes true, full and away are cleared, home is checked and name is home's text.
        // Tapping home again leaves change false.
        boolean change = false;
        String name = null;
        switch (type) {
            case 0:
                // 全场
                if (!fullOption.isChecked()) {
                    change = true;
                    fullOption.setChecked(true);
                    homeOption.setChecked(false);
                    awayOption.setChecked(false);
                    name = fullOption.getText().toString();
                }
                break;
            case 1:
                // 主队
                if (!homeOption.isChecked()) {
                    change = true;
                    fullOption.setChecked(false);
                    homeOption.setChecked(true);
                    awayOption.setChecked(false);
                    name = homeOption.getText().toString();
                }
                break;
            case 2:
                // 客队
                if (!awayOption.isChecked()) {
                    change = true;
                    fullOption.setChecked(false);
                    homeOption.setChecked(false);
                    awayOption.setChecked(true);
                    name = awayOption.getText().toString();
                }
                break;
            default:
                break;
        }

        // Dismissed on every click, whether the choice changed or not, and before the listener
        // runs.
        dismiss();
        if (!change) {
            return;
        }

        // 回调事件
        if (listener != null) {
            // name is the option's visible text at click time, and it is set whenever change is
            // true.
            listener.onOptionSelected(type, name);
        }
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        View rootView = View.inflate(context, R.layout.match_video_options_popup_layout, null);
        fullOption = rootView.findViewById(R.id.checked_item_full);
        homeOption = rootView.findViewById(R.id.checked_item_home);
        awayOption = rootView.findViewById(R.id.checked_item_away);

        fullOption.setOnClickListener(this::onFullClick);
        homeOption.setOnClickListener(this::onHomeClick);
        awayOption.setOnClickListener(this::onAwayClick);

        // Sized to its content, because it opens as a small drop-down under the anchor view.
        super.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setContentView(rootView);
        super.setFocusable(true);
        super.setTouchable(true);
        super.setOutsideTouchable(true);
        super.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.update();
    }

    public void setListener(OnOptionSelectListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        // Opens below the anchor view with no offset.
        showAsDropDown(parent);
    }
}
