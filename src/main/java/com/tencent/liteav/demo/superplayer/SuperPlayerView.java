/*
 * Plays video in a view: a MediaPlayer renders into a Surface made from a TextureView, and an
 * overlaid control layer drives pause, seek and mode switching. play starts directly from a URL,
 * while playV2 first asks an HTTP service for the file's play URL and then takes the same
 * startPlay path. startPlay, onPrepared, pausePlayer, resumePlayer and stopPlayer keep
 * mediaPlayer, prepared and playerState in step, and a repeating one-second task refreshes
 * progress while playing. playSerial ties late network replies to the request that made them, and
 * the host's onPause and onResume calls carry a lifecycle pause across preparation.
 */
package com.tencent.liteav.demo.superplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 视频播放器: 窗口/全屏两种模式, 播放地址或点播文件 id. 画面由 MediaPlayer 渲染到 TextureView,
 * 上方有返回和分享按钮, 下方有播放/暂停, 进度条, 时间和全屏按钮.
 */
public class SuperPlayerView extends FrameLayout {

    /**
     * 点播文件 id 换取播放地址的服务地址: GET {playInfoHost}/getplayinfo/v4/{appId}/{fileId}?psign=
     */
    public static String playInfoHost = "https://playvideo.qcloud.com";

    /**
     * Shared by all instances and created lazily under the class lock in getHttpClient.
     */
    private static OkHttpClient httpClient;

    /**
     * Network replies are posted here so their results change views and fields on the main thread;
     * progressTask also runs here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextureView textureView;
    private final View controlLayer;
    private final TextView playButton;
    private final TextView fullScreenButton;
    private final TextView timeView;
    private final SeekBar seekBar;

    /**
     * Non-null from startPlay until stopPlayer and replaced on each new start, so onPrepared
     * compares against it to ignore an older player.
     */
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.IDLE;
    private String currentUrl;
    /**
     * True only from onPrepared until the next stopPlayer; seeking, pausing, resuming and progress
     * reads do nothing before it is set.
     */
    private boolean prepared;
    /**
     * Set by onPause and cleared by onResume; if preparation finishes while it is set, onPrepared
     * leaves the video paused instead of starting it.
     */
    private boolean pausedByLifecycle;
    /**
     * Layout height saved on entering full screen and put back on leaving it; switching to the
     * current mode returns early, so the value is always saved before it is restored.
     */
    private int windowHeight;
    /**
     * 每次 play/playV2 加一, 过期的文件 id 查询结果被丢弃.
     */
    private int playSerial;

    /**
     * Reschedules itself every second only while playing. pausePlayer and stopPlayer remove it,
     * and resumePlayer removes it before posting, so at most one chain runs at a time.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture st, int width, int height) {
                // The surface may appear before or after a player exists, so it is attached here
                // when a player is already present, and in startPlay otherwise.
                surface = new Surface(st);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture st, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture st) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself; the
                // Surface wrapper was released just above.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture st) {
            }
        });

        FrameLayout controls = new FrameLayout(context);
        controlLayer = controls;
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int padding = dp(10);

        TextView backButton = createButton(context, R.string.superplayer_back);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setOnClickListener(this::onBackClick);
        controls.addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        TextView shareButton = createButton(context, R.string.superplayer_share);
        shareButton.setPadding(padding, padding, padding, padding);
        shareButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClickShareBtn(v, playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        });
        controls.addView(shareButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(padding, 0, padding, 0);
        bottomBar.setBackgroundColor(0x66000000);
        controls.addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));

        playButton = createButton(context, R.string.superplayer_play);
        playButton.setOnClickListener(v -> togglePlay());
        bottomBar.addView(playButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek: updateProgress also calls setProgress, but the fromUser
                // check ignores it. Progress is in milliseconds, because the bar's max is the
                // duration.
                if (fromUser && prepared && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                    updateProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Zero width with weight 1 lets the seek bar take all the width the buttons and time text
        // leave over.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setTextSize(12);
        timeView.setText(formatTime(0) + "/" + formatTime(0));
        bottomBar.addView(timeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        fullScreenButton = createButton(context, R.string.superplayer_full_screen);
        fullScreenButton.setPadding(padding, 0, 0, 0);
        fullScreenButton.setOnClickListener(v -> switchPlayMode(playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN
                ? SuperPlayerDef.PlayerMode.WINDOW : SuperPlayerDef.PlayerMode.FULLSCREEN));
        bottomBar.addView(fullScreenButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 点击画面显示/隐藏控制栏.
        textureView.setOnClickListener(v -> controlLayer.setVisibility(controlLayer.getVisibility() == VISIBLE ? GONE : VISIBLE));
        // A tap on the control layer's empty area hides it, while its buttons handle their own
        // taps; once the layer is gone, taps reach the texture view, which shows it again.
        controls.setOnClickListener(v -> controlLayer.setVisibility(GONE));
    }

    private TextView createButton(Context context, int textRes) {
        TextView button = new TextView(context);
        button.setText(textRes);
        button.setTextColor(Color.WHITE);
        button.setTextSize(14);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(int value) {
        // Example: at a density of 2.0, dp(10) gives 20 pixels, rounded to the nearest whole
        // pixel.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    /**
     * 当前播放的地址, 未播放为null.
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * 切换窗口/全屏: 全屏时横屏并占满父布局, 回到窗口时恢复竖屏和原高度.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        // FLOAT is not handled here, and a request for the current mode does nothing.
        if (mode == null || mode == playerMode || mode == SuperPlayerDef.PlayerMode.FLOAT) {
            return;
        }
        Activity activity = findActivity();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            if (params != null) {
                windowHeight = params.height;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(params);
            }
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            playerMode = mode;
            fullScreenButton.setText(R.string.superplayer_exit_full_screen);
            if (callback != null) {
                callback.onStartFullScreenPlay();
            }
        } else {
            if (params != null) {
                params.height = windowHeight;
                setLayoutParams(params);
            }
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            playerMode = mode;
            fullScreenButton.setText(R.string.superplayer_full_screen);
            if (callback != null) {
                callback.onStopFullScreenPlay();
            }
        }
    }

    private void onBackClick(View view) {
        if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else if (callback != null) {
            callback.onClickSmallReturnBtn();
        }
    }

    private Activity findActivity() {
        Context context = getContext();
        // Walks down wrapped contexts until it reaches an Activity; if there is none, the result
        // is null and the orientation is left alone.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 播放地址 (http/https/hls/rtmp 或本地文件).
     */
    public void play(String url) {
        // Bumping the serial makes any pending playV2 reply stale, so it cannot replace this URL
        // later.
        playSerial++;
        startPlay(url);
    }

    /**
     * 播放点播文件: 先按 appId 和 fileId 查询播放地址, 再播放.
     */
    public void playV2(int appId, String fileId, String psign) {
        // The serial is taken before the request, and a reply is applied only if no later play,
        // playV2, resetPlayer or release has bumped it since.
        final int serial = ++playSerial;
        // The current video stops at once instead of playing on until the lookup returns.
        stopPlayer();
        if (TextUtils.isEmpty(fileId)) {
            notifyToast(R.string.superplayer_video_not_found);
            return;
        }
        // playInfoHost is public and writable, so a value HttpUrl cannot parse is reported as a
        // play failure instead of throwing.
        HttpUrl base = HttpUrl.parse(playInfoHost);
        if (base == null) {
            notifyToast(R.string.superplayer_play_failed);
            return;
        }
        // addPathSegments splits its argument on the slash, while fileId goes in as one encoded
        // segment; a null psign is sent as an empty value.
        HttpUrl url = base.newBuilder().addPathSegments("getplayinfo/v4")
                .addPathSegment(String.valueOf(appId)).addPathSegment(fileId)
                .addQueryParameter("psign", psign == null ? "" : psign).build();
        getHttpClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> {
                    if (serial == playSerial) {
                        notifyToast(R.string.superplayer_play_failed);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Parsing runs on the OkHttp callback thread, and only the resulting strings are
                // handed to the main thread.
                String playUrl = null;
                String coverUrl = null;
                try (ResponseBody body = response.body()) {
                    JSONObject root = new JSONObject(body != null ? body.string() : "");
                    // Only a code of 0 counts as success; a reply with no code reads as -1 and
                    // yields no media.
                    JSONObject media = root.optInt("code", -1) == 0 ? root.optJSONObject("media") : null;
                    if (media != null) {
                        JSONObject basicInfo = media.optJSONObject("basicInfo");
                        if (basicInfo != null) {
                            coverUrl = basicInfo.optString("coverUrl", null);
                        }
                        JSONObject streamingInfo = media.optJSONObject("streamingInfo");
                        JSONObject plainOutput = streamingInfo != null ? streamingInfo.optJSONObject("plainOutput") : null;
                        if (plainOutput != null) {
                            playUrl = plainOutput.optString("url", null);
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure, including an empty or malformed body, ends in the
                    // not-found message rather than an exception.
                    playUrl = null;
                }
                final String finalUrl = playUrl;
                final String finalCover = coverUrl;
                mainHandler.post(() -> {
                    // A newer request has started since this one, so this reply is dropped.
                    if (serial != playSerial) {
                        return;
                    }
                    if (TextUtils.isEmpty(finalUrl)) {
                        notifyToast(R.string.superplayer_video_not_found);
                        return;
                    }
                    // The cover is reported before playback starts, and only when the reply
                    // contained one.
                    if (callback != null && !TextUtils.isEmpty(finalCover)) {
                        callback.onCoverUrlCallback(finalCover);
                    }
                    startPlay(finalUrl);
                });
            }
        });
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    private void startPlay(String url) {
        // Every start first tears down the previous player, so at most one MediaPlayer is alive at
        // a time.
        stopPlayer();
        if (TextUtils.isEmpty(url)) {
            notifyToast(R.string.superplayer_video_not_found);
            return;
        }
        currentUrl = url;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> onPrepared(player));
        player.setOnCompletionListener(mp -> {
            playerState = SuperPlayerDef.PlayerState.END;
            playButton.setText(R.string.superplayer_play);
            updateProgress();
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        player.setOnErrorListener((mp, what, extra) -> {
            stopPlayer();
            notifyToast(R.string.superplayer_play_failed);
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> fitVideo(width, height));
        try {
            player.setDataSource(url);
            if (surface != null) {
                player.setSurface(surface);
            }
            // The state is LOADING during asynchronous preparation; onPrepared later moves it to
            // PLAYING or PAUSE.
            playerState = SuperPlayerDef.PlayerState.LOADING;
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stopPlayer();
            notifyToast(R.string.superplayer_play_failed);
        }
    }

    private void onPrepared(MediaPlayer player) {
        // A prepare from a player that stopPlayer has since replaced is ignored.
        if (player != mediaPlayer) {
            return;
        }
        prepared = true;
        // The duration becomes the seek bar's max, so progress values are milliseconds; a negative
        // duration is clamped to 0.
        seekBar.setMax(Math.max(0, player.getDuration()));
        if (callback != null) {
            callback.onPlayPrepare();
        }
        if (pausedByLifecycle) {
            playerState = SuperPlayerDef.PlayerState.PAUSE;
            playButton.setText(R.string.superplayer_play);
        } else {
            player.start();
            playerState = SuperPlayerDef.PlayerState.PLAYING;
            playButton.setText(R.string.superplayer_pause);
            mainHandler.post(progressTask);
        }
        updateProgress();
    }

    /**
     * 按视频宽高比缩放画面, 居中.
     */
    private void fitVideo(int videoWidth, int videoHeight) {
        int width = getWidth();
        int height = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        // Example: a 1080x600 view and a 1920x1080 video give scale = min(0.5625, 0.5556) =
        // 0.5556, so the texture becomes 1067x600, centered by its gravity.
        float scale = Math.min((float) width / videoWidth, (float) height / videoHeight);
        LayoutParams params = (LayoutParams) textureView.getLayoutParams();
        params.width = Math.round(videoWidth * scale);
        params.height = Math.round(videoHeight * scale);
        textureView.setLayoutParams(params);
    }

    private void togglePlay() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        // Any state other than PLAYING, including END, resumes; starting after completion plays
        // the video from the beginning again.
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            pausePlayer();
        } else {
            resumePlayer();
        }
    }

    private void pausePlayer() {
        if (mediaPlayer != null && prepared && playerState == SuperPlayerDef.PlayerState.PLAYING) {
            mediaPlayer.pause();
            playerState = SuperPlayerDef.PlayerState.PAUSE;
            playButton.setText(R.string.superplayer_play);
            mainHandler.removeCallbacks(progressTask);
        }
    }

    private void resumePlayer() {
        if (mediaPlayer != null && prepared && playerState != SuperPlayerDef.PlayerState.PLAYING) {
            mediaPlayer.start();
            playerState = SuperPlayerDef.PlayerState.PLAYING;
            playButton.setText(R.string.superplayer_pause);
            mainHandler.removeCallbacks(progressTask);
            mainHandler.post(progressTask);
        }
    }

    private void updateProgress() {
        int position = 0;
        int duration = 0;
        if (mediaPlayer != null && prepared) {
            position = mediaPlayer.getCurrentPosition();
            duration = mediaPlayer.getDuration();
        }
        // This setProgress does not seek, because the seek bar listener acts only on user changes.
        seekBar.setProgress(position);
        timeView.setText(formatTime(position) + "/" + formatTime(duration));
    }

    private static String formatTime(int millis) {
        // Example: 125000 ms gives 125 seconds and "02:05"; a negative value shows as 00:00, and
        // minutes are not wrapped into hours.
        int seconds = Math.max(0, millis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void notifyToast(int resId) {
        if (callback != null) {
            callback.showToast(resId);
        }
    }

    /**
     * 页面 onPause: 暂停正在播放的视频.
     */
    public void onPause() {
        // The flag is set even when nothing is playing, so a video that is still preparing stays
        // paused once it is ready.
        pausedByLifecycle = true;
        pausePlayer();
    }

    /**
     * 页面 onResume: 恢复因 onPause 暂停的视频.
     */
    public void onResume() {
        // Only a lifecycle pause is resumed, so onResume without an earlier onPause does nothing.
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            resumePlayer();
        }
    }

    private void stopPlayer() {
        // Fields are cleared before the old player is released, so any callback arriving meanwhile
        // sees no current player.
        mainHandler.removeCallbacks(progressTask);
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        currentUrl = null;
        playerState = SuperPlayerDef.PlayerState.IDLE;
        playButton.setText(R.string.superplayer_play);
        if (player != null) {
            try {
                player.reset();
            } catch (RuntimeException ignore) {
                // 播放器处于不能重置的状态时直接释放.
            }
            player.release();
        }
        seekBar.setProgress(0);
        timeView.setText(formatTime(0) + "/" + formatTime(0));
    }

    /**
     * 停止播放并清空当前视频, 之后可以再次 play.
     */
    public void resetPlayer() {
        // Bumping the serial also drops any pending file id lookup.
        playSerial++;
        stopPlayer();
    }

    /**
     * 释放播放器和画面.
     */
    public void release() {
        playSerial++;
        stopPlayer();
        // Removes every pending post, including queued lookup results and progressTask.
        mainHandler.removeCallbacksAndMessages(null);
        // Until the TextureView reports a new surface texture, any later playback has no surface
        // to draw into.
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * Hooks for the host screen; results of the file id lookup reach them on the main thread
     * through mainHandler.
     */
    public interface OnSuperPlayerViewCallback {
        /**
         * 开始全屏播放
         */
        void onStartFullScreenPlay();

        /**
         * 结束全屏播放
         */
        void onStopFullScreenPlay();

        /**
         * 点击悬浮窗模式下的x按钮
         */
        void onClickFloatCloseBtn();

        /**
         * 点击小播放模式的返回按钮
         */
        void onClickSmallReturnBtn();

        /**
         * 点击分享按钮, isLandscape 为全屏 (横屏) 时点击
         */
        void onClickShareBtn(View shareBtn, boolean isLandscape);

        /**
         * 提示信息
         */
        void showToast(int resId);

        /**
         * 开始悬浮窗播放
         */
        void onStartFloatWindowPlay();

        /**
         * 视频封面地址
         */
        void onCoverUrlCallback(String coverUrl);

        /**
         * 视频准备好开始播放, 每个新视频一次
         */
        void onPlayPrepare();
    }
}
