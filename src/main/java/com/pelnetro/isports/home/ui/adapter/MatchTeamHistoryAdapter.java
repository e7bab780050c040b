/*
 * Lists team choices, each row showing a team name and a logo. Each logo is loaded with
 * team_default_ic as the placeholder and center-crop scaling, and it is loaded again on every
 * bind.
 */
package com.pelnetro.isports.home.ui.adapter;

import android.widget.ImageView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.data.MatchTeamItem;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.pelnetro.support.view.recycler.RecyclerViewHolder;

import app.image.ImageLoader;

import java.util.List;

/**
 * Description：球队选择适配器
 */
public class MatchTeamHistoryAdapter extends RecyclerTypeAdapter.SimpleAdapter<MatchTeamItem> {

    public MatchTeamHistoryAdapter(List<MatchTeamItem> dataList) {
        super(dataList);
    }

    @Override
    public void bindView(RecyclerViewHolder holder, MatchTeamItem model, int dataPosition) {
        ImageView imageView = holder.findView(R.id.iv_image);
        ImageLoader.load(imageView, model.getLogo(), R.mipmap.team_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
        holder.setText(R.id.tv_name, model.getName());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.match_team_item_layout;
    }
}
