/*
 * Binds each LoginOption to an avatar row. Its value is loaded into the avatar image with a
 * default icon as fallback, and its enabled flag shows or hides the selected marker.
 */
package com.pelnetro.isports.mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelnetro.isports.R;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.pelnetro.support.view.recycler.RecyclerViewHolder;

import project.sports.app.user.login.LoginOption;
import app.image.ImageLoader;

import java.util.List;

public class UserAvatarAdapter extends RecyclerTypeAdapter.SimpleAdapter<LoginOption> {

    public UserAvatarAdapter(List<LoginOption> items) {
        super(items);
    }

    @Override
    public void bindView(RecyclerViewHolder holder, LoginOption data, int position) {
        ImageLoader.load(holder.findView(R.id.iv_avatar), data.value, R.mipmap.user_avatar_default_ic,
                ImageView.ScaleType.CENTER_CROP, null, false);
        // Here enabled serves as the selection state: true shows iv_selected, and false removes it
        // from the layout with GONE.
        holder.setViewVisibility(R.id.iv_selected, data.enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.mine_user_avatar_item;
    }
}
