// Stand-in for the refresh listener of SmartRefreshLayout 2.x (io.github.scwang90), whose served
// build needs the old android.support library.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 下拉刷新监听
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
