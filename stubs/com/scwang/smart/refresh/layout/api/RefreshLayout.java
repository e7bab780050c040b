// Stand-in for the RefreshLayout interface of SmartRefreshLayout 2.x (io.github.scwang90), whose
// served build needs the old android.support library. Only the calls the screens make.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 刷新布局
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** 结束刷新 */
    RefreshLayout finishRefresh();

    /** 结束加载更多 */
    RefreshLayout finishLoadMore();

    /** 结束加载更多，并且不再加载，直到下次刷新 */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** 直接刷新：调用刷新监听 */
    boolean autoRefresh();
}
