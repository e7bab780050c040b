/*
 * Mutable holder of the values used to create a match, filled field by field by callers; it has no
 * checks or logic.
 */
package app.event2;

import com.pelnetro.isports.third.lbs.LocationResult;

/**
 * 创建赛事的参数
 */
public class EventCreateInfo {
    /** 赛事名称 */
    public String matchName;
    /** 开赛时间 yyyy-MM-dd HH:mm:ss */
    public String matchTime;
    /** 项目名称 */
    public String sportName;
    /** 赛制名称 */
    public String typeName;
    public String homeName;
    public String awayName;
    public String homeIcon;
    public String awayIcon;
    /** 比赛地点 */
    public LocationResult location;
}
