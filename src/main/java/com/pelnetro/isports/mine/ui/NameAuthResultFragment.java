/*
 * Shows the result screen for real-name verification. The back button finishes the hosting
 * activity, and initData loads nothing.
 */
package com.pelnetro.isports.mine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.databinding.MineNameAuthResultLayoutBinding;

import app.util.ActivityUtils;

/**
 * Description: 实名认证结果界面
 */
public class NameAuthResultFragment extends BindingFragment<MineNameAuthResultLayoutBinding> {

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        binding.btnBack.setOnClickListener(this::onBackClick);
    }
    

    private void onBackClick(View view) {
        // This closes the whole hosting activity, not only this fragment.
        ActivityUtils.finishActivity(getActivity());
    }

    @Override
    public void initData() {

    }
}
