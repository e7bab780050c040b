/*
 * Chinese label values naming the entries of the mine tab.
 */
package app.event;

public interface MineLabels {
    String mineTab = "我的tab";
    String userInfo = "用户信息";
    String systemMessage = "系统消息";
    String realNameAuth = "实名认证";
    String recommendFriends = "推荐给朋友";
    String feedback = "意见反馈";
    String contactUs = "联系我们";
    String settings = "设置";
    String userGuide = "玩转秒嗨";
}
