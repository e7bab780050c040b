/*
 * Decides how the launch screen is left. In finishSelf, a non-root instance just closes. A user
 * who already agreed to the privacy terms goes to the main screen after a one-second delay, and
 * anyone else sees the privacy dialog. Refusing it shows a second hint dialog, and refusing that
 * closes this screen. Agreeing to either dialog records consent, starts app initialisation and
 * moves on with the launch intent's jump parameters.
 */
package com.pelnetro.isports.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pelnetro.isports.app.BaseActivity;

import app.base.AppConfig;
import app.base.JumpUtils;
import app.config2.PrefsStore;
import app.util.ActivityUtils;

/**
 * 启动界面
 */
public class SplashActivity extends BaseActivity {

    private static final long SPLASH_DELAY_MS = 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initData() {

    }

    @Override
    public void initContent(Bundle savedInstanceState) {

    }

    /**
     * 界面跳转
     */
    private void jumpToMain() {
        Bundle data = new Bundle();
        // Jump parameters come from the intent that launched the splash, so they reach
        // MainActivity unchanged.
        data.putParcelable("key_jump_params", JumpUtils.fromIntent(getIntent()));

        ActivityUtils.startActivity(getActivity(), MainActivity.class, data,
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ActivityUtils.finishActivity(getActivity());
    }

    /**
     * 隐私协议答复回调
     * @param isAllowed 是否允许
     */
    private void onPrivacyAnswered(boolean isAllowed) {
        if (isAllowed) {
            enterApp();
        } else {
            showPrivacyHintDialog();
        }
    }

    /**
     * 隐私协议提示答复
     * @param isAllowed 是否允许
     */
    private void onPrivacyHintAnswered(boolean isAllowed) {
        if (isAllowed) {
            enterApp();
        } else {
            ActivityUtils.finishActivity(getActivity());
        }
    }

    /**
     * 同意后，记录并进入到应用
     */
    private void enterApp() {
        // 记录协议同意结果
        PrefsStore.getInstance().setPrivacyAgreed(true);

        // 初始化app
        AppConfig.getInstance().initAsync();

        jumpToMain();
    }

    private void showPrivacyDialog() {
        PrivacyFragment dialog = PrivacyFragment.newInstance();
        dialog.setListener(isAllowed -> onPrivacyAnswered(isAllowed));
        dialog.showDialog(getSupportFragmentManager());
    }

    private void showPrivacyHintDialog() {
        PrivacyHintFragment dialog = PrivacyHintFragment.newInstance();
        dialog.setListener(isAllowed -> onPrivacyHintAnswered(isAllowed));
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void finishSelf() {
        // When this is not the task root, other activities sit beneath it, and closing shows them
        // without starting a second main screen.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        if (PrefsStore.getInstance().isPrivacyAgreed()) {
            handler.postDelayed(() -> jumpToMain(), SPLASH_DELAY_MS);
        } else {
            showPrivacyDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // The delayed jump belongs to this instance; a destroyed splash starts nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back is ignored so the splash cannot be left before the delayed jump or a privacy choice.
     */
    @Override
    public void onBackPressed() {
    }
}
