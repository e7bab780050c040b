/*
 * Binds a list of speed options to list rows, one row per option, showing each option's label. The
 * selected flag is mirrored into the label's selected state. Rows are inflated from a layout id
 * the caller passes in and are recycled through a ViewHolder kept in the view tag. The adapter
 * keeps the caller's list, so flag changes made elsewhere show after notifyDataSetChanged.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.VideoSpeed;

import java.util.List;

/**
 * 视频变速Adapter
 */
public class VideoSpeedAdapter extends BaseAdapter {

    private final int          mLayoutId;
    private final List<VideoSpeed> mItems;
    private final Context        mContext;

    public VideoSpeedAdapter(Context context, List<VideoSpeed> items, int layoutId) {
        mContext = context;
        mItems = items;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A negative or too-large position, or a null list, returns null, so getView must check
        // the result.
        if (position >= 0 && mItems != null && position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Only views this adapter created reach here, and each was tagged with its holder when
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        VideoSpeed item = (VideoSpeed) getItem(position);
        if (item != null) {
            holder.tvTitle.setText(item.title);
            // Setting selected on every bind also clears the state left on a recycled row from an
            // earlier option.
            holder.tvTitle.setSelected(item.selected);
        }

        return convertView;
    }


    public static class ViewHolder {
        public TextView tvTitle;

        public ViewHolder(View convertView) {
            // The row layout must contain a view with id tv_title, or binding fails when text is
            // set.
            tvTitle = convertView.findViewById(R.id.tv_title);
        }
    }
}
