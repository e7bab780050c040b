/*
 * Binds highlight videos in the detail screen's list. Each row shows a cover with rounded top
 * corners, a formatted play count, a minutes-and-seconds duration, and a title coloured by the
 * item's selected flag.
 */
package com.pelnetro.isports.home.ui.adapter;

import android.widget.ImageView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.data.entity.MatchVideoItem;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.pelnetro.support.view.recycler.RecyclerViewHolder;

import app.event2.MatchInfoUtils;
import app.image.ImageLoader;
import app.util.ScreenUtils;
import app.util.TimeUtils;

import java.util.List;

/**
 * Description：精彩视频详情列表适配器
 */
public class MatchVideoDetailAdapter extends RecyclerTypeAdapter.SimpleAdapter<MatchVideoItem> {
    /**
     * 视频封面圆角度
     */
    private final int coverRadius;
    /**
     * 灰色字体颜色
     */
    private final int grayColor;
    /**
     * 蓝色字体颜色
     */
    private final int blueColor;

    /**
     * The corner radius and both colours are resolved once per adapter instead of on every bind.
     */
    public MatchVideoDetailAdapter(List<MatchVideoItem> dataList) {
        super(dataList);
        this.coverRadius = ScreenUtils.getAppResources().getDimensionPixelSize(R.dimen.ui_8px);
        this.grayColor = ScreenUtils.getAppResources().getColor(R.color.gray_color);
        this.blueColor = ScreenUtils.getAppResources().getColor(R.color.blue_color);
    }

    @Override
    public void bindView(RecyclerViewHolder holder, MatchVideoItem model, int dataPosition) {
        ImageView coverView = holder.findView(R.id.iv_image);
        // Only the top corners are rounded, by coverRadius with a margin of 0; app_image_holder_ic
        // is passed as the placeholder.
        ImageLoader.loadRounded(coverView, model.getCover_url(), R.mipmap.app_image_holder_ic,
                ImageView.ScaleType.CENTER_CROP, coverRadius, 0, RoundedCornersTransformation.CornerType.TOP, null, false);

        holder.setText(R.id.tv_read_count, MatchInfoUtils.formatCount(model.getPlay_times()));
        holder.setText(R.id.tv_duration, TimeUtils.formatMinSec(model.getFile_duration()));
        // Selected items get the blue title and all others gray, set on every bind so recycled
        // rows follow the current selection.
        holder.setTextAndColor(R.id.tv_title, model.getVideo_title(), model.isSelected() ? blueColor : grayColor);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.match_video_detail_video_item_layout;
    }
}
