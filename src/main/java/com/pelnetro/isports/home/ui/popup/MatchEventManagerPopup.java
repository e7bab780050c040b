package com.pelnetro.isports.home.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.home.ui.adapter.MatchEventAdapter;

import app.event2.MatchEventRecord;
import app.util.ViewUtils;

import java.util.List;

/**
 * 比赛事件列表弹窗，提供事件的编辑与删除.
 *
 */

public class MatchEventManagerPopup extends LandscapePopup {

    /**
     * onConfirm gets the type the event had before editing, while event.happenType already holds
     * the new one.
     */
    public interface OnEventActionListener {
        /**
         * 当确认修改事件时的回调.
         *
         * @param event 事件
         * @param type  旧的事件类型
         * @param index 事件位置索引
         */
        void onConfirm(MatchEventRecord event, int type, int index);

        /**
         * 当删除事件时的回调.
         *
         * @param event 事件
         * @param index 事件位置索引
         */
        void onDelete(MatchEventRecord event, int index);
    }

    private MatchEventAdapter adapter;
    private OnEventActionListener listener;

    private View allEventLayout;
    private ViewStub editStub;
    private View editLayout;

    public MatchEventManagerPopup(Context context) {
        super(context);
    }

    /**
     * Only the edit icon is handled; clicks on any other child are ignored.
     */
    private void onItemChildClick(View view, int position, MatchEventRecord event) {
        switch (view.getId()) {
            case R.id.iv_edit:
                // 进入编辑界面
                showEditLayout(event, position);
                break;
            default:
                break;
        }
    }

    /**
     * 进入编辑布局.
     *
     * @param event    事件项
     * @param position 事件所在列表位置
     */
    private void showEditLayout(MatchEventRecord event, int position) {
        // Null until initViews has run; then there is nothing to show.
        ViewStub viewStub = editStub;
        if (viewStub == null) {
            return;
        }

        ViewUtils.setViewVisibility(allEventLayout, View.GONE);
        // A stub inflates only once; a second edit in the same popup reuses the edit layout.
        View rootView = editLayout != null ? editLayout : viewStub.inflate();
        if (rootView == null) {
            return;
        }
        editLayout = rootView;

        CheckedTextView homeView = rootView.findViewById(R.id.checked_event_home);
        CheckedTextView awayView = rootView.findViewById(R.id.checked_event_away);
        CheckedTextView goalView = rootView.findViewById(R.id.checked_event_goal);
        CheckedTextView wonderfulView = rootView.findViewById(R.id.checked_event_wonderful);

        // 原始的事件类型：1001 主队进球，1002 主队精彩，2001 客队进球，2002 客队精彩
        final int type = event.happenType;
        homeView.setChecked(false);
        awayView.setChecked(false);
        goalView.setChecked(false);
        wonderfulView.setChecked(false);
        switch (type) {
            case 1001:
                // 主队进球
                homeView.setChecked(true);
                goalView.setChecked(true);
                break;
            case 1002:
                // 主队精彩
                homeView.setChecked(true);
                wonderfulView.setChecked(true);
                break;
            case 2001:
                // 客队进球
                awayView.setChecked(true);
                goalView.setChecked(true);
                break;
            case 2002:
                // 客队精彩
                awayView.setChecked(true);
                wonderfulView.setChecked(true);
                break;
            // An unknown type leaves all four options unchecked.
            default:
                break;
        }

        // 设置主队点击监听
        homeView.setOnClickListener(v -> {
            // 勾选主队并取消客队
            homeView.setChecked(true);
            awayView.setChecked(false);
        });

        // 客队点击
        awayView.setOnClickListener(v -> {
            // 勾选客队并取消主队
            homeView.setChecked(false);
            awayView.setChecked(true);
        });

        // 设置进球点击
        goalView.setOnClickListener(v -> {
            // 勾选进球并取消精彩
            goalView.setChecked(true);
            wonderfulView.setChecked(false);
        });

        // 精彩点击
        wonderfulView.setOnClickListener(v -> {
            // 勾选精彩并取消进球
            goalView.setChecked(false);
            wonderfulView.setChecked(true);
        });

        // 确认
        View confirmView = rootView.findViewById(R.id.btn_event_confirm);
        // The lambdas capture event and position as they were when the layout was opened.
        confirmView.setOnClickListener(v -> onConfirmClick(homeView, event, goalView, awayView, type, position, v));

        // 删除
        View deleteView = rootView.findViewById(R.id.btn_event_delete);
        deleteView.setOnClickListener(v -> onDeleteClick(event, position, v));
    }

    /**
     * 处理事件确认.
     *
     * @param homeView    主队控件
     * @param event       事件
     * @param goalView    进球控件
     * @param awayView    客队控件
     * @param type        旧的事件类型
     * @param position    列表位置
     * @param confirmView 确认View
     */
    private void onConfirmClick(CheckedTextView homeView, MatchEventRecord event,
                                CheckedTextView goalView, CheckedTextView awayView,
                                int type, int position, View confirmView) {
        // Unchecked goal maps to wonderful, so home with no kind picked saves as 1002. With
        // neither team checked happenType is left as it was.
        if (homeView.isChecked()) {
            event.happenType = goalView.isChecked() ? 1001 : 1002;
        } else if (awayView.isChecked()) {
            event.happenType = goalView.isChecked() ? 2001 : 2002;
        }

        // 回调确认事件
        if (listener != null) {
            listener.onConfirm(event, type, position);
        }
    }

    /**
     * 处理删除事件.
     *
     * @param event      事件
     * @param position   位置
     * @param deleteView 删除控件
     */
    private void onDeleteClick(MatchEventRecord event, int position, View deleteView) {
        // 通知删除当前事件
        if (listener != null) {
            listener.onDelete(event, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.match_event_popup_layout;
    }

    @Override
    public void initViews(View rootView) {
        allEventLayout = rootView.findViewById(R.id.layout_all_event);
        editStub = rootView.findViewById(R.id.view_stub_edit_layout);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Starts without items; refreshEvents supplies the list.
        MatchEventAdapter adapter = new MatchEventAdapter(null);
        // 处理列表项点击事件
        adapter.setOnItemClickListener((view, position, event) -> onItemChildClick(view, position, event));
        recyclerView.setAdapter(adapter);
        // Set only now, so refreshEvents and setTeamColors before initViews leave the adapter alone.
        this.adapter = adapter;
    }

    public void setListener(OnEventActionListener listener) {
        this.listener = listener;
    }

    /**
     * 更新列表数据.
     *
     * @param events        列表数据
     * @param selectedEvent 事件，为空表示不需要编辑，非空且在列表中时打开其编辑布局
     */
    public void refreshEvents(List<MatchEventRecord> events, MatchEventRecord selectedEvent) {
        MatchEventAdapter adapter = this.adapter;
        if (adapter != null) {
            // The list is handed over even when events is null.
            adapter.setItems(events);
        }

        if (events != null && selectedEvent != null) {
            // Matching uses MatchEventRecord.equals; an event not in the list opens no edit layout.
            int index = events.indexOf(selectedEvent);
            if (index >= 0) {
                showEditLayout(selectedEvent, index);
            }
        }
    }

    /**
     * 重新绘制底色.
     *
     * @param homeColor 主队颜色
     * @param awayColor 客队颜色
     */
    public void setTeamColors(int homeColor, int awayColor) {
        // Only the team colours passed in are set on the adapter.
        MatchEventAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setTeamColors(homeColor, awayColor);
        }
    }
}
