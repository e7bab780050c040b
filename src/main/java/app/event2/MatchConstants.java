/*
 * Integer codes used to record a match: event kinds, team colours, goal directions, event codes,
 * periods, match status and phases. TeamColor values are packed 0xAARRGGBB with full alpha, so
 * they work directly as Android colour ints. In Direction, the HOME_TO_AWAY and AWAY_TO_HOME
 * values reuse 0 and 1, so those names cannot share one switch with HOME and AWAY.
 */
package app.event2;

public interface MatchConstants {

    interface EventKind {
        int GENERAL = 0;
        int HIGHLIGHT = 1;
        int GOAL = 2;
        int CARD = 3;
        int STATUS_CODE = 4;
    }

    interface TeamColor {
        int WHITE = 0xffffffff;
        int NAVY = 0xff0d1623;
        int RED = 0xffab0830;
        int GREEN = 0xff297a5a;
        int BLUE = 0xff1743a0;
        int YELLOW = 0xffedcf50;
        int ORANGE = 0xffd34b24;
        int PURPLE = 0xff7b309e;
    }

    interface Direction {
        int RELATIVE_GOAL_DIR_HOME = 0;
        int RELATIVE_GOAL_DIR_AWAY = 1;
        int RELATIVE_GOAL_DIR_INIT = 2;
        int RELATIVE_GOAL_DIR_HOME_TO_AWAY = 0;
        int RELATIVE_GOAL_DIR_AWAY_TO_HOME = 1;
    }

    interface EventCode {
        /**
         * Codes are grouped by thousands: 1xxx whole-match, 2xxx segment, 3xxx sub-events such as
         * goals, fouls and cards, 4xxx highlight.
         */
        int COMMON_KICK_OFF = 1001;
        int COMMON_END_MATCH = 1002;

        int SEGMENT_HALF_TIME = 2001;
        int SEGMENT_MIDDLE_ROAD = 2002;

        int SUB_DRIVE_SHOOT = 3001;
        int SUB_PENALTY_SUCCEEDED = 3002;
        int SUB_PENALTY_MISSED = 3003;
        int SUB_OWN_GOAL = 3004;
        int SUB_FOUL = 3005;
        int SUB_RED_CARD = 3006;
        int SUB_YELLOW_HARD_CARD = 3007;
        int SUB_YELLOW_SOFT_CARD = 3008;

        int HIGHLIGHT = 4001;
    }

    interface PeriodCode {
        int HOME_FIRST = 0;
        int HALF_TIME = 1;
        int AWAY_FIRST = 2;
    }

    interface StatusCode {
        int BEFORE_MATCH = 1;
        int IN_MATCH = 2;
        int AFTER_MATCH = 3;
    }

    interface Phase {
        int FIRST_HALF = 0;
        int HALF_TIME = 1;
        int SECOND_HALF = 2;
        int FIRST_EXTRA = 3;
        int EXTRA_HALF_TIME = 4;
        int SECOND_EXTRA = 5;
        /**
         * Lies outside the 0..5 phase range, so it can be told apart from any phase that has
         * started.
         */
        int NOT_START = -1;
    }
}
