/*
 * First step of changing the bound phone number: the user enters a mobile number and an SMS code,
 * and the SMS request is guarded by an image captcha. The captcha image and its server code in
 * captchaCode are fetched at start and refreshed on tap or after a rejected SMS request. An
 * accepted SMS request runs a 60 second resend cooldown on tvGetSmsCode. Once the fields pass the
 * local checks, the number is handed to MobileModifyBindFragment under "key_mobile" and this
 * page's activity is finished.
 */
package com.pelnetro.isports.mine.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.databinding.MineMobileModifyVerifyLayoutBinding;
import com.pelnetro.isports.mine.data.entity.ImageCodeEntity;

import project.sports.app.user.login.LoginApi;
import app.http.RequestCall;
import app.http.FormRequest;
import app.util.ActivityUtils;
import app.util.BitmapUtils;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util.ValidateUtils;

import java.io.IOException;

/**
 * 修改手机号第一步，验证手机号
 */
public class MobileModifyVerifyFragment extends BindingFragment<MineMobileModifyVerifyLayoutBinding> {
    /** 短信CD计时器 **/
    private CountDownTimer smsTimer;
    /**
     * Server code for the captcha on screen. It is null until the first captcha response with
     * data, and is passed as-is to requestSmsCode.
     */
    private String captchaCode;

    @Override
    public void initData() {
        // Loads the captcha up front so the SMS request has an image code to pair with.
        requestImageCode();
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // Input beyond 11 characters for the number or 8 for the SMS code is cut off by the
        // filter.
        binding.editMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        binding.editSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        binding.layoutRoot.setOnClickListener(v -> KeyboardUtils.hideKeyboard(v));
        binding.ivImageCode.setOnClickListener(this::onImageCodeClick);
        binding.tvGetSmsCode.setOnClickListener(this::onSmsCodeClick);
        binding.btnNext.setOnClickListener(this::onNextClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks stop touching the binding once the fragment is
        // destroyed.
        cancelCountDown();
    }

    private void cancelCountDown() {
        if (smsTimer != null) {
            smsTimer.cancel();
            // Clearing the field lets startCountDown create a new timer next time.
            smsTimer = null;
        }
    }

    /**
     * 打开绑定手机号
     * @param mobile 手机号
     */
    private void openRebindPage(String mobile) {
        Bundle data = new Bundle();
        // MobileModifyBindFragment reads "key_mobile" from its arguments as the original number,
        // so both key strings must match.
        data.putString("key_mobile", mobile);
        ActivityUtils.startContainerActivityWithArgs(getActivity(), MobileModifyBindFragment.class, ContainerActivity.class, ScreenUtils.getAppResources().getString(R.string.mine_modify_mobile_bind_title), data);
        // The hosting activity is finished, so this step does not stay in the back stack behind
        // the bind page.
        ActivityUtils.finishActivity(getActivity());
    }

    //<editor-fold desc="点击事件">
    private void onImageCodeClick(View v) {
        // 请求图形验证码
        requestImageCode();
    }

    private void onSmsCodeClick(View v) {
        validateToRequestSmsCode();
    }

    private void onNextClick(View v) {
        validateToNext();
    }
    //</editor-fold>

    //<editor-fold desc="逻辑处理">
    private void validateToNext() {
        // 校验手机号码
        String mobile = binding.editMobile.getTextContent().trim();
        // Empty and format checks run in order. Each failure toasts, focuses the field and stops
        // at the first problem.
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
        // 校验验证码
        String smsCode = binding.editSmsCode.getTextContent().trim();
        // The SMS code is only required to be non-empty before moving on.
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToastResource(R.string.mine_input_sms_code_hint);
            binding.editSmsCode.requestFocus();
            return;
        }
        // 校验通过
        KeyboardUtils.hideKeyboard(binding.editMobile);
        // The number typed here becomes the original number for the bind step.
        openRebindPage(mobile);
    }
    //</editor-fold>

    //<editor-fold desc="投递请求">
    private void validateToRequestSmsCode() {
        // 校验手机号码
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
        // 校验图形验证码
        String imageCode = binding.editImageCode.getTextContent().trim();
        // Only non-empty is checked. The server judges the image code together with captchaCode.
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showToastResource(R.string.mine_input_image_code_hint);
            binding.editImageCode.requestFocus();
            return;
        }
        // 校验通过，请求短信验证码
        requestSmsCode(mobile, imageCode, this.captchaCode);
    }

    private void requestImageCode() {
        FormRequest<ImageCodeEntity> request = new FormRequest<ImageCodeEntity>() {

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull ImageCodeEntity result) {
                if (result.isSuccess()) {
                    showImageCode(result.getData());
                }
            }

            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
                // Unlike the bind step, a failed captcha fetch here shows the request_failed
                // toast.
                ToastUtils.showToastResource(R.string.request_failed);
            }
        };
        LoginApi.fetchCaptcha(getClassName(), request);
    }

    /**
     * 请求短信验证码
     * @param mobile 校验完后的手机号
     * @param imageCode 图形验证码
     * @param captchaCode 图形验证码对应的code，用于校验图形验证码是否正确（由服务器下发）
     */
    private void requestSmsCode(String mobile, String imageCode, String captchaCode) {
        // Uses FormRequest directly, where the bind step uses BaseCallback. The success and
        // failure branches do the same things.
        FormRequest<BaseEntity> request = new FormRequest<BaseEntity>() {

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull BaseEntity result) {
                // Acceptance starts the cooldown. Rejection shows errmsg and loads a new captcha
                // so the next try pairs a new image with a new captchaCode.
                if (result.isSuccess()) {
                    startCountDown();
                } else {
                    ToastUtils.showToastText(result.getErrmsg());
                    // 刷新图形验证码
                    requestImageCode();
                }
            }

            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.request_failed);
            }
        };
        // Same "replace_mobile" type as the bind step's SMS request.
        LoginApi.sendSmsCode(getClassName(), mobile, "replace_mobile", imageCode, captchaCode, request);
    }
    //</editor-fold>

    private void startCountDown() {
        // A single timer is reused. A repeat success cancels it and restarts the count from 60000
        // ms.
        if (smsTimer == null) {
            smsTimer = new CountDownTimer(60000L, 1000l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division gives whole seconds, for example 7900 ms left shows "7s".
                    String resend = (millisUntilFinished / 1000l) + "s";
                    binding.tvGetSmsCode.setText(resend);
                    binding.tvGetSmsCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    // After 60 seconds the button shows the original label and can be pressed
                    // again.
                    binding.tvGetSmsCode.setText(R.string.mine_get_sms_code);
                    binding.tvGetSmsCode.setEnabled(true);
                }
            };
        } else {
            smsTimer.cancel();
        }
        smsTimer.start();
    }

    private void showImageCode(ImageCodeEntity.ImageCodeData imageCode) {
        // Null data leaves the old image and captchaCode unchanged.
        if (imageCode == null) {
            return;
        }
        Bitmap image = BitmapUtils.decodeBase64(imageCode.getImage_base64());
        if (image != null) {
            binding.ivImageCode.setImageBitmap(image);
        }
        // Updated whenever data exists, even when the bitmap failed to decode and the old image
        // stays shown.
        captchaCode = imageCode.getCaptcha_code();
    }
}
