/*
 * Supplies the fragment view from a ViewBinding that ViewBindingInflater builds for the subclass
 * with the container as parent; getLayoutId returns 0 so BaseFragment calls createCustomView.
 */
package com.pelnetro.isports.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewbinding.ViewBinding;

import app.base.ViewBindingInflater;

public abstract class BindingFragment<T extends ViewBinding> extends BaseFragment {
    public T binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createCustomView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        binding = (T) ViewBindingInflater.inflateWithParent(getClass(), inflater, container);
        if (binding == null) {
            // Returns null here, so BaseFragment falls back to the superclass onCreateView.
            return super.createCustomView(inflater, container, savedInstanceState);
        }
        // Observes the fragment lifecycle, not the view lifecycle, so binding is cleared only when
        // the fragment itself is destroyed.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                binding = null;
            }
        });

        return binding.getRoot();
    }
}
