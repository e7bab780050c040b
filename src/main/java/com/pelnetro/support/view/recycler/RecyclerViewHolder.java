/*
 * Wraps one RecyclerView item view and gives adapters chained helpers to fill in its children by
 * id. A holder is built with create around a view that already exists, or with inflate from a
 * layout resource. Every setter looks up its child through findView, which caches each lookup in a
 * SparseArray so that rebinding a recycled holder skips the tree search. Each setter does nothing
 * when the id is not inside the item. Each setter returns the holder, so calls can be chained in
 * one bind step.
 */
package com.pelnetro.support.view.recycler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.method.MovementMethod;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept exactly as passed in. getContext returns it instead of asking the item view for its
     * context.
     */
    private final Context context;
    private final View view;
    /**
     * Child views keyed by view id. findView fills this lazily, and it lives as long as the
     * holder. A recycled holder therefore returns the same child objects for every position it is
     * bound to.
     */
    private final SparseArray<View> views;


    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.view = itemView;
        this.context = context;
        views = new SparseArray<View>();
    }

    /**
     * Creates a new viewHolder for an existing item view.
     */
    public static RecyclerViewHolder create(Context context, View view) {
        return new RecyclerViewHolder(context, view);
    }

    /**
     * Creates a new viewHolder by inflating the layout
     */
    public static RecyclerViewHolder inflate(Context context, ViewGroup parent, int layoutId) {
        // Passing parent with attachToRoot false lets the layout's root read its layout params
        // from the parent without being added to it. RecyclerView attaches item views itself, so
        // attaching here would add the view twice.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(context, itemView);
    }

    /** 添加文本网址链接
     * @param id id
     * @param mask 掩码，如Linkify.ALL(网址，邮箱和电话)
     *
     */
    public RecyclerViewHolder addLinks(int id, int mask) {
        // mask is a bitwise OR of Linkify flags. linkifyAll passes Linkify.ALL.
        TextView tv = findView(id);
        if(null != tv) {
            Linkify.addLinks(tv, mask);
        }
        return this;
    }

    public RecyclerViewHolder setTextSize(int id, float size) {
        TextView tv = findView(id);
        if (null != tv) {
            // The single-argument TextView.setTextSize treats size as scaled pixels (sp).
            // setTextSizeWithUnit takes a TypedValue unit, such as COMPLEX_UNIT_DIP, as its first
            // value.
            tv.setTextSize(size);
        }
        return this;
    }

    public RecyclerViewHolder setTextSizeWithUnit(int id, int unit, float size) {
        TextView tv = findView(id);
        if (null != tv) {
            tv.setTextSize(unit, size);
        }
        return this;
    }


    public RecyclerViewHolder setTextResAndColor(int id, int textId, int color) {
        TextView tv = findView(id);
        if (null != tv) {
            // textId is a string resource id, so the int overload of setText is called rather than
            // showing the number.
            tv.setText(textId);
            tv.setTextColor(color);
        }
        return this;
    }

    public RecyclerViewHolder setTextAndColor(int id, CharSequence text, int color) {
        TextView tv = findView(id);
        if (null != tv) {
            tv.setText(text);
            tv.setTextColor(color);
        }
        return this;
    }

    public RecyclerViewHolder setTextAndSize(int id, CharSequence text, float size) {
        TextView tv = findView(id);
        if (tv != null) {
            tv.setText(text);
            tv.setTextSize(size);
        }
        return this;
    }


    public RecyclerViewHolder setTextResAndShow(int id, int textId) {
        TextView tv = findView(id);
        if (tv != null) {
            tv.setText(textId);
            // The view is forced visible after the text is set. A view hidden by an earlier bind
            // of a recycled holder shows again.
            tv.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置文本或者将视图隐藏
     */
    public RecyclerViewHolder setTextOrHide(int id, CharSequence text, int visibility) {
        TextView tv = findView(id);
        if (null != tv) {
            // A non-null, non-empty text is set and shown. Otherwise the old text stays and only
            // the caller's visibility is applied. For example, setTextOrHide(id, "", View.GONE)
            // removes the view from layout, while passing View.INVISIBLE keeps its space.
            if (null != text && text.length() > 0) {
                tv.setText(text);
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(visibility);
            }
        }
        return this;
    }

    /**
     * 设置指定view字体风格
     * @param typeface  typeface
     * @param viewIds  TextView，EditText等
     */
    public RecyclerViewHolder setTypefaceForAll(Typeface typeface, int ... viewIds) {
        // Ids are applied in order and any id not found is skipped. An empty id list changes
        // nothing.
        for(int id : viewIds) {
            setTypeface(id, typeface);
        }
        return this;
    }

    public RecyclerViewHolder setTypeface(int id, Typeface typeface) {
        TextView textView = findView(id);
        if(textView != null) {
            textView.setTypeface(typeface);
            // The OR keeps the paint flags already set, such as underline or strike-through, and
            // adds subpixel text positioning.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * 视图可见性
     */
    public RecyclerViewHolder setViewVisibility(int id, int visibility) {
        View view = findView(id);
        if(null != view) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * Finds a view in the item view, caching the result by id.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // On a cache hit the stored child is returned without searching. A cached null reads back
        // as null, so an id that is not present is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            // Only the item view's own subtree is searched, so ids from other items or from the
            // parent never match.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. If the child at this id is not the type the caller assigns to, a
        // ClassCastException is thrown at the caller's assignment.
        return (T) view;
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    /** 获取视图可见性属性
     * @return  {@link View#VISIBLE}等
     */
    public int getVisibility(int id) {
        View view = findView(id);
        // An id that is not found reports View.GONE, the same as a view that is present but gone.
        return view != null ? view.getVisibility() : View.GONE;
    }


    public RecyclerViewHolder setBackgroundColor(int resId, int color) {
        final View view = findView(resId);
        if(null != view) {
            view.setBackgroundColor(color);
        }
        return this;
    }

    public RecyclerViewHolder setBackgroundResource(int resId, int backgroundRes) {
        final View view = findView(resId);
        if(null != view) {
            view.setBackgroundResource(backgroundRes);
        }
        return this;
    }

    public RecyclerViewHolder setChecked(int viewId, boolean checked) {
        // The child must implement Checkable, for example a CheckBox or a Switch. Otherwise the
        // assignment from findView throws ClassCastException.
        Checkable view = findView(viewId);
        if(null != view) {
            view.setChecked(checked);
        }
        return this;
    }

    public RecyclerViewHolder setEnabled(int viewId, boolean enabled) {
        final View view = findView(viewId);
        if (null != view) {
            view.setEnabled(enabled);
        }
        return this;
    }

    public RecyclerViewHolder setImageBitmap(int id, Bitmap bm) {
        ImageView iv = findView(id);
        if(null != iv) {
            iv.setImageBitmap(bm);
        }
        return this;
    }

    public RecyclerViewHolder setImageDrawable(int id, Drawable drawable) {
        ImageView iv = findView(id);
        if(null != iv) {
            iv.setImageDrawable(drawable);
        }
        return this;
    }

    public RecyclerViewHolder setImageResource(int id, int imageResId) {
        ImageView iv = findView(id);
        if(null != iv) {
            iv.setImageResource(imageResId);
        }
        return this;
    }

    public RecyclerViewHolder setLinksClickable(int id, boolean clickable) {
        TextView tv = findView(id);
        if(null != tv) {
            tv.setLinksClickable(clickable);
        }
        return this;
    }

    public RecyclerViewHolder setMovementMethod(int id, MovementMethod method) {
        TextView tv = findView(id);
        if(null != tv) {
            tv.setMovementMethod(method);
        }
        return this;
    }

    /**
     * 设置view的点击事件
     */
    public RecyclerViewHolder setOnClickListener(int id, View.OnClickListener l) {
        View v = findView(id);
        if(null != v) {
            v.setOnClickListener(l);
        }
        return this;
    }

    public RecyclerViewHolder setSelected(int id, boolean selected) {
        View v = findView(id);
        if(null != v) {
            v.setSelected(selected);
        }
        return this;
    }

    public RecyclerViewHolder setTextRes(int id, int textId) {
        TextView tv = findView(id);
        if(null != tv) {
            tv.setText(textId);
        }
        return this;
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        TextView tv = findView(id);
        if(null != tv) {
            tv.setText(text);
        }
        return this;
    }

    public RecyclerViewHolder setTextAppearance(int id, int textAppearance) {
        TextView tv = findView(id);
        if(null != tv) {
            // From API level 23 TextView takes the style resource alone. Older levels use the
            // overload that also takes a Context, passed here as the view's own context.
            if(Build.VERSION.SDK_INT >= 23) {
                tv.setTextAppearance(textAppearance);
            }
            else {
                tv.setTextAppearance(tv.getContext(), textAppearance);
            }
        }
        return this;
    }

    public RecyclerViewHolder setTextColor(int id, int color) {
        TextView tv = findView(id);
        if(null != tv) {
            tv.setTextColor(color);
        }
        return this;
    }

    public RecyclerViewHolder setTextColorList(int id, ColorStateList color) {
        TextView tv = findView(id);
        if(null != tv) {
            tv.setTextColor(color);
        }
        return this;
    }

    public RecyclerViewHolder setCompoundDrawablesIntrinsic(int id, int left, int top, int right, int bottom) {
        TextView tv = findView(id);
        if(null != tv) {
            // Each side is a drawable resource id, and 0 means no drawable on that side.
            tv.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
        return this;
    }

    public RecyclerViewHolder setCompoundDrawables(int id, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        TextView tv = findView(id);
        if (null != tv) {
            // A null drawable leaves its side empty. Each drawable that is present gets bounds set
            // to its intrinsic size.
            tv.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
        return this;
    }


    public RecyclerViewHolder setCompoundDrawablePadding(int id, int pad) {
        TextView tv = findView(id);
        if(null != tv) {
            tv.setCompoundDrawablePadding(pad);
        }
        return this;
    }

    public RecyclerViewHolder linkifyAll(int id) {
        // Shortcut for addLinks with every Linkify pattern turned on.
        return addLinks(id, Linkify.ALL);
    }
}
