/*
 * Shows a match's highlight videos in a two-column grid and lets the user narrow and reorder them
 * without reloading. loadPage fetches the whole list once by matchId, setVideoList keeps it as the
 * unfiltered source, and applyFilters sorts it with compareVideos, drops entries by happen type,
 * goal filter and team option, then hands the result to setData. The goal toggle and the two
 * popups only change goalFilter, teamOption or sortMode and then call refreshVideos, so filter
 * changes make no new request. Event-bus messages with code 4100 update the play count of a row
 * already shown.
 */
package com.pelnetro.isports.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.RecyclerFragment;
import com.pelnetro.isports.home.data.entity.MatchDetailVideoEntity;
import com.pelnetro.isports.home.data.entity.MatchVideoItem;
import com.pelnetro.isports.home.ui.adapter.MatchVideoListAdapter;
import com.pelnetro.isports.home.ui.popup.MatchVideoOptionsPopup;
import com.pelnetro.isports.home.ui.popup.MatchVideoSortPopup;

import app.config2.BaseCallback;
import app.event2.MatchEventApi;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.http.RequestCall;
import app.util.ActivityUtils;
import app.util.ScreenUtils;
import app.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description：比赛详情精彩视频Fragment
 */
public class MatchVideoTabFragment extends RecyclerFragment<MatchVideoListAdapter, MatchVideoItem> {

    /**
     * 是否只查看进球视频
     */
    private boolean goalFilter;
    /**
     * 球队筛选{@link MatchVideoOptionsPopup}
     */
    private int teamOption = 0;

    /**
     * 排序方式（0：按时间；1：按播放次数）{@link MatchVideoSortPopup}
     */
    private int sortMode = 0;

    /**
     * Set from the "key_id" argument written by newInstance, and also forwarded to the detail
     * screen when a video is tapped.
     */
    private String matchId;

    /**
     * Unfiltered response list kept so filter and sort changes can be re-applied without a new
     * request; applyFilters sorts this list itself in place.
     */
    private List<MatchVideoItem> videoList;
    private CheckedTextView sortView;
    private CheckedTextView optionTeamView;
    /**
     * Both popups are created on first click and then reused; their listener is assigned again
     * before every show.
     */
    private MatchVideoOptionsPopup optionsPopup;
    private MatchVideoSortPopup sortPopup;

    /**
     * Stores matchId under "key_id", the same key initViews reads back, so the id travels in the
     * arguments bundle that Android restores when the fragment is recreated.
     */
    public static MatchVideoTabFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString("key_id", matchId);
        MatchVideoTabFragment fragment = new MatchVideoTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.match_video_tab_layout;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two items per row; initViews adds horizontal padding around both columns.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public MatchVideoListAdapter createAdapter() {
        // The adapter starts with no data, and rows arrive only through setData from applyFilters.
        // Child clicks open the player screen, while item clicks act only on the share icon.
        MatchVideoListAdapter adapter = new MatchVideoListAdapter(null);
        adapter.setOnChildClickListener(this::onVideoItemClick);
        adapter.setOnItemClickListener((view, position, videoItem) -> {
            if (view.getId() == R.id.iv_share) {
                if (videoItem != null && !TextUtils.isEmpty(videoItem.getVideo_title()) && !TextUtils.isEmpty(videoItem.getFile_url())) {
                    // Sharing needs both a title and a file URL; the title goes out as the message
                    // text and the whole item as the data, under code 4099.
                    EventBusFacade.post(new EventMessage(4099, videoItem.getVideo_title(), videoItem));
                } else {
                    ToastUtils.showToastResource(R.string.match_video_not_exist_hint);
                }
            }
        });
        return adapter;
    }

    /**
     * Resolves the tapped item by data position. If the item exists and has a file URL, it opens
     * MatchVideoDetailActivity with the match id and the item as a parcel; otherwise it shows the
     * not-exist toast and stops.
     */
    private void onVideoItemClick(ViewGroup childRecyclerView, View v, int dataPosition) {
        MatchVideoItem item = getItemAt(dataPosition);
        if (item == null || TextUtils.isEmpty(item.getFile_url())) {
            ToastUtils.showToastResource(R.string.match_video_not_exist_hint);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_id", matchId);
        bundle.putParcelable("key_data", item);
        ActivityUtils.startActivity(getActivity(), MatchVideoDetailActivity.class, bundle);
    }

    @Override
    public void initViews(View fragView, Bundle bundle) {
        // Registered here and unregistered in onDestroy, so onEventReceive gets play-count updates
        // for the whole life of the fragment.
        EventBusFacade.registerIfAbsent(this);
        // matchId is read before super.initViews. loadPage returns without loading while matchId
        // is empty.
        if (getArguments() != null) {
            matchId = getArguments().getString("key_id");
        }
        super.initViews(fragView, bundle);
        final CheckedTextView goalOptionView = fragView.findViewById(R.id.checked_option_goal);
        optionTeamView = fragView.findViewById(R.id.checked_option_team);
        sortView = fragView.findViewById(R.id.checked_sort);
        // Flips the check state by hand and mirrors it into goalFilter before refiltering; while
        // it is on, happen types 1002 and 2002 are dropped.
        goalOptionView.setOnClickListener(v -> {
            boolean currentChecked = !goalOptionView.isChecked();
            goalOptionView.setChecked(currentChecked);
            goalFilter = currentChecked;
            refreshVideos();
        });
        optionTeamView.setOnClickListener(this::showOptionsPopup);
        sortView.setOnClickListener(this::showSortPopup);
        //没有下拉刷新
        setRefreshEnabled(false);
        //不显示加载下一页的进度条
        setLoadMoreEnabled(false);
        // Only left and right padding of R.dimen.ui_20px is applied, with none at the top or
        // bottom.
        final ViewGroup rv = getRecyclerView();
        if (rv != null) {
            int padding = ScreenUtils.getAppResources().getDimensionPixelSize(R.dimen.ui_20px);
            rv.setPadding(padding, 0, padding, 0);
        }
    }

    private void showSortPopup(View anchor) {
        MatchVideoSortPopup sortPopup = this.sortPopup;
        if (sortPopup == null) {
            sortPopup = new MatchVideoSortPopup(getContext());
            this.sortPopup = sortPopup;
        }
        // The chosen mode and its label are passed to onSortSelected.
        sortPopup.setListener((sort, text) -> onSortSelected(sort, text));
        sortPopup.show(anchor);
    }

    private void showOptionsPopup(View anchor) {
        MatchVideoOptionsPopup popup = this.optionsPopup;
        if (popup == null) {
            popup = new MatchVideoOptionsPopup(getContext());
            this.optionsPopup = popup;
        }
        popup.setListener((option, text) -> onTeamOptionSelected(option, text));
        popup.show(anchor);
    }

    /**
     * Updates the sort button's label, stores the mode that compareVideos reads, and re-applies
     * the filters.
     */
    private void onSortSelected(int sort, String name) {
        sortView.setText(name);
        this.sortMode = sort;
        refreshVideos();
    }

    private void onTeamOptionSelected(int option, String name) {
        optionTeamView.setText(name);
        this.teamOption = option;
        refreshVideos();
    }

    /**
     * Filters the cached list when there is one; with nothing loaded it calls onContentShown
     * instead of filtering.
     */
    private void refreshVideos() {
        if (videoList != null && !videoList.isEmpty()) {
            applyFilters(videoList);
        } else {
            onContentShown();
        }
    }

    private void setVideoList(List<MatchVideoItem> videoList) {
        this.videoList = videoList;
        applyFilters(videoList);
    }

    private void applyFilters(List<MatchVideoItem> videoList) {
        if (videoList == null || videoList.isEmpty()) {
            return;
        }
        // Sorting comes first, so newList keeps the chosen order. Happen types other than 1001,
        // 1002, 2001 and 2002 match no case and are never shown. Example: teamOption 1 with
        // goalFilter on keeps only 1001 entries, because 1002 fails the goal check and both 2xxx
        // types fail teamOption != 1.
        Collections.sort(videoList, (o1, o2) -> compareVideos(o1, o2));
        List<MatchVideoItem> newList = new ArrayList<>();
        // teamOption为2时隐藏1xxx事件，为1时隐藏2xxx事件；goalFilter时隐藏x002事件
        for (MatchVideoItem video : videoList) {
            switch (video.getHappen_type()) {
                case 1001: {
                    if (teamOption != 2) {
                        newList.add(video);
                    }
                    break;
                }
                case 1002: {
                    if (!goalFilter) {
                        if (teamOption != 2) {
                            newList.add(video);
                        }
                    }
                    break;
                }
                case 2001: {
                    if (teamOption != 1) {
                        newList.add(video);
                    }
                    break;
                }
                case 2002: {
                    if (!goalFilter) {
                        if (teamOption != 1) {
                            newList.add(video);
                        }
                    }
                    break;
                }
            }
        }
        setData(newList);
    }

    /**
     * Mode 0 orders by create_time strings ascending and treats a pair as equal when either value
     * is empty. Mode 1 orders by play count descending, so 120 comes before 30. Any other mode
     * returns 0, and because Collections.sort is stable the response order is kept.
     */
    private int compareVideos(MatchVideoItem o1, MatchVideoItem o2) {
        if (this.sortMode == 0) {
            if (!TextUtils.isEmpty(o1.getCreate_time()) && !TextUtils.isEmpty(o2.getCreate_time())) {
                return o1.getCreate_time().compareTo(o2.getCreate_time());
            }
        } else if (this.sortMode == 1) {
            return Integer.compare(o2.getPlay_times(), o1.getPlay_times());
        }
        return 0;
    }

    private void loadVideos(String matchId) {
        // On success the response's data list replaces videoList; a null list is stored as is, and
        // applyFilters then returns without changing the shown rows. onRequestError is empty, so a
        // failed load leaves the current contents in place.
        MatchEventApi.getWonderfulDetail(getClassName(), matchId, new BaseCallback<MatchDetailVideoEntity>(this) {
            @Override
            public void onRequestSuccess(@NonNull RequestCall httpRequest, @NonNull MatchDetailVideoEntity resultData) {
                List<MatchVideoItem> videoList = resultData.getData();
                MatchVideoTabFragment.this.setVideoList(videoList);
            }

            @Override
            public void onRequestError(@NonNull RequestCall httpRequest, @NonNull IOException httpException) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusFacade.unregisterIfRegistered(this);
    }

    @Subscribe
    public void onEventReceive(EventMessage eventMessage) {
        // Only code 4100 is handled. Its message text is an item id and its data is an item
        // carrying the new play count. The first shown row with that id gets the count copied in,
        // and only that row is rebound.
        if (eventMessage.getCode() == 4100) {
            //更新视频阅读次数
            String id = eventMessage.getMessage();
            MatchVideoItem videoItem = (MatchVideoItem) eventMessage.getData();
            if (!TextUtils.isEmpty(id) && videoItem != null) {
                List<MatchVideoItem> dataList = getDataList();
                if (dataList != null && !dataList.isEmpty()) {
                    for (int i = 0, size = dataList.size(); i < size; i++) {
                        MatchVideoItem dataItem = dataList.get(i);
                        if (TextUtils.equals(id, dataItem.getId())) {
                            dataItem.setPlay_times(videoItem.getPlay_times());
                            notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadPage(int page) {
        // The page argument is not used; each call requests the match's full list once matchId is
        // set.
        String matchId = this.matchId;
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        loadVideos(matchId);
    }
}
