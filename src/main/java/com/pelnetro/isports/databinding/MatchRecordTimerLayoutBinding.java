/*
 * Binds the match_record_timer_layout tree, whose LinearLayout root holds one TextView with ID
 * tv_timer. inflate creates the tree and passes its root to bind, which fetches the text view or
 * throws NullPointerException naming the missing ID.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

/**
 * Holds only the LinearLayout root and the timer TextView, both set once in the constructor.
 */
public final class MatchRecordTimerLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTimer;

    /**
     * Private, so instances come only from bind, after the text view lookup has succeeded.
     */
    private MatchRecordTimerLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MatchRecordTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchRecordTimerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the returned view is the layout root, not the parent.
        // Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.match_record_timer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchRecordTimerLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Labeled block. break missingId skips the return and lands on the throw below with id
        // still set to R.id.tv_timer.
        missingId: {
            id = R.id.tv_timer;
            TextView tvTimer = (TextView) rootView.findViewById(id);
            if (tvTimer == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if bind is given a root
            // of any other type.
            return new MatchRecordTimerLayoutBinding((LinearLayout) rootView, tvTimer);
        }
        // Only reached on a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
