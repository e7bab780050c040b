/*
 * Plain mutable holder for the current match's id, name, time and both teams, with no validation.
 * Every getter returns null until its setter has run.
 */
package app.event2;

import com.pelnetro.isports.home.data.MatchTeamItem;

public class MatchInfo {
    private String matchId; // 当前比赛的id
    private String matchName; // 当前比赛的名称
    private String matchTime; // 当前比赛的时间
    /**
     * Home and away teams are set independently, so code reading one cannot assume the other is
     * present.
     */
    private MatchTeamItem homeTeam;
    private MatchTeamItem awayTeam;

    public MatchTeamItem getAwayTeam() {
        return awayTeam;
    }

    public MatchTeamItem getHomeTeam() {
        return homeTeam;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setAwayTeam(MatchTeamItem awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setHomeTeam(MatchTeamItem homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }
}
