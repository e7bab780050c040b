/*
 * Builds the settings menu. Each row either opens a screen in ContainerActivity, opens the app's
 * store page, or asks for confirmation before clearing the cache or logging out. Account safety
 * and push settings need a logged-in user and start login otherwise. The cache size is read once
 * in initData. The logout row's visibility is refreshed on every resume, so it follows a login or
 * logout made on another screen. A hidden test entry is wired only when AppConfig reports debug
 * enabled.
 */
package com.pelnetro.isports.mine.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.databinding.MineSettingsLayoutBinding;
import com.pelnetro.isports.test.ui.TestMainFragment;

import app.base.AppConfig;
import app.base.CacheUtils;
import app.base.DialogUtils;
import project.sports.app.user.login.LoginManager;
import app.util.ActivityUtils;
import app.util.ScreenUtils;
import app.util.ViewUtils;

/**
 * Description: 设置界面
 */
public class SettingsFragment extends BindingFragment<MineSettingsLayoutBinding> {

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        // 账号安全
        binding.tvAccountSafe.setOnClickListener(this::onAccountSafeClick);
        // 推送设置
        binding.tvPushSettings.setOnClickListener(this::onPushSettingsClick);
        // 关于我们
        binding.tvAboutApp.setOnClickListener(this::onAboutClick);
        // 去市场评分
        binding.tvMarketScore.setOnClickListener(this::onMarketScoreClick);
        // 清除缓存
        binding.layoutClearCache.setOnClickListener(this::onClearCacheClick);
        // 退出登录
        binding.tvLogout.setOnClickListener(this::onLogoutClick);
        // 调试入口
        if (AppConfig.getInstance().isDebugEnabled()) {
            // With debug off no listener is set, so taps on this view do nothing.
            binding.viewHelper.setOnClickListener(this::onHelperClick);
        }
    }
    
    private void onAccountSafeClick(View view) {
        openAccountSafe();
    }

    private void onPushSettingsClick(View view) {
        openPushSettings();
    }

    private void onAboutClick(View view) {
        openAbout();
    }

    private void onMarketScoreClick(View view) {
        openMarket();
    }

    private void onClearCacheClick(View view) {
        showClearCacheDialog();
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void onHelperClick(View view) {
        // 快速点击
        if (ViewUtils.isFastDoubleClick()) {
            String title = ScreenUtils.getAppResources().getString(R.string.app_name);
            ActivityUtils.startContainer(getActivity(), TestMainFragment.class, ContainerActivity.class, title);
        }
    }

    private void openAbout() {
        String title = ScreenUtils.getAppResources().getString(R.string.mine_about_app);
        ActivityUtils.startContainer(getActivity(), AboutFragment.class, ContainerActivity.class, title);
    }

    private void openAccountSafe() {
        // 检查登录
        if (LoginManager.getInstance().isLoggedIn()) {
            String title = ScreenUtils.getAppResources().getString(R.string.mine_account_safe);
            ActivityUtils.startContainer(getActivity(), AccountSafeFragment.class, ContainerActivity.class, title);
        } else {
            LoginManager.getInstance().startLogin(getActivity());
        }
    }

    private void showClearCacheDialog() {
        // Both buttons dismiss the dialog, but only the positive button goes on to clear the
        // cache.
        DialogUtils.showDialogNoTitle(getActivity(), R.string.mine_clear_cache_dialog_message, R.string.cancel, R.string.ok, (d, i) -> d.dismiss(), (d, i) -> onClearCacheConfirmed(d, i));
    }
    
    private void onClearCacheConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 清除缓存操作
        clearCache();
    }
    

    private void showLogoutDialog() {
        DialogUtils.showDialogNoTitle(getActivity(), R.string.mine_logout_dialog_message, R.string.cancel, R.string.ok, (d, i) -> d.dismiss(), (d, i) -> onLogoutConfirmed(d, i));
    }
    
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // 退出登录操作
        LoginManager.getInstance().logout();
        // 关闭当前界面
        ActivityUtils.finishActivity(getActivity());
    }
    

    private void openMarket() {
        // 进入应用商店对应的应用详情
        String scheme = "market://details?id=" + AppConfig.getInstance().getContext().getPackageName();
        ActivityUtils.startIntent(getActivity(), ActivityUtils.createViewIntent(scheme));
    }

    private void openPushSettings() {
        // 检查登录
        if (LoginManager.getInstance().isLoggedIn()) {
            String title = ScreenUtils.getAppResources().getString(R.string.mine_push_settings);
            ActivityUtils.startContainer(getActivity(), PushSettingsFragment.class, ContainerActivity.class, title);
        } else {
            LoginManager.getInstance().startLogin(getActivity());
        }
    }

    private void clearCache() {
        CacheUtils.clearCache(AppConfig.getInstance().getContext());
        // The label is cleared rather than measured again, and it stays empty until initData runs
        // again.
        binding.tvCacheCount.setText("");
    }

    @Override
    public void initData() {
        // The figure shown is the image cache size, formatted as text by CacheUtils.formatSize.
        long cacheSize = CacheUtils.getImageCacheSize(AppConfig.getInstance().getContext());
        String cacheSizeStr = CacheUtils.formatSize(cacheSize);
        binding.tvCacheCount.setText(cacheSizeStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the user returns from the login screen, so the logout row
        // appears after a successful login without reopening settings.
        binding.tvLogout.setVisibility(LoginManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
    }
    
}
