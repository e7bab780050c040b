/*
 * First step of account cancellation: the user must tick the agreement box and confirm a dialog
 * before the verify screen opens. Next calls showCancelDialog, which toasts a hint and stops while
 * the box is unchecked; confirming runs navigateToVerify, which opens AccountCancelVerifyFragment
 * in a ContainerActivity and finishes the current activity.
 */
package com.pelnetro.isports.mine.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import app.base.DialogUtils;
import com.pelnetro.isports.app.ui.ContainerActivity;
import app.util.ActivityUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import com.pelnetro.isports.databinding.MineAccountCancelNoticeLayoutBinding;

/**
 * 账号注销通告
 */
public class AccountCancelNoticeFragment extends BindingFragment<MineAccountCancelNoticeLayoutBinding> {
	@Override
	public void initViews(View rootView, Bundle savedInstanceState) {
		binding.checkedAgreement.setOnClickListener(this::onAgreementClick);
		binding.btnNext.setOnClickListener(this::onNextClick);
	}

	@Override
	public void initData() {

	}

	private void onAgreementClick(View view) {
		// The box is toggled explicitly on click; its checked state is read only in
		// showCancelDialog.
		binding.checkedAgreement.toggle();
	}

	private void onNextClick(View view) {
		showCancelDialog();
	}

	private void showCancelDialog() {
		if (!binding.checkedAgreement.isChecked()) {
			ToastUtils.showToastResource(R.string.mine_account_cancel_notice_agreement_hint);
			return;
		}
		DialogUtils.showDialog(getActivity(), R.string.hint, R.string.mine_account_cancel_dialog_message,
				R.string.cancel, R.string.ok, (dialog, which) -> dialog.dismiss(),
				(dialog, which) -> navigateToVerify(dialog, which));
	}

	private void navigateToVerify(DialogInterface dialog, int which) {
		dialog.dismiss();
		ActivityUtils.startContainer(getActivity(), AccountCancelVerifyFragment.class, ContainerActivity.class,
				ScreenUtils.getAppResources().getString(R.string.mine_mobile_verify));
		// Finishing after starting the next screen drops this notice from the back stack.
		ActivityUtils.finishActivity(getActivity());
	}
}
