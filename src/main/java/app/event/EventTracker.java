/*
 * Sends click and share analytics events through StatsHelper, each with a new insertion-ordered
 * map whose attribute keys are the constants below.
 */
package app.event;

import android.content.Context;

import app.analytics2.StatsHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventTracker {

    // 通用
    private static final String keyClickType = "k_click_type";
    private static final String keySource = "k_source";
    private static final String keyShareType = "k_share_type";
    private static final String keyShareAction = "k_share_action";


    private EventTracker() {
    }

    /**
     * Mine and match clicks use the same click-type attribute key and differ only in event name.
     */
    public static void trackMineClick(Context context, String labelType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put(EventTracker.keyClickType, labelType);
        StatsHelper.onEvent(context, EventNames.mineEventClick, params);
    }

    public static void trackMatchClick(Context context, String clickType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put(EventTracker.keyClickType, clickType);
        StatsHelper.onEvent(context, EventNames.matchEventClick, params);
    }

    /**
     * Three attributes in fixed order: source, share type, then action.
     */
    public static void trackMatchShare(Context context, String source, String shareType, String shareAction) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put(EventTracker.keySource, source);
        params.put(EventTracker.keyShareType, shareType);
        params.put(EventTracker.keyShareAction, shareAction);
        StatsHelper.onEvent(context, EventNames.matchEventShare, params);
    }
}
