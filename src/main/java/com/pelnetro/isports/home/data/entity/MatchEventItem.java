/*
 * Plain holder for one match-situation entry: a string id plus int codes for the notice type, time
 * and match stage, read and written only through getters and setters.
 */
package com.pelnetro.isports.home.data.entity;

/**
 * 描述： 赛况实体
 */

public class MatchEventItem {
    /** id */
    private String id;

    /** 赛况通知类型 */
    private int happen_type;

    /** 时间 */
    private int live_time;

    /** 比赛阶段 */
    private int match_status;

    public int getHappen_type() {
        return happen_type;
    }

    public String getId() {
        return id;
    }

    /**
     * live_time is an int with no unit fixed in this class, and it defaults to 0 when never set.
     */
    public int getLive_time() {
        return live_time;
    }

    public int getMatch_status() {
        return match_status;
    }

    public void setHappen_type(int happen_type) {
        this.happen_type = happen_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLive_time(int live_time) {
        this.live_time = live_time;
    }

    public void setMatch_status(int match_status) {
        this.match_status = match_status;
    }
}
