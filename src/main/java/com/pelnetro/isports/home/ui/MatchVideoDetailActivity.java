/*
 * Plays a match video and shows the match's clip list, play statistics and share actions.
 * initContent reads a match id and an optional clip from the intent, sets up the player callbacks
 * and the horizontal list. initData then requests the match detail, and on success playMatch
 * stores it, starts a live stream, a clip or the full-match recording, and then requests the clip
 * list for showVideoList. Two fields carry the state that later steps check: matchDetail stays
 * null until the detail arrives, and videoItem holds the clip being played, with null meaning the
 * full match. Each time the player prepares, recordPlay increments the matching play count locally
 * and reports it.
 */
package com.pelnetro.isports.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.databinding.MatchVideoDetailLayoutBinding;
import com.pelnetro.isports.home.data.entity.MatchDetailEntity;
import com.pelnetro.isports.home.data.entity.MatchDetailItem;
import com.pelnetro.isports.home.data.entity.MatchDetailVideoEntity;
import com.pelnetro.isports.home.data.entity.MatchVideoItem;
import com.pelnetro.isports.home.ui.adapter.MatchVideoDetailAdapter;
import com.pelnetro.isports.home.ui.popup.MatchSharePopup;
import com.pelnetro.isports.mine.data.entity.UserItem;
import com.pelnetro.isports.third.social.ShareParams;
import com.pelnetro.support.view.recycler.RecyclerTypeAdapter;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import app.config2.BaseCallback;
import app.config2.ServerUrls;
import app.event2.MatchEventApi;
import app.event2.MatchInfoUtils;
import app.event2.ShareReporter;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.http.FormRequest;
import app.http.RequestCall;
import app.image.ImageLoader;
import app.share.ShareHelper;
import app.util.ActivityUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * 比赛视频详情界面
 */
public class MatchVideoDetailActivity extends BindingActivity<MatchVideoDetailLayoutBinding> {
    /**
     * Match id from the "key_id" extra, used only by initData to request the match detail; the
     * clip list is later requested with the id returned in that detail.
     */
    private String matchId;
    /**
     * Clip currently being played: it starts as the "key_data" extra, selectVideo replaces it, and
     * null means the full match is playing.
     */
    private MatchVideoItem videoItem;
    /**
     * Null until loadMatchDetail succeeds; buildShareParams, recordPlay and bindPlayInfo do
     * nothing while it is null.
     */
    private MatchDetailItem matchDetail;
    /**
     * Created in initContent and shared by list clicks, play-count updates and showVideoList.
     */
    private MatchVideoDetailAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to ShareHelper so that share callbacks from other apps can be
        // delivered.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // 退出全屏播放状态
        if (binding.playerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            // The first back press only leaves fullscreen; a back press in window mode closes the
            // page.
            binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            // 退出当前页面
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is reset and then released once the page is destroyed, and ShareHelper
        // releases its share resources for this activity.
        binding.playerView.resetPlayer();
        binding.playerView.release();
        ShareHelper.releaseShare(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the player's pause and resume in step with the activity lifecycle.
        binding.playerView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.playerView.onResume();
    }

    @Override
    public void initData() {
        // Uses the matchId stored by initContent; if initContent returned early, the field is
        // still null.
        loadMatchDetail(this.matchId);
    }

    @Override
    public void setupTitleBar(ActionBar actionBar) {
        super.setupTitleBar(actionBar);
        // Sets a black status bar and a white navigation bar, and turns off fitting content to the
        // system windows.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.black)
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        // With an empty "key_id" the page finishes and returns before any listener, player
        // callback or adapter is set up, so the fields stay null.
        Intent intent = getIntent();
        String matchId = intent.getStringExtra("key_id");
        if (TextUtils.isEmpty(matchId)) {
            finish();
            return;
        }

        this.videoItem = intent.getParcelableExtra("key_data");
        this.matchId = matchId;

        binding.tvShareWechat.setOnClickListener(view -> shareToWechat(view));
        binding.tvShareWechatCircle.setOnClickListener(view -> shareToWechatCircle(view));
        binding.tvShareQq.setOnClickListener(view -> shareToQq(view));
        binding.tvShareQqZone.setOnClickListener(view -> shareToQzone(view));
        binding.tvShareWeibo.setOnClickListener(view -> shareToWeibo(view));
        binding.tvLookMatchData.setOnClickListener(view -> openMatchData(view));

        // 设置默认为窗口模式
        binding.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        // Only three callbacks act: the small return button closes the page, the share button
        // opens sharing with the landscape flag, and play prepare counts a play.
        binding.playerView.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {

            }

            @Override
            public void onStopFullScreenPlay() {

            }

            @Override
            public void onClickFloatCloseBtn() {

            }

            @Override
            public void onClickSmallReturnBtn() {
                // 点击返回，直接关闭当前页面
                ActivityUtils.finishActivity(MatchVideoDetailActivity.this.getActivity());
            }

            @Override
            public void onClickShareBtn(View shareBtn, boolean isLandscape) {
                // isLandscape selects the share UI in showShare: a popup in landscape, the share
                // board otherwise.
                showShare(shareBtn, isLandscape);
            }

            @Override
            public void showToast(int resId) {
                ToastUtils.showToastResource(resId);
            }

            @Override
            public void onStartFloatWindowPlay() {

            }

            @Override
            public void onCoverUrlCallback(String coverUrl) {

            }

            @Override
            public void onPlayPrepare() {
                // Runs each time the player prepares, so every play started by playMatch or
                // selectVideo is counted once it is ready.
                recordPlay();
            }
        });

        // 初始化视频列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no data; showVideoList fills it after the match detail has
        // loaded.
        MatchVideoDetailAdapter videoAdapter = new MatchVideoDetailAdapter(null);
        // The lambda captures this adapter so that onVideoItemClick reads the clicked row from the
        // same list it displays.
        videoAdapter.setOnChildClickListener((parent, view, position) -> onVideoItemClick(videoAdapter, parent, view, position));
        this.adapter = videoAdapter;
        binding.recyclerView.setAdapter(videoAdapter);
    }

    /**
     * 构建分享数据
     *
     * @return 返回分享数据
     */
    private ShareParams buildShareParams() {
        // Returns null until the match detail has loaded; every caller then skips sharing.
        MatchDetailItem matchDetailItem = this.matchDetail;
        if (matchDetailItem == null) {
            return null;
        }

        String title = matchDetailItem.getMatch_name();
        // 比赛封面图片
        String imageUrl = matchDetailItem.getCover_url();
        // An empty video id means the full match is shared; it is replaced only when a clip is
        // selected.
        String videoId = "";

        MatchVideoItem videoItem = this.videoItem;
        // When a clip is playing, its title and cover replace the match name and match cover.
        if (videoItem != null) {
            videoId = videoItem.getFile_id();
            title = videoItem.getVideo_title();
            // 视频封面图片
            imageUrl = videoItem.getCover_url();
        }

        ShareParams shareParams = new ShareParams();
        // Combines the clip title or match name with the home name, both scores and the away name
        // in the string resource's format.
        shareParams.title = ScreenUtils.getAppResources().getString(R.string.match_video_share_title_str,
                title,
                matchDetailItem.getHome_name(),
                matchDetailItem.getHome_score(),
                matchDetailItem.getAway_score(),
                matchDetailItem.getAway_name());
        shareParams.text = ScreenUtils.getAppResources().getString(R.string.match_share_desc);
        // 分享图标
        shareParams.imageRes = R.mipmap.match_share_image;
        // 视频封面图片
        shareParams.imageUrl = imageUrl;
        // 拼接分享链接
        shareParams.url = ServerUrls.videoDetailUrl(matchDetailItem.getId(), videoId);
        // 分享给微信时，转换成小程序打开
        shareParams.miniProgram = true;
        // 微信分享小程序打开链接
        shareParams.miniProgramPath = ServerUrls.videoSharePath(matchDetailItem.getId(), videoId, shareParams.title, shareParams.imageUrl);
        return shareParams;
    }

    /**
     * 显示分享
     *
     * @param view 分享按钮
     * @param isLandscape 是否全屏播放
     */
    private void showShare(View view, boolean isLandscape) {
        // 获取分享数据
        ShareParams shareParams = buildShareParams();
        // Without match data, the button press is silently ignored.
        if (shareParams == null) {
            return;
        }
        // In landscape the popup is anchored to the tapped button; the portrait branch uses the
        // share board with a ShareReporter whose onResult also sends shareEvent.
        if (isLandscape) {
            MatchSharePopup matchSharePopup = new MatchSharePopup(this);
            matchSharePopup.setShareData(shareParams, "视频详情");
            matchSharePopup.show(view);
        } else {
            ShareHelper.openShareBoard(this, shareParams, new ShareReporter(getActivity(), "视频详情") {
                @Override
                public void onResult(int platform) {
                    super.onResult(platform);
                    // 上报分享成功
                    MatchEventApi.shareEvent(MatchVideoDetailActivity.this.getClassName(), 1, BaseCallback.ignored);
                }
            });
        }
    }

    /**
     * 点播次数加1
     */
    private void recordPlay() {
        // Plays that start before the match detail arrives are not counted.
        MatchDetailItem matchDetailItem = this.matchDetail;
        if (matchDetailItem == null) {
            return;
        }

        MatchVideoItem videoItem = this.videoItem;
        if (videoItem != null) {
            // Increments the clip's counter in memory, for example 9 to 10, so the header and the
            // list row can show 10 before the server is updated.
            videoItem.setPlay_times(videoItem.getPlay_times() + 1);
            // 更新列表中的item，显示最新的播放次数
            updateVideoPlayTimes(videoItem);
            // 通知列表更新
            EventBusFacade.post(new EventMessage(4100,
                    videoItem.getId(),
                    videoItem));
            // Type 2 reports a clip play with the clip id; type 1 below reports a full-match play
            // with the match id.
            reportPlay(videoItem.getId(), 2);
        } else {
            matchDetailItem.setPlay_times(matchDetailItem.getPlay_times() + 1);
            reportPlay(matchDetailItem.getId(), 1);
        }

        // Rebinds the header so it shows the incremented count.
        bindPlayInfo(matchDetailItem, videoItem);
    }

    /**
     * 分享到微信
     *
     * @param view 点击View
     */
    private void shareToWechat(View view) {
        // All five share buttons go through shareTo with a platform id; the clicked view is
        // unused.
        shareTo(ShareHelper.SharePlatformId.WEIXIN);
    }

    /**
     * 分享到微信朋友圈
     *
     * @param view 点击View
     */
    private void shareToWechatCircle(View view) {
        shareTo(ShareHelper.SharePlatformId.WEIXIN_CIRCLE);
    }

    /**
     * 分享到QQ
     *
     * @param view 点击View
     */
    private void shareToQq(View view) {
        shareTo(ShareHelper.SharePlatformId.QQ);
    }

    /**
     * 分享到QQ空间
     *
     * @param view 点击View
     */
    private void shareToQzone(View view) {
        shareTo(ShareHelper.SharePlatformId.QZONE);
    }

    /**
     * 分享到新浪微博
     *
     * @param view 点击View
     */
    private void shareToWeibo(View view) {
        shareTo(ShareHelper.SharePlatformId.SINA);
    }

    /**
     * 打开比赛数据
     *
     * @param view 界面View
     */
    private void openMatchData(View view) {
        // Only finishes this page, which returns to the screen that opened it.
        ActivityUtils.finishActivity(this);
    }

    /**
     * 点击视频item
     *
     * @param childView 视频item
     * @param position 位置索引
     */
    private void onVideoItemClick(MatchVideoDetailAdapter videoAdapter, ViewGroup parentView, View childView, int position) {
        // Only a non-null row is passed to selectVideo.
        MatchVideoItem videoItem = videoAdapter.getItem(position);
        if (videoItem != null) {
            selectVideo(videoItem, position);
        }
    }

    /**
     * 指定位置
     *
     * @param position 位置索引
     */
    private void scrollToPosition(int position) {
        // 滚动到指定位置
        binding.recyclerView.smoothScrollToPosition(position);
    }

    /**
     * 更新视频播放次数
     *
     * @param videoItem 视频信息
     */
    private void updateVideoPlayTimes(MatchVideoItem videoItem) {
        MatchVideoDetailAdapter adapter = this.adapter;
        // Nothing to update while the list is empty or not loaded yet.
        if (adapter == null || adapter.isDataEmpty()) {
            return;
        }

        List<MatchVideoItem> list = adapter.getItems();
        if (list == null || list.isEmpty()) {
            return;
        }

        String vid = videoItem.getId();
        // Without a clip id no row can be matched, so nothing changes.
        if (TextUtils.isEmpty(vid)) {
            return;
        }

        int position = -1;
        MatchVideoItem rowItem;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            rowItem = list.get(i);
            // Only the first row with the same id gets the new count, and only that row is
            // redrawn.
            if (TextUtils.equals(rowItem.getId(), vid)) {
                rowItem.setPlay_times(videoItem.getPlay_times());
                position = i;
                break;
            }
        }

        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 选择视频播放
     *
     * @param videoItem 视频item数据
     * @param position 当前item位置
     */
    private void selectVideo(MatchVideoItem videoItem, int position) {
        MatchVideoDetailAdapter adapter = this.adapter;
        // Clicks are ignored until the list has data.
        if (adapter == null || adapter.isDataEmpty()) {
            return;
        }

        // Tapping the clip that is already playing does not restart it.
        if (videoItem.isSelected()) {
            return;
        }

        String videoUrl = videoItem.getFile_url();
        // A clip without a file URL stays unselected and shows a hint, so the current playback
        // continues.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showToastResource(R.string.match_video_not_exist_hint);
            return;
        }

        List<MatchVideoItem> list = adapter.getItems();
        if (list == null || list.isEmpty()) {
            return;
        }

        int oldPosition = -1;
        MatchVideoItem rowItem;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            rowItem = list.get(i);
            // Only the first selected row is cleared, and it is redrawn so its highlight goes
            // away.
            if (rowItem.isSelected()) {
                // 取消选择
                rowItem.setSelected(false);
                oldPosition = i;
                break;
            }
        }

        // 刷新item
        if (oldPosition >= 0) {
            adapter.notifyItemChanged(oldPosition);
        }

        // 设置当前选择
        videoItem.setSelected(true);
        // 更新当前选择视频信息
        this.videoItem = videoItem;
        // 设置播放地址
        binding.playerView.play(videoUrl);
        // 刷新item，显示发生变化的item
        adapter.notifyItemChanged(position);
        // 滚动到指定位置
        binding.recyclerView.smoothScrollToPosition(position);
        // 更新播放信息
        bindPlayInfo(this.matchDetail, videoItem);
    }

    /**
     * 加载比赛详情
     */
    private void loadMatchDetail(String matchId) {
        // On failure only a toast is shown, and the page stays without match data.
        MatchEventApi.getEvents(getClassName(), matchId, new FormRequest<MatchDetailEntity>() {

            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.request_failed);
            }

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull MatchDetailEntity entity) {
                // Hands the detail to playMatch, which returns early if the data is null.
                MatchVideoDetailActivity.this.playMatch(entity.getData());
            }
        });
    }

    /**
     * 加载视频列表
     *
     * @param matchId 比赛id
     */
    private void loadVideoList(String matchId) {
        // Failures are ignored, which leaves the list empty with no count shown.
        MatchEventApi.getWonderfulDetail(getClassName(), matchId, new FormRequest<MatchDetailVideoEntity>() {

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull MatchDetailVideoEntity entity) {
                MatchVideoDetailActivity.this.showVideoList(entity.getData());
            }

            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {

            }
        });
    }

    /**
     * 上报播放
     *
     * @param vid      比赛id或视频id
     * @param playType 点播类型，1-单场赛事点播；2-视频点播
     */
    private void reportPlay(String vid, int playType) {
        // The result is ignored; the local counter has already been incremented, and it is not
        // rolled back on failure.
        MatchEventApi.setPlayTimes(getClassName(), vid, playType, new FormRequest<BaseEntity>() {
            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull BaseEntity entity) {

            }

            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {

            }
        });
    }

    /**
     * 分享到指定平台
     *
     * @param platformType 平台类型
     */
    private void shareTo(int platformType) {
        // Uses the same share data as showShare but goes straight to one platform.
        ShareParams shareParams = buildShareParams();
        if (shareParams == null) {
            return;
        }

        ShareHelper.shareToType(MatchVideoDetailActivity.this,
                shareParams,
                platformType,
                new ShareReporter(MatchVideoDetailActivity.this.getActivity(), "视频详情") {
                    @Override
                    public void onResult(int platform) {
                        super.onResult(platform);
                        // 上报分享成功
                        MatchEventApi.shareEvent(MatchVideoDetailActivity.this.getClassName(), 1, BaseCallback.ignored);
                    }
                });
    }

    /**
     * 播放比赛
     *
     * @param matchDetailItem 比赛信息
     */
    private void playMatch(MatchDetailItem matchDetailItem) {
        // 页面结束，不再绘制界面
        if (ActivityUtils.isActivityFinishing(this)) {
            return;
        }

        if (matchDetailItem == null) {
            return;
        }

        // Stored first so that bindPlayInfo, sharing and play counting can use it from here on.
        this.matchDetail = matchDetailItem;

        // 指定了播放视频
        MatchVideoItem videoItem = this.videoItem;
        // 设置当前播放视频
        if (matchDetailItem.getLive_status() == 1) {
            // 直播
            binding.playerView.play(matchDetailItem.getPull_url());
        } else {
            // 点播
            String videoUrl = null;
            if (videoItem != null) {
                videoUrl = videoItem.getFile_url();
            }
            // An intent clip with a file URL is played directly; otherwise playV2 plays the
            // match's own recording using its app id and file id.
            if (!TextUtils.isEmpty(videoUrl)) {
                binding.playerView.play(videoUrl);
            } else {
                int appId = matchDetailItem.getApp_id();
                String fileId = matchDetailItem.getFile_id();
                binding.playerView.playV2(appId, fileId, "");
            }
        }

        bindPlayInfo(matchDetailItem, videoItem);
        // 加载视频列表
        loadVideoList(matchDetailItem.getId());
    }

    /**
     * Returns -1 for an empty list, a null clip, an empty clip id or no match. On a match it marks
     * that row selected and copies the clip's play count into it, so the list shows the same count
     * as the header.
     */
    private int findVideoIndex(List<MatchVideoItem> list, MatchVideoItem videoItem) {
        if (list == null || list.isEmpty()) {
            return -1;
        }

        if (videoItem == null) {
            return -1;
        }

        String vid = videoItem.getId();
        if (TextUtils.isEmpty(vid)) {
            return -1;
        }

        int index = -1;

        MatchVideoItem rowItem;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            rowItem = list.get(i);
            if (TextUtils.equals(rowItem.getId(), vid)) {
                // 设置当前播放视频
                rowItem.setPlay_times(videoItem.getPlay_times());
                rowItem.setSelected(true);
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * 显示视频列表
     *
     * @param list 视频列表
     */
    private void showVideoList(List<MatchVideoItem> list) {
        // 反转数据
        if (list != null) {
            // Reverses the list in place before searching it, so the index matches the order on
            // screen.
            Collections.reverse(list);
        }

        int position = findVideoIndex(list, this.videoItem);

        RecyclerTypeAdapter adapter = this.adapter;
        if (adapter != null) {
            // The count text is set only when the adapter exists; a null list shows 0.
            adapter.setItems(list);
            // 显示视频个数
            int count = 0;
            if (list != null) {
                count = list.size();
            }

            ViewUtils.setViewText(binding.tvVideoCount, ScreenUtils.getAppResources().getString(R.string.match_video_count_str, count + ""));
        }

        // Row 0 is already in view, so only later rows are scrolled to; posting waits until the
        // new items have been laid out.
        if (position > 0) {
            binding.recyclerView.post(() -> scrollToPosition(position));
        }
    }

    /**
     * 绑定播放信息
     *
     * @param matchDetailItem 比赛信息
     * @param videoItem       视频信息
     */
    private void bindPlayInfo(MatchDetailItem matchDetailItem, MatchVideoItem videoItem) {
        // Without match data nothing is drawn; the avatar and nickname are drawn only when the
        // match has user info.
        if (matchDetailItem == null) {
            return;
        }

        UserItem userItem = matchDetailItem.getUser_info();
        if (userItem != null) {
            // 用户头像
            ImageLoader.load(binding.ivAvatar,
                    userItem.getAvatar(),
                    R.mipmap.user_avatar_default_ic, ImageView.ScaleType.CENTER_CROP, null, false);
            binding.tvUserName.setText(userItem.getNickname());
        }

        int playTimes = matchDetailItem.getPlay_times();
        String createTime = matchDetailItem.getMatch_time();
        String videoTitle = null;

        // A clip supplies its own count, creation time and title; the full match uses the match
        // count, the match time and the full-match label.
        if (videoItem != null) {
            playTimes = videoItem.getPlay_times();
            createTime = videoItem.getCreate_time();
            videoTitle = videoItem.getVideo_title();
        } else {
            // 全场
            videoTitle = ScreenUtils.getAppResources().getString(R.string.match_video_full_play);
        }

        // 观看次数
        ViewUtils.setViewText(binding.tvPlayCount, ScreenUtils.getAppResources().getString(R.string.match_video_play_times_str, MatchInfoUtils.formatCount(playTimes)));
        // 创建时间
        ViewUtils.setViewText(binding.tvCreateTime,
                ScreenUtils.getAppResources().getString(R.string.match_video_create_time_str,
                        TimeUtils.convertDateFormatChinese(createTime, "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd")));

        // 创建标题
        StringBuilder builder = new StringBuilder();
        // Builds the title as match name, space, home name, the score resource text, then away
        // name, for example "Final A" + score + "B".
        builder.append(matchDetailItem.getMatch_name()).append(" ");
        builder.append(matchDetailItem.getHome_name());
        // 比分
        String score = ScreenUtils.getAppResources().getString(R.string.match_score_str, matchDetailItem.getHome_score(),
                matchDetailItem.getAway_score());
        builder.append(score);
        builder.append(matchDetailItem.getAway_name());

        // The clip title or full-match label is appended after a space, for example giving "Final
        // A" + score + "B Goal".
        if (!TextUtils.isEmpty(videoTitle)) {
            // 视频内容说明
            builder.append(" ").append(videoTitle);
        }
        // 设置标题
        ViewUtils.setViewText(binding.tvVideoTitle, builder.toString());
    }
}
