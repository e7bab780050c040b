/*
 * Second step of account cancellation: the user enters a mobile number, solves an image captcha to
 * request an SMS code, then submits mobile and SMS code to LoginApi.applyLogout. initData loads
 * the captcha, whose code is kept in captchaCode for the SMS request. A successful SMS send starts
 * a countdown that locks the send button, a rejected one reloads the captcha, and a successful
 * cancel logs out and returns to MainActivity.
 */
package com.pelnetro.isports.mine.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import app.config2.BaseCallback;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import app.http.FormRequest;
import app.http.RequestCall;
import com.pelnetro.isports.app.ui.MainActivity;
import app.util.BitmapUtils;
import app.util.ValidateUtils;
import app.util.KeyboardUtils;
import app.util.ActivityUtils;
import app.util.ToastUtils;
import com.pelnetro.isports.databinding.MineAccountCancelVerifyLayoutBinding;
import com.pelnetro.isports.mine.data.entity.ImageCodeEntity;

import java.io.IOException;

/**
 * 账号注销验证
 */
public class AccountCancelVerifyFragment extends BindingFragment<MineAccountCancelVerifyLayoutBinding> {
	/**
	 * Created on the first successful SMS send and reused afterwards; cancelled and cleared in
	 * onDestroy.
	 */
	private CountDownTimer countDownTimer;
	private String captchaCode;

	@Override
	public void initViews(View rootView, Bundle savedInstanceState) {
		// Length caps only limit typing; the number format is checked later by
		// ValidateUtils.isValidMobile.
		binding.editMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		binding.editSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
		binding.layoutRoot.setOnClickListener(KeyboardUtils::hideKeyboard);
		binding.ivImageCode.setOnClickListener(this::onImageCodeClick);
		binding.tvGetSmsCode.setOnClickListener(this::onGetSmsCodeClick);
		binding.btnComplete.setOnClickListener(this::onCompleteClick);
	}

	@Override
	public void initData() {
		loadImageCode();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer so its ticks no longer update tvGetSmsCode after the fragment is
		// destroyed.
		cancelCountDown();
	}

	private void cancelCountDown() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	private void onImageCodeClick(View view) {
		loadImageCode();
	}

	private void onGetSmsCodeClick(View view) {
		validateAndSendSmsCode();
	}

	private void onCompleteClick(View view) {
		submitCancel();
	}

	/**
	 * Checks run as empty mobile, invalid mobile, empty SMS code; the first failure toasts,
	 * focuses that field and stops. The image code is not checked here, as it only gates sending
	 * the SMS.
	 */
	private void submitCancel() {
		String mobile = binding.editMobile.getTextContent().trim();
		if (TextUtils.isEmpty(mobile)) {
			ToastUtils.showToastResource(R.string.mine_input_mobile_hint);
			binding.editMobile.requestFocus();
			return;
		}
		if (!ValidateUtils.isValidMobile(mobile)) {
			ToastUtils.showToastResource(R.string.mine_input_mobile_error_hint);
			binding.editMobile.requestFocus();
			return;
		}
		String smsCode = binding.editSmsCode.getTextContent().trim();
		if (TextUtils.isEmpty(smsCode)) {
			ToastUtils.showToastResource(R.string.mine_input_sms_code_hint);
			binding.editSmsCode.requestFocus();
			return;
		}
		KeyboardUtils.hideKeyboard(binding.editMobile);
		confirmCancel(mobile, smsCode);
	}

	/**
	 * Same mobile checks as submitCancel, then the typed image code must be non-empty; captchaCode
	 * is not typed but comes from the last loaded captcha.
	 */
	private void validateAndSendSmsCode() {
		String mobile = binding.editMobile.getTextContent().trim();
		if (TextUtils.isEmpty(mobile)) {
			ToastUtils.showToastResource(R.string.mine_input_mobile_hint);
			binding.editMobile.requestFocus();
			return;
		}
		if (!ValidateUtils.isValidMobile(mobile)) {
			ToastUtils.showToastResource(R.string.mine_input_mobile_error_hint);
			binding.editMobile.requestFocus();
			return;
		}
		String imageCode = binding.editImageCode.getTextContent().trim();
		if (TextUtils.isEmpty(imageCode)) {
			ToastUtils.showToastResource(R.string.mine_input_image_code_hint);
			binding.editImageCode.requestFocus();
			return;
		}
		sendSmsCode(mobile, imageCode, captchaCode);
	}

	/**
	 * On failure, or when the response is not successful, nothing changes and the previous image
	 * stays; tapping the image requests again.
	 */
	private void loadImageCode() {
		LoginApi.fetchCaptcha(getClassName(), new FormRequest<ImageCodeEntity>() {
			@Override
			public void onFailure(@NonNull RequestCall request, @NonNull IOException exception) {

			}

			@Override
			public void onSuccess(@NonNull RequestCall request, @NonNull ImageCodeEntity response) {
				if (response.isSuccess()) {
					showImageCode(response.getData());
				}
			}
		});
	}

	private void sendSmsCode(String mobile, String imageCode, String captcha) {
		LoginApi.sendSmsCode(getClassName(), mobile, "logout",
				imageCode, captcha, new BaseCallback<BaseEntity>(this, true) {
			@Override
			public void onRequestError(@NonNull RequestCall request, @NonNull IOException exception) {
				ToastUtils.showToastResource(R.string.request_failed);
			}

			@Override
			public void onRequestSuccess(@NonNull RequestCall request, @NonNull BaseEntity response) {
				if (response.isSuccess()) {
					startCountDown();
				} else {
					// A rejected send toasts the server message and loads a new captcha, so the
					// next attempt uses a fresh image code.
					ToastUtils.showToastText(response.getErrmsg());
					loadImageCode();
				}
			}
		});
	}

	private void confirmCancel(String mobile, String smsCode) {
		LoginApi.applyLogout(getClassName(), mobile, smsCode, new BaseCallback<BaseEntity>(this, true) {
			@Override
			public void onRequestError(@NonNull RequestCall request, @NonNull IOException exception) {
				ToastUtils.showToastResource(R.string.mine_login_failed);
			}

			@Override
			public void onRequestSuccess(@NonNull RequestCall request, @NonNull BaseEntity response) {
				if (response.isSuccess()) {
					// The local session is cleared first; SINGLE_TOP with CLEAR_TOP then reuses an
					// existing MainActivity and removes activities above it, and this activity is
					// finished.
					LoginManager.getInstance().logout();
					ActivityUtils.startActivity(AccountCancelVerifyFragment.this.getActivity(), MainActivity.class, null,
							Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ActivityUtils.finishActivity(AccountCancelVerifyFragment.this.getActivity());
				} else {
					ToastUtils.showToastText(response.getErrmsg());
				}
			}
		});
	}

	/**
	 * Counts 60000 ms with a 1000 ms tick; each tick shows whole seconds left, so 45500 ms gives
	 * 45500 / 1000 = 45 and the label "45s". A second call cancels and restarts the same timer
	 * instead of making another.
	 */
	private void startCountDown() {
		if (countDownTimer == null) {
			countDownTimer = new CountDownTimer(60000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					String text = (millisUntilFinished / 1000) + "s";
					binding.tvGetSmsCode.setText(text);
					binding.tvGetSmsCode.setEnabled(false);
				}

				@Override
				public void onFinish() {
					// The button is disabled on every tick and only re-enabled here, when the
					// count ends.
					binding.tvGetSmsCode.setText(R.string.mine_get_sms_code);
					binding.tvGetSmsCode.setEnabled(true);
				}
			};
		} else {
			countDownTimer.cancel();
		}
		countDownTimer.start();
	}

	private void showImageCode(ImageCodeEntity.ImageCodeData imageCode) {
		if (imageCode == null) {
			return;
		}
		// Undecodable Base64 keeps the old image, but captchaCode below is still replaced.
		Bitmap bitmap = BitmapUtils.decodeBase64(imageCode.getImage_base64());
		if (bitmap != null) {
			binding.ivImageCode.setImageBitmap(bitmap);
		}
		captchaCode = imageCode.getCaptcha_code();
	}
}
