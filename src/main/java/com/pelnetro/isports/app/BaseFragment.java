/*
 * Base fragment that mirrors BaseActivity. onCreateView inflates getLayoutId when it is non-zero,
 * otherwise asks createCustomView, and otherwise defers to the superclass. onViewCreated binds the
 * EmptyViewHelper to the root view before calling initViews and then initData. State callbacks
 * forward to that helper, and HTTP requests tagged with this class name are cancelled when the
 * host activity pauses while finishing.
 */
package com.pelnetro.isports.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelnetro.support.app.AppFragment;
import com.hjq.bar.TitleBar;

import app.ui.empty.EmptyViewHelper;
import app.http.HttpManager;

public abstract class BaseFragment extends AppFragment implements EmptyViewHelper.EmptyCallback {

    @Override
    @IdRes
    public int getContentViewId() {
        return View.NO_ID;
    }
    @LayoutRes
    public abstract int getLayoutId();
    public abstract void initViews(View rootView, @Nullable Bundle savedInstanceState);
    public abstract void initData();

    /**
     * Per-fragment tag for cancelling HTTP requests, the concrete subclass name.
     */
    private final String className = getClass().getName();
    public final String getClassName() {
        return className;
    }

    private final EmptyViewHelper delegate = new EmptyViewHelper();

    @NonNull
    public EmptyViewHelper getDelegate() {
        return delegate;
    }

    public TitleBar getTitleBar() {
        FragmentActivity activity = getActivity();
        // Only a BaseActivity host supplies a title bar; any other host, or no host while
        // detached, gives null.
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).getTitleBar();
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @LayoutRes
        final int layoutId = getLayoutId();
        if (layoutId != 0) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            return inflater.inflate(layoutId, container, false);
        } else {
            View rootView = createCustomView(inflater, container, savedInstanceState);
            if (rootView != null) {
                return rootView;
            }
        }

        // Reached when the layout id is 0 and createCustomView returned null.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    public View createCustomView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        final Activity  activity = getActivity();
        // getActivity is null once detached; requests are cancelled only when the host is
        // finishing, not on every pause.
        if (activity != null && activity.isFinishing()) {
            HttpManager.getInstance().cancel(getClassName());
        }
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Bound before initViews so subclasses can already use the helper, for example its empty
        // view.
        delegate.bind(getActivity(), rootView, this);

        initViews(rootView, savedInstanceState);
        initData();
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
    public boolean isEmpty() {
        return false;
    }
}
