package com.pelnetro.isports.app;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.base.ViewBindingInflater;

public abstract class BindingActivity<T extends ViewBinding> extends BaseActivity {
    public T binding;
    public T mViewBinding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getContentView() {
        mViewBinding = binding = (T) ViewBindingInflater.inflate(getClass(), getLayoutInflater());
        return binding == null ? super.getContentView() : binding.getRoot();
    }
}
