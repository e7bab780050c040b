/*
 * Shows one match's detail: a header with title, weather, address, time, scores, team logos,
 * shirts and live or replay status, with a video list fragment below. initContent takes the match
 * id from the key_id extra and registers for event-bus messages. initData requests the detail, and
 * applyMatch stores the result in matchItem, renders it, shows the video tab and posts the item as
 * event 4098. The match share, the replay button and the video share (triggered by event 4099) all
 * read matchItem and do nothing until a detail has loaded. Share results pass through ShareHelper
 * in onActivityResult, and onDestroy releases sharing and the event-bus registration.
 */
package com.pelnetro.isports.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.databinding.MatchDetailLayoutBinding;
import com.pelnetro.isports.home.data.entity.MatchDetailEntity;
import com.pelnetro.isports.home.data.entity.MatchDetailItem;
import com.pelnetro.isports.home.data.entity.MatchListItem;
import com.pelnetro.isports.home.data.entity.MatchVideoItem;
import com.pelnetro.isports.home.data.entity.MatchWeatherItem;
import com.pelnetro.isports.third.social.ShareParams;

import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.http.FormRequest;
import app.http.RequestCall;
import app.image.ImageLoader;
import app.gson.GsonManager;
import app.util.ActivityUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.config2.BaseCallback;
import app.config2.ServerUrls;
import app.event.EventTracker;
import app.event2.MatchEventApi;
import app.event2.MatchInfoUtils;
import app.event2.ShareReporter;
import app.share.ShareHelper;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;

/**
 * 赛事详情界面.
 */
public class MatchDetailActivity extends BindingActivity<MatchDetailLayoutBinding> {

    /** 主页赛事. */
    private MatchDetailItem matchItem;

    /** 比赛ID. */
    private String matchId;

    /**
     * 返回点击.
     * @param view 点击控件
     */
    private void onBackClick(View view) {
        ActivityUtils.finishActivity(this);
    }

    /**
     * 分享点击.
     * @param view 点击控件
     */
    private void onShareClick(View view) {
        shareMatch();
    }

    /**
     * 创建视频列表Fragment.
     * @return 视频列表Fragment
     */
    private Fragment createVideoFragment() {
        // Uses the matchId stored by initContent; showVideoTab passes this method as the fragment
        // factory.
        return MatchVideoTabFragment.newInstance(matchId);
    }

    /**
     * 视频播放点击.
     * @param view 点击控件
     */
    private void onVideoPlayClick(View view) {
        openFullReplay();
    }

    /**
     * 初始化数据.
     */
    @Override
    public void initData() {
        // Uses the matchId set in initContent; the response is handled by applyMatch.
        loadMatchDetail(matchId);
    }

    /**
     * 初始化内容.
     * @param savedInstanceState 保存的数据
     */
    @Override
    public void initContent(Bundle savedInstanceState) {
        // 绑定事件处理.
        EventBusFacade.registerIfAbsent(this);

        // 获取比赛ID.
        String matchId = getIntent().getStringExtra("key_id");
        // An empty id finishes the screen before any click listener is set. The event-bus
        // registration above has already happened and is undone in onDestroy.
        if (TextUtils.isEmpty(matchId)) {
            finish();
            return;
        }
        this.matchId = matchId;

        binding.ivTitleBack.setOnClickListener(this::onBackClick);
        binding.ivTitleShare.setOnClickListener(this::onShareClick);
    }

    @Override
    public void setupTitleBar(ActionBar actionBar) {
        super.setupTitleBar(actionBar);

        // 初始化应用程序状态栏.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black)
                .navigationBarColor(R.color.white).autoDarkModeEnable(true).init();
    }

    /**
     * 请求赛事详情数据.
     * @param matchId 赛事id
     */
    private void loadMatchDetail(final String matchId) {
        // 发起获取赛事详情数据.
        MatchEventApi.getEvents(getClassName(), matchId, new FormRequest<MatchDetailEntity>() {
            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
                // A failed request only shows a toast. The header stays unfilled and matchItem
                // stays null, so share and replay do nothing.
                ToastUtils.showToastResource(R.string.request_failed);
            }

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull MatchDetailEntity result) {
                // getData may be null; applyMatch ignores a null item.
                applyMatch(result.getData());
            }
        });
    }

    /**
     * 视频列表.
     */
    private void showVideoTab() {
        // 替换显示.
        switchFragment(getSupportFragmentManager(), "match_video_tab",
                R.id.layout_content, this::createVideoFragment);
    }

    /**
     * 处理比赛显示.
     * @param item 比赛对象
     */
    private void renderMatch(MatchDetailItem item) {
        // UI填充数据.
        binding.tvMatchTitle.setText(item.getMatch_name());

        // 天气解析(UrlEncode 后数据).
        MatchWeatherItem weather = null;
        // The weather field holds URL-encoded JSON. It is decoded with Uri.decode and parsed into
        // MatchWeatherItem; a parse exception is printed and leaves weather null.
        String weatherEncode = item.getWeather();
        if (!TextUtils.isEmpty(weatherEncode)) {
            try {
                weather = GsonManager.getInstance().getGson()
                        .fromJson(Uri.decode(weatherEncode), MatchWeatherItem.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without weather, the view is made INVISIBLE rather than GONE, so it keeps its layout
        // space. Example: weather text T with temp 18 displays as T，18°; without a temp, only T is
        // shown.
        if (weather != null) {
            binding.tvMatchWeather.setVisibility(View.VISIBLE);
            // 天气图标.
            int icon = weather.getIcon();
            binding.tvMatchWeather.setCompoundDrawablesWithIntrinsicBounds(MatchInfoUtils.getWeatherIcon(icon),
                    0, 0, 0);
            // 天气描述.
            String simpleWeather = MatchInfoUtils.getWeatherText(icon);
            // 温度.
            String temperature = weather.getTemp();
            if (!TextUtils.isEmpty(temperature)) {
                simpleWeather += "，" + temperature + "°";
            }
            binding.tvMatchWeather.setText(simpleWeather);
        } else {
            binding.tvMatchWeather.setVisibility(View.INVISIBLE);
        }

        binding.tvMatchAddress.setText(item.getMatch_address());
        // 时间.
        String timeFormat = TimeUtils.convertDateFormatChinese(item.getMatch_time(), "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm");
        // Drops the seconds from the server's yyyy-MM-dd HH:mm:ss time for display.
        binding.tvMatchTime.setText(timeFormat);

        // 比分.
        binding.tvMatchStatus.setText(R.string.match_score_split);
        binding.tvHomeScore.setText(String.valueOf(item.getHome_score()));
        binding.tvAwayScore.setText(String.valueOf(item.getAway_score()));

        // 队伍名称.
        binding.tvHomeName.setText(item.getHome_name());
        binding.tvAwayName.setText(item.getAway_name());

        // 队伍logo.
        ImageLoader.load(binding.ivHomeLogo, item.getHome_icon(), R.mipmap.team_default_ic,
                ImageView.ScaleType.CENTER_CROP, null, false);
        ImageLoader.load(binding.ivAwayLogo, item.getAway_icon(), R.mipmap.team_default_ic,
                ImageView.ScaleType.CENTER_CROP, null, false);

        // 球衣.
        int homeShirtIcon = MatchInfoUtils.getShirtIcon(item.getHome_colour());
        // An icon of 0 means the colour has no shirt mapping, so the image already in the layout
        // is kept.
        if (homeShirtIcon != 0) {
            binding.ivHomeShirt.setImageResource(homeShirtIcon);
        }
        int awayShirtIcon = MatchInfoUtils.getShirtIcon(item.getAway_colour());
        if (awayShirtIcon != 0) {
            binding.ivAwayShirt.setImageResource(awayShirtIcon);
        }

        // 赛事状态.
        switch (item.getLive_status()) {
            // Live status values other than 0, 1 and 2 leave both status texts as they are.
            case 0: // 未开播
                // 直播状态.
                binding.tvLiveStatus.setText(R.string.match_live_status_not_start);
                break;

            case 1: // 直播中
                binding.tvLiveStatus.setText(R.string.match_live_status_living);
                break;

            // For a finished match, the stream status picks the video text. When a video is
            // playable (2), only the replay button is shown and wired to openFullReplay, and
            // tvLiveStatus is not set.
            case 2: // 已结束
                // 赛后视频
                switch (item.getStream_status()) {
                    case 0:
                        binding.tvLiveStatus.setText(R.string.match_live_status_over);
                        binding.tvVideoStatus.setText(R.string.match_live_video_none);
                        break;

                    case 1: // 视频处理中
                        binding.tvLiveStatus.setText(R.string.match_live_status_over);
                        binding.tvVideoStatus.setText(R.string.match_live_video_processing);
                        break;

                    case 2: // 视频可播放
                        binding.btnVideoFullPlay.setVisibility(View.VISIBLE);
                        binding.btnVideoFullPlay.setOnClickListener(this::onVideoPlayClick);
                        break;

                    case 3:
                        binding.tvLiveStatus.setText(R.string.match_live_status_over);
                        binding.tvVideoStatus.setText(R.string.match_live_video_auditing); // 审核中
                        break;

                    case 4:
                        binding.tvLiveStatus.setText(R.string.match_live_status_over);
                        binding.tvVideoStatus.setText(R.string.match_live_video_deleted); // 视频已删除
                        break;

                    default:
                        binding.tvLiveStatus.setText(R.string.match_live_status_over);
                        break;
                }
                break;
        }
    }

    /**
     * 刷新比赛显示.
     * @param item 比赛对象
     */
    private void applyMatch(MatchDetailItem item) {
        // 页面状态检测.
        if (ActivityUtils.isActivityFinishing(this)) {
            return;
        }

        // 数据检测.
        if (item == null) {
            return;
        }

        // Stored before rendering so the share, replay and video-share handlers can read it. Each
        // later load replaces it and switches the video fragment again.
        this.matchItem = item;

        // 刷新比赛头部信息显示.
        renderMatch(item);
        // 显示视频Tab.
        showVideoTab();

        // 刷新列表数据.
        EventBusFacade.post(new EventMessage(4098, item.getId(), item));
    }

    /**
     * 分享赛事
     */
    private void shareMatch() {
        MatchDetailItem match = matchItem;
        // Does nothing until a detail has loaded.
        if (match == null) {
            return;
        }
        ShareParams params = new ShareParams();
        // The title string is filled with home name, home score, away score, away name and match
        // name, in that order. The same title also goes into the mini-program path.
        String title = ScreenUtils.getAppResources().getString(R.string.match_over_share_title_str,
                match.getHome_name(), match.getHome_score(), match.getAway_score(),
                match.getAway_name(), match.getMatch_name());
        // 设置分享参数.
        params.title = title;
        params.text = ScreenUtils.getAppResources().getString(R.string.match_share_desc);
        // 完整比赛链接
        params.url = ServerUrls.matchDetailUrl(match.getId());
        params.imageUrl = match.getCover_url();
        params.imageRes = R.mipmap.match_share_image;
        // 设置小程序.
        params.miniProgram = true;
        params.miniProgramPath = ServerUrls.matchSharePath(match.getId(), title, params.imageUrl);

        ShareHelper.openShareBoard(this, params, new ShareReporter(getActivity(), "赛事详情") {
            @Override
            public void onResult(int channel) {
                // super.onResult runs the ShareReporter's own handling before the server report,
                // and the report's response is discarded through BaseCallback.ignored.
                super.onResult(channel);

                // 分享上报，2表示赛事分享
                MatchEventApi.shareEvent(MatchDetailActivity.this.getClassName(), 2, BaseCallback.ignored);
            }
        });
    }

    /**
     * 页面结果返回.
     * @param requestCode 请求类型
     * @param resultCode 结果码
     * @param data 返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded so ShareHelper receives results from share targets that return to this
        // activity.
        super.onActivityResult(requestCode, resultCode, data);

        // 分享结果处理.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 打开全场回放.
     */
    private void openFullReplay() {
        // matchItem is a MatchDetailItem read here as MatchListItem; only its id is needed to open
        // MatchVideoDetailActivity under key_id.
        MatchListItem match = matchItem;
        if (match == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_id", match.getId());
        ActivityUtils.startActivity(this, MatchVideoDetailActivity.class, bundle);
        EventTracker.trackMatchClick(getActivity(), "赛事详情-全场回放");
    }

    /**
     * 事件通知接收.
     * @param event 事件信息
     */
    @Subscribe
    public void onEventReceive(EventMessage event) {
        final int code = event.getCode();
        switch (code) {
            // Event 4099 carries a video title as its message and a MatchVideoItem as its data.
            // Both must be present and a match must be loaded, otherwise nothing is shared.
            case 4099:
                final String videoTitle = event.getMessage();
                final Object data = event.getData();
                if (!TextUtils.isEmpty(videoTitle) && data instanceof MatchVideoItem) {
                    MatchVideoItem videoItem = (MatchVideoItem) data;
                    MatchListItem match = matchItem;
                    if (match == null) {
                        return;
                    }
                    ShareParams params = new ShareParams();
                    // 分享参数信息.
                    String title = ScreenUtils.getAppResources().getString(R.string.match_video_share_title_str,
                            videoTitle, match.getHome_name(), match.getHome_score(), match.getAway_score(),
                            match.getAway_name());
                    params.title = title;
                    params.text = ScreenUtils.getAppResources().getString(R.string.match_share_desc);
                    // Unlike the match share, the link and the mini-program path point at the
                    // video through its file_id, and the image is the video's cover.
                    params.url = ServerUrls.videoDetailUrl(match.getId(), videoItem.getFile_id());
                    params.imageRes = R.mipmap.match_share_image;
                    params.imageUrl = videoItem.getCover_url();
                    // 设置小程序.
                    params.miniProgram = true;
                    params.miniProgramPath = ServerUrls.videoSharePath(match.getId(), videoItem.getFile_id(),
                                    params.title, params.imageUrl);

                    ShareHelper.openShareBoard(this, params, new ShareReporter(getActivity(), "赛事详情") {
                        @Override
                        public void onResult(int channel) {
                            super.onResult(channel);

                            // 分享上报，1表示视频分享
                            MatchEventApi.shareEvent(MatchDetailActivity.this.getClassName(), 1,
                                    BaseCallback.ignored);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 销毁界面.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerIfAbsent call in initContent; releaseShare then clears the
        // ShareHelper state held for this activity.
        EventBusFacade.unregisterIfRegistered(this);
        ShareHelper.releaseShare(this);
    }
}
