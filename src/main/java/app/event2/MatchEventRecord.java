/*
 * Mutable record of one in-match event, built either from a type alone for a local entry or from a
 * server MatchEventItem; detail and label are never set by either constructor.
 */
package app.event2;

import com.pelnetro.isports.home.data.entity.MatchEventItem;

public class MatchEventRecord {
    public String id;
    public int happenType;
    public int liveTime;
    public int matchStatus;
    public String detail;
    public String label;

    public MatchEventRecord(int type) {
        happenType = type;
    }

    public MatchEventRecord(MatchEventItem item) {
        happenType = item.getHappen_type();
        id = item.getId();
        liveTime = item.getLive_time();
        matchStatus = item.getMatch_status();
    }
}
