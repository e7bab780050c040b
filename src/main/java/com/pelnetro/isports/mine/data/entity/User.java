/*
 * Extends UserItem with face_id as an int and intro, mobile and register_time as strings;
 * accessors store and return fields without checks.
 */
package com.pelnetro.isports.mine.data.entity;

/**
 * 用户实体类
 */
public class User extends UserItem {
    /**
     * An int, so a user whose value was never set reads 0 here.
     */
    private int face_id;
    private String intro;
    private String mobile;
    private String register_time;

    public int getFace_id() {
        return face_id;
    }

    public String getIntro() {
        return intro;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setFace_id(int face_id) {
        this.face_id = face_id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }
}
