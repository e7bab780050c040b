/*
 * Mutable holder for a user's id, nickname and avatar, all strings, with plain getters and setters
 * and no checks on the values.
 */
package com.pelnetro.isports.mine.data.entity;

/**
 * 用户基本信息
 */
public class UserItem {
    private String uid;
    private String nickname;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
