/*
 * Feeds a RecyclerView one position space made of header views, then data items, then footer
 * views. Item rows get their view type, layout and binding from delegates that subclasses register
 * in registerDelegates, while header and footer rows use view types counted up from two fixed
 * bases and are never bound. When getComparator returns one, the list is sorted in place after
 * construction and after most additions. Click listeners are set once per item holder and turn the
 * holder's adapter position into a data index at click time, and grid and staggered layouts give
 * headers and footers a whole row.
 */
package com.pelnetro.support.view.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class RecyclerTypeAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private OnChildLongClickListener onChildLongClickListener;

    private OnChildClickListener onChildClickListener;

    private OnItemClickListener<T> onItemClickListener;

    public interface RecyclerItemDelegate<T> {
        boolean matches(T item, int position);
        void bindView(RecyclerViewHolder holder, T item, int position);
        @LayoutRes int getLayoutId();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view,int position,T item);
    }

    public interface OnChildClickListener {
        void onChildClick(ViewGroup parent,View view, int position);
    }

    public interface OnChildLongClickListener {
        boolean onChildLongClick(ViewGroup parent,View view, int position);
    }

    public static class RecyclerItemDelegateManager<T> {
        /**
         * Sorted by key, so scans from the last index test the highest view type first, and the
         * first match wins.
         */
        private final SparseArrayCompat<RecyclerItemDelegate<T>> delegates = new SparseArrayCompat<>();

        /**
         * Keeps the first delegate given for a type; a later call with a type already taken
         * changes nothing.
         */
        public RecyclerItemDelegateManager<T> registerDelegate(int itemViewType, RecyclerItemDelegate<T> delegate) {
            if (delegates.get(itemViewType) == null) {
                delegates.put(itemViewType, delegate);
            }
            return this;
        }

        /**
         * Keys the delegate by the current count, so types become 0, 1, 2 in order added. A type
         * already taken through registerDelegate or left after a removal is skipped.
         */
        public RecyclerItemDelegateManager<T> addDelegate(RecyclerItemDelegate<T> delegate) {
            int size = delegates.size();
            while (delegates.get(size) != null) {
                size++;
            }
            if (delegate != null) {
                delegates.put(size, delegate);
            }
            return this;
        }

        public RecyclerItemDelegate<T> getDelegate(int viewType) {
            return delegates.get(viewType);
        }

        public int getDelegateCount() {
            return delegates.size();
        }

        /**
         * SparseArrayCompat.indexOfValue compares by reference and returns -1 for an instance that
         * was not registered.
         */
        public int indexOfDelegate(RecyclerItemDelegate<T> delegate) {
            return delegates.indexOfValue(delegate);
        }

        /**
         * Returns the key of the highest-keyed matching delegate, or 0 when none matches. Example:
         * a catch-all added at 0 and a delegate at 1 that matches only some items; those items get
         * type 1 and all others type 0.
         */
        public int getViewTypeFor(T item, int position) {
            for (int i = delegates.size() - 1; i >= 0; i--) {
                RecyclerItemDelegate<T> delegate = delegates.valueAt(i);
                if (delegate.matches(item, position)) {
                    return delegates.keyAt(i);
                }
            }
            return 0;
        }

        /**
         * A freed key below the count is not reused by addDelegate. Example: removing 0 from keys
         * {0,1} makes the next add start at size 1, find it taken, and use 2.
         */
        public RecyclerItemDelegateManager<T> removeDelegate(int itemType) {
            int index = delegates.indexOfKey(itemType);
            if (index >= 0) {
                delegates.removeAt(index);
            }
            return this;
        }

        public RecyclerItemDelegateManager<T> removeDelegate(RecyclerItemDelegate<T> delegate) {
            if (delegate == null) {
                return this;
            }
            int index = delegates.indexOfValue(delegate);
            if (index >= 0) {
                delegates.removeAt(index);
            }
            return this;
        }

        /**
         * Scans from the highest key down, like getViewTypeFor, so the delegate that chose the
         * layout is the one that binds it.
         */
        public void bindItem(RecyclerViewHolder holder, T item, int position) {
            int size = delegates.size();
            for (int i = size - 1; i >= 0; i--) {
                RecyclerItemDelegate<T> delegate = delegates.valueAt(i);
                if (delegate.matches(item, position)) {
                    delegate.bindView(holder, item, position);
                    break;
                }
            }
        }
    }

    /**
     * Keyed by HEADER_TYPE_BASE plus the order added, so the first header has type 100000 and the
     * second 100001; index i holds the header shown at adapter position i.
     */
    private final SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    /**
     * Same scheme from FOOTER_TYPE_BASE; index i is the footer shown i rows after the last data
     * item.
     */
    private final SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    private final RecyclerItemDelegateManager<T> delegateManager;
    // header and footer view types start at these offsets to stay apart from item view types
    private static final int HEADER_TYPE_BASE = 100000;
    private static final int FOOTER_TYPE_BASE = 200000;
    /**
     * Held by reference and sorted in place, so the caller's own list is reordered. Null means no
     * data, and the mutators then return without effect.
     */
    private List<T> items;

    /**
     * Sorting comes before registering delegates. Both run inside the base constructor, so
     * overrides of getComparator and registerDelegates must not read subclass fields, which are
     * not yet set.
     */
    public RecyclerTypeAdapter(List<T> items) {
        this.items = items;
        this.delegateManager = new RecyclerItemDelegateManager<>();
        sortItems();
        registerDelegates(); 
    }

    /**
     * Does not notify the adapter, so the new row appears only after the next notification.
     * Example: with one footer already added, this one gets type 200001.
     */
    public void addFooterView(View view) {
        footerViews.put(FOOTER_TYPE_BASE + footerViews.size(), view);

    }

    public void addHeaderView(View view) {
        headerViews.put(HEADER_TYPE_BASE + headerViews.size(), view);
    }

    /**
     * Collections.sort is stable, so items that compare equal keep their relative order. A null
     * comparator or an empty or null list leaves the list untouched.
     */
    public void sortItems() {
        Comparator<T> comparator = getComparator();
        if (comparator == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        Collections.sort(items, comparator); 
    }

    public abstract void registerDelegates();

    public Comparator<T> getComparator() {
        return null;
    }

    /**
     * When a comparator is set, the new item goes to its sorted place, which is not necessarily
     * the end.
     */
    public void addItem(T item) {
        if (items == null) {
            return;
        }
        items.add(item);
        sortItems();
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (items == null) {
            return;
        }
        items.addAll(list); 
        sortItems();
        notifyDataSetChanged();
    }

    /**
     * Position is a data index in 0..getDataCount()-1, so inserting at the end or into an empty
     * list does nothing. No sort follows, so the item keeps this place only until the next change
     * that sorts.
     */
    public void insertItem(int position, T item) {
        if (isOutOfRange(position)) {
            return;
        }
        if (item == null) {
            return;
        }
        items.add(position, item); 
        notifyDataSetChanged();
    }

    private boolean isOutOfRange(int position) {
        return position < 0 || position >= getDataCount();
    }

    /**
     * Position is not range-checked here, and List.addAll(int, Collection) throws
     * IndexOutOfBoundsException outside 0..size. With a comparator, the sort that follows moves
     * the inserted items to their sorted places, so the given position does not hold.
     */
    public void insertItems(int position, List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (items == null) {
            return;
        }
        items.addAll(position, list); 
        sortItems();
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) removes only the first element equal to item.
     */
    public void removeItem(T item) {
        if (items == null) {
            return;
        }
        if (item == null) {
            return;
        }
        items.remove(item); 
        notifyDataSetChanged();
    }

    public void removeItemAt(int position) {
        if (isOutOfRange(position)) {
            return;
        }
        if (items == null) {
            return;
        }
        items.remove(position); 
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (items == null) {
            return;
        }
        items.clear(); 
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return items != null ? items.size() : 0;
    }



    public int getFooterCount() {
        return footerViews.size();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }


    /**
     * Example: 2 headers, 3 items and 1 footer give 6 rows, with positions 0-1 the headers, 2-4
     * items 0-2 and 5 the footer.
     */
    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount() + getFooterCount();
    }

    /**
     * Takes a data index, not an adapter position, and returns null outside 0..getDataCount()-1.
     */
    public T getItem(int position) {
        if (isOutOfRange(position)) {
            return null;
        }
        return items.get(position); 
    }


    public boolean hasDelegates() {
        return delegateManager.getDelegateCount() > 0;
    }

    /**
     * Counts data items only and ignores headers and footers; AppRecyclerView uses this to decide
     * whether to show its empty view.
     */
    public boolean isDataEmpty() {
        return items == null || items.isEmpty();
    }

    /**
     * A header's key is read by index because index i is header i. A footer's index is the
     * position minus headers and data, so in the 2-3-1 example position 5 gives index 0 and type
     * 200000. Item positions are shifted to data indices before the delegate scan.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        }
        if (isFooterPosition(position)) {
            return footerViews.keyAt(position-getHeaderCount()-getDataCount());
        }
        position=position- getHeaderCount();
        return hasDelegates() ? delegateManager.getViewTypeFor(getItem(position), position) : super.getItemViewType(position);
    }

    private boolean isFooterPosition(int position) {
        return position>=getHeaderCount()+getDataCount();
    }

    /**
     * A view type found among the header or footer keys wins over item delegates, so delegate
     * types must stay clear of those numbers.
     */
    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (headerViews.get(viewType) != null) {
            return RecyclerViewHolder.create(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return RecyclerViewHolder.create(parent.getContext(), footerViews.get(viewType));
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * Acts only when a GridLayoutManager is already set at attach time. The previous span lookup
     * is kept and still consulted for item rows.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager=recyclerView.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager=(GridLayoutManager)layoutManager;
            final GridLayoutManager.SpanSizeLookup originalLookup=gridLayoutManager.getSpanSizeLookup();
            // headers and footers take the full row
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return resolveSpanSize(gridLayoutManager,originalLookup,position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

    }

    /**
     * Example with span count 3: a header or footer row returns 3 and fills the row, and an item
     * row gets the previous lookup's answer, or 1 when there was none.
     */
    public int resolveSpanSize(GridLayoutManager layoutManager,GridLayoutManager.SpanSizeLookup originalLookup,int position){
        int itemType=getItemViewType(position);
        if(headerViews.get(itemType)!=null||footerViews.get(itemType)!=null){
            return layoutManager.getSpanCount();
        }
        if(originalLookup!=null) {
            return originalLookup.getSpanSize(position);
        }
        return 1;
    }
    /**
     * StaggeredGridLayoutManager has no span lookup, so full width is set on each header or footer
     * view's layout params as the view attaches.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position=holder.getLayoutPosition();
        if(isHeaderPosition(position)||isFooterPosition(position)){
            ViewGroup.LayoutParams layoutParams=holder.itemView.getLayoutParams();
            if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams){
               ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    private boolean isHeaderPosition(int position) {
        return position<getHeaderCount();
    }

    /**
     * viewType has to be a registered delegate's key, because the holder's layout comes from that
     * delegate. onViewHolderCreated runs once per holder, before the click listeners are set.
     */
    public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItemDelegate<T> delegate = delegateManager.getDelegate(viewType);
        RecyclerViewHolder holder = RecyclerViewHolder.inflate(parent.getContext(), parent, delegate.getLayoutId());
        onViewHolderCreated(holder,holder.itemView);
        attachClickListeners(parent, holder,viewType);
        return holder;
    }

    public void onViewHolderCreated(RecyclerViewHolder holder, View itemView) {

    }

    public boolean isItemClickable(int viewType) {
        return true;
    }

    /**
     * Listeners are set once per holder and read the position when clicked, so a recycled holder
     * reports its current row.
     */
    public void attachClickListeners(ViewGroup parent, RecyclerViewHolder holder, int viewType) {
        if (!isItemClickable(viewType)) {
            return;
        }
        final View itemView = holder.itemView;
        itemView.setOnClickListener(view -> dispatchChildClick(parent, holder, view));
        itemView.setOnLongClickListener(view -> dispatchChildLongClick(parent, holder, view));
    }

    /**
     * Returns false when no listener is set, leaving the long click unconsumed. The position
     * passed is the data index: adapter position minus the header count.
     */
    private boolean dispatchChildLongClick(ViewGroup parent, RecyclerViewHolder holder, View view) {
        return onChildLongClickListener == null ? false : onChildLongClickListener.onChildLongClick(parent, view, holder.getAdapterPosition()-getHeaderCount());
    }

    private void dispatchChildClick(ViewGroup parent, RecyclerViewHolder holder, View view) {
        // getAdapterPosition gives NO_POSITION (-1) while an update is pending; the result is then
        // negative and getItem returns null.
        int position = holder.getAdapterPosition() - getHeaderCount();
        // A row click also reaches the item listener, with the row's item.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position, getItem(position));
        }
        if (onChildClickListener == null) {
            return;
        }
        onChildClickListener.onChildClick(parent, view, position);
    }

    /**
     * Header and footer views are used as given and never bound; item rows are bound with their
     * data index.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        bindItem(holder, position-getHeaderCount());
    }

    /**
     * Takes a data index; a null item, whether stored as null or out of range, is not bound.
     */
    public void bindItem(RecyclerViewHolder holder, int position) {
        T item = getItem(position);
        if (item != null) {
            delegateManager.bindItem(holder, item, position);
        }

    }

    public RecyclerTypeAdapter<T> registerDelegate(int itemViewType, RecyclerItemDelegate<T> delegate) {
        delegateManager.registerDelegate(itemViewType, delegate);
        return this;
    }

    public RecyclerTypeAdapter<T> addDelegate(RecyclerItemDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
        return this;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public void setOnChildLongClickListener(OnChildLongClickListener onChildLongClickListener) {
        this.onChildLongClickListener = onChildLongClickListener;
    }

    public void setItems(List<T> items) {
        this.items = items;
        sortItems();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }


    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Single-layout adapter: one catch-all delegate, keyed 0 when it is the first one added,
     * forwards to bindView and getItemLayoutId.
     */
    public static abstract class SimpleAdapter<T> extends RecyclerTypeAdapter<T> {

        public SimpleAdapter(List<T> items) {
            super(items);
        }

        public abstract void bindView(RecyclerViewHolder holder,T item,int position);
        @LayoutRes
        public abstract int getItemLayoutId();
        @Override
        public void registerDelegates() {
            addDelegate(new RecyclerItemDelegate<T>() {
                @Override
                public boolean matches(T item, int position) {
                    return true;
                }

                @Override
                public void bindView(RecyclerViewHolder holder, T item, int position) {
                    SimpleAdapter.this.bindView(holder,item,position);
                }

                @Override
                public int getLayoutId() {
                    return getItemLayoutId();
                }
            });
        }
    }

    /**
     * Captures position and item when created, so unlike the holder-level click dispatch it
     * reports those values even if the row later moves.
     */
    public static class ItemClickWrapper<T> implements View.OnClickListener{
        private final int position;
        private final OnItemClickListener<T> listener;
        private final T item;
        public ItemClickWrapper(int position,T item,OnItemClickListener<T> listener){
            this.position=position;
            this.item=item;
            this.listener=listener;
        }
        @Override
        public void onClick(View view) {
            if(listener!=null){
                listener.onItemClick(view,position,item);
            }
        }
    }

     /**
      * Returns null when no item listener is set.
      */
     public ItemClickWrapper<T> createClickListener(int position,T item){
        if(onItemClickListener!=null) {
            return new ItemClickWrapper<T>(position, item, onItemClickListener);
        }
        return null;
     }
}
