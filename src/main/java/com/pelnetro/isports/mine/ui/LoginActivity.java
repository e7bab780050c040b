/*
 * Runs a phone-number login that needs three server round trips in order. A captcha image is
 * fetched on start. An SMS code is then requested with the typed image code plus the server's
 * captcha token. Finally the SMS code is submitted to log in. The captchaCode field carries the
 * token from the image response to the SMS request, and countDownTimer holds the 60-second resend
 * lockout, which restarts on each successful send and is torn down in onDestroy. Local input
 * checks stop at the first failure with a toast and a refocus, so malformed input never reaches
 * the server. A successful login hands the user to LoginManager and closes the activity.
 */
package com.pelnetro.isports.mine.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.databinding.MineLoginLayoutBinding;
import com.pelnetro.isports.mine.data.entity.ImageCodeEntity;
import com.pelnetro.isports.mine.data.entity.UserEntity;

import java.io.IOException;

import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import app.config2.BaseCallback;
import app.config2.ShareNavigator;
import app.text.LinkSpan;
import app.http.FormRequest;
import app.http.RequestCall;
import app.util.BitmapUtils;
import app.util.ValidateUtils;
import app.util.KeyboardUtils;
import app.util.ActivityUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

/**
 * 登录页面
 */
public class LoginActivity extends BindingActivity<MineLoginLayoutBinding> {

    /**
     * Created on the first successful SMS send and reused afterwards; it is null again after
     * cancelCountdown, and startSmsCountdown handles both cases.
     */
    private CountDownTimer countDownTimer;
    /**
     * Token from the latest captcha response, sent together with the typed image code. It stays
     * null until a captcha response with data arrives and is replaced each time the image is
     * refreshed.
     */
    private String captchaCode;

    @Override
    public void initData() {
        // 请求图形验证码
        requestImageCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from writing to the views of a destroyed activity.
        cancelCountdown();
    }

    @Override
    public void setupTitleBar(ActionBar actionBar) {
        super.setupTitleBar(actionBar);
        // Draws under a transparent status bar and resizes the window when the soft keyboard
        // opens, so the fields and the login button stay reachable.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

    }

    /**
     * Caps mobile input at 11 characters and the SMS code at 8. These filters only limit length,
     * so the format check still happens in sendSmsCode and login.
     */
    @Override
    public void initContent(Bundle savedInstanceState) {
        // 手机号
        binding.editMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // 验证码
        binding.editSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        binding.layoutRoot.setOnClickListener(KeyboardUtils::hideKeyboard);
        // 顶部返回
        binding.ivTitleBack.setOnClickListener(this::onBackClick);
        // 图形验证码
        binding.ivImageCode.setOnClickListener(this::onImageCodeClick);
        // 获取短信验证码
        binding.tvGetSmsCode.setOnClickListener(this::onSendSmsClick);
        // 登录
        binding.btnLogin.setOnClickListener(this::onLoginClick);
        // 用户协议、隐私政策
        binding.checkedAgreement.setOnClickListener(this::onAgreementClick);
        binding.tvAgreement.setText(buildAgreementText());
        // LinkMovementMethod lets the LinkSpan click handlers in the agreement text receive taps;
        // without it the links would render but not respond.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 构建用户协议和隐私政策协议的SpannableString
     *
     * @return SpannableString
     */
    private CharSequence buildAgreementText() {
        String agreement = ScreenUtils.getAppResources().getString(R.string.mine_login_protocol_tips);
        // 用户协议
        String startSpanUserProtocol = ScreenUtils.getAppResources().getString(R.string.mine_user_protocol_span);
        // 隐私政策
        String startSpanPrivacyPolicy = ScreenUtils.getAppResources().getString(R.string.mine_privacy_policy_span);
        // Both link phrases must occur inside the tips string, because each span runs from the
        // phrase's indexOf position to that position plus its length. For example, a phrase found
        // at index 7 with length 6 covers characters 7 to 12.
        int startUserProtocolIndex = agreement.indexOf(startSpanUserProtocol);
        int startPrivacyPolicyIndex = agreement.indexOf(startSpanPrivacyPolicy);
        int spanColor = ScreenUtils.getAppResources().getColor(R.color.blue_color);
        SpannableStringBuilder spanBuilder = SpannableStringBuilder.valueOf(agreement);
        // Each anonymous span captures the activity so a tap opens the matching document page.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spanBuilder.setSpan(new LinkSpan(spanColor, false) {
            @Override
            public void onClick(@NonNull View widget) {
                ShareNavigator.openUserProtocol(LoginActivity.this.getActivity());
            }
        }, startUserProtocolIndex, startUserProtocolIndex + startSpanUserProtocol.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new LinkSpan(spanColor, false) {
            @Override
            public void onClick(@NonNull View widget) {
                ShareNavigator.openPrivacyPolicy(LoginActivity.this.getActivity());
            }
        }, startPrivacyPolicyIndex, startPrivacyPolicyIndex + startSpanPrivacyPolicy.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    /**
     * 点击返回
     *
     * @param view 当前view
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 点击重新获取图形验证码
     *
     * @param view 当前view
     */
    private void onImageCodeClick(View view) {
        // 请求图形验证码
        requestImageCode();
    }

    /**
     * 点击发送短信验证码
     *
     * @param view 当前view
     */
    private void onSendSmsClick(View view) {
        sendSmsCode();
    }

    /**
     * 点击登录
     *
     * @param view 当前view
     */
    private void onLoginClick(View view) {
        login();
    }

    /**
     * 点击用户协议控件
     *
     * @param view 当前view
     */
    private void onAgreementClick(View view) {
        // 选择
        binding.checkedAgreement.toggle();
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // 手机号
        String mobile = binding.editMobile.getTextContent().trim();
        // Checks run in a fixed order: empty mobile, malformed mobile, then empty image code. Each
        // failure shows a toast, focuses the offending field and returns before any request is
        // sent.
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
        // 图形验证码
        String imageCode = binding.editImageCode.getTextContent().trim();
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showToastResource(R.string.mine_input_image_code_hint);
            binding.editImageCode.requestFocus();
            return;
        }
        // 请求短信验证码
        requestSmsCode(mobile, imageCode, captchaCode);
    }

    /**
     * 登录
     */
    private void login() {
        // 手机号
        String mobile = binding.editMobile.getTextContent().trim();
        // Same mobile checks as in sendSmsCode. The image code is not checked here because it only
        // gates sending the SMS.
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
        // 短信验证码
        String smsCode = binding.editSmsCode.getTextContent().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToastResource(R.string.mine_input_sms_code_hint);
            binding.editSmsCode.requestFocus();
            return;
        }
        // The keyboard is hidden once the fields pass and before the agreement check, so it is
        // already gone if the agreement toast appears or the request starts.
        KeyboardUtils.hideKeyboard(binding.editMobile);
        // 是否选择用户协议；隐私协议
        if (!binding.checkedAgreement.isChecked()) {
            ToastUtils.showToastResource(R.string.mine_agreement_checked_hint);
            return;
        }
        // Reached only when the mobile number, the SMS code and the agreement checkbox all pass.
        loginBySms(mobile, smsCode);
    }

    /**
     * 请求图形验证码
     */
    private void requestImageCode() {
        // Called on start, on tapping the image and after a rejected SMS request. A server
        // rejection toasts its errmsg and a network failure shows a generic toast; in both cases
        // the current image and captchaCode stay as they are.
        LoginApi.fetchCaptcha(getClassName(), new FormRequest<ImageCodeEntity>() {
            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull ImageCodeEntity entity) {
                if (entity.isSuccess()) {
                    applyImageCode(entity.getData());
                } else {
                    ToastUtils.showToastText(entity.getErrmsg());
                }
            }

            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.request_failed);
            }
        });
    }

    /**
     * 短信验证码登录
     *
     * @param mobile  手机号
     * @param smsCode 短信验证码
     */
    private void loginBySms(String mobile, String smsCode) {
        // On success the user data goes to LoginManager before the activity finishes. A server
        // rejection toasts errmsg and leaves the form as typed for another try.
        LoginApi.loginWithMobile(getClassName(), mobile, smsCode, new BaseCallback<UserEntity>(this, true) {

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                // 登录失败
                ToastUtils.showToastResource(R.string.mine_login_failed);
            }

            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull UserEntity entity) {
                if (entity.isSuccess()) {
                    // 登录成功
                    LoginManager.getInstance().onLoginSuccess(entity.getData());
                    ToastUtils.showToastResource(R.string.mine_login_success);
                    ActivityUtils.finishActivity(LoginActivity.this.getActivity());
                } else {
                    // 登录失败
                    ToastUtils.showToastText(entity.getErrmsg());
                }
            }
        });
    }

    /**
     * 请求短信验证码
     *
     * @param mobile      手机号
     * @param imageCode   图形验证码
     * @param captchaCode 服务器返回的验证码
     */
    private void requestSmsCode(String mobile, String imageCode, String captchaCode) {
        // The literal "login" is sent along with the number and both captcha values. The countdown
        // starts only on success. A rejection fetches a new captcha, so the next attempt needs the
        // newly shown image code and its new token.
        LoginApi.sendSmsCode(getClassName(), mobile, "login", imageCode, captchaCode, new BaseCallback<BaseEntity>(this, true) {
            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.request_failed);
            }

            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull BaseEntity entity) {
                if (entity.isSuccess()) {
                    // 开始倒计时
                    startSmsCountdown();
                } else {
                    ToastUtils.showToastText(entity.getErrmsg());
                    // 请求图形验证码
                    requestImageCode();
                }
            }
        });
    }

    /**
     * 开始计时
     */
    private void startSmsCountdown() {
        // The timer is built once and afterwards restarted: cancel followed by start resets the
        // lockout to the full 60 seconds with one-second ticks.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 显示剩余秒数
                    String str = millisUntilFinished / 1000 + "s";
                    // Integer division truncates the remaining time, so 45,300 ms left shows
                    // "45s". Disabling on every tick keeps the button unusable throughout the
                    // lockout.
                    binding.tvGetSmsCode.setText(str);
                    binding.tvGetSmsCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    // 显示： 获取验证码
                    binding.tvGetSmsCode.setText(R.string.mine_get_sms_code);
                    // Only onFinish restores the label and re-enables the button.
                    binding.tvGetSmsCode.setEnabled(true);
                }
            };
        } else {
            // 取消倒计时
            countDownTimer.cancel();
        }
        countDownTimer.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field makes a later startSmsCountdown build a fresh timer rather than
            // restart the cancelled one.
            countDownTimer = null;
        }
    }

    /**
     * 显示图形验证码
     *
     * @param entity 实体模型
     */
    private void applyImageCode(ImageCodeEntity.ImageCodeData entity) {
        // A response without data leaves the current image and captchaCode unchanged.
        if (entity == null) {
            return;
        }
        Bitmap bitmap = BitmapUtils.decodeBase64(entity.getImage_base64());
        // The image is replaced only if the base64 decodes, while the token below is stored either
        // way.
        if (bitmap != null) {
            binding.ivImageCode.setImageBitmap(bitmap);
        }
        captchaCode = entity.getCaptcha_code();
    }
}
