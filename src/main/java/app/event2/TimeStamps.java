/*
 * Holds timestamps in milliseconds; isExpired is true once a non-negative stamp lags the corrected
 * clock by more than 5000 ms, and a negative stamp never expires.
 */
package app.event2;

import app.util.TimeUtils;

public class TimeStamps {
    public long createTime;
    public long updateTime;
    public long expireTime;

    public long lastSyncTime;

    public static boolean isExpired(long timeStamp) {
        return timeStamp >= 0 && TimeUtils.getCorrectedTimeMillis() - timeStamp > 5000;
    }
}
