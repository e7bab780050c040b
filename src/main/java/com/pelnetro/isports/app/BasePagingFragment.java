/*
 * Adds pull-to-refresh and load-more paging on top of BaseFragment. initData starts a refresh that
 * resets the PageCounter and calls loadPage with its current page; a load-more swipe advances the
 * counter and loads that page. The loading flag guards against overlapping page loads: it is set
 * when a request starts and cleared by updatePaging on success or by onLoadFailed on failure.
 * updatePaging also switches the refresh layout to its no-more-data state when the counter has no
 * further page.
 */
package com.pelnetro.isports.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnetro.isports.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.empty.PageCounter;

public abstract class BasePagingFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, PageCounter.PageCounterListener {
    /**
     * Both gestures start enabled; the setters below change the flag and the layout together.
     */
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
        // refresh_layout is optional; without it no listeners are registered and the spinner calls
        // are skipped, yet initData still loads the first page.
        refreshLayout = view.findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            // 注册刷新与加载更多监听
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
        }
    }

    @Override
    public void onContentShown() {
        super.onContentShown();
        if (refreshLayout != null) {
            // Both spinners are stopped because either gesture may have started the load; the
            // loading flag is left as it is here.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        // A failed load also stops the spinners and lets the next page be requested again.
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (isRefreshEnabled()) {
            startRefresh();
        }
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (isLoadMoreEnabled()) {
            loadNextPage();
        }
    }

    @Override
    public void startRefresh() {
        // Refresh does not check loading; it always resets the counter and reloads the first page.
        loading = true;
        pagingHelper.reset();
        loadPage(getCurrentPage());
    }
    @Override
    public void loadNextPage() {
        // Drops a load-more while a load is in flight, so a second swipe cannot advance the
        // counter twice and skip a page.
        if (loading) {
            return;
        }
        loading = true;
        // Advanced before loadPage so getCurrentPage already returns the requested page.
        pagingHelper.next();
        loadPage(getCurrentPage());
    }
    @Override
    public void updatePaging(int currentPage, int lastPage) {
        pagingHelper.setRange(currentPage, lastPage);
        // The loading flag is cleared here after a successful load (subclasses call updatePaging);
        // onLoadFailed clears it after a failed one.
        loading = false;
        final SmartRefreshLayout refreshLayout = this.refreshLayout;
        // The no-more-data footer is set only when the counter reports no further page and a
        // refresh layout exists.
        if (!pagingHelper.hasMore() && refreshLayout != null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }
    @Override
    public int getCurrentPage() {
        return pagingHelper.getCurrent();
    }
    @Override
    public boolean isFirstPage() {
        return pagingHelper.isFirst();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // The stored flag gates onRefresh; the layout is updated only if it has already been
        // found.
        refreshEnabled = enabled;
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
    }
    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
        }
    }
    @Override
    public void onEmptyButtonClick() {
        // The empty-state button retries from the first page.
        startRefresh();
    }

    @Override
    public boolean isEmpty() {
        // Emptiness is decided by the subclass through isContentEmpty.
        return isContentEmpty();
    }

    public abstract boolean isContentEmpty();

    @Override
    public boolean isCancelled() {
        // Counts as cancelled once the fragment has left its activity.
        return !isAdded();
    }
}
