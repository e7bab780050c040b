/*
 * Calls the host fragment's onLazyLoad, through SimpleLazyOwner, whenever a forwarded lifecycle
 * call finds the fragment created, user-visible and lazy-enabled. There is no once-only flag, so
 * each qualifying onCreate, onConfigurationChanged or onHiddenChanged call loads again. After
 * onDestroy the null fragment closes the gate.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * @描述：(抽象出来的懒加载逻辑)
 */
public class SimpleLazyDelegate {


    /**
     * View是否被创建
     */
    private boolean created = false;

    /**
     * 上下文对象
     */
    private Fragment fragment;
    private SimpleLazyOwner owner;

    /**
     * Throws IllegalArgumentException unless the fragment implements SimpleLazyOwner; a null
     * fragment throws as well.
     */
    public SimpleLazyDelegate(Fragment fragment) {
        this.fragment = fragment;

        if (fragment instanceof SimpleLazyOwner) {
            this.owner = (SimpleLazyOwner) fragment;
        } else {
            //所有的Fragment 必须实现 SimpleLazyOwner接口
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }


    private void dispatchLazyLoad() {
        // All four conditions must hold, and fragment is tested first, so a destroyed delegate
        // never reaches the null owner.
        if (fragment != null && created && fragment.getUserVisibleHint() && owner.isLazyEnabled()) {
            owner.onLazyLoad();
        }
    }

    public boolean isFragmentVisible() {
        if(fragment != null ) {
            return fragment.getUserVisibleHint();
        }
        return false;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before the dispatch, or the created test would fail on this first call.
        created = true;
        dispatchLazyLoad();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        dispatchLazyLoad();
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    /**
     * Only writes the hint; a load follows only on the next call that reaches dispatchLazyLoad.
     */
    public void setUserVisible(boolean isVisibleToUser) {
        if (fragment != null) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        // The hidden argument is ignored; the gate reads the user-visible hint instead.
        dispatchLazyLoad();
    }
}
