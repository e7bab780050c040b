/*
 * Static wrappers that forward custom events, manual page start and end markers, and the automatic
 * page-collection switch to MobclickAgent. The extValue map is handed to onEventObject unchanged.
 */
package app.analytics2;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StatsHelper {

    private StatsHelper() {}

    public static void onEvent(Context context, String eventId, Map<String, Object> extValue) {
        MobclickAgent.onEventObject(context, eventId, extValue);
    }

    public static void endPage(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void startPage(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void enableAutoPageTracking() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
