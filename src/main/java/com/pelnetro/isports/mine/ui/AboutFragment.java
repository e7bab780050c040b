/*
 * Shows the app name with its version and opens three agreement pages: initViews builds the label
 * and wires each link to a ShareNavigator call, while initData does nothing.
 */
package com.pelnetro.isports.mine.ui;

import android.os.Bundle;
import android.view.View;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import app.base.AppConfig;
import app.config2.ShareNavigator;
import app.util.ScreenUtils;
import com.pelnetro.isports.databinding.MineAboutLayoutBinding;

/**
 * 关于界面
 */
public class AboutFragment extends BindingFragment<MineAboutLayoutBinding> {
	@Override
	public void initViews(View rootView, Bundle savedInstanceState) {
		// Name comes from app resources and version from AppConfig, joined as name, then " v",
		// then the version name.
		String appText = ScreenUtils.getAppResources().getString(R.string.app_name)
				+ " v" + AppConfig.getInstance().getVersionName();
		binding.tvAppText.setText(appText);
		binding.tvUserProtocol.setOnClickListener(this::onUserProtocolClick);
		binding.tvPrivacyPolicy.setOnClickListener(this::onPrivacyPolicyClick);
		binding.tvLiveProtocol.setOnClickListener(this::onLiveProtocolClick);
	}

	@Override
	public void initData() {

	}

	/**
	 * Each handler passes the hosting activity to ShareNavigator and ignores the clicked View.
	 */
	private void onUserProtocolClick(View view) {
		ShareNavigator.openUserProtocol(getActivity());
	}

	private void onPrivacyPolicyClick(View view) {
		ShareNavigator.openPrivacyPolicy(getActivity());
	}

	private void onLiveProtocolClick(View view) {
		ShareNavigator.openLiveProtocol(getActivity());
	}
}
