/*
 * Adapts a list of items to a ListView in which each row's layout and binding come from a
 * pluggable delegate. Subclasses register delegates in registerDelegates, which the constructor
 * calls. The nested manager keys delegates by view type and, for each item, picks the matching
 * delegate with the highest key. getItemViewType, getView and the default bindItem all run that
 * same scan, so one delegate decides a row's type, layout and binding. The item list is held by
 * reference and changed in place, and only setItems notifies the list view.
 */
package com.pelnetro.support.view.list;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.base.common.list.holder.ListViewHolder;

import java.util.List;

public abstract class ListTypeAdapter<T> extends BaseAdapter {
    private final Context context;
    /**
     * Null until setItems when the one-argument constructor is used; every mutator below returns
     * without effect while it is null.
     */
    private List<T> items;
    private final ListItemDelegateManager<T> delegateManager;

    public interface ListItemDelegate<T> {
        boolean matches(T item, int position);
        void bindView(ListViewHolder holder, T item, int position);
        int getLayoutId();
    }

    public static class ListItemDelegateManager<T> {
        /**
         * SparseArray keeps entries sorted by key, so index order is key order and the downward
         * scans below test higher view types first.
         */
        private final SparseArray<ListItemDelegate<T>> delegates=new SparseArray<>();

        /**
         * Keeps the first delegate given for a type; a later call with a type already taken leaves
         * the existing delegate in place.
         */
        public ListItemDelegateManager<T> putDelegate(int itemViewType,ListItemDelegate<T> delegate){
            if(delegates.get(itemViewType)==null){
              delegates.put(itemViewType,delegate);
            }
            return this;
        }

        /**
         * Keys the delegate by the current count, so the first three added get types 0, 1 and 2; a
         * null delegate is ignored.
         */
        public ListItemDelegateManager<T> addDelegate(ListItemDelegate<T> delegate){
            int size=delegates.size();
            if (delegate!=null){
                delegates.put(size,delegate);
            }
            return this;
        }
        public ListItemDelegate<T> getDelegate(int viewType){
            return delegates.get(viewType);
        }

        /**
         * Returns the matching delegate with the highest key, or null when none matches. Example:
         * a catch-all at type 0 and a delegate at type 1 that matches only some items; those items
         * get the type-1 delegate and all others the catch-all.
         */
        public ListItemDelegate<T> findDelegate(T item, int position){
            ListItemDelegate<T> result=null;
            for(int i=delegates.size()-1;i>=0;i--){
                final ListItemDelegate<T> delegate=delegates.valueAt(i);
                if(delegate.matches(item,position)){
                     result=delegate;
                     break;
                }
            }
            return result;
        }

        public int getLayoutId(int viewType){
            return getDelegate(viewType).getLayoutId();
        }

        public int getDelegateCount(){
            return delegates.size();
        }

        /**
         * SparseArray.indexOfValue compares by reference, so only the registered instance itself
         * is found; any other gives -1.
         */
        public int indexOfDelegate(ListItemDelegate<T> delegate){
            return delegates.indexOfValue(delegate);
        }

        /**
         * Same scan as findDelegate, but returns the key instead; 0 when nothing matches.
         */
        public int getViewTypeFor(T item, int position){
            for(int i=delegates.size()-1;i>=0;i--){
               ListItemDelegate<T> delegate=delegates.valueAt(i);
               if(delegate.matches(item,position)){
                   return delegates.keyAt(i);
               }
            }
            return 0;
        }

        /**
         * Removes by view type and ignores an unknown type; the keys of the remaining delegates
         * are not changed.
         */
        public ListItemDelegateManager<T> removeDelegate(int itemType){
            int index=delegates.indexOfKey(itemType);
            if(index>=0){
                delegates.removeAt(index);
            }
            return this;
        }

        public ListItemDelegateManager<T> removeDelegate(ListItemDelegate<T> delegate){
            if(delegate==null){return this;}
            int index=delegates.indexOfValue(delegate);
            if(index>=0){
                delegates.removeAt(index);
            }
            return this;
        }

        /**
         * Uses the same top-down scan as findDelegate, so the delegate whose layout was inflated
         * is the one that binds it.
         */
        public void bindItem(ListViewHolder holder, T item, int position){
            int size=delegates.size();
            for(int i=size-1;i>=0;i--){
                ListItemDelegate<T> delegate=delegates.valueAt(i);
                if(delegate.matches(item,position)) {
                    delegate.bindView(holder, item, position);
                    break;
                }
            }
        }
    }

    /**
     * Leaves the list null, so items have to be supplied through setItems before the mutators have
     * any effect.
     */
    public ListTypeAdapter(Context context) {
        this(context,null);
    }

    public ListTypeAdapter(Context context,List<T> items) {
        this.context = context;
        this.items = items;
        this.delegateManager = new ListItemDelegateManager<>();
        // Runs inside the base constructor, so an override must not read subclass fields, which
        // are still unset at this point.
        registerDelegates();
    }

    public abstract void registerDelegates();

    /**
     * None of the mutators notifies the list view; callers call notifyDataSetChanged after
     * changing the items.
     */
    public void addItem(T item){
        if(items==null){return;}
        items.add(item);

    }

    public void addItems(List<T> list){
        if(list==null||list.isEmpty()){return;}
        if(items==null){return;}
        items.addAll(list);

    }

    /**
     * Accepts positions 0 to getCount()-1 only, so inserting at the end or into an empty list does
     * nothing; the item at that position and those after it shift down by one.
     */
    public void insertItem(int position,T item){
        if(isOutOfRange(position)){return;}
        if(item==null){return;}
        items.add(position,item);

    }
    /**
     * getCount is 0 for a null list, so a null list counts as out of range for every position;
     * this is why insertItem and getItem need no separate null check.
     */
    private boolean isOutOfRange(int position) {
        return position < 0 || position >= getCount();
    }

    /**
     * List.remove(Object) removes only the first element equal to item.
     */
    public void removeItem(T item){
        if(items==null){return;}
        if(item==null){return;}
        items.remove(item);

    }

    public void removeItemAt(int position){
        if(isOutOfRange(position)){return;}
        if(items==null){return;}
        items.remove(position);

    }

    public void clearItems(){
        if(items==null){return;}
        items.clear();

    }


    @Override
    public int getCount() {
        return items!=null?items.size():0;
    }

    @Override
    public T getItem(int position) {
        // Outside 0..getCount()-1 this returns null, and that null reaches the delegates' matches
        // calls.
        if(isOutOfRange(position)){return null;}
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids follow positions rather than items when the
        // list changes.
        return position;
    }

    private boolean hasDelegates(){
        return delegateManager.getDelegateCount()>0;
    }

    @Override
    public int getItemViewType(int position) {
        // Without delegates, BaseAdapter's default type is used.
        return hasDelegates()?delegateManager.getViewTypeFor(getItem(position),position):super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        // One view type per registered delegate; ListView recycles rows only between positions of
        // the same type.
        return hasDelegates()?delegateManager.getDelegateCount():super.getViewTypeCount();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    public boolean isItemListEmpty(){
        return items==null||items.isEmpty();
    }

    /**
     * getView returns this for rows that no delegate matches; it is null here, so subclasses
     * override it when such rows can occur.
     */
    public View getEmptyView() {
        return null;
    }

    /**
     * Replaces the list reference itself, then refreshes the list view.
     */
    public void setItems(List<T> items){
        this.items=items;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // The delegate is chosen before the holder is obtained because a new holder is built with
        // that delegate's layout.
        ListItemDelegate<T> delegate = delegateManager.findDelegate(item, position);
        if (delegate == null) {
            return getEmptyView();
        }
        ListViewHolder holder;
        if (convertView == null) {
            holder = new ListViewHolder(context, parent, delegate.getLayoutId());
            onViewHolderCreated(holder, item, position);
        } else {
            // the holder is kept as the recycled view's tag
            holder = (ListViewHolder) convertView.getTag();
        }
        // Binding goes through the overridable bindItem, which by default repeats the manager's
        // scan and lands on the same delegate.
        bindItem(holder, item, position);
        return holder.getConvertView();
    }

    /**
     * Hook called once for each newly created holder, before its first bind; empty by default.
     */
    public void onViewHolderCreated(ListViewHolder holder, T item, int position){

    }

    public void bindItem(ListViewHolder holder, T item, int position) {
        delegateManager.bindItem(holder,item,position);
    }
    /**
     * ListView expects view types from 0 to getViewTypeCount()-1, and that count is the number of
     * delegates, so a type given here has to fall in that range.
     */
    public ListTypeAdapter<T> registerDelegate(int itemViewType, ListItemDelegate<T> delegate){
        delegateManager.putDelegate(itemViewType,delegate);
        return this;
    }
    public ListTypeAdapter<T> addDelegate(ListItemDelegate<T> delegate){
        delegateManager.addDelegate(delegate);
        return this;
    }


    public ListTypeAdapter<T> removeDelegate(int itemViewType){
        delegateManager.removeDelegate(itemViewType);
        return this;
    }


    public ListTypeAdapter<T> removeDelegate(ListItemDelegate<T> delegate){
        delegateManager.removeDelegate(delegate);
        return this;
    }

}
