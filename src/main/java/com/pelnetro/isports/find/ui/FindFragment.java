/*
 * Fragment bound to FindLayoutBinding through BindingFragment. Both setup hooks are empty, so it
 * shows only what the layout itself declares.
 */
package com.pelnetro.isports.find.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.databinding.FindLayoutBinding;

/**
 * 发现
 */
public class FindFragment extends BindingFragment<FindLayoutBinding> {

    /**
     * Takes no arguments, so nothing is stored in a Bundle.
     */
    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }
}
