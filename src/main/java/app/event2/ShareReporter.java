/*
 * Reports each share outcome as a match share event: onStart as a click, and onCancel, onError and
 * onResult as cancel, failure and success, each with the given source and the platform's channel
 * name. Each override first calls the base method, so the base handling still runs.
 */
package app.event2;

import android.content.Context;

import app.base.ShareResultListener;
import app.event.EventTracker;
import app.event.MatchLabels;
import app.share.ShareHelper;

/**
 * 分享点击事件统计的实现
 */
public class ShareReporter extends ShareResultListener
{
    /**
     * Passed to EventTracker with every event and held for the reporter's lifetime.
     */
    private final Context context;
    private final String source;

    public ShareReporter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void onStart(int platform) {
        super.onStart(platform);
        EventTracker.trackMatchShare(context, source, getChannelName(platform), MatchLabels.actionClick);
    }

    @Override
    public void onCancel(int platform) {
        super.onCancel(platform);
        EventTracker.trackMatchShare(context, source, getChannelName(platform), MatchLabels.actionCancel);
    }

    @Override
    public void onError(int platform) {
        super.onError(platform);
        EventTracker.trackMatchShare(context, source, getChannelName(platform), MatchLabels.actionFailure);
    }

    @Override
    public void onResult(int platform) {
        super.onResult(platform);
        EventTracker.trackMatchShare(context, source, getChannelName(platform), MatchLabels.actionSuccess);
    }

    /**
     * Maps share platform ids to the Chinese channel names sent in events; any other id gives an
     * empty string.
     */
    private String getChannelName(int platform) {
        switch (platform) {
            case ShareHelper.SharePlatformId.WEIXIN:
                return "微信";
            case ShareHelper.SharePlatformId.WEIXIN_CIRCLE:
                return "微信朋友圈";
            case ShareHelper.SharePlatformId.QQ:
                return "QQ";
            case ShareHelper.SharePlatformId.QZONE:
                return "QQ空间";
            case ShareHelper.SharePlatformId.SINA:
                return "微博";
            default:
                return "";
        }
    }
}
