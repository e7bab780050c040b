/*
 * Hosts one fragment, named by class name in the launching intent, with an optional toolbar title
 * and argument bundle. initContent reads these extras, and showFragment instantiates the fragment
 * and puts it into the content container. If the fragment cannot be created, the activity finishes
 * instead.
 */
package com.pelnetro.isports.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.databinding.AppContainerLayoutBinding;

public class ContainerActivity extends BindingActivity<AppContainerLayoutBinding> {

    @Override
    public void initContent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String fragmentName = intent.getStringExtra("key_name");
        CharSequence toolBarTitle = intent.getCharSequenceExtra("key_title");
        Bundle params = intent.getBundleExtra("key_params");

        if (!TextUtils.isEmpty(toolBarTitle)) {
            binding.titleBar.setTitle(toolBarTitle);
        }

        // On recreation the fragment manager restores the earlier fragment itself, so adding it
        // again here would stack a duplicate.
        if (null == savedInstanceState) {
            showFragment(fragmentName, params);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 显示 Fragment
     * @param fragmentName Fragment 类名
     * @param params 参数
     */
    private void showFragment(String fragmentName, Bundle params) {
        Fragment fragment = null;
        try {
            fragment = Fragment.instantiate(this, fragmentName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null fragment means instantiation threw, for example for an unknown class name, so the
        // empty container is closed.
        if (null != fragment) {
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().replace(R.id.layout_content, fragment).commitAllowingStateLoss();
            manager.executePendingTransactions();
        } else {
            finish();
        }
    }
}
