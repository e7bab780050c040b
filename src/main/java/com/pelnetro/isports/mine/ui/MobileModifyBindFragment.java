/*
 * Second step of changing the bound phone number: the user types a new number, gets an SMS code
 * guarded by an image captcha, then submits the change. A captcha is fetched at start, and the
 * server's captcha code is kept in captchaCode so it can be sent with the typed image code when an
 * SMS code is requested. A rejected SMS request fetches a new captcha, and an accepted one starts
 * a 60 second resend cooldown. The original number comes from the arguments under "key_mobile" and
 * is sent with the new number and SMS code. A successful change logs the user out and routes to
 * LoginActivity.
 */
package com.pelnetro.isports.mine.ui;

import android.app.Activity;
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
import com.pelnetro.isports.app.ui.MainActivity;
import com.pelnetro.isports.databinding.MineMobileModifyBindLayoutBinding;
import com.pelnetro.isports.mine.data.entity.ImageCodeEntity;

import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import app.config2.BaseCallback;
import app.http.RequestCall;
import app.http.FormRequest;
import app.util.ActivityUtils;
import app.util.BitmapUtils;
import app.util.KeyboardUtils;
import app.util.ToastUtils;
import app.util.ValidateUtils;

import java.io.IOException;

/**
 * 修改手机号第二步，重新绑定手机
 */
public class MobileModifyBindFragment extends BindingFragment<MineMobileModifyBindLayoutBinding> {
    /** 短信CD计时器 **/
    private CountDownTimer smsTimer;
    /**
     * Server-issued code for the captcha image now on screen. Only showImageCode sets it, so it
     * stays null until a captcha response with data arrives, and null is then what requestSmsCode
     * receives.
     */
    private String captchaCode;
    /** 原绑定的手机号 **/
    private String mobile;

    @Override
    public void initData() {
        // Fetches the first captcha before any click, so an image and captchaCode exist when the
        // user asks for an SMS code.
        requestImageCode();
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments or this key, the field stays null, and requestChange then sends
            // null as the original number.
            mobile = bundle.getString("key_mobile");
        }
        // The length filters cut off extra characters as they are typed. Longer input is trimmed,
        // not rejected, so the number is at most 11 characters and the SMS code at most 8.
        binding.editMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        binding.editSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        // Tapping empty space on the root layout hides the soft keyboard.
        binding.layoutRoot.setOnClickListener(v -> KeyboardUtils.hideKeyboard(v));
        binding.ivImageCode.setOnClickListener(this::onImageCodeClick);
        binding.tvGetSmsCode.setOnClickListener(this::onSmsCodeClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvGetSmsCode after the fragment is
        // destroyed.
        cancelCountDown();
    }

    /**
     * Does nothing when no timer exists. Clearing the field makes the next startCountDown build a
     * new timer.
     */
    private void cancelCountDown() {
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
    }

    /**
     * Runs only after the server accepts the new number. It clears login state and shows the
     * login-again hint, then opens LoginActivity before pruning the activity stack.
     */
    private void logout() {
        LoginManager.getInstance().logout();
        ToastUtils.showToastResource(R.string.mine_login_again_hint);
        ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        
        // Goes through every activity that ActivityUtils tracks. Instances of MainActivity and
        // LoginActivity are kept, so the screen hosting this fragment is closed as well.
        for (Activity activity : ActivityUtils.getActivities()) {
            // 如果activity不是首页，则finish掉activity
            if ((!(activity instanceof MainActivity)) && (!(activity instanceof LoginActivity))) {
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    //<editor-fold desc="点击事件">
    private void onImageCodeClick(View v) {
        // 请求图形验证码
        requestImageCode();
    }

    private void onSmsCodeClick(View v) {
        validateToRequestSmsCode();
    }

    private void onConfirmClick(View v) {
        validateToRequestChange();
    }
    //</editor-fold>

    //<editor-fold desc="逻辑处理">
    private void validateToRequestChange() {
        // 校验手机号码
        String mobile = binding.editMobile.getTextContent().trim();
        // Checks run in order: empty, then format, then the SMS code. Each failure shows its own
        // toast, focuses the field and stops, so only the first problem is reported.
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
        // Here the SMS code is only checked for being non-empty. Whether it is correct is left to
        // the server in replaceMobile.
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToastResource(R.string.mine_input_sms_code_hint);
            binding.editSmsCode.requestFocus();
            return;
        }
        // 校验通过
        KeyboardUtils.hideKeyboard(binding.editMobile);
        // this.mobile is the original number from the arguments. The local mobile hides that field
        // and holds the new number typed by the user.
        requestChange(this.mobile, mobile, smsCode);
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
        // The image code is only checked for being non-empty. The server matches it against the
        // captchaCode sent with it.
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showToastResource(R.string.mine_input_image_code_hint);
            binding.editImageCode.requestFocus();
            return;
        }
        // 校验通过，请求短信验证码
        requestSmsCode(mobile, imageCode, this.captchaCode);
    }

    /**
     * 请求重新绑定
     * @param mobile 原绑定的手机号
     * @param newMobile 新绑定的手机号
     * @param smsCode 短信验证码
     */
    private void requestChange(String mobile, String newMobile, String smsCode) {
        // isSuccess false shows the server's errmsg, while an IOException shows the generic
        // request_failed text. Only a successful result calls logout.
        BaseCallback<BaseEntity> callback = new BaseCallback<BaseEntity>(this, true) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull BaseEntity result) {
                if (result.isSuccess()) {
                    logout();
                } else {
                    ToastUtils.showToastText(result.getErrmsg());
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.request_failed);
            }
        };
        LoginApi.replaceMobile(getClassName(), mobile, newMobile, smsCode, callback);
    }

    private void requestImageCode() {
        // No request of its own is needed: tapping ivImageCode calls this again to load a new
        // image and code.
        FormRequest<ImageCodeEntity> request = new FormRequest<ImageCodeEntity>() {

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull ImageCodeEntity result) {
                if (result.isSuccess()) {
                    showImageCode(result.getData());
                }
            }

            // A failed fetch does nothing, so the previous image and captchaCode stay in place.
            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {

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
        BaseCallback<BaseEntity> callback = new BaseCallback<BaseEntity>(this, true) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull BaseEntity result) {
                // Acceptance starts the cooldown. Rejection shows errmsg and loads a new captcha,
                // so the next try uses a new image and a new captchaCode.
                if (result.isSuccess()) {
                    startCountDown();
                } else {
                    ToastUtils.showToastText(result.getErrmsg());
                    // 刷新图形验证码
                    requestImageCode();
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.request_failed);
            }
        };
        // Uses the same "replace_mobile" type string that MobileModifyVerifyFragment sends in the
        // first step.
        LoginApi.sendSmsCode(getClassName(), mobile, "replace_mobile", imageCode, captchaCode, callback);
    }
    //</editor-fold>

    private void startCountDown() {
        // The timer is built once and then reused. A second success cancels the running count and
        // restarts from 60000 ms, so the cooldown never stacks.
        if (smsTimer == null) {
            smsTimer = new CountDownTimer(60000L, 1000l) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds come from integer division: with 42300 ms left, 42300 / 1000 =
                    // 42, shown as "42s".
                    String resend = (millisUntilFinished / 1000l) + "s";
                    binding.tvGetSmsCode.setText(resend);
                    // Each tick keeps the button disabled, and onFinish enables it again after the
                    // full 60 seconds.
                    binding.tvGetSmsCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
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
        // Without data the method returns early, and both the image and captchaCode keep their
        // previous values.
        if (imageCode == null) {
            return;
        }
        Bitmap image = BitmapUtils.decodeBase64(imageCode.getImage_base64());
        // If decoding gives null, the previous bitmap stays shown.
        if (image != null) {
            binding.ivImageCode.setImageBitmap(image);
        }
        // Replaced whenever data is present, whether or not the image decoded.
        captchaCode = imageCode.getCaptcha_code();
    }
}
