/*
 * Builds the profile tab: a header that mirrors the login state held by LoginManager, plus a list
 * of entries that open pages or start login. The fragment subscribes to event-bus messages from
 * initViews until onDestroy. A login message redraws the header and refetches the profile, and a
 * logout message resets the header. The profile is also fetched on first data load and when the
 * fragment is shown again; each successful fetch stores the user in LoginManager and redraws from
 * it. Entries that need an account check isLoggedIn and otherwise start login, and every entry
 * records a click event with its label.
 */
package com.pelnetro.isports.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.app.ui.ContainerActivity;
import com.pelnetro.isports.app.ui.WebActivity;
import com.pelnetro.isports.databinding.MineLayoutBinding;
import com.pelnetro.isports.mine.data.entity.User;
import com.pelnetro.isports.mine.data.entity.UserEntity;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;

import project.sports.app.user.login.LoginApi;
import project.sports.app.user.login.LoginManager;
import project.sports.app.user.login.SupportInfo;
import app.config2.BaseCallback;
import app.config2.ShareNavigator;
import app.event.EventTracker;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.image.ImageLoader;
import app.http.RequestCall;
import app.util.ActivityUtils;
import app.util.ScreenUtils;

/**
 * 我的
 */
public class MineFragment extends BindingFragment<MineLayoutBinding> {

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        // registerIfAbsent keeps a repeated initViews from registering twice. Unregistering
        // happens in onDestroy, so the subscription lasts for the fragment's whole life rather
        // than only its view's.
        EventBusFacade.registerIfAbsent(this);

        binding.layoutUser.setOnClickListener(this::onUserClick);
        binding.ivMessage.setOnClickListener(this::onMessageClick);
        binding.layoutNameAuth.setOnClickListener(this::onNameAuthClick);
        binding.tvShareFriends.setOnClickListener(this::onShareClick);

        binding.tvFeedback.setOnClickListener(this::onFeedbackClick);
        binding.tvContactUs.setOnClickListener(this::onContactUsClick);
        binding.tvSettings.setOnClickListener(this::onSettingsClick);
        binding.ivUserGuide.setOnClickListener(this::onUserGuideClick);

    }

    @Override
    public void initData() {
        // Skips the request when logged out; onResume still draws the header through
        // refreshUiState.
        if (LoginManager.getInstance().isLoggedIn()) {
            // 获取用户信息
            fetchUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusFacade.unregisterIfRegistered(this);
    }

    /**
     * Dispatches on the message code. 8193 draws the logged-in header at once from LoginManager
     * and then refetches the profile to update it. 8194 resets the header. Any other code is
     * ignored.
     */
    @Subscribe
    public void onEventReceive(EventMessage eventMessage) {
        switch (eventMessage.getCode()) {
            case 8193: {
                // 用户已登录
                showLoggedInState();
                // 获取用户信息
                fetchUserInfo();
                break;
            }
            case 8194: {
                // 用户已登出
                showLoggedOutState();
                break;
            }
        }
    }

    /**
     * 点击个人信息区域
     *
     * @param view 当前View
     */
    private void onUserClick(View view) {
        openUserInfo();
    }

    /**
     * 点击系统消息
     *
     * @param view 当前View
     */
    private void onMessageClick(View view) {
        openSystemMessage();
    }

    /**
     * 点击实名认证
     *
     * @param view 当前View
     */
    private void onNameAuthClick(View view) {
        openNameAuth();
    }

    /**
     * 点击分享给好友
     *
     * @param view 当前View
     */
    private void onShareClick(View view) {
        openShare();
    }

    /**
     * 点击意见反馈
     *
     * @param view 当前View
     */
    private void onFeedbackClick(View view) {
        openFeedback();
    }

    /**
     * 点击联系我们
     *
     * @param view 当前View
     */
    private void onContactUsClick(View view) {
        openContactUs();
    }

    /**
     * 点击设置
     *
     * @param view 当前View
     */
    private void onSettingsClick(View view) {
        openSettings();
    }

    /**
     * 点击查看用户指南
     *
     * @param view 当前View
     */
    private void onUserGuideClick(View view) {
        // 打开用户指南
        ShareNavigator.openUserGuide(getActivity());
        // 埋点点击事件
        EventTracker.trackMineClick(getActivity(), "玩转秒嗨");
    }

    /**
     * 获取当前Fragment实例
     *
     * @return 当前Fragment
     */
    public static MineFragment newInstance() {
        // An empty argument Bundle is attached so getArguments returns a Bundle rather than null.
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 打开联系我们
     */
    private void openContactUs() {
        // 联系我们
        ActivityUtils.startContainer(getActivity(), ContactUsFragment.class, ContainerActivity.class,
                ScreenUtils.getAppResources().getString(R.string.mine_contact_us));
        // 埋点
        EventTracker.trackMineClick(getActivity(), "联系我们");
    }

    /**
     * 打开意见反馈
     */
    private void openFeedback() {
        // 反馈信息，跳转到腾讯客服页面
        if (LoginManager.getInstance().isLoggedIn()) {
            // When logged in, opens the web page with a title, the support URL, the bytes from
            // SupportInfo.buildSupportInfo and a close flag. These go under literal string keys,
            // which the receiving activity must look up by the same names. Logged-out users are
            // sent to login, and the click is tracked in both branches.
            Bundle args = new Bundle();
            // 标题
            args.putString("key_title",
                    ScreenUtils.getAppResources().getString(R.string.mine_feedback));
            // 请求链接
            args.putString("key_url", SupportInfo.SUPPORT_URL);
            // 支持参数信息
            args.putByteArray("key_data", SupportInfo.buildSupportInfo());
            // 是否立即关闭
            args.putBoolean("key_close", true);
            ActivityUtils.startActivity(getActivity(), WebActivity.class, args);
        } else {
            LoginManager.getInstance().startLogin(getActivity());
        }
        // 埋点
        EventTracker.trackMineClick(getActivity(), "意见反馈");
    }

    /**
     * 打开系统消息
     */
    private void openSystemMessage() {
        // 系统消息
        if (LoginManager.getInstance().isLoggedIn()) {
            // Messages, name verification, sharing and user info share this gate: logged-out users
            // start login instead, and the tracking call after the branch runs either way.
            ActivityUtils.startContainer(getActivity(), UserMessageFragment.class, ContainerActivity.class,
                    ScreenUtils.getAppResources().getString(R.string.mine_system_message));
        } else {
            LoginManager.getInstance().startLogin(getActivity());
        }
        // 埋点
        EventTracker.trackMineClick(getActivity(), "系统消息");
    }

    /**
     * 打开实名认证
     */
    private void openNameAuth() {
        // 实名认证
        if (LoginManager.getInstance().isLoggedIn()) {
            // Verified users go straight to the result page and others to the verification page;
            // both pages get the same title.
            if (LoginManager.getInstance().isFaceIdVerified()) {
                // 直接到达 实名认证结果 页面
                ActivityUtils.startContainer(getActivity(), NameAuthResultFragment.class, ContainerActivity.class,
                        ScreenUtils.getAppResources().getString(R.string.mine_name_auth));
            } else {
                // 到达 实名认证页面
                ActivityUtils.startContainer(getActivity(), NameAuthFragment.class, ContainerActivity.class,
                        ScreenUtils.getAppResources().getString(R.string.mine_name_auth));
            }
        } else {
            LoginManager.getInstance().startLogin(getActivity());
        }
        // 埋点
        EventTracker.trackMineClick(getActivity(), "实名认证");
    }

    /**
     * 打开设置
     */
    private void openSettings() {
        // 设置
        ActivityUtils.startContainer(getActivity(), SettingsFragment.class, ContainerActivity.class,
                ScreenUtils.getAppResources().getString(R.string.settings));
        // 埋点
        EventTracker.trackMineClick(getActivity(), "设置");
    }

    /**
     * 打开分享
     */
    private void openShare() {
        // 分享
        if (LoginManager.getInstance().isLoggedIn()) {
            ShareNavigator.openShareFriends(getActivity());
        } else {
            LoginManager.getInstance().startLogin(getActivity());
        }
        // 埋点
        EventTracker.trackMineClick(getActivity(), "推荐给朋友");
    }

    /**
     * 打开用户信息
     */
    private void openUserInfo() {
        if (LoginManager.getInstance().isLoggedIn()) {
            ActivityUtils.startContainer(getActivity(), UserInfoFragment.class,
                    ContainerActivity.class,
                    ScreenUtils.getAppResources().getString(R.string.mine_user_info));
        } else {
            // 未登录，去登录页面
            LoginManager.getInstance().startLogin(getActivity());
        }
        // 埋点
        EventTracker.trackMineClick(getActivity(), "用户信息");
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo() {
        // Only a non-null user updates LoginManager and redraws the header. A null payload or a
        // network error leaves both unchanged, and the error is not shown.
        LoginApi.fetchUserProfile(getClassName(), new BaseCallback<UserEntity>(this) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull UserEntity entity) {
                User user = entity.getData();
                if (user != null) {
                    LoginManager.getInstance().setCurrentUser(user);
                    refreshUiState();
                }
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {

            }
        });
    }

    /**
     * 显示已登录状态
     */
    private void showLoggedInState() {
        // 头像，默认头像
        ImageLoader.load(binding.ivAvatar, LoginManager.getInstance().getAvatarUrl(),
                R.mipmap.user_avatar_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
        // 用户名
        binding.tvName.setText(LoginManager.getInstance().getNickname());
        // showLoggedOutState makes the hint INVISIBLE, which keeps its space so the header does
        // not shift, so it must be shown again here before its text is chosen from
        // isFaceIdVerified.
        binding.tvNameAuthHint.setVisibility(View.VISIBLE);
        // 实名认证 状态
        binding.tvNameAuthHint.setText(LoginManager.getInstance().isFaceIdVerified() ? R.string.has_auth : R.string.not_auth);
    }

    /**
     * 显示未登录状态
     */
    private void showLoggedOutState() {
        // 头像
        binding.ivAvatar.setImageResource(R.mipmap.user_avatar_default_ic);
        // 用户名
        binding.tvName.setText(R.string.mine_not_login);
        // 实名认证 状态
        binding.tvNameAuthHint.setVisibility(View.INVISIBLE);
    }

    /**
     * 刷新UI状态
     */
    private void refreshUiState() {
        // Chooses the header from LoginManager's stored state alone, without a network call.
        if (LoginManager.getInstance().isLoggedIn()) {
            // 已登录状态
            showLoggedInState();
        } else {
            // 未登录状态
            showLoggedOutState();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // onHiddenChanged fires when the fragment is shown or hidden by a transaction rather than
        // resumed, so this refetch covers switching back to the tab while logged in.
        super.onHiddenChanged(hidden);
        // 可见时，并且已经登录
        if (!hidden && LoginManager.getInstance().isLoggedIn()) {
            // 获取用户信息
            fetchUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from stored state on every resume, for example after returning from the login or
        // user-info page, before any refetch completes.
        refreshUiState();
    }
}
