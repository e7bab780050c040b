/*
 * Chinese label values for match analytics: click targets, share sources, and share actions
 * (click, success, failure, cancel).
 */
package app.event;

public interface MatchLabels {
    String clickMatchTab = "赛事tab";
    String clickMatchAdd = "赛事添加按钮";
    String clickMatchCreate = "赛事创建-创建按钮";
    String clickMatchList = "赛事列表";
    String clickFullReplay = "赛事详情-全场回放";
    /**
     * Same text as clickMatchList.
     */
    String sourceMatchList = "赛事列表";
    String sourceMatchRecord = "赛事录制";
    String sourceMatchDetail = "赛事详情";
    String sourceVideoDetail = "视频详情";

    String actionClick = "点击";
    String actionSuccess = "成功";
    String actionFailure = "失败";
    String actionCancel = "取消";
}
