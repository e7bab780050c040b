/*
 * Supplies the activity view from a ViewBinding that ViewBindingInflater builds for the subclass,
 * with getLayoutId returning 0 so BaseActivity uses getContentView.
 */
package com.pelnetro.isports.app;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.base.ViewBindingInflater;

public abstract class BindingActivity<T extends ViewBinding> extends BaseActivity {
    public T binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getContentView() {
        binding = (T) ViewBindingInflater.inflate(getClass(), getLayoutInflater());
        // A null binding yields null, which makes BaseActivity finish.
        return binding == null ? super.getContentView() : binding.getRoot();
    }
}
