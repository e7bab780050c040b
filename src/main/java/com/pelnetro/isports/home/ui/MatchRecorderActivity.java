/*
 * Drives a landscape screen that streams a match live and records its events. It loads the match
 * from the server by the id in the launching intent, lets the user set team shirt colours, then
 * starts a LivePusher with the match's push URL and reacts to the pusher's status callbacks. Once
 * the pusher reports it is pushing, a 2-second poll hands over to a 1-second clock; the clock
 * redraws the match and live times, pushes a watermark bitmap and uploads a timed event every
 * fifth tick. Goals, highlights and match phase changes first update the shared matchItem and the
 * in-memory events list, then go to the server, and the server ids filled in later let edits and
 * deletes follow. Elapsed times come from start stamps in milliseconds that restoreTimers
 * recalibrates from the server's second counts, and onStop stops the stream and both timers, so
 * streaming must be started again after the screen returns.
 */
package com.pelnetro.isports.home.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.pelnetro.isports.R;
import com.pelnetro.isports.app.BindingActivity;
import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.databinding.MatchRecordLayoutBinding;
import com.pelnetro.isports.home.data.entity.MatchDetailEntity;
import com.pelnetro.isports.home.data.entity.MatchDetailItem;
import com.pelnetro.isports.home.data.entity.MatchEventItem;
import com.pelnetro.isports.home.data.entity.MatchEventListEntity;
import com.pelnetro.isports.home.data.entity.MatchEventResultEntity;
import com.pelnetro.isports.home.data.entity.MatchListItem;
import com.pelnetro.isports.home.ui.popup.MatchEventManagerPopup;
import com.pelnetro.isports.home.ui.popup.MatchEventTeamSelectPopup;
import com.pelnetro.isports.home.ui.popup.MatchSharePopup;
import com.pelnetro.isports.home.ui.popup.MatchTeamShirtSelectPopup;
import com.pelnetro.isports.home.ui.popup.VideoQualitySelectPopup;
import com.pelnetro.isports.third.social.ShareParams;
import com.pelnetro.support.util.NetworkUtils;

import app.config2.BaseCallback;
import app.config2.ServerUrls;
import app.base.DialogUtils;
import app.event2.MatchEventApi;
import app.event2.MatchEventRecord;
import app.event2.MatchInfoUtils;
import app.event2.ShareReporter;
import app.event2.TimeStamps;
import app.live.LivePusher;
import app.live.PusherStatistics;
import app.location.CityLocation;
import app.location.LocationService;
import app.share.ShareHelper;
import app.weather.WeatherHelper;
import app.eventbus.EventBusFacade;
import app.eventbus.EventMessage;
import app.http.FormRequest;
import app.http.RequestCall;
import app.util.ActivityUtils;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;
import app.util.WindowUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播录制页面.
 */
public class MatchRecorderActivity extends BindingActivity<MatchRecordLayoutBinding> {

    /** 视频质量. */
    private int videoQuality = 2;
    /** 秒表跳动图标. */
    private int tickDrawableRes = R.drawable.recorder_timer_tick_hide;
    /** 进球, 精彩事件上次发送时间. */
    private final TimeStamps eventCooldown = new TimeStamps();

    /** 比赛Id. */
    private String matchId;
    /** 比赛实体. */
    private MatchDetailItem matchItem;
    /** 秒表计时器. */
    private CountDownTimer clockTimer;
    /** 轮询计时器. */
    private CountDownTimer pollTimer;
    /** 直播录制实例. */
    private LivePusher liveRecorder;
    /** 是否已经停止直播. */
    private boolean liveStopped;
    /** 最后一次弹出网络繁忙提示时间. */
    private long lastBusyToastTime;
    /** 比赛开始时间, 直播开始时间, 视频流开始时间. */
    private long matchStartMillis, liveStartMillis, streamStartMillis;
    /** 上半场, 下半场, 加时赛开始时间. */
    private long firstHalfStartMillis, secondHalfStartMillis, overtimeStartMillis;
    /** 秒表计时器计数. */
    private int tickCount;
    /** 比赛事件列表. */
    private List<MatchEventRecord> events;
    /** 主线程Handler. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps recording in landscape orientation.
     */
    @Override
    public int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * Re-applies immersive mode on every focus change, for example when a dialog or popup closes
     * and focus comes back; a missing decor view skips it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        if (decorView == null) {
            return;
        }
        ViewUtils.setImmersiveMode(decorView);
    }

    /**
     * Loads the match named by matchId, which initContent sets from the intent; with no id nothing
     * is requested. On success fetchMatch has already stored the result in matchItem before
     * applyMatch builds the screen from it.
     */
    @Override
    public void initData() {
        String id = matchId;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        fetchMatch(id, new MatchLoadCallback() {
            @Override
            public void onSuccess(MatchDetailItem data) {
                applyMatch(data);
            }

            @Override
            public void onFailure() {
                ToastUtils.showToastResource(R.string.request_failed);
            }
        });
    }

    /**
     * Back asks for confirmation only when the match is live (live status 1) and the pusher is
     * actually pushing. In every other case, including a match that has not loaded, the default
     * back handling runs.
     */
    @Override
    public void onBackPressed() {
        MatchDetailItem data = matchItem;
        if (data != null && data.getLive_status() == 1) {
            LivePusher pusher = liveRecorder;
            if (pusher != null && pusher.isPushing()) {
                confirmCloseLive(data);
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Forwards the result to ShareHelper so that share flows which return through an activity
     * result can complete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Closes the screen at once when the intent has no match id, so nothing later runs with an
     * empty matchId.
     */
    @Override
    public void initContent(Bundle savedState) {
        String id = getIntent().getStringExtra("key_id");
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        matchId = id;

        // The shirt view's start callback goes to applyTeamColours, which stores the colours and
        // switches to the recorder layout.
        binding.viewTeamShirtSelect.setCallback(new MatchTeamShirtSelectView.Callback() {
            @Override
            public void onBack() {
                ActivityUtils.finishActivity(MatchRecorderActivity.this);
            }

            @Override
            public void onShare(View view) {
                showSharePopup(view);
            }

            @Override
            public void onStartLive(String homeColour, String awayColour) {
                applyTeamColours(homeColour, awayColour);
            }
        });
        // The live-over view offers back and a share of the final score through shareMatch.
        binding.viewMatchLiveOver.setCallback(new MatchLiveOverView.Callback() {
            @Override
            public void onBack() {
                ActivityUtils.finishActivity(MatchRecorderActivity.this);
            }

            @Override
            public void onShare(int platform) {
                shareMatch(platform);
            }
        });

        // An empty listener makes the start overlay clickable, so taps on it are consumed and do
        // not reach the recorder controls beneath it.
        binding.layoutRecorderStart.setOnClickListener(v -> {});
        binding.ivStartBack.setOnClickListener(this::onBackClick);
        binding.btnStartRecord.setOnClickListener(this::onStartRecordClick);
        // The zoom bar reports a float value, which setZoom passes straight to the pusher.
        binding.cameraRadioBar.setCallback(this::setZoom);

        binding.tvHomeName.setOnClickListener(this::onHomeNameClick);
        binding.ivHomeStyle.setOnClickListener(this::onHomeStyleClick);
        binding.tvAwayName.setOnClickListener(this::onAwayNameClick);
        binding.ivAwayStyle.setOnClickListener(this::onAwayStyleClick);

        binding.btnEventAll.setOnClickListener(this::onEventAllClick);

        binding.btnMatchStart.setOnClickListener(this::onMatchStartClick);
        binding.btnMatchOver.setOnClickListener(this::onMatchOverClick);
        binding.btnCloseLive.setOnClickListener(this::onCloseLiveClick);

        binding.btnHomeGoal.setOnClickListener(this::onHomeGoalClick);
        binding.btnWonderfulRecord.setOnClickListener(this::onWonderfulRecordClick);
        binding.btnAwayGoal.setOnClickListener(this::onAwayGoalClick);

        binding.btnCameraLine.setOnClickListener(this::onCameraLineClick);
        binding.btnShare.setOnClickListener(this::onShareClick);
        binding.btnLiveQuality.setOnClickListener(this::showQualityPopup);

        // 初始状态显示队服设置.
        ViewUtils.setViewVisibility(binding.viewTeamShirtSelect, View.VISIBLE);
        // The recorder layout stays hidden until applyMatch or applyTeamColours calls
        // showIdleLayout.
        ViewUtils.setViewVisibility(binding.layoutRecorder, View.GONE);

        // 初始化直播器.
        LivePusher pusher = new LivePusher(this, new LivePusher.PusherListener() {
            // Pusher callbacks: warnings may raise a throttled network-busy toast, status ids
            // drive handleCameraState, and statistics feed the bitrate label.
            @Override
            public void onWarning(int id, String msg, Bundle param) {
                showNetworkBusy(id);
            }

            @Override
            public void onPushStatusChanged(int id, String msg, Bundle param) {
                handleCameraState(id);
            }

            @Override
            public void onStatistics(PusherStatistics stats) {
                showKbps(stats.videoBitrate);
            }

            @Override
            public void onError(int id, String msg, Bundle param) {

            }
        });
        // One pusher is created here and kept for the activity's life; its first resolution comes
        // from videoQuality, which setLiveQuality changes later.
        liveRecorder = pusher;
        pusher.setResolution(videoQuality);
        WindowUtils.setStatusBarDark(getWindow(), true);
    }

    /**
     * After onStop has stopped the stream, a live match goes back to the start overlay without
     * recalibrating the clock, and the match is fetched again. fetchMatch replaces matchItem on
     * success, so the next startLive works from fresh server data even though the callbacks here
     * do nothing.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        MatchListItem data = matchItem;
        if (data == null) {
            return;
        }
        if (data.getLive_status() == 1) {
            showIdleLayout(false);
            fetchMatch(data.getId(), new MatchLoadCallback() {
                @Override
                public void onSuccess(MatchDetailItem data) {

                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * Every stop of the screen ends streaming. stopLive sets liveStopped, so later poll ticks and
     * camera callbacks do nothing, and both timers are cancelled and dropped.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopLive();
        stopClockTimer();
        stopPollTimer();
    }

    /**
     * Clearing the main handler drops any pending loadMatchWithRetry retry, so none runs after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareHelper.releaseShare(this);
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void onCameraLineClick(View view) {
        toggleCameraLine();
    }

    private void toggleCameraLine() {
        binding.cameraLineView.toggleVisibility();
    }

    private void onAwayGoalClick(View view) {
        addAwayGoal();
    }

    /**
     * A highlight first asks which team it belongs to; the choice goes to onEventTeamSelected,
     * which applies that team's cooldown.
     */
    private void onWonderfulRecordClick(View view) {
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        MatchEventTeamSelectPopup popup = new MatchEventTeamSelectPopup(this);
        popup.setListener(this::onEventTeamSelected);
        popup.show(view);
    }

    /**
     * isHome true records type 1002 and false records 2002; each is refused with a toast while its
     * own cooldown has not expired.
     */
    private void onEventTeamSelected(boolean isHome) {
        if (isHome) {
            // Each of the four event kinds keeps its own cooldown stamp in eventCooldown: home goal
            // lastSyncTime, home highlight updateTime, away goal createTime, away highlight
            // expireTime. addEvent writes the matching field.
            if (TimeStamps.isExpired(eventCooldown.updateTime)) {
                addEvent(1002);
            } else {
                ToastUtils.showToastResource(R.string.match_event_add_interval_tips);
            }
        } else {
            if (TimeStamps.isExpired(eventCooldown.expireTime)) {
                addEvent(2002);
            } else {
                ToastUtils.showToastResource(R.string.match_event_add_interval_tips);
            }
        }
    }

    private void onHomeGoalClick(View view) {
        addHomeGoal();
    }

    /**
     * The home name and the home shirt swatch both open the home shirt colour popup; the away pair
     * below does the same for the away team.
     */
    private void onHomeNameClick(View view) {
        showTeamShirtPopup(view, true);
    }

    private void onHomeStyleClick(View view) {
        showTeamShirtPopup(view, true);
    }

    private void onAwayNameClick(View view) {
        showTeamShirtPopup(view, false);
    }

    private void onAwayStyleClick(View view) {
        showTeamShirtPopup(view, false);
    }

    /**
     * The close button takes the same path as back, so it asks for confirmation only while the
     * match is live and pushing.
     */
    private void onCloseLiveClick(View view) {
        onBackPressed();
    }

    /**
     * The start button moves the match on by one phase, after a confirmation dialog.
     */
    private void onMatchStartClick(View view) {
        requestStatusSwitch();
    }

    private void onMatchOverClick(View view) {
        requestMatchOver();
    }

    /**
     * 点击事件管理列表.
     */
    private void onEventAllClick(View view) {
        // Nothing opens before the match has loaded; the manager then opens with no event
        // preselected.
        MatchDetailItem details = matchItem;
        if (details == null) {
            return;
        }
        showEventManager(view, null);
    }

    /**
     * 请求比赛切换状态. 点击确定后切换状态.
     */
    private void requestStatusSwitch() {
        // A finished match (status -1) cannot change phase; any other status goes to the
        // confirmation dialog and then to switchMatchStatus.
        MatchDetailItem data = matchItem;
        if (data == null) {
            return;
        }
        if (data.getMatch_status() == -1) {
            ToastUtils.showToastResource(R.string.match_has_end_hint);
            return;
        }
        confirmStatusSwitch(data);
    }

    /**
     * 切换状态.
     * @param data 比赛实体.
     */
    private void switchMatchStatus(MatchDetailItem data) {
        // Every phase change resets matchStartMillis to now, so the phase event recorded below
        // uploads a match time of 0 and later match times count from this change. Each case moves
        // the status one step, relabels the button with the next action and stamps the start of a
        // timed phase: 0 to 1 stamps the first half, 2 to 3 the second half and 3 to 4 overtime.
        long nowTime = TimeUtils.getCorrectedTimeMillis();
        matchStartMillis = nowTime;
        int nextStatus;
        switch (data.getMatch_status()) {
            case 0:
                nextStatus = 1;
                binding.btnMatchStart.setText(R.string.match_recorder_status_half_time);
                firstHalfStartMillis = nowTime;
                recordEvent(3002, null);
                break;
            case 1:
                nextStatus = 2;
                binding.btnMatchStart.setText(R.string.match_recorder_status_second_half_start);
                recordEvent(3003, null);
                break;
            case 2:
                nextStatus = 3;
                binding.btnMatchStart.setText(R.string.match_recorder_status_over_time_start);
                secondHalfStartMillis = nowTime;
                recordEvent(3004, null);
                break;
            case 3:
                nextStatus = 4;
                binding.btnMatchStart.setText(R.string.match_recorder_status_penalty_kick_start);
                overtimeStartMillis = nowTime;
                recordEvent(3005, null);
                break;
            case 4:
                nextStatus = 5;
                binding.btnMatchStart.setText(R.string.match_recorder_status_penalty_kick_start);
                ViewUtils.setViewEnabled(binding.btnMatchStart, false);
                recordEvent(3006, null);
                break;
            // Handles every status not listed, such as 5; it sets status 1 without recording an
            // event or stamping a start time.
            default:
                nextStatus = 1;
                break;
        }
        // Any phase change makes the end-match button usable, and the local match is marked live
        // (1) whatever its live status was.
        ViewUtils.setViewEnabled(binding.btnMatchOver, true);
        data.setMatch_status(nextStatus);
        data.setLive_status(1);
    }

    /**
     * 比赛结束.
     */
    private void confirmMatchOver(MatchDetailItem data) {
        // Cancel only dismisses; OK goes to onMatchOverConfirmed with the same match object.
        DialogUtils.showDialogNoTitle(this, R.string.match_over_switch_tips,
                R.string.cancel, R.string.ok, (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> onMatchOverConfirmed(data, dialog, which));
    }

    /**
     * A match that has not started (status 0) cannot be ended; a match that is already over still
     * reaches the dialog.
     */
    private void requestMatchOver() {
        MatchDetailItem data = matchItem;
        if (data == null) {
            return;
        }
        if (data.getMatch_status() == 0) {
            ToastUtils.showToastResource(R.string.match_not_start_hint);
            return;
        }
        confirmMatchOver(data);
    }

    /**
     * OK goes through onStatusSwitchConfirmed, which checks the network before switching.
     */
    private void confirmStatusSwitch(MatchDetailItem data) {
        DialogUtils.showDialogNoTitle(this, R.string.match_status_switch_tips,
                R.string.cancel, R.string.ok, (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> onStatusSwitchConfirmed(data, dialog, which));
    }

    /**
     * 显示录制布局.
     * @param restoreClock 是否恢复计时.
     */
    private void showIdleLayout(boolean restoreClock) {
        // Shows the recorder with the start overlay and its start button, and clears the spinner
        // and hint that showRecorderStart displays.
        ViewUtils.setViewVisibility(binding.viewTeamShirtSelect, View.GONE);
        ViewUtils.setViewVisibility(binding.layoutRecorder, View.VISIBLE);
        ViewUtils.setViewVisibility(binding.layoutRecorderStart, View.VISIBLE);
        binding.btnStartRecord.setVisibility(View.VISIBLE);
        binding.progressLoading.setVisibility(View.GONE);
        binding.tvRecorderHint.setVisibility(View.GONE);

        MatchDetailItem data = matchItem;
        if (data == null) {
            return;
        }
        // Live status 0 labels the button as a first start; any other status labels it as
        // continuing.
        if (data.getLive_status() == 0) {
            binding.btnStartRecord.setText(R.string.match_recorder_start_live);
        } else {
            binding.btnStartRecord.setText(R.string.match_recorder_continue_live);
        }
        updateMatchButtons(data);
        // With restoreClock, the start stamps are recalibrated from the server's counts and the
        // times are drawn once with tick false, so the tick icon stays hidden and no watermark is
        // pushed.
        if (restoreClock) {
            restoreTimers(data);
            refreshClock(false);
        }
        // The clock stays stopped while the overlay is up; startLive or a successful
        // loadMatchWithRetry starts it again. The preview starts here so the camera image shows
        // before streaming begins.
        stopClockTimer();
        attachVideoView();
    }

    /**
     * 关闭确认.
     * @param data 比赛实体.
     */
    private void confirmCloseLive(MatchDetailItem data) {
        // A finished match gets one message and OK ends the live; an unfinished match gets the
        // other message and OK only closes the screen, as onLiveCloseConfirmed branches on the
        // same flag.
        boolean over = data.getMatch_status() == -1;
        DialogUtils.showDialogNoTitle(this,
                over ? R.string.match_live_close_dialog_message : R.string.match_live_close_dialog_message_2,
                R.string.cancel, R.string.ok, (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> onLiveCloseConfirmed(over, data, dialog, which));
    }

    /**
     * 显示队服颜色.
     *
     * @param isHome 是否是主队.
     * @param code   颜色代码.
     */
    private void showTeamColour(boolean isHome, String code) {
        // An empty code leaves the swatch as it was; otherwise the parsed colour fills the home or
        // the away swatch.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ColorDrawable drawable = new ColorDrawable(ColorUtils.parseColor(code));
        if (isHome) {
            binding.ivHomeStyle.setImageDrawable(drawable);
        } else {
            binding.ivAwayStyle.setImageDrawable(drawable);
        }
    }

    /**
     * 获取队服颜色.
     */
    private int getTeamColour(boolean isHome) {
        // With no match loaded the result is -1, which as an ARGB int is opaque white. The result
        // feeds the recent-event swatch and the event manager popup.
        MatchDetailItem item = matchItem;
        if (item == null) {
            return -1;
        }
        if (isHome) {
            return ColorUtils.parseColor(item.getHome_colour());
        }
        return ColorUtils.parseColor(item.getAway_colour());
    }

    /**
     * 更新比赛状态按钮.
     * @param data 比赛实体.
     */
    private void updateMatchButtons(MatchDetailItem data) {
        // The start button shows the action for the next phase of the current status: 0 shows
        // start, 1 the half-time action, and so on. Status -1 disables both buttons and hides the
        // add-event buttons, while status 5 disables only the start button; nothing here
        // re-enables a button.
        switch (data.getMatch_status()) {
            case -1:
                binding.btnMatchStart.setEnabled(false);
                binding.btnMatchOver.setEnabled(false);
                ViewUtils.setViewVisibility(binding.groupEventRecordAdd, View.INVISIBLE);
                break;
            case 0:
                binding.btnMatchStart.setText(R.string.match_recorder_start);
                break;
            case 1:
                binding.btnMatchStart.setText(R.string.match_recorder_status_half_time);
                break;
            case 2:
                binding.btnMatchStart.setText(R.string.match_recorder_status_second_half_start);
                break;
            case 3:
                binding.btnMatchStart.setText(R.string.match_recorder_status_over_time_start);
                break;
            case 4:
                binding.btnMatchStart.setText(R.string.match_recorder_status_penalty_kick_start);
                break;
            case 5:
                binding.btnMatchStart.setText(R.string.match_recorder_status_penalty_kick_start);
                binding.btnMatchStart.setEnabled(false);
                break;
            default:
                break;
        }
    }

    private void onStartRecordClick(View view) {
        startLive();
    }

    private void onShareClick(View view) {
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        showSharePopup(view);
    }

    /**
     * 比赛记录分享.
     * @param anchor 分享弹框锚点.
     */
    private void showSharePopup(View anchor) {
        // The title is built from both team names and the match name, and both the web link and
        // the mini program path are built from the match id.
        MatchListItem item = matchItem;
        if (item == null) {
            return;
        }
        ShareParams shareParams = new ShareParams();
        shareParams.title = ScreenUtils.getAppResources().getString(R.string.match_share_title_str,
                item.getHome_name(), item.getAway_name(), item.getMatch_name());
        shareParams.text = ScreenUtils.getAppResources().getString(R.string.match_share_desc);
        shareParams.url = ServerUrls.matchDetailUrl(item.getId());
        shareParams.imageRes = R.mipmap.match_share_image;
        shareParams.miniProgram = true;
        shareParams.miniProgramPath = ServerUrls.matchSharePath(item.getId(), shareParams.title, "");
        MatchSharePopup popup = new MatchSharePopup(this);
        popup.setShareData(shareParams, "\u8d5b\u4e8b\u5f55\u5236");
        popup.show(anchor);
    }

    /**
     * 直播结束后进行分享.
     * @param platform 平台.
     */
    private void shareMatch(int platform) {
        // Uses the same parameters as showSharePopup, but the title also carries both scores and
        // the share goes straight to the chosen platform. After the share result is reported, a
        // share event for this screen is sent to the server and its response ignored.
        MatchListItem item = matchItem;
        if (item == null) {
            return;
        }
        ShareParams shareParams = new ShareParams();
        shareParams.title = ScreenUtils.getAppResources().getString(R.string.match_over_share_title_str,
                item.getHome_name(), item.getHome_score(), item.getAway_score(), item.getAway_name(),
                item.getMatch_name());
        shareParams.text = ScreenUtils.getAppResources().getString(R.string.match_share_desc);
        shareParams.url = ServerUrls.matchDetailUrl(item.getId());
        shareParams.imageRes = R.mipmap.match_share_image;
        shareParams.miniProgram = true;
        shareParams.miniProgramPath = ServerUrls.matchSharePath(item.getId(), shareParams.title, "");
        ShareHelper.shareToType(this, shareParams, platform,
                new ShareReporter(getActivity(), "\u8d5b\u4e8b\u5f55\u5236") {
                    @Override
                    public void onResult(int platform) {
                        super.onResult(platform);
                        MatchEventApi.shareEvent(MatchRecorderActivity.this.getClassName(), 2,
                                BaseCallback.ignored);
                    }
                });
    }

    /**
     * 设置分辨率.
     *
     * @param resolutionSize 分辨率.
     */
    private void setLiveQuality(int resolutionSize, CharSequence title) {
        // Only a new value changes anything: the label takes the popup's title and the pusher
        // switches resolution, whether or not it is streaming.
        if (videoQuality != resolutionSize) {
            videoQuality = resolutionSize;
            binding.btnLiveQuality.setText(title);
            LivePusher pusher = liveRecorder;
            if (pusher != null) {
                pusher.setResolution(resolutionSize);
            }
        }
    }

    /**
     * 显示清晰度popup.
     *
     * @param anchor 锚点.
     */
    private void showQualityPopup(View anchor) {
        // The popup opens with the current quality selected and returns the chosen value and its
        // title to setLiveQuality.
        VideoQualitySelectPopup popup = new VideoQualitySelectPopup(this);
        popup.setSelectedQuality(videoQuality);
        popup.setListener(this::setLiveQuality);
        popup.show(anchor);
    }

    /**
     * 显示球队队服选择.
     * @param anchor 锚点控件.
     * @param isHome 是否是主队.
     */
    private void showTeamShirtPopup(View anchor, boolean isHome) {
        // The listener receives the popup itself, so onColourPicked can dismiss it only after the
        // colour has been applied; with no match loaded nothing opens.
        MatchDetailItem data = matchItem;
        if (data == null) {
            return;
        }
        MatchTeamShirtSelectPopup popup = new MatchTeamShirtSelectPopup(this);
        popup.updateTitle(isHome);
        popup.setListener((menu, colour) -> onColourPicked(isHome, data, menu, colour));
        popup.show(anchor);
    }

    /**
     * 显示事件管理列表.
     * @param selectEvent 选中的事件.
     */
    private void showEventManager(View anchor, MatchEventRecord selectEvent) {
        // Only goals and highlights (1001, 1002, 2001, 2002) are listed; phase and timed events
        // stay in events but cannot be edited here.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }

        List<MatchEventRecord> manageEvents = new ArrayList<>();
        List<MatchEventRecord> recordEvents = events;
        if (recordEvents != null && !recordEvents.isEmpty()) {
            for (MatchEventRecord event : recordEvents) {
                switch (event.happenType) {
                    case 1001:
                    case 1002:
                    case 2001:
                    case 2002:
                        manageEvents.add(event);
                        break;
                    default:
                        break;
                }
            }
        }

        MatchEventManagerPopup popup = new MatchEventManagerPopup(this);
        popup.setTeamColors(getTeamColour(true), getTeamColour(false));
        popup.refreshEvents(manageEvents, selectEvent);
        // changeEventType reads the new type from event.happenType and gets the previous one as
        // oldType, so the event must already carry its new type when onConfirm fires.
        popup.setListener(new MatchEventManagerPopup.OnEventActionListener() {
            @Override
            public void onConfirm(MatchEventRecord event, int oldType, int index) {
                changeEventType(event, oldType);
                popup.dismiss();
            }

            // Deletion asks for confirmation first, and the manager popup stays open until the
            // user confirms.
            @Override
            public void onDelete(MatchEventRecord event, int position) {
                confirmDeleteEvent(popup, event);
            }
        });
        popup.show(anchor);
    }

    /**
     * 删除事件确认.
     * @param popup 事件管理弹框.
     * @param event 事件.
     */
    private void confirmDeleteEvent(PopupWindow popup, MatchEventRecord event) {
        DialogUtils.showDialogNoTitle(this, R.string.match_event_delete_dialog_message,
                R.string.cancel, R.string.ok, (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> onDeleteConfirmed(popup, event, dialog, which));
    }

    /**
     * 刷新最近事件.
     */
    private void refreshRecentEvent() {
        // The strip shows the newest goal or highlight. MatchInfoUtils.pickStatusValue picks its
        // swatch colour from the event type and both team colours, and tapping the title or the
        // edit icon opens the manager with this event selected.
        MatchEventRecord event = getLastRecentEvent();
        if (event == null) {
            ViewUtils.setViewVisibility(binding.groupRecentEvent, View.GONE);
        } else {
            ViewUtils.setViewVisibility(binding.groupRecentEvent, View.VISIBLE);
            int homeColour = getTeamColour(true);
            int awayColour = getTeamColour(false);
            binding.viewRecentEventTeamShirt.setSolidColor(MatchInfoUtils.pickStatusValue(event.happenType,
                    homeColour, awayColour)).apply();
            binding.tvRecentEventTitle.setText(event.label);
            // The listeners are replaced on every refresh, so each one captures the event
            // currently shown.
            binding.tvRecentEventTitle.setOnClickListener(v -> onRecentEventTitleClick(event, v));
            binding.ivRecentEventEdit.setOnClickListener(v -> onRecentEventEdit(event, v));
        }
    }

    /**
     * 编辑比赛事件.
     * @param event 事件.
     * @param anchor 编辑控件.
     */
    private void onRecentEventEdit(MatchEventRecord event, View anchor) {
        showEventManager(anchor, event);
    }

    /**
     * 比赛事件进行编辑.
     * @param event 事件.
     * @param anchor 编辑控件.
     */
    private void onRecentEventTitleClick(MatchEventRecord event, View anchor) {
        showEventManager(anchor, event);
    }

    /**
     * The colour is stored as the name from ColorUtils.getColorName, shown on the swatch and
     * uploaded together with the other team's stored colour, because the upload carries both.
     * Without a network nothing changes and the popup stays open.
     */
    private void onColourPicked(boolean isHome, MatchDetailItem details, PopupWindow menu, int colour) {
        if (isNetworkDown()) {
            ToastUtils.showToastResource(R.string.match_recorder_network_error_hint);
            return;
        }
        String colourStr = ColorUtils.getColorName(colour);
        if (isHome) {
            details.setHome_colour(colourStr);
        } else {
            details.setAway_colour(colourStr);
        }
        showTeamColour(isHome, colourStr);
        uploadTeamColours(details.getId(), details.getHome_colour(), details.getAway_colour());
        menu.dismiss();
    }

    /**
     * 开始直播.
     */
    private void startLive() {
        // Needs a network, a loaded match and a push URL; if any is missing nothing starts and the
        // overlay stays up.
        if (isNetworkDown()) {
            ToastUtils.showToastResource(R.string.match_recorder_network_error_hint);
            return;
        }
        MatchDetailItem data = matchItem;
        if (data == null) {
            return;
        }
        String url = data.getPush_url();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ViewUtils.setViewVisibility(binding.layoutRecorderStart, View.GONE);
        // Clearing liveStopped lets the camera callbacks and the poll work again after onStop or a
        // close disabled them.
        liveStopped = false;
        startPush(url);
        // The server's counts are applied first; the fallbacks below fill only stamps that are
        // still 0, as for a match never started before, where both start times become now.
        restoreTimers(data);

        ToastUtils.showToastResource(R.string.match_recorder_start_tips);
        if (matchStartMillis <= 0) {
            matchStartMillis = TimeUtils.getCorrectedTimeMillis();
        }
        if (getLiveStartMillis() <= 0) {
            liveStartMillis = TimeUtils.getCorrectedTimeMillis();
        }
        ViewUtils.setViewVisibility(binding.btnLiveQuality, View.VISIBLE);
        // The clock starts right away; if the pusher then reports status 1 or 4, handleCameraState
        // stops it again and shows the waiting overlay until the poll confirms pushing.
        startClockTimer();

        // Only the first start marks the match live locally, posts the change on the event bus and
        // records type 3001. recordEvent runs after liveStartMillis is set, so that event's live
        // time is normally 0.
        if (data.getLive_status() == 0) {
            // 更改直播状态.
            data.setLive_status(1);
            EventBusFacade.post(new EventMessage(4098, data.getId(), data));
            recordEvent(3001, null);
        }
    }

    /**
     * 设置镜头缩放.
     */
    private void setZoom(float value) {
        LivePusher pusher = liveRecorder;
        if (pusher != null) {
            pusher.setZoom(value);
        }
    }

    /**
     * 客队进球.
     */
    private void addAwayGoal() {
        // A fast second tap is dropped silently, while a tap inside the cooldown gets a toast.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        if (TimeStamps.isExpired(eventCooldown.createTime)) {
            // 点击客队事件处理.
            addEvent(2001);
        } else {
            ToastUtils.showToastResource(R.string.match_event_add_interval_tips);
        }
    }

    /**
     * 主队进球.
     */
    private void addHomeGoal() {
        // Same gating as addAwayGoal, keyed on the lastSyncTime stamp.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        if (TimeStamps.isExpired(eventCooldown.lastSyncTime)) {
            // 点击主队事件处理.
            addEvent(1001);
        } else {
            ToastUtils.showToastResource(R.string.match_event_add_interval_tips);
        }
    }

    /**
     * 新增比赛事件.
     * @param happenType 事件类型.
     */
    private void addEvent(int happenType) {
        // The buttons already passed isFastDoubleClick; a second check here would drop every event.
        if (isNetworkDown()) {
            ToastUtils.showToastResource(R.string.match_recorder_network_error_hint);
            return;
        }
        MatchDetailItem data = matchItem;
        if (data == null) {
            return;
        }
        // Events are refused before kickoff (0), at half-time (2) and after the end (-1), each
        // with its own toast; the first half, second half, overtime and penalties (1, 3, 4, 5)
        // accept them.
        switch (data.getMatch_status()) {
            case 0:
                ToastUtils.showToastResource(R.string.match_not_start_hint);
                return;
            case 2:
                ToastUtils.showToastResource(R.string.match_recorder_event_add_half_time_tips);
                return;
            case -1:
                ToastUtils.showToastResource(R.string.match_has_end_hint);
                return;
            default:
                break;
        }

        // One timestamp feeds both the cooldown stamp and the new event, so the cooldown counts
        // from the moment the event is recorded. Goals also raise the local score and redraw it;
        // highlights only set their cooldown.
        long nowMillis = TimeUtils.getCorrectedTimeMillis();
        switch (happenType) {
            case 1001:
                data.setHome_score(data.getHome_score() + 1);
                eventCooldown.lastSyncTime = nowMillis;
                refreshScore(data);
                addLocalEvent(happenType, data.getHome_name(), ScreenUtils.getAppResources().getString(R.string.match_event_desc_goal_record), nowMillis, data.getMatch_status());
                break;
            case 1002:
                // 记录本次发送精彩的时间.
                eventCooldown.updateTime = nowMillis;
                addLocalEvent(happenType, data.getHome_name(), ScreenUtils.getAppResources().getString(R.string.match_event_desc_wonderful_record), nowMillis, data.getMatch_status());
                break;
            case 2001:
                // 客队进球需要处理比分更变
                data.setAway_score(data.getAway_score() + 1);
                eventCooldown.createTime = nowMillis;
                refreshScore(data);
                addLocalEvent(happenType, data.getAway_name(), ScreenUtils.getAppResources().getString(R.string.match_event_desc_goal_record), nowMillis, data.getMatch_status());
                break;
            case 2002:
                // 记录本次发送精彩的时间.
                eventCooldown.expireTime = nowMillis;
                addLocalEvent(happenType, data.getAway_name(), ScreenUtils.getAppResources().getString(R.string.match_event_desc_wonderful_record), nowMillis, data.getMatch_status());
                break;
            default:
                break;
        }
    }

    /**
     * 更新比分.
     * @param data 比赛实体.
     */
    private void refreshScore(MatchDetailItem data) {
        // The label is formatted from the local match object, so every local score change needs
        // this call before it shows.
        binding.tvState.setText(ScreenUtils.getAppResources().getString(R.string.match_score_str, data.getHome_score(), data.getAway_score()));
    }

    /**
     * 恢复校准数据.
     * @param data 比赛实体.
     */
    private void restoreTimers(MatchDetailItem data) {
        // The server sends elapsed seconds, and each start stamp becomes now minus that many
        // milliseconds: a happen time of 125 s with now at 1,000,000 ms gives 875,000. Counts of 0
        // or less leave the stamp as it is. Multiplying by 1000L keeps the product in long
        // arithmetic, where an int product would overflow beyond 2,147,483 s.
        long nowTime = TimeUtils.getCorrectedTimeMillis();
        int value = data.getHappen_time();
        if (value > 0) {
            matchStartMillis = nowTime - value * 1000L;
        }
        value = data.getLive_time();
        if (value > 0) {
            liveStartMillis = nowTime - value * 1000L;
        }
        value = data.getStream_time();
        if (value > 0) {
            streamStartMillis = nowTime - value * 1000L;
        }
        // For each half, the parsed wall-clock start stays only when no positive total is sent; a
        // positive total overrides it in the same way as above.
        String str = data.getFirst_time();
        if (!TextUtils.isEmpty(str)) {
            firstHalfStartMillis = TimeUtils.parseDateChinese(str, "yyyy-MM-dd HH:mm:ss");
            value = data.getFirst_time_total();
            if (value > 0) {
                firstHalfStartMillis = nowTime - value * 1000L;
            }
        }
        str = data.getSecond_time();
        if (!TextUtils.isEmpty(str)) {
            secondHalfStartMillis = TimeUtils.parseDateChinese(str, "yyyy-MM-dd HH:mm:ss");
            value = data.getSecond_time_total();
            if (value > 0) {
                secondHalfStartMillis = nowTime - value * 1000L;
            }
        }
        str = data.getOver_time();
        if (!TextUtils.isEmpty(str)) {
            overtimeStartMillis = TimeUtils.parseDateChinese(str, "yyyy-MM-dd HH:mm:ss");
            value = data.getOver_time_total();
            if (value > 0) {
                overtimeStartMillis = nowTime - value * 1000L;
            }
        }
    }

    /**
     * 显示视频预览.
     */
    private void attachVideoView() {
        LivePusher pusher = liveRecorder;
        if (pusher != null) {
            pusher.startPreview(binding.videoView);
        }
    }

    /**
     * 开始推流.
     *
     * @param url 推流地址.
     */
    private void startPush(String url) {
        LivePusher pusher = liveRecorder;
        if (pusher != null) {
            pusher.startPush(url);
        }
    }

    /**
     * 显示等待布局, 开启预览和状态轮询.
     */
    private void onCameraStart() {
        // Once liveStopped is set, late pusher callbacks leave the screen alone. Otherwise the
        // waiting overlay with its spinner replaces the start button, the clock stops, the preview
        // is attached again and the 2-second poll starts watching for pushing.
        if (liveStopped) {
            return;
        }
        showRecorderStart();
        stopClockTimer();
        attachVideoView();
        startPollTimer();
    }

    /**
     * 显示等待布局, 开启状态轮询.
     */
    private void onCameraResume() {
        // Same as onCameraStart, except that the preview is not attached again.
        if (liveStopped) {
            return;
        }
        showRecorderStart();
        stopClockTimer();
        startPollTimer();
    }

    /**
     * The dialog and the manager popup both close before the event is removed.
     */
    private void onDeleteConfirmed(PopupWindow popup, MatchEventRecord event, DialogInterface dialog, int which) {
        dialog.dismiss();
        popup.dismiss();
        removeEvent(event);
    }

    /**
     * The network check runs after the dialog has closed, so without a network the match stays
     * unchanged and must be ended again. Otherwise the local status becomes -1, the buttons lock,
     * type 3007 is recorded and the close-live dialog follows at once.
     */
    private void onMatchOverConfirmed(MatchDetailItem data, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (isNetworkDown()) {
            ToastUtils.showToastResource(R.string.match_recorder_network_error_hint);
            return;
        }
        data.setMatch_status(-1);
        updateMatchButtons(data);
        recordEvent(3007, null);
        confirmCloseLive(data);
    }

    /**
     * Without a network the phase does not change.
     */
    private void onStatusSwitchConfirmed(MatchDetailItem data, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (isNetworkDown()) {
            ToastUtils.showToastResource(R.string.match_recorder_network_error_hint);
            return;
        }
        switchMatchStatus(data);
    }

    /**
     * 删除事件.
     */
    private void removeEvent(MatchEventRecord event) {
        // Removal is local first: the event leaves the list, a deleted goal lowers its team's
        // score with a floor of 0, and the recent strip is refreshed. The server is called only
        // when the event already has an id from addEventRemote; when it has none, no delete
        // request is sent.
        if (isNetworkDown()) {
            ToastUtils.showToastResource(R.string.match_recorder_network_error_hint);
            return;
        }
        MatchDetailItem data = this.matchItem;
        if (data == null) {
            return;
        }
        List<MatchEventRecord> recordEvents = this.events;
        if (recordEvents != null) {
            recordEvents.remove(event);
        }

        switch (event.happenType) {
            case 1001:
                data.setHome_score(Math.max(data.getHome_score() - 1, 0));
                break;
            case 2001:
                data.setAway_score(Math.max(data.getAway_score() - 1, 0));
                break;
            default:
                break;
        }
        refreshScore(data);
        // 更新最新事件.
        refreshRecentEvent();

        String id = event.id;
        if (!TextUtils.isEmpty(id)) {
            deleteEventRemote(id);
        }
    }

    /**
     * 获取直播开始时间.
     */
    private long getLiveStartMillis() {
        return liveStartMillis;
    }

    /**
     * 开启秒表计时器.
     */
    private void startClockTimer() {
        // The clock ticks once a second for at most 24 hours (86,400,000 ms), and onFinish does
        // nothing.
        if (clockTimer == null) {
            clockTimer = new CountDownTimer(86400000L, 1000L) {

                @Override
                public void onTick(long l) {
                    onTimerTick();
                }

                @Override
                public void onFinish() {

                }
            };
        }
        clockTimer.start();
    }

    /**
     * 停止秒表计时器.
     */
    private void stopClockTimer() {
        CountDownTimer timer = clockTimer;
        if (timer != null) {
            // The field is cleared so that the next startClockTimer builds a new timer.
            timer.cancel();
            clockTimer = null;
        }
    }

    /**
     * 开启轮询计时器.
     */
    private void startPollTimer() {
        CountDownTimer timer = pollTimer;
        if (timer == null) {
            // Polls every 2 seconds, for up to 24 hours, by calling checkLiveStatus.
            timer = new CountDownTimer(86400000L, 2000L) {
                @Override
                public void onTick(long l) {
                    checkLiveStatus();
                }

                @Override
                public void onFinish() {

                }
            };
            pollTimer = timer;
        }
        // A second start on a running timer would add a second chain of ticks.
        timer.cancel();
        timer.start();
    }

    /**
     * 停止轮询计时器.
     */
    private void stopPollTimer() {
        CountDownTimer timer = pollTimer;
        if (timer != null) {
            timer.cancel();
            pollTimer = null;
        }
    }

    /**
     * 秒表计时器回调.
     */
    private void onTimerTick() {
        // Each tick redraws the times. Every fifth tick, about every 5 seconds, uploads a type
        // 4001 event, which recordEvent sends without adding it to the events list. The counter is
        // not reset when the clock stops, so the first upload after a restart can come sooner.
        refreshClock(true);
        tickCount++;
        if (tickCount == 5) {
            recordEvent(4001, null);
            tickCount = 0;
        }
    }

    /**
     * 刷新时间和动画.
     */
    private void refreshClock(boolean tick) {
        // A null match time, as with no match or an unlisted status, leaves the previous text. The
        // live time is drawn from liveStartMillis and reads 0 while that stamp is unset.
        long nowTime = TimeUtils.getCorrectedTimeMillis();
        String status = formatMatchTime(nowTime);
        if (!TextUtils.isEmpty(status)) {
            binding.tvTime.setText(status);
        }
        long liveSeconds = elapsedSeconds(nowTime, getLiveStartMillis());
        binding.tvRecordTime.setText(TimeUtils.formatHms(liveSeconds));
        // 更新时间和动画.
        int newIcon = R.drawable.recorder_timer_tick_hide;
        // With tick true the icon alternates between show and hide on each call, so it blinks once
        // a second; with tick false it is forced to hide.
        if (tick && tickDrawableRes == R.drawable.recorder_timer_tick_hide) {
            newIcon = R.drawable.recorder_timer_tick_show;
        }
        binding.tvTimerTick.setCompoundDrawablesWithIntrinsicBounds(0, 0, newIcon, 0);
        tickDrawableRes = newIcon;

        // The watermark is refreshed only on real ticks, so the one-off redraw from showIdleLayout
        // does not push one.
        if (tick && !TextUtils.isEmpty(status)) {
            updateWatermark(status);
        }
    }

    /**
     * 格式化比赛时间.
     * @param nowMillis 现在时间.
     */
    private String formatMatchTime(long nowMillis) {
        // Running phases (1, 3, 4) show the minutes and seconds since their stamp, and the other
        // listed statuses show a fixed label; with no match or an unlisted status the result is
        // null. Example: a first-half stamp of 600,000 ms and now at 1,325,000 ms pass 725 s to
        // formatMinSec.
        MatchListItem data = this.matchItem;
        if (data == null) {
            return null;
        }
        String status = null;
        int seconds;
        switch (data.getMatch_status()) {
            case -1:
                status = ScreenUtils.getAppResources().getString(R.string.match_status_over);
                break;
            case 0:
                status = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_not_start);
                break;
            case 1:
                // 上半场
                seconds = elapsedSeconds(nowMillis, firstHalfStartMillis);
                status = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_first_half_str, TimeUtils.formatMinSec(seconds));
                break;
            case 2:
                status = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_half);
                break;
            case 3:
                // 下半场.
                seconds = elapsedSeconds(nowMillis, secondHalfStartMillis);
                status = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_second_half_str, TimeUtils.formatMinSec(seconds));
                break;
            case 4:
                // 加时.
                seconds = elapsedSeconds(nowMillis, overtimeStartMillis);
                status = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_over_str, TimeUtils.formatMinSec(seconds));
                break;
            case 5:
                status = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_penalty_kick);
                break;
            default:
                break;
        }
        return status;
    }

    /**
     * 筛选出最后一个进球或精彩事件.
     */
    private MatchEventRecord getLastRecentEvent() {
        // Scans backwards, so the newest qualifying event wins and any phase events after it are
        // skipped.
        List<MatchEventRecord> eventRecords = events;
        if (eventRecords == null || eventRecords.isEmpty()) {
            return null;
        }
        for (int i = eventRecords.size() - 1; i >= 0; i--) {
            MatchEventRecord event = eventRecords.get(i);
            switch (event.happenType) {
                case 1001:
                case 1002:
                case 2001:
                case 2002:
                    return event;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * 计算秒数.
     * @param nowMillis 当前时间戳.
     * @param startMillis 开始时间戳.
     */
    private int elapsedSeconds(long nowMillis, long startMillis) {
        // An unset stamp (0 or less) gives 0, and a stamp later than now is clamped to 0. Example:
        // a start of 10,000 ms and now at 75,500 ms give 65 s, with the remainder dropped.
        if (startMillis <= 0) {
            return 0;
        }
        long seconds = (nowMillis - startMillis) / 1000;
        return Math.max((int) seconds, 0);
    }

    /**
     * 推流事件监听.
     */
    private void handleCameraState(int state) {
        // Callbacks that arrive while the activity finishes are ignored. Status 1 starts waiting
        // with a fresh preview, 3 stamps the stream start only the first time, and 4 waits again
        // without attaching the preview; other ids are ignored.
        if (ActivityUtils.isActivityFinishing(this)) {
            return;
        }
        switch (state) {
            case 1:
                onCameraStart();
                break;
            case 3:
                // 视频流接通开始时间.
                if (streamStartMillis <= 0) {
                    streamStartMillis = TimeUtils.getCorrectedTimeMillis();
                }
                break;
            case 4:
                onCameraResume();
                break;
            default:
                break;
        }
    }

    /**
     * 显示等待布局.
     */
    private void showRecorderStart() {
        // Opposite of resetStartLayout: the overlay shows a spinner and a hint instead of the
        // start button.
        binding.layoutRecorderStart.setVisibility(View.VISIBLE);
        binding.btnStartRecord.setVisibility(View.GONE);
        binding.progressLoading.setVisibility(View.VISIBLE);
        binding.tvRecorderHint.setVisibility(View.VISIBLE);
    }

    /**
     * 网络已经断开.
     */
    private boolean isNetworkDown() {
        return !NetworkUtils.isConnected();
    }

    /**
     * 直播结束.
     */
    private void showLiveOver() {
        // Hides both other views and binds the live-over view to the current match and events
        // list; events may still be null here.
        ViewUtils.setViewVisibility(binding.viewTeamShirtSelect, View.GONE);
        ViewUtils.setViewVisibility(binding.layoutRecorder, View.GONE);
        ViewUtils.setViewVisibility(binding.viewMatchLiveOver, View.VISIBLE);
        binding.viewMatchLiveOver.bindData(matchItem, events);
    }

    /**
     * 隐藏等待布局.
     */
    private void resetStartLayout() {
        binding.layoutRecorderStart.setVisibility(View.GONE);
        binding.btnStartRecord.setVisibility(View.VISIBLE);
        binding.progressLoading.setVisibility(View.GONE);
        binding.tvRecorderHint.setVisibility(View.GONE);
    }

    /**
     * 网络繁忙.
     */
    private void showNetworkBusy(int id) {
        // Only warnings that the pusher counts as network-busy matter, and the toast shows at most
        // once per 3 minutes (180,000 ms). The first such warning always shows, because
        // lastBusyToastTime starts at 0.
        LivePusher pusher = liveRecorder;
        if (pusher != null && pusher.isNetworkBusyWarning(id)) {
            long nowMillis = TimeUtils.getCorrectedTimeMillis();
            long lastMillis = lastBusyToastTime;
            if (lastMillis == 0 || nowMillis - lastMillis > 3 * 60 * 1000L) {
                lastBusyToastTime = nowMillis;
                ToastUtils.showToastResource(R.string.match_recorder_network_busy_hint);
            }
        }
    }

    /**
     * Runs every 2 seconds while waiting, and after a stop the poll ends itself. With a network, a
     * pushing pusher ends the poll and reloads the match, which recalibrates and restarts the
     * clock; a pusher that is not pushing gets the push URL again. Without a network the tick does
     * nothing and the next tick tries again.
     */
    private void checkLiveStatus() {
        if (liveStopped) {
            stopPollTimer();
            return;
        }
        if (NetworkUtils.isConnected()) {
            LivePusher pusher = liveRecorder;
            if (pusher != null && pusher.isPushing()) {
                stopPollTimer();
                loadMatchWithRetry();
            } else {
                retryPush();
            }
        }
    }

    /**
     * Needs a loaded match and a non-empty push URL; otherwise the retry waits for the next poll
     * tick.
     */
    private void retryPush() {
        MatchDetailItem data = matchItem;
        if (data == null) {
            return;
        }
        String url = data.getPush_url();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        startPush(url);
    }

    /**
     * 加载比赛详情, 失败后3秒重试.
     */
    private void loadMatchWithRetry() {
        // On failure, all pending handler work is cleared before the next try is posted, so only
        // one retry is queued at a time. Retries continue every 3 seconds until one succeeds or
        // onDestroy clears the handler.
        fetchMatch(matchId, new MatchLoadCallback() {
            @Override
            public void onFailure() {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(() -> loadMatchWithRetry(), 3000L);
            }

            @Override
            public void onSuccess(MatchDetailItem item) {
                // A success that arrives after a stop changes nothing, so the clock does not
                // restart behind a stopped stream.
                if (liveStopped) {
                    return;
                }
                resetStartLayout();
                restoreTimers(item);
                startClockTimer();
            }
        });
    }

    /**
     * 事件清单.
     */
    private void applyEventList(List<MatchEventItem> items) {
        // Turns the server list into MatchEventRecord objects and appends each of them, phase
        // events included, to events. The loop keeps the live times at which the first half,
        // second half and overtime began, so goals and highlights get times relative to their own
        // segment. The list must be in time order, because an event listed before its segment's
        // start event is measured from 0.
        MatchListItem data = matchItem;
        if (data == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            return;
        }
        // Example: a 3002 event at live time 300 followed by a home goal at live time 1,500 in
        // status 1 places the goal 1,200 s into the first half.
        int firstTime = 0, secondTime = 0, overtime = 0;
        int type;
        for (MatchEventItem item : items) {
            MatchEventRecord event = new MatchEventRecord(item);
            type = item.getHappen_type();
            switch (type) {
                case 1001:
                    buildEventText(event, firstTime, secondTime, overtime, data.getHome_name(), ScreenUtils.getAppResources().getString(R.string.match_event_desc_goal_record));
                    break;
                case 1002:
                    buildEventText(event, firstTime, secondTime, overtime, data.getHome_name(), ScreenUtils.getAppResources().getString(R.string.match_event_desc_wonderful_record));
                    break;
                case 2001:
                    buildEventText(event, firstTime, secondTime, overtime, data.getAway_name(), ScreenUtils.getAppResources().getString(R.string.match_event_desc_goal_record));
                    break;
                case 2002:
                    buildEventText(event, firstTime, secondTime, overtime, data.getAway_name(), ScreenUtils.getAppResources().getString(R.string.match_event_desc_wonderful_record));
                    break;
                case 3002:
                    // 上半场开始时的直播时长.
                    firstTime = item.getLive_time();
                    break;
                case 3004:
                    // 下半场开始时的直播时长.
                    secondTime = item.getLive_time();
                    break;
                case 3005:
                    // 加时开始时的直播时长.
                    overtime = item.getLive_time();
                    break;
                default:
                    break;
            }
            addEventToList(event);
        }
        refreshRecentEvent();

        // When the live has already ended (live status 2), the live-over view is bound again so
        // that it shows the events just loaded.
        if (data.getLive_status() == 2) {
            binding.viewMatchLiveOver.bindData(matchItem, events);
        }
    }

    /**
     * 增加事件.
     */
    private void addEventToList(MatchEventRecord item) {
        // The list is created lazily, so events stays null until the first event is recorded or
        // loaded, and its readers check for null.
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(item);
    }

    /**
     * 创建事件详情文本.
     * @param event 比赛事件.
     */
    private void buildEventText(MatchEventRecord event, int firstStart,
                                int secondStart, int overTimeStart, String team, String text) {
        // Half-time (2) and any unlisted status leave the time text empty, which puts two spaces
        // between team and description in the label. Running phases get an apostrophe after the
        // formatMinSec text.
        String timeStr = "";
        String liveTime;
        switch (event.matchStatus) {
            case 1:
                // 上半场.
                liveTime = TimeUtils.formatMinSec(event.liveTime - firstStart) + "'";
                timeStr = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_first_half_str, liveTime);
                break;
            case 3:
                // 下半场.
                liveTime = TimeUtils.formatMinSec(event.liveTime - secondStart) + "'";
                timeStr = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_second_half_str, liveTime);
                break;
            case 4:
                // 加时.
                liveTime = TimeUtils.formatMinSec(event.liveTime - overTimeStart) + "'";
                timeStr = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_over_str, liveTime);
                break;
            case 5:
                // 点球.
                timeStr = ScreenUtils.getAppResources().getString(R.string.match_recorder_time_penalty_kick);
                break;
            default:
                break;
        }
        event.detail = timeStr;
        event.label = team + " " + event.detail + " " + text;
    }

    /**
     * 创建本地的事件.
     * @param eventType 事件类型.
     * @param teamName 队名.
     * @param suffixText 后缀.
     * @param nowMillis 当前毫秒数.
     * @param status 比赛状态
     */
    private void addLocalEvent(int eventType, String teamName, String suffixText, long nowMillis, int status) {
        // Builds a goal or highlight from the current clock text and stores its live time and
        // match status, the same fields buildEventText uses when the list is loaded from the
        // server. recordEvent then appends it to the list and uploads it, and a successful upload
        // fills in its id.
        MatchEventRecord event = new MatchEventRecord(eventType);
        String timeStr = formatMatchTime(nowMillis);
        event.detail = timeStr + "'";
        event.label = teamName + " " + event.detail + " " + suffixText;
        event.liveTime = elapsedSeconds(nowMillis, getLiveStartMillis());
        event.matchStatus = status;
        recordEvent(eventType, event);
        refreshRecentEvent();
        ToastUtils.showToastResource(R.string.match_recorder_event_add_success);
    }

    /**
     * 修改事件类型.
     * @param event 事件.
     * @param oldType 修改前的事件类型.
     */
    private void changeEventType(MatchEventRecord event, int oldType) {
        // Undoes the old type's score and applies the new one: changing a home goal (1001) to an
        // away goal (2001) with a score of 2:1 gives 1:2, and removing a goal never takes a score
        // below 0. Changes to or from a highlight touch only one side.
        if (isNetworkDown()) {
            ToastUtils.showToastResource(R.string.match_recorder_network_error_hint);
            return;
        }
        MatchDetailItem data = matchItem;
        if (data == null) {
            return;
        }
        int newType = event.happenType;
        // An unchanged type returns early, so no score changes and no server call is made.
        if (newType == oldType) {
            return;
        }
        switch (oldType) {
            case 1001:
                data.setHome_score(Math.max(data.getHome_score() - 1, 0));
                break;
            case 2001:
                data.setAway_score(Math.max(data.getAway_score() - 1, 0));
                break;
            default:
                break;
        }

        // The label is rebuilt from the new team and description, and the existing time text in
        // event.detail is kept.
        switch (newType) {
            case 1001:
                event.label = data.getHome_name() + " " + event.detail + " " + ScreenUtils.getAppResources().getString(R.string.match_event_desc_goal_record);
                data.setHome_score(data.getHome_score() + 1);
                break;
            case 1002:
                event.label = data.getHome_name() + " " + event.detail + " " + ScreenUtils.getAppResources().getString(R.string.match_event_desc_wonderful_record);

                break;
            case 2001:
                event.label = data.getAway_name() + " " + event.detail + " " + ScreenUtils.getAppResources().getString(R.string.match_event_desc_goal_record);
                data.setAway_score(data.getAway_score() + 1);

                break;
            case 2002:
                event.label = data.getAway_name() + " " + event.detail + " " + ScreenUtils.getAppResources().getString(R.string.match_event_desc_wonderful_record);

                break;
            default:
                break;
        }
        refreshScore(data);
        // 更新最新事件.
        refreshRecentEvent();

        // As with deletion, only an event that already has a server id is updated on the server.
        String id = event.id;
        if (!TextUtils.isEmpty(id)) {
            updateEventRemote(id, newType);
        }
    }

    private void onBackClick(View view) {
        ActivityUtils.finishActivity(this);
    }

    /**
     * The stream and the clock stop in both branches. For a finished match the live is marked
     * ended (2), type 3008 is recorded after the stream has stopped, the change is posted on the
     * event bus and the summary replaces the recorder; for an unfinished match the screen just
     * closes.
     */
    private void onLiveCloseConfirmed(boolean over, MatchDetailItem item, DialogInterface dialog, int which) {
        dialog.dismiss();
        stopLive();
        stopClockTimer();
        if (over) {
            item.setLive_status(2);
            recordEvent(3008, null);
            // 更改直播状态.
            EventBusFacade.post(new EventMessage(4098, item.getId(), item));
            showLiveOver();
        } else {
            ActivityUtils.finishActivity(getActivity());
        }
    }

    /**
     * 停止直播.
     */
    private void stopLive() {
        // liveStopped is set before the pusher calls, so any camera callback or poll tick that
        // follows is ignored. Passing 0 to showKbps hides the bitrate label.
        liveStopped = true;
        LivePusher pusher = liveRecorder;
        if (pusher != null) {
            pusher.stopPreview();
            pusher.stopPush();
        }
        showKbps(0);
    }

    /**
     * 刷新Kbps信息.
     *
     * @param kbps 网络流量.
     */
    private void showKbps(int kbps) {
        // The value is divided by 8 for the label: 1,600 shows as 200KB/S. Integer division shows
        // values under 8 as 0, and a value of 0 or less hides the label.
        if (kbps > 0) {
            int kps = kbps / 8;
            String str = kps + "KB/S";
            binding.tvLiveKbs.setVisibility(View.VISIBLE);
            binding.tvLiveKbs.setText(str);
        } else {
            binding.tvLiveKbs.setVisibility(View.GONE);
        }
    }

    /**
     * 加载比赛事件.
     */
    private void loadEvents(String matchId) {
        // On failure the network error toast shows and events stays as it was; the load is not
        // retried.
        MatchEventApi.getEventsItems(getClassName(), matchId, new FormRequest<MatchEventListEntity>() {
            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull MatchEventListEntity entity) {
                applyEventList(entity.getData());
            }

            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
                ToastUtils.showToastResource(R.string.match_recorder_network_error_hint);
            }
        });
    }

    /**
     * 显示比赛详情.
     *
     * @param data 比赛详情实体.
     */
    private void applyMatch(MatchDetailItem data) {
        // Fills in the names, score and swatches, then branches on live status. Status 0 shows the
        // shirt setup bound to this match; 2 posts the state on the event bus and shows the
        // summary; any other value fetches weather when it is missing and shows the recorder with
        // recalibrated times. Events are loaded for every status except 0.
        if (ActivityUtils.isActivityFinishing(this)) {
            return;
        }
        binding.tvHomeName.setText(data.getHome_name());
        binding.tvAwayName.setText(data.getAway_name());

        refreshScore(data);

        showTeamColour(true, data.getHome_colour());
        showTeamColour(false, data.getAway_colour());
        int status = data.getLive_status();
        if (status == 0) {
            // 队服配置.
            ViewUtils.setViewVisibility(binding.viewTeamShirtSelect, View.VISIBLE);
            ViewUtils.setViewVisibility(binding.layoutRecorder, View.GONE);
            binding.viewTeamShirtSelect.bindMatch(data);
        } else {
            if (status == 2) {
                // 通知直播状态变化.
                EventBusFacade.post(new EventMessage(4098, data.getId(), data));
                showLiveOver();
            } else {
                loadLocationIfMissing(data);
                showIdleLayout(true);
            }
            loadEvents(data.getId());
        }
    }

    /**
     * 上传天气.
     * @param matchId 比赛ID.
     * @param weather 天气.
     */
    private void uploadWeather(String matchId, String weather) {
        // The weather upload ignores its result either way.
        MatchEventApi.editEventsWeather(getClassName(), matchId, weather, new FormRequest<BaseEntity>() {
            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {

            }

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull BaseEntity entity) {

            }
        });
    }

    /**
     * 按经纬度获取天气并上传.
     * @param matchId 比赛Id.
     * @param longitude 经度.
     * @param latitude 纬度.
     */
    private void fetchWeather(String matchId, double longitude, double latitude) {
        // The location goes in one "longitude,latitude" string: 120.5 and 30.25 give
        // "120.5,30.25". Only a successful lookup is uploaded, and errors are dropped.
        WeatherHelper.fetchWeatherNow(this, longitude + "," + latitude, new WeatherHelper.WeatherCallback() {
            @Override
            public void onWeatherSuccess(String weather) {
                uploadWeather(matchId, weather);
            }

            @Override
            public void onWeatherError() {

            }
        });
    }

    /**
     * 本地录制事件.
     * @param happenType 事件类型.
     * @param event 事件实体.
     */
    private void recordEvent(int happenType, MatchEventRecord event) {
        // Every recorded event goes through here, including the timed type 4001. Other types are
        // added to the local list, and a missing record is created with its live time; 4001 is
        // only uploaded and passes a null event. All three elapsed times are computed at call time
        // and travel with the upload.
        MatchListItem item = matchItem;
        if (item == null) {
            return;
        }

        long nowTime = TimeUtils.getCorrectedTimeMillis();
        if (happenType != 4001) {
            if (event == null) {
                event = new MatchEventRecord(happenType);
                int liveTime = elapsedSeconds(nowTime, getLiveStartMillis());
                event.liveTime = liveTime;
            }
            addEventToList(event);
        }
        // An unset stamp gives 0 for its time instead of a huge value.
        int matchTime = elapsedSeconds(nowTime, matchStartMillis);
        int liveTime = elapsedSeconds(nowTime, getLiveStartMillis());
        int streamTime = elapsedSeconds(nowTime, streamStartMillis);
        addEventRemote(item.getId(), happenType, matchTime, liveTime, streamTime, event);
    }

    /**
     * Called when the shirt setup confirms a start; without a network the setup screen stays.
     * Otherwise the colours are stored locally, shown and uploaded, missing weather is fetched,
     * and the recorder layout with recalibrated times replaces the setup.
     */
    private void applyTeamColours(String homeColour, String awayColour) {
        if (isNetworkDown()) {
            ToastUtils.showToastResource(R.string.match_recorder_network_error_hint);
            return;
        }
        MatchDetailItem data = matchItem;
        if (data == null) {
            return;
        }
        data.setHome_colour(homeColour);
        data.setAway_colour(awayColour);
        showTeamColour(true, homeColour);
        showTeamColour(false, awayColour);
        uploadTeamColours(data.getId(), homeColour, awayColour);
        loadLocationIfMissing(data);
        showIdleLayout(true);
    }

    /**
     * 加载比赛详情.
     *
     * @param matchId  比赛Id.
     * @param callback 加载回调.
     */
    private void fetchMatch(String matchId, MatchLoadCallback callback) {
        // On success, a non-null match replaces matchItem before the callback runs, so the new
        // data is in place even when the callback ignores it. A response without data counts as a
        // failure and leaves matchItem alone, and a null callback is allowed.
        MatchEventApi.getEvents(getClassName(), matchId, new FormRequest<MatchDetailEntity>() {
            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull MatchDetailEntity entity) {
                MatchDetailItem details = entity.getData();
                if (details != null) {
                    matchItem = details;
                    if (callback != null) {
                        callback.onSuccess(details);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
    }

    /**
     * 上传队服.
     * @param matchId 比赛Id.
     * @param homeColour 主队颜色.
     * @param awayColour 客队颜色.
     */
    private void uploadTeamColours(String matchId, String homeColour, String awayColour) {
        // Both colours are sent together, and the result is ignored.
        MatchEventApi.editEvents(getClassName(), matchId, homeColour, awayColour, new FormRequest<BaseEntity>() {
            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {

            }

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull BaseEntity entity) {

            }
        });
    }

    /**
     * 比赛详情加载回调.
     */
    public interface MatchLoadCallback {
        /**
         * fetchMatch calls onFailure for request errors and for responses without data; onSuccess
         * receives the match already stored in matchItem.
         */
        void onFailure();

        void onSuccess(MatchDetailItem data);
    }

    /**
     * 缺少天气时按比赛位置或定位获取天气.
     * @param data 比赛实体.
     */
    private void loadLocationIfMissing(MatchDetailItem data) {
        // A match that already has weather is skipped. A longitude or latitude of exactly 0 counts
        // as unknown, and the position then comes from an IP lookup; otherwise the match's own
        // coordinates are used.
        if (!TextUtils.isEmpty(data.getWeather())) {
            return;
        }
        String id = data.getId();
        double longitude = data.getLongitude();
        double latitude = data.getLatitude();
        if (longitude == 0 || latitude == 0) {
            LocationService.fetchIpLocation(getClassName(), location -> onLocationResolved(id, location));
        } else {
            fetchWeather(id, longitude, latitude);
        }
    }

    /**
     * A null location, or one with a zero coordinate, gets no weather.
     */
    private void onLocationResolved(String matchId, CityLocation location) {
        if (location != null && location.longitude != 0 && location.latitude != 0) {
            fetchWeather(matchId, location.longitude, location.latitude);
        }
    }

    /**
     * 上传事件.
     * @param event 事件.
     */
    private void addEventRemote(String matchId, int eventType, int matchTime, int liveTime, int streamTime, MatchEventRecord event) {
        // The times passed in were computed when the event happened, and the retry reuses them, so
        // a late upload still reports the original moment. On success the server id is written
        // into the local record, so later edits and deletes can reach the server; upload-only
        // events pass null and keep nothing.
        MatchEventApi.addEventsItem("tag_add_event", matchId, eventType, matchTime, liveTime, streamTime, new FormRequest<MatchEventResultEntity>() {
            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull MatchEventResultEntity result) {
                MatchEventResultEntity.MatchEventData entity = result.getData();
                if (entity == null) {
                    return;
                }
                if (event != null) {
                    event.id = entity.getId();
                }
            }

            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {
                // The upload is tried again after 3 s, so the event and its later edits reach the
                // server. Posted on the view, so nothing is retried once the screen is gone.
                binding.getRoot().postDelayed(() -> addEventRemote(matchId, eventType, matchTime, liveTime, streamTime, event), 3000L);
            }
        });
    }

    /**
     * 删除事件.
     * @param eventId 事件ID.
     */
    private void deleteEventRemote(String eventId) {
        // The result is ignored, and a failed delete is not retried.
        MatchEventApi.setEventsItemEnded(getClassName(), eventId, new FormRequest<BaseEntity>() {
            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {

            }

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull BaseEntity entity) {

            }
        });
    }

    /**
     * 更新事件.
     * @param eventId 事件Id.
     * @param eventType 事件类型.
     */
    private void updateEventRemote(String eventId, int eventType) {
        // The result is ignored, and a failed type change is not retried.
        MatchEventApi.setEventsItemType(getClassName(), eventId, eventType, new FormRequest<BaseEntity>() {
            @Override
            public void onFailure(@NonNull RequestCall call, @NonNull IOException e) {

            }

            @Override
            public void onSuccess(@NonNull RequestCall call, @NonNull BaseEntity entity) {

            }
        });
    }

    /**
     * 更新水印.
     * @param status 比赛时间文本.
     */
    private void updateWatermark(String status) {
        // Rebinds the watermark view with the match and the clock text on each tick. The capture
        // and push are posted to the view, so the bitmap is taken after the current main-thread
        // work rather than straight after bindData.
        MatchDetailItem item = matchItem;
        if (item == null) {
            return;
        }

        MatchWatermarkView watermarkView = binding.viewWatermark;
        watermarkView.bindData(item, status);
        watermarkView.post(() -> pushWatermark(watermarkView));
    }

    /**
     * 推送水印.
     * @param watermarkView 水印View.
     */
    private void pushWatermark(MatchWatermarkView watermarkView) {
        // A null bitmap skips this tick; otherwise the bitmap goes to the pusher together with the
        // screen width.
        Bitmap bitmap = watermarkView.getBitmap();
        if (bitmap == null) {
            return;
        }
        int screenWidth = WindowUtils.getScreenSize(AppUtils.getContext()).x;
        LivePusher liveRecorder = this.liveRecorder;
        if (liveRecorder != null) {
            liveRecorder.setWatermark(bitmap, screenWidth);
        }
    }

}
