/*
 * Holds one match as shown in a list and carries it between components as a Parcelable. Its fields
 * cover team names and icons, per-side scores, red and yellow cards and corners, match name and
 * address, timing values and status codes. writeToParcel, the Parcel constructor and
 * readFromParcel all walk the same fixed field order, which is the parcel layout. A field added to
 * one of them must be added at the same position in all three. live_status is held and exposed but
 * sits outside that layout. MatchDetailItem builds on this class.
 */
package com.pelnetro.isports.home.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：比赛item
 */

public class MatchListItem implements Parcelable {

    /**
     * Empty constructor that leaves strings null and ints 0, for code that fills the item through
     * setters.
     */
    public MatchListItem() {
    }

    /**
     * createFromParcel hands off to the Parcel constructor, so it reads exactly what writeToParcel
     * wrote; newArray only allocates an array of nulls.
     */
    public static final Creator<MatchListItem> CREATOR = new Creator<MatchListItem>() {
        public MatchListItem createFromParcel(Parcel in) {
            return new MatchListItem(in);
        }

        public MatchListItem[] newArray(int size) {
            return new MatchListItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    /**
     * match_status is a raw int code with no named values in this class.
     */
    public int getMatch_status() {
        return match_status;
    }

    public void setMatch_status(int match_status) {
        this.match_status = match_status;
    }

    /**
     * Scores, cards and corners are kept per side as plain ints with no bounds, so any value
     * given, including a negative one, is stored as is.
     */
    public int getHome_score() {
        return home_score;
    }

    public void setHome_score(int home_score) {
        this.home_score = home_score;
    }

    public int getAway_score() {
        return away_score;
    }

    public void setAway_score(int away_score) {
        this.away_score = away_score;
    }

    public int getHome_red() {
        return home_red;
    }

    public void setHome_red(int home_red) {
        this.home_red = home_red;
    }

    public int getAway_red() {
        return away_red;
    }

    public void setAway_red(int away_red) {
        this.away_red = away_red;
    }

    public int getHome_yellow() {
        return home_yellow;
    }

    public void setHome_yellow(int home_yellow) {
        this.home_yellow = home_yellow;
    }

    public int getAway_yellow() {
        return away_yellow;
    }

    public void setAway_yellow(int away_yellow) {
        this.away_yellow = away_yellow;
    }

    public int getHome_corner() {
        return home_corner;
    }

    public void setHome_corner(int home_corner) {
        this.home_corner = home_corner;
    }

    public int getAway_corner() {
        return away_corner;
    }

    public void setAway_corner(int away_corner) {
        this.away_corner = away_corner;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getMatch_address() {
        return match_address;
    }

    public void setMatch_address(String match_address) {
        this.match_address = match_address;
    }

    public String getHome_icon() {
        return home_icon;
    }

    public void setHome_icon(String home_icon) {
        this.home_icon = home_icon;
    }

    public String getAway_icon() {
        return away_icon;
    }

    public void setAway_icon(String away_icon) {
        this.away_icon = away_icon;
    }

    /**
     * happen_time is an int and match_time is a String; they are separate fields, and neither is
     * derived from the other.
     */
    public int getHappen_time() {
        return happen_time;
    }

    public void setHappen_time(int happen_time) {
        this.happen_time = happen_time;
    }

    public int getStream_time() {
        return stream_time;
    }

    public void setStream_time(int stream_time) {
        this.stream_time = stream_time;
    }

    public int getExamine_status() {
        return examine_status;
    }

    public void setExamine_status(int examine_status) {
        this.examine_status = examine_status;
    }

    public int getWonderful_num() {
        return wonderful_num;
    }

    public void setWonderful_num(int wonderful_num) {
        this.wonderful_num = wonderful_num;
    }

    /** id */
    private String id;

    /** 主队名称 */
    private String home_name;

    /** 客队名称 */
    private String away_name;

    /** 比赛状态 */
    private int match_status;

    /** home_score */
    private int home_score;

    /** away_score*/
    private int away_score;

    /** home_red*/
    private int home_red;

    /** away_red*/
    private int away_red;

    /** home_yellow*/
    private int home_yellow;

    /** away_yellow*/
    private int away_yellow;

    /** home_corner*/
    private int home_corner;

    /** away_corner*/
    private int away_corner;

    /** match_name*/
    private String match_name;

    /** match_address*/
    private String match_address;

    /** home_icon*/
    private String home_icon;

    /** away_icon*/
    private String away_icon;

    /** 开赛时间 */
    private int happen_time;

    /** 流地址状态 */
    private int stream_time;

    /** 审核状态 */
    private int examine_status;

    /** live_status */
    private int live_status;

    /** 精彩球员数量 */
    private int wonderful_num;

    /** 比赛时间*/
    private String match_time;

    /** 比赛时长*/
    private int live_time;


    /**
     * Returns 0, declaring that the parcel content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 values in a fixed order: the strings id, home_name, away_name and match_time, then
     * the nine ints from match_status through away_corner, then the strings match_name through
     * away_icon, then the ints happen_time, live_time, stream_time, examine_status and
     * wonderful_num. Readers follow this order, not the declaration order, and match_time and
     * live_time sit away from where they are declared.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.home_name);
        dest.writeString(this.away_name);
        dest.writeString(this.match_time);
        dest.writeInt(this.match_status);
        dest.writeInt(this.home_score);
        dest.writeInt(this.away_score);
        dest.writeInt(this.home_red);
        dest.writeInt(this.away_red);
        dest.writeInt(this.home_yellow);
        dest.writeInt(this.away_yellow);
        dest.writeInt(this.home_corner);
        dest.writeInt(this.away_corner);
        dest.writeString(this.match_name);
        dest.writeString(this.match_address);
        dest.writeString(this.home_icon);
        dest.writeString(this.away_icon);
        dest.writeInt(this.happen_time);
        dest.writeInt(this.live_time);
        dest.writeInt(this.stream_time);
        dest.writeInt(this.examine_status);
        dest.writeInt(this.wonderful_num);
    }

    /**
     * Reads the 22 values in write order. A Parcel keeps no field names, so reading a string where
     * an int was written, or the reverse, would misalign every later field.
     */
    public MatchListItem(Parcel in) {
        id = in.readString();
        home_name = in.readString();
        away_name = in.readString();
        match_time = in.readString();
        match_status = in.readInt();
        home_score = in.readInt();
        away_score = in.readInt();
        home_red = in.readInt();
        away_red = in.readInt();
        home_yellow = in.readInt();
        away_yellow = in.readInt();
        home_corner = in.readInt();
        away_corner = in.readInt();
        match_name = in.readString();
        match_address = in.readString();
        home_icon = in.readString();
        away_icon = in.readString();
        happen_time = in.readInt();
        live_time = in.readInt();
        stream_time = in.readInt();
        examine_status = in.readInt();
        wonderful_num = in.readInt();
    }

    /**
     * Uses the same read sequence as the constructor but overwrites this instance in place;
     * live_status is outside the layout and keeps its current value.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.home_name=in.readString();
        this.away_name=in.readString();
        this.match_time=in.readString();
        this.match_status=in.readInt();
        this.home_score=in.readInt();
        this.away_score=in.readInt();
        this.home_red=in.readInt();
        this.away_red=in.readInt();
        this.home_yellow=in.readInt();
        this.away_yellow=in.readInt();
        this.home_corner=in.readInt();
        this.away_corner=in.readInt();
        this.match_name=in.readString();
        this.match_address=in.readString();
        this.home_icon=in.readString();
        this.away_icon=in.readString();
        this.happen_time=in.readInt();
        this.live_time=in.readInt();
        this.stream_time=in.readInt();
        this.examine_status=in.readInt();
        this.wonderful_num=in.readInt();
    }

    /**
     * live_status has a getter and setter but is not written by writeToParcel, so an item rebuilt
     * through the Parcel constructor has it at 0.
     */
    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    /**
     * match_time is a String and travels as the fourth parcel value, right after away_name.
     */
    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    /**
     * live_time is an int and travels between happen_time and stream_time in the parcel.
     */
    public int getLive_time() {
        return live_time;
    }

    public void setLive_time(int live_time) {
        this.live_time = live_time;
    }
}
