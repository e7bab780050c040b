/*
 * Base activity that builds its UI in a fixed order: lock orientation, set content from a layout
 * id or a custom view, wire the action bar or title bar, bind the EmptyViewHelper to the decor
 * view, then call initContent and initData. Loading, empty and failure callbacks forward to that
 * one helper. Requests tagged with the class name are cancelled on pause once the activity is
 * finishing. switchFragment keeps one tagged fragment visible at a time in a container.
 */
package com.pelnetro.isports.app;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnetro.isports.R;
import com.pelnetro.support.app.AppActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import app.ui.empty.EmptyViewHelper;
import app.http.HttpManager;
import app.util.ScreenUtils;

public abstract class BaseActivity extends AppActivity implements EmptyViewHelper.EmptyCallback {

    /**
     * Return 0 to build the view through getContentView instead.
     */
    @LayoutRes
    public abstract int getLayoutId();
    @Nullable
    public View getContentView() {
        return null;
    }
    public abstract void initContent(Bundle savedInstanceState);
    public abstract void initData();

    /**
     * Per-screen tag for cancelling HTTP requests; each subclass gets its own concrete class name.
     */
    private final String className = getClass().getName();
    public final String getClassName() {
        return className;
    }

    private final EmptyViewHelper delegate = new EmptyViewHelper();
    // Not getDelegate(): AppCompatActivity already declares that for its AppCompatDelegate.
    @NonNull
    public EmptyViewHelper getStatusLayout() {
        return delegate;
    }
    public Activity getActivity() {
        return this;
    }

    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public Resources getResources() {
        // Every resource lookup returns the object ScreenUtils.adaptResources builds from the
        // framework Resources.
        return ScreenUtils.adaptResources(this, super.getResources());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize(savedInstanceState);
    }

    public void initialize(Bundle savedInstanceState) {
        // Orientation is requested before setContentView, so the layout is first built for
        // portrait by default.
        setRequestedOrientation(getScreenOrientation());

        @LayoutRes
        final int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            final View rootView = getContentView();
            // A zero layout id with no custom view leaves nothing to show, so the activity
            // finishes and skips the title bar, helper binding and both init callbacks.
            if (rootView == null) {
                finishSelf();
                return;
            } else {
                setContentView(rootView);
            }
        }

        ActionBar supportActionBar = getSupportActionBar();
        setupTitleBar(supportActionBar);
        // Bound after setContentView so the decor view already holds the content, and before
        // initContent and initData so subclasses can use the state helper there.
        delegate.bind(this, getWindow().getDecorView(), this);

        initContent(savedInstanceState);
        initData();
    }

    private TitleBar titleBar;
    /**
     * With a theme action bar only the up arrow is enabled; otherwise the layout's title_bar view,
     * if present, gets status-bar styling and click handling.
     */
    public void setupTitleBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            // 获取标题栏控件
            TitleBar titleBar = findViewById(R.id.title_bar);
            if (titleBar == null) {
                return;
            }

            // Cached for getTitleBar; stays null when an action bar exists or the layout has no
            // title_bar.
            this.titleBar = titleBar;
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .titleBar(titleBar)
                    .navigationBarColor(R.color.white)
                    .autoDarkModeEnable(true) // 自动切换状态栏字体和导航栏图标颜色
                    .keyboardEnable(true)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    .setOnKeyboardListener(this::onKeyboardChanged)
                    .init();

            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onTitleClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                }

                @Override
                public void onLeftClick(View v) {
                    // The left title-bar button behaves like the system back key.
                    onBackPressed();
                }
            });
        }
    }
    public void onKeyboardChanged(boolean isPopup, int keyboardHeight) {
        // 回调拿到键盘弹起/收起的状态和对应的高度
    }
    public TitleBar getTitleBar() {
        // Falls back to a fresh lookup when nothing was cached, so it can still return null.
        return titleBar == null ? (TitleBar) findViewById(R.id.title_bar) : titleBar;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up item finishes the activity, and the event still passes to super.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoadingDialog(final boolean cancelable) {
        delegate.showLoadingDialog(cancelable);
    }

    @Override
    public void onLoadingStarted() {
        delegate.showLoadingState();
    }

    @Override
    public void onContentShown() {
        delegate.showEmptyState();
    }

    @Override
    public void onLoadFailed() {
        delegate.showFailedState();
    }

    @Override
    public void onEmptyButtonClick() {

    }

    @Override
    public void dismissLoadingDialog() {
        delegate.dismissLoading();
    }

    @Override
    @IdRes
    public int getContentViewId() {
        return View.NO_ID;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a finishing activity cancels; a pause from going to the background leaves requests
        // running.
        if (isFinishing()) {
            HttpManager.getInstance().cancel(getClassName());
        }
    }

    public void finishSelf() {
        finish();
    }

    // 切换 fragment
    public void switchFragment(@NonNull FragmentManager fragmentManager,
                               @NonNull String fragmentTag, @IdRes int contentLayoutId,
                               @NonNull FragmentFactory factory) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // 先隐藏已添加的 Fragment
        for (Fragment fragment : fragmentManager.getFragments()) {
            ft.hide(fragment);
        }

        Fragment curFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (curFragment == null) { // 如果没有被添加，就新建一个
            curFragment = factory.createFragment();
            // A null from the factory returns before commit, so the hides above are dropped as
            // well.
            if (curFragment == null) {
                return;
            }
            // The tag is what findFragmentByTag matches on the next switch, so the fragment is
            // reused instead of recreated.
            ft.add(contentLayoutId, curFragment, fragmentTag);
        } else { // 如果被添加了，则显示
            ft.show(curFragment);
        }

        // 提交事务
        ft.commitAllowingStateLoss();
    }

    // Fragment工厂
    public interface FragmentFactory {
        Fragment createFragment();
    }

}
