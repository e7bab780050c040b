/*
 * Holds one recorded video of a match and moves it between components as a Parcelable. Its fields
 * are title, cover and file URLs, creation time, event type and time, duration, file id, play
 * count, a side flag and an id. writeToParcel, the Parcel constructor and readFromParcel share one
 * field order, which starts with id even though id is declared last. The selected flag is
 * in-memory state only: it is transient and outside the parcel layout.
 */
package com.pelnetro.isports.home.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述： 比赛视频
 */

public class MatchVideoItem implements Parcelable {
    /**
     * Leaves strings null, ints 0 and selected false until the setters run.
     */
    public MatchVideoItem() {
    }

    /**
     * Parcel creation goes through the Parcel constructor, so both entry points use one read
     * order.
     */
    public static final Creator<MatchVideoItem> CREATOR = new Creator<MatchVideoItem>() {
        public MatchVideoItem createFromParcel(Parcel in) {
            return new MatchVideoItem(in);
        }

        public MatchVideoItem[] newArray(int size) {
            return new MatchVideoItem[size];
        }
    };

    /**
     * 视频标题
     */
    private String video_title;

    /**
     * 封面url
     */
    private String cover_url;

    private String file_url;

    /** 创建时间 */
    private String create_time;

    /** 事件类型 */
    private int happen_type;

    /** 时间 */
    private int happen_time;

    /** 文件时间长度 */
    private int file_duration;

    /** 文件id */
    private String file_id;

    /**
     * 播放次数
     */
    private int play_times;

    /** 视频位置 */
    private int is_home;

    /** id */
    private String id;

    /** 选中 */
    private transient boolean selected;


    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getFile_duration() {
        return file_duration;
    }

    public void setFile_duration(int file_duration) {
        this.file_duration = file_duration;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public int getHappen_time() {
        return happen_time;
    }

    public void setHappen_time(int happen_time) {
        this.happen_time = happen_time;
    }

    public int getHappen_type() {
        return happen_type;
    }

    public void setHappen_type(int happen_type) {
        this.happen_type = happen_type;
    }

    /**
     * is_home is an int, not a boolean, and it is stored and parceled as given.
     */
    public int getIs_home() {
        return is_home;
    }

    public void setIs_home(int is_home) {
        this.is_home = is_home;
    }

    public int getPlay_times() {
        return play_times;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * selected is transient, so Java serialization skips it. It is also absent from the parcel
     * layout, so it comes back false after a round trip.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns 0, declaring that the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven values: the strings id, video_title, cover_url, file_url and create_time, then
     * the ints happen_type, happen_time and file_duration, then the string file_id, then the ints
     * play_times and is_home. file_id is the only string after the ints and must keep that slot in
     * every reader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.video_title);
        dest.writeString(this.cover_url);
        dest.writeString(this.file_url);
        dest.writeString(this.create_time);
        dest.writeInt(this.happen_type);
        dest.writeInt(this.happen_time);
        dest.writeInt(this.file_duration);
        dest.writeString(this.file_id);
        dest.writeInt(this.play_times);
        dest.writeInt(this.is_home);
    }

    /**
     * Reads the eleven values in write order. A Parcel keeps no field names, so any drift between
     * this list and writeToParcel misassigns every later value.
     */
    public MatchVideoItem(Parcel in) {
        id = in.readString();
        video_title = in.readString();
        cover_url = in.readString();
        file_url = in.readString();
        create_time = in.readString();
        happen_type = in.readInt();
        happen_time = in.readInt();
        file_duration = in.readInt();
        file_id = in.readString();
        play_times = in.readInt();
        is_home = in.readInt();
    }

    /**
     * Refills this instance in place using the same order; selected is not touched and keeps its
     * current value.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        video_title = in.readString();
        cover_url = in.readString();
        file_url = in.readString();
        create_time = in.readString();
        happen_type = in.readInt();
        happen_time = in.readInt();
        file_duration = in.readInt();
        file_id = in.readString();
        play_times = in.readInt();
        is_home = in.readInt();
    }
}
