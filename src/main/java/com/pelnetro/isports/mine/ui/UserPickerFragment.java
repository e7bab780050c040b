/*
 * Shows a bottom dialog with one wheel of strings and reports the chosen index and string to a
 * listener. newInstance stores the title and list as fragment arguments. onCreateDialog builds the
 * dialog and calls createContentView, which reads those arguments, styles a ListWheelAdapter and
 * attaches it to the wheel. onResume then sizes the window to full width and a fixed height at the
 * bottom. Confirming dismisses the dialog, reads the wheel's current item and calls the listener.
 * The listener is held only in a field, not in the arguments.
 */
package com.pelnetro.isports.mine.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelnetro.isports.R;
import com.pelnetro.support.timepicker.wheel.WheelView;

import app.timepicker.PickerOptions;
import app.timepicker.adapter.ListWheelAdapter;
import app.timepicker.adapter.StyledWheelAdapter;
import app.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 用户个人信息选择器
 *
 */
public class UserPickerFragment extends DialogFragment {
    /**
     * Assigned in createContentView; confirmSelection returns early while it is still null.
     */
    private WheelView wheelView;
    /**
     * May be null, in which case confirming only dismisses the dialog.
     */
    private OnPickedListener listener;

    /**
     * Inflated without a parent because the view goes straight into Dialog.setContentView. The
     * wheel gets an adapter only when arguments exist; without them the title keeps its layout
     * text and no adapter is set.
     */
    private View createContentView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.mine_user_picker_layout, null, false);
        TextView titleText = rootView.findViewById(R.id.tv_title);
        this.wheelView = rootView.findViewById(R.id.wheel_view);
        rootView.findViewById(R.id.tv_left).setOnClickListener(v -> onCancelClick(v));
        rootView.findViewById(R.id.tv_right).setOnClickListener(v -> onConfirmClick(v));

        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("key_title");
            // A null or empty title leaves the layout's own title text in place.
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
            ArrayList<String> data = bundle.getStringArrayList("key_data");

            int unselectedTextColor = ScreenUtils.getAppResources().getColor(R.color.gray_color7);
            int selectedTextColor = ScreenUtils.getAppResources().getColor(R.color.black_color);
            // Unselected rows are gray and the selected row is black, with the text size taken
            // from a dimension resource and a white background.
            PickerOptions options = new PickerOptions();
            options.unselectedTextColor = unselectedTextColor;
            options.selectedTextColor = selectedTextColor;
            options.textSize = ScreenUtils.getAppResources().getDimensionPixelSize(R.dimen.ui_text_30px);
            options.backgroundColor = Color.WHITE;

            StyledWheelAdapter adapter = new ListWheelAdapter(context, data);
            adapter.applyOptions(options);
            wheelView.setViewAdapter(adapter);
        }

        return rootView;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        confirmSelection();
    }


    /**
     * Arguments set here are restored by the fragment framework, so createContentView can read the
     * title and data again after recreation.
     */
    public static UserPickerFragment newInstance(String title, ArrayList<String> data) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putStringArrayList("key_data", data);

        UserPickerFragment fragment = new UserPickerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void confirmSelection() {
        // The wheel is kept in a field, so it can still be read after dismissing.
        dismiss();
        if (wheelView == null) {
            return;
        }
        // For data A, B, C with the wheel on the second row, the listener receives 1 and "B".
        int currentItemPosition = wheelView.getCurrentItem();
        String value = ((ListWheelAdapter) wheelView.getViewAdapter()).getItem(currentItemPosition);

        if (listener != null) {
            listener.onPicked(currentItemPosition, value);
        }
    }

    public void setOnPickedListener(OnPickedListener l) {
        this.listener = l;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            // Changes the host activity's window, not the dialog's, so the soft keyboard stays
            // hidden there.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, which is why the content is
        // built last.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(createContentView(getContext()));
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Sized here because the dialog window exists by now: full width, picker_height tall,
        // pinned to the bottom edge.
        final int dialogHeight = getResources().getDimensionPixelSize(R.dimen.picker_height);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * index is the zero-based wheel position and value is the string at that position in the
     * argument list.
     */
    public interface OnPickedListener {
        void onPicked(int index, String value);
    }
}
