/*
 * Shows the follow-up privacy prompt: a modal dialog with only a read hint containing
 * user-agreement and privacy-policy links, plus agree and disagree buttons. It behaves like the
 * main privacy dialog. Back key and outside touch cannot cancel it, and each button dismisses it
 * and then reports true or false to the optional listener. It is shown under its own tag.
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
public class PrivacyHintFragment extends DialogFragment {

    /**
     * Kept only in this field, not in the arguments, so a fragment recreated by the system has no
     * listener and its buttons only dismiss.
     */
    private HintResultListener listener;

    public interface HintResultListener {
        void onResult(boolean isAllowed);
    }

    private View createContentView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.app_privacy_hint_dialog_layout, null);
        TextView tvReadHint = root.findViewById(R.id.tv_read_hint);

        tvReadHint.setText(buildReadHintSpan());
        // Without LinkMovementMethod the spans would be drawn but taps would never reach their
        // onClick handlers.
        tvReadHint.setMovementMethod(LinkMovementMethod.getInstance());

        root.findViewById(R.id.btn_agree).setOnClickListener(v -> onAgreeClick(v));
        root.findViewById(R.id.tv_not_agree).setOnClickListener(v -> onDisagreeClick(v));

        return root;
    }

    /**
     * Each phrase is located with indexOf and only its first occurrence becomes a link. If the
     * phrase starts at 20 with length 4, the span is 20 to 24. A phrase missing from the string
     * gives -1, and setSpan throws.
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
        // Allowing state loss lets the dismiss go through even if the host activity has already
        // saved its state.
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

    public static PrivacyHintFragment newInstance() {
        Bundle bundle = new Bundle();

        final PrivacyHintFragment fgt = new PrivacyHintFragment();
        fgt.setArguments(bundle);
        return fgt;
    }

    public void setListener(HintResultListener listener) {
        this.listener = listener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "tag_privacy_hint");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context ctx = getContext();
        if (null != ctx) {
            AlertDialog dialog = new AlertDialog.Builder(ctx).setView(createContentView()).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Consuming the back key together with setCancelable(false) leaves the two buttons as
            // the only way out.
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

            return dialog;
        }

        return super.onCreateDialog(savedInstanceState);
    }
}
