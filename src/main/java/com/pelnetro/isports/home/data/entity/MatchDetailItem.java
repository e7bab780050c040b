/*
 * Extends the list-level match record with detail data for one match: file and app ids, push and
 * pull URLs, weather, location, cover, play count, per-period totals and times, team colours,
 * stream status and user info. It adds only fields with getters and setters, and no logic of its
 * own. MatchDetailEntity wraps one instance as its payload. It inherits MatchListItem's Parcelable
 * members, which write and read only the fields declared in MatchListItem, so none of the fields
 * here pass through a Parcel. The inherited CREATOR also builds a MatchListItem, not this type.
 */
package com.pelnetro.isports.home.data.entity;

import com.pelnetro.isports.mine.data.entity.UserItem;

/**
 * 描述： 比赛详情item
 */

public class MatchDetailItem extends MatchListItem {
    /** 文件id */
    private String file_id;

    /** app_id */
    private int app_id;

    /** push_url */
    private String push_url;

    /** pull_url */
    private String pull_url;

    /** weather */
    private String weather;

    /** 经度 */
    private double longitude;

    /** 纬度 */
    private double latitude;

    /** cover_url */
    private String cover_url;

    /** 播放次数 */
    private int play_times;

    /** first_time_total */
    private int first_time_total;

    /** over_time_total */
    private int over_time_total;

    /** second_time_total */
    private int second_time_total;

    /** home_colour */
    private String home_colour;

    /** away_colour */
    private String away_colour;

    /** 状态 */
    private int stream_status;

    /** 用户信息 */
    private UserItem user_info;

    /** first_time */
    private String first_time;

    /** over_time */
    private String over_time;

    /** second_time */
    private String second_time;

    public int getApp_id() {
        return app_id;
    }

    public String getAway_colour() {
        return away_colour;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFirst_time() {
        return first_time;
    }

    /**
     * Each period has an int total and a separate String time (first, second, over). They are set
     * independently, and neither is derived from the other.
     */
    public int getFirst_time_total() {
        return first_time_total;
    }

    public String getHome_colour() {
        return home_colour;
    }

    /**
     * Latitude and longitude are doubles that default to 0.0 when never set, which cannot be told
     * apart from a real zero coordinate.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOver_time() {
        return over_time;
    }

    public int getOver_time_total() {
        return over_time_total;
    }

    public int getPlay_times() {
        return play_times;
    }

    /**
     * Pull and push URLs are stored and returned exactly as given; nothing here builds or
     * validates them.
     */
    public String getPull_url() {
        return pull_url;
    }

    public String getPush_url() {
        return push_url;
    }

    public String getSecond_time() {
        return second_time;
    }

    public int getSecond_time_total() {
        return second_time_total;
    }

    /**
     * stream_status is a raw int with no named values in this class, and it is 0 until set.
     */
    public int getStream_status() {
        return stream_status;
    }

    /**
     * Returns the held UserItem reference itself, so changes made through it show in this item; it
     * is null until setUser_info is called.
     */
    public UserItem getUser_info() {
        return user_info;
    }

    public String getWeather() {
        return weather;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setAway_colour(String away_colour) {
        this.away_colour = away_colour;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFirst_time(String first_time) {
        this.first_time = first_time;
    }

    public void setFirst_time_total(int first_time_total) {
        this.first_time_total = first_time_total;
    }

    public void setHome_colour(String home_colour) {
        this.home_colour = home_colour;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public void setOver_time_total(int over_time_total) {
        this.over_time_total = over_time_total;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public void setSecond_time(String second_time) {
        this.second_time = second_time;
    }

    public void setSecond_time_total(int second_time_total) {
        this.second_time_total = second_time_total;
    }

    public void setStream_status(int stream_status) {
        this.stream_status = stream_status;
    }

    public void setUser_info(UserItem user_info) {
        this.user_info = user_info;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
