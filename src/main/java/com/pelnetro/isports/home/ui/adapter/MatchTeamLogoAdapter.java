/*
 * Shows selectable team logos, each row loading the image named by its NamedFlag and marking the
 * flags whose selected value is true.
 */
package com.pelnetro.isports.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelnetro.isports.R;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.pelnetro.support.view.recycler.RecyclerViewHolder;

import app.event2.NamedFlag;
import app.image.ImageLoader;

import java.util.List;

/**
 * Description：球队logo选择适配器
 */
public class MatchTeamLogoAdapter extends RecyclerTypeAdapter.SimpleAdapter<NamedFlag> {

    public MatchTeamLogoAdapter(List<NamedFlag> dataList) {
        super(dataList);
    }

    @Override
    public void bindView(RecyclerViewHolder holder, NamedFlag model, int dataPosition) {
        ImageView imageView = holder.findView(R.id.iv_image);
        // The flag's name string is what gets passed to ImageLoader as the image source.
        ImageLoader.load(imageView, model.name, R.mipmap.team_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
        // The check mark and the border state are both set from selected on every bind, so a
        // recycled row never keeps another item's selection.
        final int visibility = model.selected ? View.VISIBLE : View.GONE;
        holder.setViewVisibility(R.id.iv_selected, visibility);
        holder.setSelected(R.id.view_border, model.selected);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.match_team_logo_select_item;
    }
}
