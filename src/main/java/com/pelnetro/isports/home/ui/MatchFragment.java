/*
 * Shows the logged-in user's matches as a sticky list grouped by date, and routes each tap to the
 * detail page, the recorder or login. Pages come from MatchEventApi.getEventsList, and
 * applyMatchListData merges each page into sectionMap (date title to items). buildSections then
 * rebuilds every section from that map, so the map and the adapter must be changed together.
 * currentPage is shared state: refreshList resets it to 1, onLoadMore advances it, a failed
 * request steps it back, and a successful response overwrites it with the server's page. Event-bus
 * messages, registered in initViews and unregistered in onDestroy, trigger reloads, clears or
 * in-place score updates.
 */
package com.pelnetro.isports.home.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingFragment;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.databinding.MatchLayoutBinding;
import com.pelnetro.isports.home.data.entity.MatchDetailItem;
import com.pelnetro.isports.home.data.entity.MatchListEntity;
import com.pelnetro.isports.home.data.entity.MatchListItem;
import com.pelnetro.isports.home.ui.adapter.MatchListSectionAdapter;
import com.pelnetro.isports.home.ui.popup.MatchListMenuPopup;
import com.pelnetro.isports.third.social.ShareParams;
import com.pelnetro.support.widget.section.StickySectionAdapter;

import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.http.RequestCall;
import app.util.ActivityUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;
import app.core.lib.widget.section.StickySection;
import project.sports.app.user.login.LoginManager;
import app.config2.BaseCallback;
import app.config2.ServerUrls;
import app.config2.ShareNavigator;
import app.base.DialogUtils;
import app.event.EventTracker;
import project.sports.app.home.callback.MatchFragmentPermissionCallback;
import app.event2.MatchEventApi;
import app.event2.MatchItemWrapper;
import app.event2.ShareReporter;
import app.event2.StringItem;
import app.share.ShareHelper;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class MatchFragment extends BindingFragment<MatchLayoutBinding> {

    /**
     * Page last requested or reported by the server; it starts at 1, so the first response
     * replaces the list.
     */
    private int currentPage = 1;
    /**
     * Store of every loaded item keyed by date title, created lazily in buildSections. It stays
     * null until the first non-empty page, and the lookup helpers treat null as no items.
     */
    private TreeMap<String, List<MatchListItem>> sectionMap;
    /**
     * Set only at the end of initViews, so code that runs earlier sees null and skips all adapter
     * work.
     */
    private MatchListSectionAdapter sectionAdapter;

    /**
     * The arguments bundle is empty; nothing in this class reads from it.
     */
    public static MatchFragment newInstance() {
        Bundle args = new Bundle();
        MatchFragment fragment = new MatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        refreshList();
    }

    /**
     * Logged-out users get an emptied list and no request is sent.
     */
    private void refreshList() {
        if (LoginManager.getInstance().isLoggedIn()) {
            currentPage = 1;
            requestMatchList(currentPage);
        } else {
            clearList();
        }
    }

    @Override
    public void initViews(View contentView, Bundle savedInstanceState) {
        EventBusFacade.registerIfAbsent(this);

        binding.ivHeader.setOnClickListener(this::onHeaderClick);
        binding.ivHeaderLook.setOnClickListener(this::onHeaderLookClick);
        binding.btnAddMatch.setOnClickListener(this::onAddMatchClick);

        // The pull gesture calls onLoadMore, so each pull asks for the page after currentPage
        // rather than reloading page 1.
        binding.refreshLayout.setOnRefreshListener(this::onLoadMore);

        // The subclass makes every default row full width and content height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        binding.sectionLayout.setLayoutManager(layoutManager);
        // This local shadows the field; the listeners below capture the local, which is the same
        // object assigned to the field afterwards.
        MatchListSectionAdapter sectionAdapter = new MatchListSectionAdapter();

        sectionAdapter.setOnSectionItemListener(new StickySectionAdapter.OnSectionItemListener<StringItem, MatchItemWrapper>() {
            @Override
            public boolean onItemLongClick(StickySectionAdapter.ViewHolder holder, final int position) {
                // A null wrapper or item returns false, so the long press is left unconsumed and
                // no menu appears.
                final MatchItemWrapper wrapper = sectionAdapter.getItem(position);
                if (wrapper == null) {
                    return false;
                }
                MatchListItem item = wrapper.getItem();
                if (item == null) {
                    return false;
                }

                showItemMenu(holder.itemView, item, position);
                return true;
            }

            @Override
            public void onItemClick(StickySectionAdapter.ViewHolder holder, int position) {
                final MatchItemWrapper wrapper = sectionAdapter.getItem(position);
                if (wrapper == null) {
                    return;
                }
                MatchListItem item = wrapper.getItem();
                if (item == null) {
                    return;
                }
                handleItemClick(item);
            }

            @Override
            public void onSectionExpand(StickySection<StringItem, MatchItemWrapper> section, boolean expanded) {

            }
        });
        this.sectionAdapter = sectionAdapter;
        binding.sectionLayout.setSectionAdapter(sectionAdapter, true);
    }

    @Override
    public boolean isEmpty() {
        // Counts as empty before initViews builds the adapter, when it has no rows, or whenever the
        // user is logged out.
        return sectionAdapter == null || sectionAdapter.getItemCount() == 0 || !LoginManager.getInstance().isLoggedIn();
    }

    /**
     * 标题点击事件通知
     */
    private void onHeaderClick(View view) {
        openHeaderPage();
    }

    private void onHeaderLookClick(View view) {
        openHeaderPage();
    }

    /**
     * 添加赛事点击事件
     */
    private void onAddMatchClick(View view) {
        openAddMatch();
    }

    /**
     * 添加赛事点击事件
     */
    private void openAddMatch() {
        // The click is tracked whether the user is sent to the add page or to login.
        if (LoginManager.getInstance().isLoggedIn()) {
            ActivityUtils.startActivity(getActivity(), MatchAddActivity.class);
        } else {
            LoginManager.getInstance().startLogin(getActivity());
        }
        EventTracker.trackMatchClick(getActivity(), "赛事添加按钮");
    }

    /**
     * live_status 2 opens the detail page even when logged out. Every other status needs login and
     * examine status 2 before recording. Example: live_status 0, examine 2, no other item at
     * status 1 goes straight to startRecorder, while live_status 1 first shows the
     * share-or-continue dialog. Examine statuses other than 1, 2 and 3 do nothing.
     */
    private void handleItemClick(MatchListItem item) {
        if (item.getLive_status() == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("key_id", item.getId());
            ActivityUtils.startActivity(getActivity(), MatchDetailActivity.class, bundle);
        } else {
            if (LoginManager.getInstance().isLoggedIn()) {
                int examineStatus = item.getExamine_status();
                if (examineStatus == 2) {
                    if (canStartLive(item)) {
                        if (item.getLive_status() == 0) {
                            startRecorder(item);
                        } else {
                            showLiveDialog(item);
                        }
                    } else {
                        ToastUtils.showToastResource(R.string.match_recorder_start_check_error_tips);
                    }
                } else if (examineStatus == 1) {
                    ToastUtils.showToastResource(R.string.match_auditing_hint);
                } else if (examineStatus == 3) {
                    ToastUtils.showToastResource(R.string.match_audit_not_pass_hint);
                }
            } else {
                LoginManager.getInstance().startLogin(getActivity());
            }
        }

        EventTracker.trackMatchClick(getActivity(), "赛事列表");
    }

    /**
     * Scans every loaded item, skips the tapped one by id, and refuses when any other item has
     * live_status 1. With no map yet, starting is allowed.
     */
    private boolean canStartLive(MatchListItem curItem) {
        TreeMap<String, List<MatchListItem>> sectionMap = this.sectionMap;
        if (sectionMap == null) {
            return true;
        }
        for (String key : sectionMap.keySet()) {
            List<MatchListItem> list = sectionMap.get(key);
            if (list == null || list.isEmpty()) {
                continue;
            }
            for (MatchListItem item : list) {
                // 排除当前的直播项
                if (TextUtils.equals(item.getId(), curItem.getId())) {
                    continue;
                }
                // 如果有直播中的，则不能开启新的直播
                if (item.getLive_status() == 1) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Linear search across all sections; returns the first item whose id matches, or null.
     */
    private MatchListItem findItemById(String id) {
        TreeMap<String, List<MatchListItem>> sectionMap = this.sectionMap;
        if (sectionMap == null) {
            return null;
        }
        for (String key : sectionMap.keySet()) {
            List<MatchListItem> list = sectionMap.get(key);
            if (list == null || list.isEmpty()) {
                continue;
            }
            for (MatchListItem item : list) {
                if (TextUtils.equals(item.getId(), id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Removes at most one matching item per section. The break right after remove stops the
     * for-each before it would step over the changed list.
     */
    private void removeItemFromSections(MatchListItem curItem) {
        TreeMap<String, List<MatchListItem>> sectionMap = this.sectionMap;
        if (sectionMap == null) {
            return;
        }
        for (String key : sectionMap.keySet()) {
            List<MatchListItem> list = sectionMap.get(key);
            if (list == null || list.isEmpty()) {
                continue;
            }
            for (MatchListItem item : list) {
                // 从list中删除该item
                if (TextUtils.equals(item.getId(), curItem.getId())) {
                    list.remove(item);
                    break;
                }
            }
        }
    }

    /**
     * clear is read before currentPage is overwritten with the server's page, so it reflects the
     * request that was sent. Example: a refresh sets 1 and the server answers page 1, so the map
     * is cleared, sections are rebuilt and the list scrolls to its last row. A later pull for page
     * 2 keeps the map and adds page 2's items to it. A null or empty page list leaves both the map
     * and the adapter untouched.
     */
    private void applyMatchListData(MatchListEntity.MatchListData data) {
        if (data == null) {
            return;
        }
        final boolean clear = currentPage == 1;
        currentPage = data.getCurrent_page();

        List<MatchListItem> list = data.getData();
        if (list != null && !list.isEmpty()) {
            if (clear && sectionMap != null) {
                sectionMap.clear();
            }

            List<StickySection<StringItem, MatchItemWrapper>> newSections = buildSections(list);
            if (sectionAdapter != null) {
                sectionAdapter.setSections(newSections, true, true);
                if (clear) {
                    int itemCount = sectionAdapter.getItemCount();
                    // After a fresh load the view jumps to the final row, itemCount - 1.
                    binding.sectionLayout.scrollToItem(itemCount - 1, false, true);
                }
            }
        }
    }

    /**
     * Returns null for empty input. Otherwise it adds the items to sectionMap and rebuilds a
     * section for every key in the map, not only the new ones, which is why the adapter receives
     * the full result. TreeMap orders keys with String.compareTo, and the output pattern starts
     * with yyyy-MM-dd, so sections run in date order.
     */
    private List<StickySection<StringItem, MatchItemWrapper>> buildSections(List<MatchListItem> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        if (sectionMap == null) {
            sectionMap = new TreeMap<>(String::compareTo);
        }
        for (MatchListItem item : list) {
            String sectionTitle = TimeUtils.convertDateFormatChinese(item.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd EEEE");

            // A key can map to a null list; that case gets a fresh list as well.
            if (sectionMap.containsKey(sectionTitle)) {
                List<MatchListItem> itemList = sectionMap.get(sectionTitle);
                if (itemList == null) {
                    itemList = new ArrayList<>();
                    sectionMap.put(sectionTitle, itemList);
                }
                itemList.add(item);
            } else {
                List<MatchListItem> itemList = new ArrayList<>();
                itemList.add(item);
                sectionMap.put(sectionTitle, itemList);
            }
        }

        List<StickySection<StringItem, MatchItemWrapper>> sections = new ArrayList<>();
        Set<String> keys = sectionMap.keySet();
        for (String key : keys) {
            StringItem titleText = new StringItem(key);
            List<MatchItemWrapper> itemWrapperList = new ArrayList<>();
            List<MatchListItem> itemList = sectionMap.get(key);
            if (itemList != null && !itemList.isEmpty()) {
                // Items in a section are sorted by the raw match_time string. In the yyyy-MM-dd
                // HH:mm:ss form, string order equals time order. A null item compares equal to
                // anything.
                Collections.sort(itemList, (o1, o2) -> {
                    if (o1 == null || o2 == null) {
                        return 0;
                    }
                    String time1 = o1.getMatch_time();
                    String time2 = o2.getMatch_time();
                    return time1.compareTo(time2);
                });
                for (int i = 0, size = itemList.size(); i < size; i++) {
                    MatchListItem item = itemList.get(i);
                    MatchItemWrapper wrapper = new MatchItemWrapper(item);
                    itemWrapperList.add(wrapper);
                }
            }

            // Every section is rebuilt collapsed, so expansion is lost on each page load.
            StickySection<StringItem, MatchItemWrapper> section = new StickySection<>(titleText, itemWrapperList, false);
            section.setExpanded(false);
            sections.add(section);
        }
        return sections;
    }

    /**
     * The first button text and listener pair shares and then records; the second pair records
     * without sharing.
     */
    private void showLiveDialog(final MatchListItem item) {
        DialogUtils.showDialogNoTitle(getActivity(), R.string.match_open_dialog_message, R.string.match_continue_live_with_share,
                R.string.match_continue_live, (dialog, which) -> onShareConfirmed(item, dialog, which), (dialog, which) -> onContinueLiveConfirmed(item, dialog, which));
    }

    private void onShareConfirmed(final MatchListItem item, DialogInterface dialog, int which) {
        dialog.dismiss();
        shareMatch(item);
    }

    /**
     * The item is removed from the map and the adapter before the server call, and neither is put
     * back if the delete request fails; a failure only shows a toast.
     */
    private void removeMatchItem(MatchListItem item, int position) {
        // 从section集合中删除
        removeItemFromSections(item);

        if (sectionAdapter != null) {
            sectionAdapter.removeItem(position);
        }

        deleteMatchOnServer(item.getId());
    }

    /**
     * Whatever result the share board reports, onResult starts recording for this item and sends a
     * share event with type 2.
     */
    private void shareMatch(final MatchListItem item) {
        ShareParams shareParams = new ShareParams();
        shareParams.title = ScreenUtils.getAppResources()
                .getString(R.string.match_share_title_str, item.getHome_name(), item.getAway_name(), item.getMatch_name());
        shareParams.text = ScreenUtils.getAppResources().getString(R.string.match_share_desc);
        shareParams.url = ServerUrls.matchDetailUrl(item.getId());
        shareParams.imageRes = R.mipmap.match_share_image;
        shareParams.miniProgram = true;
        shareParams.miniProgramPath = ServerUrls.matchSharePath(item.getId(), shareParams.title, "");
        ShareHelper.openShareBoard(getActivity(), shareParams, new ShareReporter(getActivity(), "赛事列表") {
            @Override
            public void onResult(int platform) {
                super.onResult(platform);
                startRecorder(item);
                MatchEventApi.shareEvent(getClassName(), 2, BaseCallback.ignored);
            }
        });
    }

    private void onContinueLiveConfirmed(MatchListItem item, DialogInterface dialog, int which) {
        dialog.dismiss();
        startRecorder(item);
    }

    /**
     * Needs both camera and audio permission. Without them it asks, and MatchFragmentPermissionCallback routes
     * the answer back through handlePermissionResult.
     */
    private void startRecorder(MatchListItem item) {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // The recorder receives the item twice: as its id and as the whole Parcelable.
        if (XXPermissions.isGranted(getActivity(), permissions)) {
            Bundle bundle = new Bundle();
            bundle.putString("key_id", item.getId());
            bundle.putParcelable("key_data", item);
            ActivityUtils.startActivity(getActivity(), MatchRecorderActivity.class, bundle);
        } else {
            XXPermissions.with(this).permission(permissions).request(new MatchFragmentPermissionCallback(MatchFragment.this, item));
        }
    }

    /**
     * Entry point for MatchFragmentPermissionCallback.
     */
    public void handlePermissionResult(MatchListItem item, List<String> permissions, boolean granted) {
        onPermissionResult(item, permissions, granted);
    }

    /**
     * 权限申请结果
     */
    private void onPermissionResult(MatchListItem item, List<String> permissions, boolean granted) {
        // A grant calls startRecorder again, which re-checks both permissions before opening the
        // recorder; a denial does nothing.
        if (granted) {
            startRecorder(item);
        }
    }

    /**
     * onContentShown also sets the empty-state text and ends any running pull-to-refresh.
     */
    private void clearList() {
        if (sectionAdapter != null) {
            sectionAdapter.setSections(null, false, false);
        }

        if (sectionMap != null) {
            sectionMap.clear();
        }

        onContentShown();
    }

    private void requestMatchList(final int page) {
        // A failed later page steps currentPage back, and the pull is finished, so the next pull
        // asks for that page again.
        MatchEventApi.getEventsList(getClassName(), page, new BaseCallback<MatchListEntity>(this) {
            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                if (page > 1) {
                    currentPage = page - 1;
                }
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull MatchListEntity result) {
                MatchListEntity.MatchListData data = result.getData();
                applyMatchListData(data);
            }
        });
    }

    private void openHeaderPage() {
        ShareNavigator.openUserGuide(getActivity());
    }

    /**
     * 确认删除赛事
     */
    private void confirmDeleteMatch(final MatchListItem item, final int position) {
        // Cancel only dismisses the dialog; OK passes the item and its adapter position on to
        // removeMatchItem.
        DialogUtils.showDialogNoTitle(getActivity(), R.string.match_item_delete_tips, R.string.cancel, R.string.ok, (dialog, which) -> dialog.dismiss(), (dialog, which) -> onDeleteConfirmed(item, position, dialog, which));
    }

    private void onDeleteConfirmed(MatchListItem item, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        removeMatchItem(item, position);
    }

    private void deleteMatchOnServer(String matchId) {
        MatchEventApi.deleteEvents(getClassName(), matchId, new BaseCallback<BaseEntity>(this) {
            @Override
            public void onRequestError(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.request_failed);
            }

            // Nothing to do on success, because the row was already removed locally.
            @Override
            public void onRequestSuccess(@NonNull RequestCall call, @NonNull BaseEntity result) {
            }
        });
    }

    /**
     * Rapid repeated long presses are ignored. Items with live_status 1 cannot be deleted; all
     * other items go through a confirmation dialog.
     */
    private void showItemMenu(View anchor, final MatchListItem item, final int position) {
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        MatchListMenuPopup menuPopup = new MatchListMenuPopup(getContext());
        menuPopup.setListener(new MatchListMenuPopup.OnMenuActionListener() {
            @Override
            public void onDelete(PopupWindow window) {
                if (item.getLive_status() == 1) {
                    ToastUtils.showToastResource(R.string.match_item_delete_reject_tips);
                } else {
                    confirmDeleteMatch(item, position);
                }
            }

            @Override
            public void onCancel(PopupWindow window) {

            }
        });
        menuPopup.show(anchor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerIfAbsent in initViews.
        EventBusFacade.unregisterIfRegistered(this);
    }

    @Subscribe
    public void onEventReceive(EventMessage eventMessage) {
        // Codes 4097 and 8193 reload from page 1, or clear the list when logged out. 4098 carries
        // an event id in the message and a MatchDetailItem in the data. 8194 empties the list.
        switch (eventMessage.getCode()) {
            case 4097:
            case 8193:
                refreshList();
                break;
            case 4098:
                updateMatchDetail(eventMessage.getMessage(), (MatchDetailItem) eventMessage.getData());
                break;
            case 8194:
                clearList();
                break;
            default:
                break;
        }
    }

    /**
     * Copies live and match status, both scores and wonderful_num from the detail onto the cached
     * item found in sectionMap, then redraws the whole list. Unknown ids are ignored.
     */
    private void updateMatchDetail(String eventId, MatchDetailItem detailItem) {
        MatchListItem matchItem = findItemById(eventId);
        if (matchItem == null) {
            return;
        }
        matchItem.setLive_status(detailItem.getLive_status());
        matchItem.setMatch_status(detailItem.getMatch_status());
        matchItem.setHome_score(detailItem.getHome_score());
        matchItem.setAway_score(detailItem.getAway_score());
        matchItem.setWonderful_num(detailItem.getWonderful_num());

        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Beyond the base behavior, this sets the empty-list text and stops the refresh animation.
     */
    @Override
    public void onContentShown() {
        super.onContentShown();
        getDelegate().setEmptyText(R.string.match_list_empty_tips);
        binding.refreshLayout.finishRefresh();
    }

    /**
     * The page is pre-incremented, so the request is for one past the last page loaded. Example:
     * currentPage 2 requests page 3, and an error sets it back to 2.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        ++currentPage;
        requestMatchList(currentPage);
    }

    /**
     * Retrying from the empty view restarts at page 1.
     */
    @Override
    public void onEmptyButtonClick() {
        super.onEmptyButtonClick();
        refreshList();
    }

    @Override
    public int getContentViewId() {
        // Id of the view that holds the content, here the refresh layout.
        return R.id.refresh_layout;
    }

}
