/*
 * Turns the host fragment's forwarded lifecycle calls and its user-visible hint into
 * ImmersionOwner callbacks on that same fragment. Three flags carry state across calls: onCreate
 * sets created, while viewLazyDone and firstVisibleDone let onCreateLazy and onFirstVisible run at
 * most once. Visibility is always read from getUserVisibleHint, including in onHiddenChanged,
 * whose hidden argument is never read. After onDestroy both references are null, and no owner
 * callback fires again.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * @描述：(抽象出来的懒加载逻辑)
 */
public class ImmersionDelegate {

    /**
     * 懒加载是否执行过的标志
     */
    private boolean viewLazyDone = false;
    private boolean firstVisibleDone = false;


    /**
     * View是否被创建
     */
    private boolean created = false;

    /**
     * 上下文对象
     */
    private Fragment fragment;
    private ImmersionOwner owner;

    /**
     * Throws IllegalArgumentException unless the fragment implements ImmersionOwner; a null
     * fragment also fails the instanceof test and throws.
     */
    public ImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;

        if (fragment instanceof ImmersionOwner) {
            this.owner = (ImmersionOwner) fragment;
        } else {
            //所有的Fragment 必须实现 ImmersionOwner接口
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    public boolean isFragmentVisible() {
        if(fragment != null ) {
            return fragment.getUserVisibleHint();
        }
        return false;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before the visibility check, so a fragment that is hidden now is still marked
        // created, and onHiddenChanged can later run the full visible sequence.
        created = true;

        // 创建时如果可见，检查是否沉浸
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.isImmersionEnabled()){
                owner.initImmersion();
            }
            if (!firstVisibleDone) {
                owner.onFirstVisible();
                firstVisibleDone = true;
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Re-runs immersion setup and the resume callback on every change while visible; the
        // once-only flags are left alone.
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (owner.isImmersionEnabled()){
                owner.initImmersion();
            }
            owner.onResumeImmersion();
        }
    }

    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        // When the fragment is not visible here, onCreateLazy waits for the first onHiddenChanged
        // that finds the hint true.
        if (fragment != null && fragment.getUserVisibleHint()) {
            if (!viewLazyDone) {
                owner.onCreateLazy();
                viewLazyDone = true;
            }
        }
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    /**
     * Only writes the hint; no callback fires until a later forwarded call reads it.
     */
    public void setUserVisible(boolean isVisibleToUser) {
        if (fragment != null) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    public void onPause() {
        if (fragment != null) {
            // Fires on every pause, whether or not the hint says visible.
            owner.onInvisible();
        }
    }

    public void onResume() {
        if (fragment != null && fragment.getUserVisibleHint()){
            owner.onResumeImmersion();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment != null){
            // Example: the hint is false through onCreate, then setUserVisible(true) and
            // onHiddenChanged give onCreateLazy, initImmersion if enabled, onFirstVisible, and
            // then onResumeImmersion.
            if (fragment.getUserVisibleHint()) {
                if (!viewLazyDone) {
                    owner.onCreateLazy();
                    viewLazyDone=true;
                }
                if (created && fragment.getUserVisibleHint()) {
                    if (owner.isImmersionEnabled()){
                        owner.initImmersion();
                    }
                    if (!firstVisibleDone) {
                        owner.onFirstVisible();
                        firstVisibleDone = true;
                    }
                    owner.onResumeImmersion();
                }
            } else {
                //不可见的时候需要判断是否初始化完成，因为在调用setUserVisibleHint方法的时候是否初始化完成
                //此时fragment的各种事件还没来的及执行
                if (created) {
                    owner.onInvisible();
                }
            }
        }
    }
}
