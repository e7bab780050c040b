/*
 * Inflates one row unattached to its parent and stores itself as the row's tag, so an adapter can
 * recover it from a recycled view; child views are found lazily by id.
 */
package app.base.common.list.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView 的 ViewHolder：加载布局并把自己存为该视图的 tag，供复用时取回
 */
public class ListViewHolder {

    private final Context context;
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ListViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.context = context;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    public Context getContext() {
        return context;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // Each id is resolved once and then served from views; an id absent from the layout caches
        // null and is searched again on every call. The cast is unchecked, so asking for the wrong
        // T fails with ClassCastException at the caller.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
