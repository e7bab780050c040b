/*
 * Extends RecyclerView with an optional empty view and with shortcuts for header and footer views.
 * A single data observer follows whichever adapter is set, and every data change event it receives
 * ends in updateEmptyView, which shows either the list or the empty view, never both. Header and
 * footer calls reach the adapter only when it is a RecyclerTypeAdapter.
 */
package com.pelnetro.support.view.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class AppRecyclerView extends RecyclerView {
    /**
     * True while dataObserver is registered with the current adapter; setAdapter uses it to avoid
     * registering twice or unregistering an observer that was never added.
     */
    private boolean observerRegistered;

    public AppRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }

    /**
     * Does nothing unless a RecyclerTypeAdapter is already set, so the adapter has to be set
     * first.
     */
    public void addFooterView(View view) {
        Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerTypeAdapter) {
            ((RecyclerTypeAdapter<?>) adapter).addFooterView(view);
        }
    }

    public void addHeaderView(View view) {
        Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerTypeAdapter) {
            ((RecyclerTypeAdapter<?>) adapter).addHeaderView(view);
        }
    }

    private View emptyView;
    /**
     * Each range event is routed to onChanged, so a change of any kind recomputes the empty state.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }
    };

    /**
     * Returns early until setEmptyView is called. Setting the empty view does not refresh
     * visibility by itself; that happens on the next adapter change or setAdapter call.
     */
    public void updateEmptyView(){
        if(emptyView==null){return;}
        Adapter adapter=getAdapter();
        boolean isEmpty;
        // Headers and footers do not count here, so a RecyclerTypeAdapter that has only a header
        // still counts as empty.
        if(adapter instanceof RecyclerTypeAdapter) {
            isEmpty = ((RecyclerTypeAdapter) adapter).isDataEmpty();
        } else {
            isEmpty = adapter == null || adapter.getItemCount() == 0;
        }
        setVisibility(isEmpty?GONE:VISIBLE);
        emptyView.setVisibility(isEmpty?VISIBLE:GONE);


    }
    public int getFooterViewCount() {
        Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerTypeAdapter) {
            return ((RecyclerTypeAdapter<?>) adapter).getFooterCount();
        }
        return 0;
    }

    public int getHeaderViewCount() {
        Adapter adapter = getAdapter();
        if (adapter instanceof RecyclerTypeAdapter) {
            return ((RecyclerTypeAdapter<?>) adapter).getHeaderCount();
        }
        return 0;
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the previous adapter to the new one, so only the adapter shown
        // drives the empty view.
        Adapter oldAdapter=getAdapter();
        if(oldAdapter!=null&&observerRegistered){
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
            observerRegistered=false;
        }
        super.setAdapter(adapter);
        if(adapter==null){return;}
        if(!observerRegistered){
            adapter.registerAdapterDataObserver(dataObserver);
            observerRegistered=true;
        }
        // Syncs visibility with the new adapter at once, because no change event arrives until its
        // data changes.
        dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
