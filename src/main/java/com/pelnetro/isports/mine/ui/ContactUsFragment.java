/*
 * Shows a fixed WeChat account name and email address, each formatted into a string resource, with
 * one copy button for each. Both click handlers pass their literal to copyText, which puts it on
 * the system clipboard and confirms with a toast.
 */
package com.pelnetro.isports.mine.ui;

import android.os.Bundle;
import android.view.View;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.databinding.MineContactUsLayoutBinding;

import app.base.AppConfig;
import app.util.ClipboardUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

/**
 * 联系我们
 */
public class ContactUsFragment extends BindingFragment<MineContactUsLayoutBinding> {

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The literals shown here must match the ones passed to copyText below, or the displayed
        // value and the copied value will differ.
        binding.tvWechatName.setText(ScreenUtils.getAppResources().getString(R.string.mine_app_wechat_name_str,
                "示例公众号"));
        binding.tvEmailName.setText(ScreenUtils.getAppResources().getString(R.string.mine_app_email_name_str,
                "contact@mail.example"));
        binding.btnWechatCopy.setOnClickListener(this::onWechatCopyClick);
        binding.btnEmailCopy.setOnClickListener(this::onEmailCopyClick);
    }

    @Override
    public void initData() {

    }

    private void onWechatCopyClick(View view) {
        copyText("示例公众号");
    }

    private void onEmailCopyClick(View view) {
        copyText("contact@mail.example");
    }

    private void copyText(String text) {
        ClipboardUtils.copyToClipboard(AppConfig.getInstance().getContext(), text);
        ToastUtils.showToastResource(R.string.mine_copy_success);
    }
}
