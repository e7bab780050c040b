/*
 * Paging fragment whose fixed layout holds a refresh layout and an AppRecyclerView. initViews lets
 * the paging base wire the refresh layout, then gives the list the helper's empty view, a layout
 * manager and the subclass's adapter. setData replaces items on the first page and appends them on
 * later pages. isContentEmpty reports from the adapter, which feeds the empty-state logic in the
 * base classes.
 */
package com.pelnetro.isports.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.support.view.recycler.AppRecyclerView;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;

import java.util.List;

public abstract class RecyclerFragment<Adapter extends RecyclerTypeAdapter<T>, T> extends BasePagingFragment {
    @Override
    public int getLayoutId() {
        return R.layout.app_refresh_layout;
    }

    public abstract Adapter createAdapter();

    private Adapter adapter;
    private AppRecyclerView recyclerView;

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Called first so the refresh layout and its listeners are set up before the list.
        super.initViews(rootView, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        // app_refresh_layout must contain recycler_view, since it is used here without a null
        // check.
        recyclerView.setEmptyView(getDelegate().getEmptyView());
        setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
    @Override
    public boolean isContentEmpty() {
        // No adapter yet counts as empty.
        return adapter == null || adapter.isDataEmpty();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 判断 RecyclerView 是否已滚动到顶部
     *
     * @return true 表示已在顶部
     */
    public boolean isAtTop() {
        if (recyclerView == null) {
            return false;
        }
        // Direction -1 asks about scrolling upward, so false from canScrollVertically means the
        // list is already at the top.
        return !recyclerView.canScrollVertically(-1);
    }

    public void clearAdapter() {
        if (adapter != null) {
            adapter.clearItems();
        }
    }

    /**
     * 获取 RecyclerView 适配器
     */
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * 设置适配器
     */
    public void setAdapter(Adapter adapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 设置 RecyclerView 数据，会根据分页状态来确定是替换还是追加
     */
    public void setData(@NonNull List<T> data) {
        if (adapter == null) {
            return;
        }

        // The choice follows the PageCounter: after startRefresh resets it the list is replaced,
        // and after loadNextPage advances it the new page is appended.
        if (isFirstPage()) {
            adapter.setItems(data);
        } else {
            adapter.addItems(data);
        }
    }

    /**
     * 获取RecyclerView数据
     */
    public List<T> getDataList() {
        // Returns null, not an empty list, when no adapter exists.
        return adapter != null ? adapter.getItems() : null;
    }

    @Nullable
    public T getItemAt(int position) {
        // Returns null when no adapter exists; otherwise the adapter handles the position.
        return adapter != null ? adapter.getItem(position) : null;
    }

    /**
     * 刷新某个item
     */
    public void notifyItemChanged(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

}
