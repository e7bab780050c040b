// Stand-in for the load-more listener of SmartRefreshLayout 2.x (io.github.scwang90), whose served
// build needs the old android.support library.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 上拉加载更多监听
 */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
