/*
 * Binds each MatchVideoItem to one row of the match video list. A row shows a rounded cover image,
 * the title and a formatted play count, and its share icon gets a click listener for that position
 * and item. The corner radius is read once in the constructor and reused for every bound row.
 */
package com.pelnetro.isports.home.ui.adapter;

import android.widget.ImageView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.data.entity.MatchVideoItem;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.pelnetro.support.view.recycler.RecyclerViewHolder;

import app.event2.MatchInfoUtils;
import app.image.ImageLoader;
import app.util.ScreenUtils;

import java.util.List;

/**
 * 比赛视频列表.
 *
 */

public class MatchVideoListAdapter extends RecyclerTypeAdapter.SimpleAdapter<MatchVideoItem> {

    private final int cornerRadius;

    public MatchVideoListAdapter(List<MatchVideoItem> list) {
        super(list);
        // Read once per adapter from a dimension resource, so every row gets the same pixel radius
        // without a resource lookup on each bind.
        this.cornerRadius = ScreenUtils.getAppResources().getDimensionPixelSize(R.dimen.ui_8px);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.match_detail_video_item_layout;
    }

    @Override
    public void bindView(RecyclerViewHolder viewHolder, MatchVideoItem item, int position) {
        ImageView imageView = viewHolder.findView(R.id.iv_image);
        // The cover is center-cropped with rounded corners, and the placeholder image shows until
        // the cover URL loads.
        ImageLoader.load(imageView, item.getCover_url(), R.mipmap.app_image_holder_ic, ImageView.ScaleType.CENTER_CROP, cornerRadius, null, false);
        viewHolder.setText(R.id.tv_title, item.getVideo_title());
        viewHolder.setText(R.id.tv_read_count, MatchInfoUtils.formatCount(item.getPlay_times()));
        // Only the share icon gets a listener here. It comes from the inherited
        // createClickListener, built with this row's position and item.
        viewHolder.setOnClickListener(R.id.iv_share, createClickListener(position, item));
    }
}
