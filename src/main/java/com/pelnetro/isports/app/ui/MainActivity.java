/*
 * Hosts three bottom tabs and swaps one fragment per tab into a shared container, keeping the
 * tabs' checked state in step with the fragment shown. Every tab change goes through selectTab. It
 * ignores repeat selections, updates the checks, and calls the inherited switchFragment helper
 * with a tag made from the tab number and a factory that builds the fragment. Jump parameters in
 * the launch intent or any later intent are passed to JumpUtils. Back needs two presses within two
 * seconds before the activity actually goes back.
 */
package com.pelnetro.isports.app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.app.util.JumpParams;
import com.pelnetro.isports.databinding.MainLayoutBinding;
import com.pelnetro.isports.find.ui.FindFragment;
import com.pelnetro.isports.home.ui.MatchFragment;
import com.pelnetro.isports.mine.ui.MineFragment;

import app.base.AppConfig;
import app.base.JumpUtils;
import app.config2.PrefsStore;
import app.event.EventTracker;
import app.push.UmengPushHelper;
import app.share.ShareHelper;
import app.util.ToastUtils;

/**
 * 主界面
 */
public class MainActivity extends BindingActivity<MainLayoutBinding> {

    /**
     * Tab ids start at 1 so that currentTab's default of 0 matches no tab and the first selectTab
     * call is never skipped.
     */
    private static final int TAB_HOME = 1;
    private static final int TAB_FIND = 2;
    private static final int TAB_MINE = 3;

    private int currentTab;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means there has
     * been none yet.
     */
    private long lastBackPressTime;

    @Override
    public void setupTitleBar(ActionBar titleBar) {
        super.setupTitleBar(titleBar);

        ImmersionBar.with(this).fitsSystemWindows(false)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        binding.tvHomeTab.setOnClickListener(v -> onHomeTabClick(v));
        binding.tvFindTab.setOnClickListener(v -> onFindTabClick(v));
        binding.tvMineTab.setOnClickListener(v -> onMineTabClick(v));

        selectTab(TAB_HOME);

        handleJumpIntent(getIntent());
    }

    @Override
    public void initData() {
        PrefsStore pref = PrefsStore.getInstance();
        // The push start notice is sent only after the user has accepted the privacy terms.
        if (pref.isPrivacyAgreed()) {
            UmengPushHelper.notifyAppStart(AppConfig.getInstance().getContext());
        }
    }

    /**
     * 处理返回按钮点击
     */
    private void handleBackPress() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Android 10 上先尝试弹出回退栈，否则以转场方式结束界面
            FragmentManager manager = getSupportFragmentManager();
            // isStateSaved is checked first because popping the back stack after state is saved
            // throws IllegalStateException.
            if (!manager.isStateSaved() && manager.popBackStackImmediate()) {
                return;
            }
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 处理跳转请求
     * @param intent Intent
     */
    private void handleJumpIntent(Intent intent) {
        if (null == intent) {
            return;
        }

        // This extra is set by the push and splash screens, which start this activity with
        // clear-top and single-top flags.
        JumpParams jumps = intent.getParcelableExtra("key_jump_params");
        if (null != jumps) {
            JumpUtils.start(this, jumps);
        }
    }

    private void onHomeTabClick(View v) {
        selectTab(TAB_HOME);
        EventTracker.trackMatchClick(getActivity(), "赛事tab");
    }

    private void onFindTabClick(View v) {
        selectTab(TAB_FIND);
    }

    private void onMineTabClick(View v) {
        selectTab(TAB_MINE);
        EventTracker.trackMineClick(getActivity(), "我的tab");
    }

    private Fragment getTabFragment(int tab) {
        return createFragment(tab);
    }

    /**
     * Returns null for any id other than the three tab constants.
     */
    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_FIND:
                return FindFragment.newInstance();
            case TAB_MINE:
                return MineFragment.newInstance();
            case TAB_HOME:
                return MatchFragment.newInstance();
            default:
                break;
        }

        return null;
    }

    private void switchFragment(int tab) {
        // The tab number becomes the fragment tag, e.g. TAB_FIND gives "2".
        String tag = tab + "";
        switchFragment(getSupportFragmentManager(), tag, R.id.layout_content, () ->
                getTabFragment(tab));
    }

    /**
     * 选中tab
     * @param tab 被选中tab
     */
    private void selectTab(int tab) {
        // A tap on the tab already shown returns here, so there is no checked-state refresh and no
        // fragment switch.
        if (currentTab == tab) {
            return;
        }

        currentTab = tab;
        updateTabState(tab);

        switchFragment(tab);
    }

    private void setTabChecked(boolean isHome, boolean isFind, boolean isMine) {
        binding.tvHomeTab.setChecked(isHome);
        binding.tvFindTab.setChecked(isFind);
        binding.tvMineTab.setChecked(isMine);
    }

    /**
     * 响应被选中的tab
     * @param tab 选中的tab
     */
    private void updateTabState(int tab) {
        switch (tab) {
            case TAB_HOME: // 首页
                setTabChecked(true, false, false);
                break;
            case TAB_FIND:  // 发现
                setTabChecked(false, true, false);
                break;
            case TAB_MINE: // 我的
                setTabChecked(false, false, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 ms stores the time and shows the hint. A second press at
        // t=11500 is 1500 ms later, under 2000, so the activity goes back. A press at t=12500
        // would only show the hint again and restart the window.
        if (lastBackPressTime > 0 && System.currentTimeMillis() - lastBackPressTime < 2000) {
            handleBackPress();
            return;
        }

        lastBackPressTime = System.currentTimeMillis();
        ToastUtils.showToastResource(R.string.pressed_exit_tips);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareHelper.releaseShare(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With single-top launches, an existing instance gets new jump parameters here rather than
        // in initContent.
        handleJumpIntent(intent);
    }
}
