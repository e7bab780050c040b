package app.event;

/**
 * Event Names
 */
public interface EventNames {
    /**
     * 我的页面点击
     */
    String mineEventClick = "mine_event_click";

    /**
     * 赛事点击
     */
    String matchEventClick = "match_event_click";

    /**
     * 赛事分享
     */
    String matchEventShare = "match_event_share";
}
