/*
 * Binds match_section_header_layout, whose root is itself the only bound view, a TextView. No
 * child lookup happens, so tvName and getRoot return the same object.
 */
package com.pelnetro.isports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnetro.isports.R;

import java.util.Objects;

/**
 * rootView and tvName always refer to the same TextView.
 */
public final class MatchSectionHeaderLayoutBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    /**
     * Reached only from bind.
     */
    private MatchSectionHeaderLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MatchSectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchSectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the TextView root comes back. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.match_section_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchSectionHeaderLayoutBinding bind(@NonNull View rootView) {
        // Rejects null with a NullPointerException carrying the message "rootView" before any
        // cast.
        Objects.requireNonNull(rootView, "rootView");

        // No findViewById: the root is the view. A root that is not a TextView throws
        // ClassCastException here.
        TextView tvName = (TextView) rootView;

        // Passes the same object twice, once as the root and once as tvName.
        return new MatchSectionHeaderLayoutBinding((TextView) rootView, tvName);
    }
}
