package app.event2;

import android.content.Context;

import app.base.ShareResultListener;
import app.event.EventTracker;

/**
 * 分享点击事件统计的实现
 */
public class ShareReporter extends ShareResultListener
{
    /**
     * The Context is held for as long as this listener lives.
     */
    private final Context context;
    private final String eventName;

    public ShareReporter(Context context, String eventName) {
        this.context = context;
        this.eventName = eventName;
    }

    /**
     * Each callback runs the base behaviour first and then reports the channel together with a
     * result label.
     */
    @Override
    public void onStart2(int platform) {
        super.onStart2(platform);
        EventTracker.trackMatchShare(context, eventName, getChannelName(platform), "点击");
    }

    @Override
    public void onCancel2(int platform) {
        super.onCancel2(platform);
        EventTracker.trackMatchShare(context, eventName, getChannelName(platform), "取消");
    }

    @Override
    public void onError(int platform) {
        super.onError(platform);
        EventTracker.trackMatchShare(context, eventName, getChannelName(platform), "失败");
    }

    @Override
    public void onResult(int platform) {
        super.onResult(platform);
        EventTracker.trackMatchShare(context, eventName, getChannelName(platform), "成功");
    }

    /**
     * Platform codes 1 to 5 map to channel names. Any other code is reported with an empty channel
     * name.
     */
    private String getChannelName(int platform) {
        switch (platform) {
            case 1:
                return "微信";
            case 2:
                return "微信朋友圈";
            case 3:
                return "QQ";
            case 4:
                return "QQ空间";
            case 5:
                return "微博";
            default:
                return "";
        }
    }
}
