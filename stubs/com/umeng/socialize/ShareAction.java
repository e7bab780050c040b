// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core) ShareAction: share() hands the
// title, description and link on to the system share sheet (ACTION_SEND) and reports onStart and
// then onResult (or onError) to the UMShareListener; open() shows the share board as a list
// dialog whose pick calls the board's callback.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        if (listener != null) {
            // onStart fires even when the share then fails on a missing platform, missing media or
            // missing configuration.
            listener.onStart(target);
        }
        Throwable error = null;
        if (target == null || media == null) {
            error = new IllegalArgumentException("platform or media is not set");
        } else if (!PlatformConfig.isConfigured(target)) {
            error = new IllegalStateException(target + " is not configured in PlatformConfig");
        } else {
            StringBuilder text = new StringBuilder();
            appendLine(text, media.getTitle());
            appendLine(text, media.getDescription());
            appendLine(text, media.toUrl());
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, media.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, text.toString());
            try {
                // The system chooser offers every app that takes plain text, not only the target
                // platform, and onResult is posted as soon as the chooser opens; onCancel is never
                // called, unlike Umeng's SDK, which reports the platform's own result or cancel.
                activity.startActivity(Intent.createChooser(send, target.getShowWord()));
            } catch (ActivityNotFoundException e) {
                error = e;
            }
        }
        if (listener != null) {
            final UMShareListener callback = listener;
            final Throwable failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (failure == null) {
                    callback.onResult(target);
                } else {
                    callback.onError(target, failure);
                }
            });
        }
    }

    /**
     * Of the config only the title and cancel-button text are used here.
     */
    public void open(ShareBoardConfig config) {
        final SHARE_MEDIA[] platforms = displayList;
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].getShowWord();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(platforms[which]), platforms[which]);
                    }
                })
                .setNegativeButton(config.getCancelButtonText(), null);
        if (!TextUtils.isEmpty(config.getTitleText())) {
            builder.setTitle(config.getTitleText());
        }
        builder.show();
    }

    private static void appendLine(StringBuilder builder, String line) {
        if (!TextUtils.isEmpty(line)) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(line);
        }
    }
}
