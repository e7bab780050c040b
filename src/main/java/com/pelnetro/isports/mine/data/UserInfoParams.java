package com.pelnetro.isports.mine.data;

/**
 * 保存用户资料，只提交有值的字段
 */
public class UserInfoParams {
    /**
     * 生日 yyyy-MM-dd
     */
    public String birthday;
    /**
     * 性别 1 男 2 女
     */
    public int gender;
    /**
     * 身高
     */
    public int height;
    /**
     * 体重
     */
    public int weight;
    /**
     * 球龄
     */
    public int ballAge;
    /**
     * 场上位置
     */
    public String position;
    /**
     * 惯用脚 1 左 2 右 3 双脚
     */
    public int foot;
    /**
     * 个人简介
     */
    public String intro;
}
