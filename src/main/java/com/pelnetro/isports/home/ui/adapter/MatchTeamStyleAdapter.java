/*
 * Shows shirt colour choices, filling each row's shape view with its ShirtColor's colour.
 */
package com.pelnetro.isports.home.ui.adapter;

import com.pelnetro.isports.R;
import com.pelnetro.isports.view.SimpleShapeTextView;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.pelnetro.support.view.recycler.RecyclerViewHolder;

import app.event2.ShirtColor;

import java.util.List;

/**
 * Description：球队队服颜色选择器
 */
public class MatchTeamStyleAdapter extends RecyclerTypeAdapter.SimpleAdapter<ShirtColor> {

    public MatchTeamStyleAdapter(List<ShirtColor> dataList) {
        super(dataList);
    }

    @Override
    public void bindView(RecyclerViewHolder holder, ShirtColor model, int dataPosition) {
        SimpleShapeTextView textView = holder.findView(R.id.tv_item);
        if (textView != null) {
            // The null check skips the fill when the row layout has no tv_item; apply() is chained
            // right after setSolidColor.
            textView.setSolidColor(model.getColor()).apply();
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.match_team_style_select_item_layout;
    }
}
