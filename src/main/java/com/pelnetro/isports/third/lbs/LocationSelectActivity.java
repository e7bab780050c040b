/*
 * Hosts the location picker. It sets the layout, makes the status bar transparent with a white
 * navigation bar, and places a LocationSelectFragment into layout_content.
 */
package com.pelnetro.isports.third.lbs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnetro.isports.lbs.R;

public class LocationSelectActivity extends FragmentActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lbs_location_main_layout);
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .navigationBarColor(R.color.lbs_color_white)
                .autoDarkModeEnable(true)
                .keyboardEnable(false)
                .init();
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, which a new one would otherwise replace.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_content, LocationSelectFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}
