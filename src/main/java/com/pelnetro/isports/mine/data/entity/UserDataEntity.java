/*
 * Response wrapper whose data is a UserData profile: ball age, foot, gender, height and weight as
 * ints, and birthday, intro and position as strings. Each accessor only stores or returns its
 * field, so unset ints read 0 and unset strings null; no units, ranges or code meanings are
 * enforced here.
 */
package com.pelnetro.isports.mine.data.entity;

import com.pelnetro.isports.app.data.entity.BaseDataEntity;

/**
 * 用户资料数据
 */

public class UserDataEntity extends BaseDataEntity<UserDataEntity.UserData>{

    /**
     * Static nested so it can be built without an outer UserDataEntity instance.
     */
    public static class UserData{
        /**
         * 球龄
         */
        private int ball_age;
        /**
         * 生日
         */
        private String birthday;
        /**
         * 惯用脚
         */
        private int foot;
        /**
         * 性别
         */
        private int gender;
        /**
         * 身高
         */
        private int height;

        /**
         * 个人简介
         */
        private String intro;
        /**
         * 场上位置
         */
        private String position;
        /**
         * 体重
         */
        private int weight;

        public int getBall_age() {
            return ball_age;
        }

        public String getBirthday() {
            return birthday;
        }

        /**
         * Foot and gender are stored as raw int codes; this class defines no mapping from numbers
         * to labels.
         */
        public int getFoot() {
            return foot;
        }

        public int getGender() {
            return gender;
        }

        public int getHeight() {
            return height;
        }

        public String getIntro() {
            return intro;
        }

        public String getPosition() {
            return position;
        }

        public int getWeight() {
            return weight;
        }

        public void setBall_age(int ball_age) {
            this.ball_age = ball_age;
        }

        /**
         * Birthday is kept as plain text; no date parsing or format check happens on set.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setFoot(int foot) {
            this.foot = foot;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
