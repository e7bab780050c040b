// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common) MobclickAgent: records events and
// page durations in memory (and in the log) instead of reporting them to Umeng.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    private static final String TAG = "MobclickAgent";
    private static final int MAX_EVENTS = 1000;

    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Long> PAGE_STARTS = new HashMap<>();
    private static volatile PageMode pageMode = PageMode.MANUAL;

    private MobclickAgent() {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        record("event " + eventId + " " + values);
    }

    public static void onPageStart(String pageName) {
        synchronized (PAGE_STARTS) {
            PAGE_STARTS.put(pageName, SystemClock.elapsedRealtime());
        }
    }

    public static void onPageEnd(String pageName) {
        Long start;
        synchronized (PAGE_STARTS) {
            start = PAGE_STARTS.remove(pageName);
        }
        // An end without its start has no duration and is not recorded.
        if (start != null) {
            record("page " + pageName + " " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }

    /**
     * The mode is stored but never read in this stub, so AUTO does not start page tracking by
     * itself, unlike Umeng's SDK, which records Activity pages on its own in AUTO mode.
     */
    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    private static void record(String entry) {
        synchronized (EVENTS) {
            // Only the newest 1000 entries are kept; each new entry beyond that drops the oldest.
            if (EVENTS.size() >= MAX_EVENTS) {
                EVENTS.remove(0);
            }
            EVENTS.add(entry);
        }
        Log.d(TAG, entry);
    }
}
