/*
 * Account and security screen: shows the current user's mobile and offers two paths. The mobile
 * row asks for confirmation in a dialog and then opens MobileModifyVerifyFragment; account cancel
 * opens AccountCancelNoticeFragment at once. Both open inside ContainerActivity with a title
 * string from app resources.
 */
package com.pelnetro.isports.mine.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import app.base.DialogUtils;
import project.sports.app.user.login.LoginManager;
import com.pelnetro.isports.app.ui.ContainerActivity;
import app.util.ActivityUtils;
import app.util.ScreenUtils;
import com.pelnetro.isports.databinding.MineAccountSafeLayoutBinding;
import com.pelnetro.isports.mine.data.entity.User;

/**
 * 账号与安全界面
 */
public class AccountSafeFragment extends BindingFragment<MineAccountSafeLayoutBinding> {
	@Override
	public void initViews(View rootView, Bundle savedInstanceState) {
		User user = LoginManager.getInstance().getCurrentUser();
		// With no current user the mobile label is left as the layout set it.
		if (user != null) {
			binding.tvMobile.setText(user.getMobile());
		}
		binding.layoutMobile.setOnClickListener(this::onMobileLayoutClick);
		binding.tvAccountCancel.setOnClickListener(this::onAccountCancelClick);
	}

	@Override
	public void initData() {

	}

	private void onMobileLayoutClick(View view) {
		showModifyMobileDialog();
	}

	/**
	 * No confirmation here; the notice screen runs its own agreement check and dialog.
	 */
	private void onAccountCancelClick(View view) {
		ActivityUtils.startContainer(getActivity(), AccountCancelNoticeFragment.class, ContainerActivity.class,
				ScreenUtils.getAppResources().getString(R.string.mine_account_cancel_notice));
	}

	private void showModifyMobileDialog() {
		DialogUtils.showDialog(getActivity(), R.string.mine_modify_mobile_dialog_title, R.string.mine_modify_mobile_dialog_message,
				R.string.cancel, R.string.ok, (dialog, which) -> dialog.dismiss(),
				(dialog, which) -> navigateToMobileVerify(dialog, which));
	}

	/**
	 * Unlike the cancel flow, this activity is not finished, so Back from the verify screen
	 * returns here.
	 */
	private void navigateToMobileVerify(DialogInterface dialog, int which) {
		dialog.dismiss();
		ActivityUtils.startContainer(getActivity(), MobileModifyVerifyFragment.class, ContainerActivity.class,
				ScreenUtils.getAppResources().getString(R.string.mine_mobile_verify));
	}
}
