package com.pelnetro.isports.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetro.isports.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f.g.a.b.d.a.f_2;
import f.g.a.b.d.d.e_2;
import f.g.a.b.d.d.g_2;
import app.ui.empty.PageCounter;

/**
 * Paging list base class. The first page loads on initData, and the loading flag keeps a second
 * next-page request from starting while one is in flight.
 */
public abstract class BasePagingFragment extends BaseFragment implements g_2, e_2, PageCounter.PageCounterListener {
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private SmartRefreshLayout refreshLayout;
    private final PageCounter pagingHelper = new PageCounter();
    private boolean loading;


    @Override
    public void initData() {
        startRefresh();
    }
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            // 注册刷新与加载更多监听
            refreshLayout.U(this);
            refreshLayout.r0(this);
        }
    }

    @Override
    public void onContentShown() {
        super.onContentShown();
        if (refreshLayout != null) {
            refreshLayout.L();
            refreshLayout.g();
        }
    }



    @Override
    public void j(@NonNull f_2 refreshLayout) {
        // Restarts from the first page only while refresh is enabled.
        if (isComplete()) {
            startRefresh();
        }
    }
    @Override
    public void v(@NonNull f_2 refreshLayout) {
        // Requests the next page only while load-more is enabled.
        if (isRunning()) {
            onReset();
        }
    }

    @Override
    public void startRefresh() {
        // Always starts over, even if a load is already running.
        loading = true;
        pagingHelper.reset();
        onStep(getProgress());
    }
    @Override
    public void onReset() {
        // Ignored while a load is running, so repeated callbacks cannot skip pages.
        if (loading) {
            return;
        }
        loading = true;
        pagingHelper.next();
        onStep(getProgress());
    }
    @Override
    public void onRangeSet(int progress, int total) {
        pagingHelper.setRange(progress, total);
        // The loading flag is cleared here, so subclasses must call this after every load, even
        // one that fails, or further next-page requests are ignored.
        loading = false;
        final SmartRefreshLayout refreshLayout = this.refreshLayout;
        // Called only when the counter reports no further pages.
        if (!pagingHelper.hasMore() && refreshLayout != null) {
            refreshLayout.y();
        }
    }

    @Override
    public boolean isComplete() {
        return refreshEnabled;
    }

    @Override
    public boolean isRunning() {
        return loadMoreEnabled;
    }
    @Override
    public int getProgress() {
        return pagingHelper.getCurrent();
    }
    @Override
    public boolean canAdvance() {
        return pagingHelper.isFirst();
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        refreshEnabled = enabled;
        if (refreshLayout != null) {
            refreshLayout.E(enabled);
        }
    }
    @Override
    public void onVisibleChanged(boolean visible) {
        loadMoreEnabled = visible;
        if (refreshLayout != null) {
            refreshLayout.q0(visible);
        }
    }
    @Override
    public void onEmptyButtonClick() {
        startRefresh();
    }

    @Override
    public boolean isEmpty() {
        return isContentEmpty();
    }

}
