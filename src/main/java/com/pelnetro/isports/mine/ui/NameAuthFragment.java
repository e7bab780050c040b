/*
 * Real-name authentication: after local checks on the name and ID number and a camera permission
 * check, it runs a chain of server calls around a face-verification SDK. requestFaceInit fetches
 * order, nonce and ticket data, and startFaceVerify turns it into FaceVerifyParams and signs the
 * sign tickets. requestFaceId then gets a faceId, and launchFaceSdk signs the nonce tickets and
 * starts FaceVerifier. submitAuthToken sends the SDK token to the server, and onAuthSuccess marks
 * the cached user and opens the result page. Once the init step succeeds, every failure shows the
 * same auth-failed toast.
 */
package com.pelnetro.isports.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.databinding.MineNameAuthLayoutBinding;
import com.pelnetro.isports.mine.data.entity.FaceIdEntity;
import com.pelnetro.isports.mine.data.entity.FaceIdInitEntity;
import com.pelnetro.isports.mine.data.entity.User;

import project.sports.app.user.login.FaceIdApi;
import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import app.face.FaceVerifier;
import app.face.FaceVerifyParams;
import app.config2.BaseCallback;
import app.http.RequestCall;
import app.util.ActivityUtils;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;
import app.util.ValidateUtils;
import app.util.ViewUtils;
import com.hjq.permissions.XXPermissions;
import app.mine.permission.NameAuthPermissionCallback;

import java.io.IOException;
import java.util.List;

/**
 * 实名认证
 */
public class NameAuthFragment extends BindingFragment<MineNameAuthLayoutBinding> {

    /**
     * Nothing is loaded up front, and the whole flow starts from the auth button.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        binding.layoutRoot.setOnClickListener(v -> KeyboardUtils.hideKeyboard(v));
        binding.btnAuth.setOnClickListener(this::onAuthClick);
    }

    private void showAuthFailed() {
        ToastUtils.showToastResource(R.string.mine_name_auth_failed);
    }

    private void onAuthSuccess() {
        // Only the User held by LoginManager is changed here. With no current user the flag is
        // skipped, but the result page still opens.
        User currentUser = LoginManager.getInstance().getCurrentUser();
        if (currentUser != null) {
            currentUser.setFace_id(1);
        }
        ActivityUtils.startContainer(getActivity(), NameAuthResultFragment.class, ContainerActivity.class, ScreenUtils.getAppResources().getString(R.string.mine_name_auth));
        // The host activity is finished, so Back from the result page does not return to this
        // form.
        ActivityUtils.finishActivity(getActivity());
    }

    private void launchFaceSdk(FaceIdEntity.FaceIdResult result, FaceVerifyParams params) {
        // A null result or an empty faceId counts as auth failure, and the SDK is not started.
        String faceId = result != null ? result.getFaceId() : null;
        if (TextUtils.isEmpty(faceId)) {
            showAuthFailed();
            return;
        }
        // 启动人脸校验sdk
        params.faceId = faceId;
        // Signs the nonce tickets with the same API ticket used for signedSignTickets. This
        // depends on startFaceVerify having filled nonceTickets.
        params.signedNonceTickets = FaceIdApi.computeSign(params.getApiTicket(), params.nonceTickets);
        // On success the SDK token goes to the server for a final check. On failure the user only
        // sees the auth-failed toast.
        FaceVerifier.start(getActivity(), params, new FaceVerifier.FaceVerifyCallback() {
            @Override
            public void onSuccess(String token) {
                submitAuthToken(token);
            }

            @Override
            public void onFailed() {
                showAuthFailed();
            }
        });
    }

    private void validateToRequestAuth() {
        // 防止重复点击
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        // 校验姓名
        String name = binding.editName.getTextContent().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastResource(R.string.mine_input_name_hint);
            binding.editName.requestFocus();
            return;
        }
        // 校验身份证号
        String idCard = binding.editIdCard.getTextContent().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToastResource(R.string.mine_input_id_card_hint);
            binding.editIdCard.requestFocus();
            return;
        }
        // The number is rejected only when both ValidateUtils ID checks fail. Passing either one
        // is enough.
        if (!ValidateUtils.isValidIdCard(idCard) && !ValidateUtils.isValidOldIdCard(idCard)) {
            ToastUtils.showToastResource(R.string.mine_input_id_card_error_hint);
            binding.editIdCard.requestFocus();
            return;
        }
        // 校验通过
        KeyboardUtils.hideKeyboard(binding.editName);

        // 校验通过，检查相机权限
        if (XXPermissions.isGranted(getActivity(), android.Manifest.permission.CAMERA)) {
            // With camera permission already granted, the chain starts at once. Otherwise
            // NameAuthPermissionCallback receives the name and ID, and handlePermissionResult
            // resumes from there.
            requestFaceInit(name, idCard);
        } else {
            XXPermissions.with(this)
                    .permission(android.Manifest.permission.CAMERA)
                    .request(new NameAuthPermissionCallback(this, name, idCard));
        }
    }

    /**
     * 请求人脸结果
     * 拿到返回的code和Sdk参数，进行Sdk启动
     */
    private void requestFaceId(FaceVerifyParams params) {
        BaseCallback<FaceIdEntity> callback = new BaseCallback<FaceIdEntity>(this, true) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull FaceIdEntity result) {
                // This response counts as success when its code is the string "0", not through
                // isSuccess. Any other code, including null, means failure.
                if ("0".equals(result.getCode())) {
                    launchFaceSdk(result.getResult(), params);
                } else {
                    showAuthFailed();
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                showAuthFailed();
            }
        };
        // params already carries signedSignTickets, computed in startFaceVerify before this call.
        FaceIdApi.fetchFaceId(getClassName(), params, callback);
    }

    /**
     * 提交校验token
     * @param token 校验token
     */
    private void submitAuthToken(String token) {
        BaseCallback<BaseEntity> callback = new BaseCallback<BaseEntity>(this, true) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull BaseEntity result) {
                // Only a server confirmation of the token marks the user as authenticated.
                if (result.isSuccess()) {
                    onAuthSuccess();
                } else {
                    showAuthFailed();
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                showAuthFailed();
            }
        };
        LoginApi.checkFaceId(getClassName(), token, callback);
    }

    private void requestFaceInit(String realName, String idNumber) {
        BaseCallback<FaceIdInitEntity> callback = new BaseCallback<FaceIdInitEntity>(this, true) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull FaceIdInitEntity result) {
                // Failures at this first step show the server errmsg or request_failed, not the
                // auth-failed text.
                if (result.isSuccess()) {
                    startFaceVerify(result.getData(), realName, idNumber);
                } else {
                    ToastUtils.showToastText(result.getErrmsg());
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.request_failed);
            }
        };
        LoginApi.getFaceIdInit(getClassName(), callback);
    }

    /**
     * 组装人脸校验参数并请求人脸结果
     */
    private void startFaceVerify(FaceIdInitEntity.FaceIdInitData data, String realName, String idNumber) {
        // Null init data ends the flow silently, with no toast.
        if (data == null) {
            return;
        }
        FaceVerifyParams faceVerifyParams = FaceVerifyParams.create();
        faceVerifyParams.realName = realName;
        faceVerifyParams.idNumber = idNumber;
        faceVerifyParams.orderNo = data.getOrder_no();
        faceVerifyParams.uid = data.getUid();
        faceVerifyParams.nonce = data.getNonce();
        faceVerifyParams.signTickets = data.getSign_tickets();
        faceVerifyParams.nonceTickets = data.getNonce_tickets();
        // Signs the sign tickets with getApiTicket, which must happen before requestFaceId sends
        // params.
        faceVerifyParams.signedSignTickets = FaceIdApi.computeSign(faceVerifyParams.getApiTicket(), faceVerifyParams.signTickets);
        requestFaceId(faceVerifyParams);
    }

    //<editor-fold desc="点击事件">
    private void onAuthClick(View v) {
        validateToRequestAuth();
    }
    //</editor-fold>

    //<editor-fold desc="权限回调">
    public void handlePermissionResult(String realName, String idNumber, List permissions, boolean granted) {
        // When permission is denied, nothing happens and no message is shown. When it is granted,
        // the chain starts at requestFaceInit with the name and ID saved earlier.
        if (granted) {
            requestFaceInit(realName, idNumber);
        }
    }
    //</editor-fold>
}
