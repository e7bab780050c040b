/*
 * Shows the user's notices as a paged list and keeps their read state on the device. Each page is
 * fetched through LoginApi. Before the success callback runs, parseResponse marks items whose ids
 * are stored in UserPrefs as read, and showMessageData then passes the list and page numbers to
 * the base class. Tapping an unread item marks it read in place, refreshes its row and stores its
 * id, so the mark survives later loads.
 */
package com.pelnetro.isports.mine.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelnetro.isports.app.RecyclerFragment;
import com.pelnetro.isports.mine.data.entity.UserMessageItem;
import com.pelnetro.isports.mine.data.entity.UserMessageListEntity;
import com.pelnetro.isports.mine.ui.adapter.UserMessageAdapter;

import app.config2.BaseCallback;
import project.sports.app.user.login.LoginApi;
import app.login.UserPrefs;
import app.http.RequestCall;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class UserMessageFragment extends RecyclerFragment<UserMessageAdapter, UserMessageItem> {

    @Override public UserMessageAdapter createAdapter() {
        // Starts without data; rows arrive later through setData.
        UserMessageAdapter adapter = new UserMessageAdapter(null);
        adapter.setOnChildClickListener(this::onMessageItemClick);
        return adapter;
    }

    private void onMessageItemClick(ViewGroup parent, View view, int position) {
        UserMessageItem item = getItemAt(position);
        if (null == item) {
            return;
        }
        // Already-read items return early, so an id is stored only when an item changes from
        // unread to read here.
        if (item.getRead() == 1) {
            return;
        }
        item.setRead(1);
        notifyItemChanged(position);
        // This stored id is what parseResponse matches on later loads.
        UserPrefs.getInstance().addMessageId(item.getId());
    }

    /**
     * The page number is passed to the API as is.
     */
    @Override public void loadPage(int page) {
        requestMessages(page);
    }

    private void requestMessages(int page) {
        LoginApi.fetchNotices(getClassName(), page, new BaseCallback<UserMessageListEntity>(this) {
            @Override
            public UserMessageListEntity parseResponse(String responseString, Type type) {
                // Runs on the raw response before onRequestSuccess, so rows arrive already marked.
                // When parsing yields null, null is returned; every other early return passes the
                // parsed entity on unchanged.
                UserMessageListEntity messageListEntity = super.parseResponse(responseString, type);
                if (null == messageListEntity) {
                    return null;
                }
                UserMessageListEntity.UserMessageData messageData = messageListEntity.getData();
                if (null == messageData) {
                    return messageListEntity;
                }
                List<UserMessageItem> messageItems = messageData.getData();
                if (null == messageItems || messageItems.isEmpty()) {
                    return messageListEntity;
                }
                List<String> messageIds = UserPrefs.getInstance().getMessageIds();
                if (null == messageIds || messageIds.isEmpty()) {
                    return messageListEntity;
                }
                // Marks messages already read locally as read
                for(UserMessageItem messageItem : messageItems) {
                    // Every item is compared with every stored id, e.g. stored ids a and b with
                    // items a and c mark only a.
                    for(String messageId : messageIds) {
                        if (TextUtils.equals(messageItem.getId(), messageId)) {
                            messageItem.setRead(1);
                        }
                    }
                }
                return messageListEntity;
            }

            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull UserMessageListEntity result) {
                showMessageData(result.getData());
            }

            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
            }
        });
    }

    private void showMessageData(UserMessageListEntity.UserMessageData messageData) {
        if (null == messageData) {
            return;
        }
        setData(messageData.getData());
        // Paging state follows the server's current_page and last_page.
        updatePaging(messageData.getCurrent_page(), messageData.getLast_page());
    }

}
