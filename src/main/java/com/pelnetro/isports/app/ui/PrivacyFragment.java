/*
 * Shows a modal privacy agreement dialog whose body and reading hint contain tappable
 * user-agreement and privacy-policy links. It reports the user's choice through one listener.
 * onCreateDialog wraps the inflated layout in an AlertDialog that back key, outside touch and
 * cancel cannot dismiss, so only the agree and disagree buttons close it. Each button first
 * dismisses the dialog, then passes true or false to the listener if one is set.
 */
package com.pelnetro.isports.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelnetro.isports.R;

import app.config2.ShareNavigator;
import app.text.LinkSpan;
import app.util.ScreenUtils;

/**
 * 隐私协议提示
 */
public class PrivacyFragment extends DialogFragment {

    /**
     * Set through setListener before showing and kept only in this field, not in the arguments. A
     * fragment recreated by the system therefore starts with none, and its buttons only dismiss.
     */
    private ResultListener listener;

    public interface ResultListener {
        void onResult(boolean isAllowed);
    }

    private View createContentView() {
        // Inflated with a null parent because AlertDialog.Builder.setView attaches the view later.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.app_privacy_dialog_layout, null);
        TextView tvContent = root.findViewById(R.id.tv_content);
        TextView tvReadHint = root.findViewById(R.id.tv_read_hint);

        tvContent.setText(buildContentSpan());
        // LinkMovementMethod routes taps to the LinkSpan onClick handlers; without it the links
        // are coloured but do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvReadHint.setText(buildReadHintSpan());
        tvReadHint.setMovementMethod(LinkMovementMethod.getInstance());

        root.findViewById(R.id.btn_agree).setOnClickListener(v -> onAgreeClick(v));
        root.findViewById(R.id.tv_not_agree).setOnClickListener(v -> onDisagreeClick(v));

        return root;
    }

    /**
     * Finds each link phrase with indexOf in the full text and spans exactly that phrase. For
     * example, a phrase starting at index 12 with length 6 spans 12 to 18. Only the first
     * occurrence is linked. Both phrases must appear in the string, since an index of -1 gives an
     * invalid span range and setSpan throws.
     */
    private CharSequence buildContentSpan() {
        String res = ScreenUtils.getAppResources().getString(R.string.app_privacy_content_hint);

        String userProtocol = ScreenUtils.getAppResources().getString(R.string.mine_user_protocol_span);
        int protocolStart = res.indexOf(userProtocol);

        String privacyPolicy = ScreenUtils.getAppResources().getString(R.string.mine_privacy_policy_span);
        int privacyStart = res.indexOf(privacyPolicy);

        int linkColor = ScreenUtils.getAppResources().getColor(R.color.blue_color);

        SpannableStringBuilder span = SpannableStringBuilder.valueOf(res);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase out of the
        // link.
        span.setSpan(new LinkSpan(linkColor, false) {
            @Override
            public void onClick(@NonNull View widget) {
                ShareNavigator.openUserProtocol(getActivity());
            }
        }, protocolStart, protocolStart + userProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new LinkSpan(linkColor, false) {
            @Override
            public void onClick(@NonNull View widget) {
                ShareNavigator.openPrivacyPolicy(getActivity());
            }
        }, privacyStart, privacyStart + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * Uses the same phrase search and link spans as buildContentSpan, applied to the read hint
     * string.
     */
    private CharSequence buildReadHintSpan() {
        String res = ScreenUtils.getAppResources().getString(R.string.app_privacy_read_hint);

        String userProtocol = ScreenUtils.getAppResources().getString(R.string.mine_user_protocol_span);
        int protocolStart = res.indexOf(userProtocol);

        String privacyPolicy = ScreenUtils.getAppResources().getString(R.string.mine_privacy_policy_span);
        int privacyStart = res.indexOf(privacyPolicy);

        int linkColor = ScreenUtils.getAppResources().getColor(R.color.blue_color);

        SpannableStringBuilder span = SpannableStringBuilder.valueOf(res);
        span.setSpan(new LinkSpan(linkColor, false) {
            @Override
            public void onClick(@NonNull View widget) {
                ShareNavigator.openUserProtocol(getActivity());
            }
        }, protocolStart, protocolStart + userProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new LinkSpan(linkColor, false) {
            @Override
            public void onClick(@NonNull View widget) {
                ShareNavigator.openPrivacyPolicy(getActivity());
            }
        }, privacyStart, privacyStart + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    private void onAgreeClick(View v) {
        // Dismissing with state loss allowed avoids an exception when the tap arrives after the
        // host has saved its state.
        dismissAllowingStateLoss();
        if (null != listener) {
            listener.onResult(true);
        }
    }

    private void onDisagreeClick(View v) {
        dismissAllowingStateLoss();
        if (null != listener) {
            listener.onResult(false);
        }
    }

    public static PrivacyFragment newInstance() {
        Bundle bundle = new Bundle();

        final PrivacyFragment fgt = new PrivacyFragment();
        fgt.setArguments(bundle);
        return fgt;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "tag_privacy");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context ctx = getContext();
        if (null != ctx) {
            AlertDialog dialog = new AlertDialog.Builder(ctx).setView(createContentView()).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Returning true for the back key consumes it, so back neither closes the dialog nor
            // reaches the activity.
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

            return dialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }
}
