/*
 * Binds each UserMessageItem to a message row showing its title, its content, a reformatted
 * creation time and an unread dot.
 */
package com.pelnetro.isports.mine.ui.adapter;

import android.view.View;

import com.pelnetro.isports.R;
import com.pelnetro.isports.mine.data.entity.UserMessageItem;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.pelnetro.support.view.recycler.RecyclerViewHolder;

import app.util.TimeUtils;

import java.util.List;

public class UserMessageAdapter extends RecyclerTypeAdapter.SimpleAdapter<UserMessageItem> {


    public UserMessageAdapter(List<UserMessageItem> items) {
        super(items);
    }

    @Override
    public void bindView(RecyclerViewHolder holder, UserMessageItem data, int position) {
        // The creation time is parsed as yyyy-MM-dd HH:mm:ss and shown as month, day and time with
        // Chinese unit marks. Only a read value of exactly 1 hides the dot. INVISIBLE keeps the
        // dot's space, so rows stay aligned, and any other value shows the dot.
        holder
                .setText(R.id.tv_title, data.getMsg_title())
                .setText(R.id.tv_content, data.getMsg_content())
                .setText(R.id.tv_time, TimeUtils.convertDateFormatChinese(data.getCreate_time(), "yyyy-MM-dd HH:mm:ss",
                        "MM月dd日 HH:mm"))
                .setViewVisibility(R.id.view_read, data.getRead() == 1 ?
                        View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.mine_user_message_item;
    }
}
