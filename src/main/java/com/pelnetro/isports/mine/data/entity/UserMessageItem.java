/*
 * Plain holder for one user message: id, title, content and creation time as strings, and the read
 * state as an int. It has no base class and no logic beyond its accessors.
 */
package com.pelnetro.isports.mine.data.entity;

/**
 * 用户消息项
 */
public class UserMessageItem {
    /**
     * 创建时间
     */
    private String create_time;
    /**
     * 消息ID
     */
    private String id;
    /**
     * 消息内容
     */
    private String msg_content;
    /**
     * 消息标题
     */
    private String msg_title;
    /**
     * 是否已读
     */
    private int read;

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getMsg_title() {
        return msg_title;
    }

    /**
     * Read state is an int rather than a boolean; which values mean read is not defined here, and
     * an unset value reads 0.
     */
    public int getRead() {
        return read;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
