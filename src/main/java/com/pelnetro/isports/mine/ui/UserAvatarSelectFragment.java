/*
 * Shows default avatars in a four-column grid and lets the user pick one. loadPage fetches the
 * avatar groups, turns every URL into a LoginOption with enabled set to false, and hands the list
 * over. Tapping an item makes it the single marked item and keeps its URL. The title bar's right
 * button posts that URL on the event bus and closes the activity, or shows a hint if nothing was
 * picked. Load more is off, so the grid holds only one page.
 */
package com.pelnetro.isports.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.RecyclerFragment;
import com.pelnetro.isports.mine.data.entity.UserAvatarListEntity;
import com.pelnetro.isports.mine.ui.adapter.UserAvatarAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import app.config2.BaseCallback;
import project.sports.app.user.login.LoginOption;
import project.sports.app.user.login.LoginApi;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.http.RequestCall;
import app.util.ActivityUtils;
import app.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择用户头像界面
 */
public class UserAvatarSelectFragment extends RecyclerFragment<UserAvatarAdapter, LoginOption> {

    /** 已选择的头像链接 */
    private String selectedAvatarUrl;

    @Override
    public void initViews(View root, @Nullable Bundle savedInstanceState) {
        // The superclass setup runs first; the title bar is read only after it.
        super.initViews(root, savedInstanceState);
        // 标题栏显示
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setRightTitle(R.string.ok);
            // Of these callbacks, the right one confirms the selection, the left one closes the
            // activity, and the title does nothing.
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onRightClick(View v) {
                    UserAvatarSelectFragment.this.onConfirmClick();
                }

                @Override
                public void onLeftClick(View v) {
                    ActivityUtils.finishActivity(getActivity());
                }

                @Override
                public void onTitleClick(View v) {
                }
            });
        }
        // 禁用加载更多
        setLoadMoreEnabled(false);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getContext(), 4);
    }

    @Override
    public UserAvatarAdapter createAdapter() {
        // The adapter starts with no data; setData fills it once the request returns.
        UserAvatarAdapter adapter = new UserAvatarAdapter(null);
        adapter.setOnChildClickListener(this::onAvatarItemClick);
        return adapter;
    }

    @Override
    public void loadPage(int page) {
        loadAvatars();
    }

    private void onAvatarItemClick(ViewGroup vg, View view, int position) {
        selectAvatar(position);
    }

    private void onConfirmClick() {
        submitSelectedAvatar();
    }

    private void selectAvatar(int position) {
        // LoginOption.enabled serves as the selected mark here. A null item, or a tap on the
        // already marked item, is ignored because of this check.
        LoginOption selectedAvatar = getItemAt(position);
        if (selectedAvatar != null && !selectedAvatar.enabled) {
            List<LoginOption> avatars = getDataList();
            int len = avatars.size();
            // The loop unmarks at most one earlier selection and then stops. With item 2 marked,
            // tapping item 5 unmarks 2, marks 5 and refreshes both cells. An item with the same
            // URL as the tapped one is not unmarked.
            for (int i = 0; i < len; i++) {
                LoginOption avatar = avatars.get(i);
                if (avatar.enabled && !TextUtils.equals(selectedAvatar.value, avatar.value)) {
                    avatar.enabled = false;
                    notifyItemChanged(i);
                    break;
                }
            }
            selectedAvatar.enabled = true;
            notifyItemChanged(position);

            selectedAvatarUrl = selectedAvatar.value;
        }
    }

    private void submitSelectedAvatar() {
        final String selectedAvatarUrl = this.selectedAvatarUrl;
        // If no item was tapped, the URL is null, so the hint shows and the screen stays open.
        if (TextUtils.isEmpty(selectedAvatarUrl)) {
            ToastUtils.showToastResource(R.string.mine_avatar_select_hint);
        } else {
            // 发送选择的头像
            EventMessage event = new EventMessage(8195, selectedAvatarUrl);
            EventBusFacade.post(event);

            // 关闭当前界面
            ActivityUtils.finishActivity(getActivity());
        }
    }

    private void loadAvatars() {
        LoginApi.fetchDefaultAvatars(getClassName(), new BaseCallback<UserAvatarListEntity>(this) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall request, @NonNull UserAvatarListEntity response) {
                convertAvatarList(response.getData());
            }

            @Override
            public void onRequestError(@NonNull RequestCall request, @NonNull IOException error) {}
        });
    }

    private void convertAvatarList(List<UserAvatarListEntity.UserAvatarListItem> avatarListItems) {
        // An empty or null response leaves the grid as it was, because setData is not called.
        if (avatarListItems == null || avatarListItems.isEmpty()) {
            return;
        }

        final List<LoginOption> avatars = new ArrayList<>();
        for (UserAvatarListEntity.UserAvatarListItem avatarList : avatarListItems) {
            List<String> avatarUrls = avatarList.getUrl();
            // Groups without URLs are skipped, so groups with 3, 0 and 2 URLs give 5 items in
            // group order.
            if (avatarUrls == null || avatarUrls.isEmpty()) {
                continue;
            }
            for (String avatarUrl : avatarUrls) {
                // Every item starts unmarked, so a reload clears the visible mark while
                // selectedAvatarUrl keeps its earlier value.
                avatars.add(new LoginOption(avatarUrl, false));
            }
        }

        setData(avatars);
    }

}
