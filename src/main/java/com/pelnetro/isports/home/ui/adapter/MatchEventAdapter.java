/*
 * Binds match event records as rows with a team-colour swatch, a title, and an edit button wired
 * to the base adapter's click listener.
 */
package com.pelnetro.isports.home.ui.adapter;

import com.pelnetro.isports.R;
import com.pelnetro.isports.view.SimpleShapeTextView;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.pelnetro.support.view.recycler.RecyclerViewHolder;

import app.event2.MatchEventRecord;
import app.event2.MatchInfoUtils;

import java.util.List;

public class MatchEventAdapter extends RecyclerTypeAdapter.SimpleAdapter<MatchEventRecord> {
    /**
     * Both stay 0 until setTeamColors is called; bindView passes them with the record's happenType
     * to MatchInfoUtils.pickStatusValue to choose the swatch colour.
     */
    private int homeColor;
    private int awayColor;

    public MatchEventAdapter(List<MatchEventRecord> dataList) {
        super(dataList);
    }

    @Override
    public void bindView(RecyclerViewHolder holder, MatchEventRecord model, int dataPosition) {
        final SimpleShapeTextView textView = holder.findView(R.id.tv_team_color);
        if (textView != null) {
            textView.setSolidColor(MatchInfoUtils.pickStatusValue(model.happenType, homeColor, awayColor)).apply();
        }
        holder.setText(R.id.tv_title, model.label);
        holder.setOnClickListener(R.id.iv_edit, createClickListener(dataPosition, model));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.match_event_item_layout;
    }

    /**
     * 设置此界面下球队队服颜色
     *
     * @param homeColor 主队队服颜色
     * @param awayColor 客队队服颜色
     */
    public void setTeamColors(int homeColor, int awayColor) {
        // Only stores the colours; rows already on screen keep their old swatch until they are
        // bound again.
        this.homeColor = homeColor;
        this.awayColor = awayColor;
    }
}
