/*
 * Binds each LocationItem to a row with its display name, a line that combines the formatted
 * distance and the address, and a selected marker.
 */
package com.pelnetro.isports.third.lbs;

import android.view.View;

import com.pelnetro.isports.lbs.R;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.pelnetro.support.view.recycler.RecyclerViewHolder;

import app.location.LocationItem;
import app.location.LocationService;
import app.util.ScreenUtils;

import java.util.List;

public class LocationListAdapter extends RecyclerTypeAdapter.SimpleAdapter<LocationItem> {

    public LocationListAdapter(List<LocationItem> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.lbs_location_item_layout;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, LocationItem data, int position) {
        holder.setText(R.id.tv_name, data.displayName);
        // formatDistance produces the distance text. The distance and the address then fill the
        // placeholders of lbs_distance_address_str, in that order.
        holder.setText(R.id.tv_address, ScreenUtils.getAppResources().getString(R.string.lbs_distance_address_str,
                LocationService.formatDistance(data.distance), data.address));
        // Only the item's selected flag drives the marker, and GONE removes it from the layout.
        holder.setViewVisibility(R.id.iv_selected, data.selected ? View.VISIBLE : View.GONE);
    }
}
