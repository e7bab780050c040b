/*
 * Part of the stand-in server for the app's backend: matches, teams, match events, clips, play counts
 * and shares. Scores and the match, live and stream states are derived from the events the recorder
 * sends.
 */
package standin.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MatchBook {

    static final class Event {
        String id;
        int happen_type;
        int live_time;
        int match_status;
        transient long at;
        transient int happenTime;
        transient boolean deleted;
        transient int playTimes;
    }

    /** Field names are those of MatchDetailItem. */
    static final class Match {
        String id;
        String match_name;
        String match_address;
        String match_time;
        String home_name;
        String away_name;
        String home_icon;
        String away_icon;
        int home_score;
        int away_score;
        int home_red;
        int away_red;
        int home_yellow;
        int away_yellow;
        int home_corner;
        int away_corner;
        int match_status;
        int live_status;
        int examine_status;
        int happen_time;
        int stream_time;
        int live_time;
        int wonderful_num;
        String file_id = "";
        int app_id;
        String push_url;
        String pull_url;
        String weather = "";
        double longitude;
        double latitude;
        String cover_url;
        int play_times;
        int first_time_total;
        int second_time_total;
        int over_time_total;
        String first_time = "";
        String second_time = "";
        String over_time = "";
        String home_colour = "";
        String away_colour = "";
        int stream_status;
        Map<String, Object> user_info;
        transient String owner;
        transient String sport;
        transient String type;
        transient final List<Event> events = new ArrayList<>();
        transient long clockAt;
        transient int[] clocks = new int[3];
        transient long[] periodStart = new long[5];
        transient long[] periodEnd = new long[5];
        transient long endedAt;
    }

    private final StandInServer server;
    private final Map<String, Match> matches = new LinkedHashMap<>();
    private int nextMatch = 1;
    private int nextEvent = 1;

    MatchBook(StandInServer server) {
        this.server = server;
    }

    void removeOwner(String uid) {
        matches.values().removeIf(m -> m.owner.equals(uid));
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private Match find(StandInServer.Req req, String id, boolean own) throws StandInServer.Fail {
        Match m = matches.get(id);
        if (m == null) {
            throw new StandInServer.Fail(1, "比赛不存在");
        }
        if (own && !m.owner.equals(req.user.uid)) {
            throw new StandInServer.Fail(1, "无权操作该比赛");
        }
        return fresh(m);
    }

    private Event findEvent(StandInServer.Req req) throws StandInServer.Fail {
        for (Match m : matches.values()) {
            for (Event e : m.events) {
                if (e.id.equals(req.param("id")) && !e.deleted) {
                    if (!m.owner.equals(req.user.uid)) {
                        throw new StandInServer.Fail(1, "无权操作该事件");
                    }
                    return e;
                }
            }
        }
        throw new StandInServer.Fail(1, "事件不存在");
    }

    private Match matchOf(Event event) {
        for (Match m : matches.values()) {
            if (m.events.contains(event)) {
                return m;
            }
        }
        return null;
    }

    /** Recomputes scores, states and period times from the events, and the running clocks. */
    private Match fresh(Match m) {
        m.home_score = m.away_score = m.wonderful_num = 0;
        m.match_status = 0;
        m.live_status = 0;
        m.first_time = m.second_time = m.over_time = "";
        m.periodStart = new long[5];
        m.periodEnd = new long[5];
        m.endedAt = 0;
        for (Event e : m.events) {
            if (e.deleted) {
                continue;
            }
            switch (e.happen_type) {
                case 1001: m.home_score++; m.wonderful_num++; break;
                case 2001: m.away_score++; m.wonderful_num++; break;
                case 1002: case 2002: m.wonderful_num++; break;
                case 3001: if (m.live_status == 0) m.live_status = 1; break;
                case 3002: period(m, 1, e.at); m.first_time = format(e.at); break;
                case 3003: period(m, 2, e.at); break;
                case 3004: period(m, 3, e.at); m.second_time = format(e.at); break;
                case 3005: period(m, 4, e.at); m.over_time = format(e.at); break;
                case 3006: period(m, 5, e.at); break;
                case 3007: period(m, -1, e.at); break;
                case 3008: m.live_status = 2; m.endedAt = e.at; break;
                default: break;
            }
            e.match_status = m.match_status;
        }
        long now = System.currentTimeMillis();
        m.first_time_total = total(m, 1, now);
        m.second_time_total = total(m, 3, now);
        m.over_time_total = total(m, 4, now);
        int running = m.live_status == 1 ? (int) ((now - m.clockAt) / 1000) : 0;
        m.happen_time = m.clocks[0] > 0 ? m.clocks[0] + running : 0;
        m.live_time = m.clocks[1] > 0 ? m.clocks[1] + running : 0;
        m.stream_time = m.clocks[2] > 0 ? m.clocks[2] + running : 0;
        // The recording is processed for two seconds after the live ends, then it can be played.
        m.stream_status = m.live_status != 2 ? 0 : now - m.endedAt < 2000 ? 1 : 2;
        m.file_id = m.stream_status == 2 ? "vod_" + m.id : "";
        m.app_id = m.stream_status == 2 ? 1 : 0;
        StandInServer.User owner = server.users.get(m.owner);
        m.user_info = owner == null ? null : StandInServer.map("uid", owner.uid, "nickname", owner.nickname,
                "avatar", owner.avatar);
        return m;
    }

    private static void period(Match m, int status, long at) {
        // A new period closes the one before it.
        if (m.match_status > 0 && m.periodEnd[m.match_status - 1] == 0) {
            m.periodEnd[m.match_status - 1] = at;
        }
        if (status > 0) {
            m.periodStart[status - 1] = at;
        }
        m.match_status = status;
    }

    private static int total(Match m, int status, long now) {
        long start = m.periodStart[status - 1];
        if (start == 0) {
            return 0;
        }
        long end = m.periodEnd[status - 1] != 0 ? m.periodEnd[status - 1] : now;
        return (int) ((end - start) / 1000);
    }

    private List<Map<String, Object>> clips(Match m) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Event e : m.events) {
            int t = e.happen_type;
            if (e.deleted || (t != 1001 && t != 1002 && t != 2001 && t != 2002)) {
                continue;
            }
            boolean home = t < 2000;
            String team = home ? m.home_name : m.away_name;
            list.add(StandInServer.map("id", e.id, "video_title", team + (t % 1000 == 1 ? " 进球" : " 精彩瞬间"),
                    "cover_url", server.imageUrl("clip_" + e.id),
                    "file_url", server.getBaseUrl() + "/vod/" + m.id + "/" + e.id + ".mp4",
                    "create_time", format(e.at), "happen_type", t, "happen_time", e.happenTime,
                    "file_duration", Math.min(15, Math.max(1, e.live_time)), "file_id", "clip_" + e.id,
                    "play_times", e.playTimes, "is_home", home ? 1 : 0));
        }
        return list;
    }

    private static Map<String, Object> playInfo(Object cover, Object url) {
        return StandInServer.map("code", 0, "media", StandInServer.map("basicInfo", StandInServer.map("coverUrl", cover),
                "streamingInfo", StandInServer.map("plainOutput", StandInServer.map("url", url))));
    }

    void register() {
        server.api("/record/createEvents", true, req -> {
            String name = req.param("match_name");
            String home = req.param("home_name");
            String away = req.param("away_name");
            if (name.isEmpty() || home.isEmpty() || away.isEmpty()) {
                throw new StandInServer.Fail(1, "比赛信息不完整");
            }
            if (home.equals(away)) {
                throw new StandInServer.Fail(1, "主客队不能相同");
            }
            try {
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(req.param("match_time"));
            } catch (ParseException e) {
                throw new StandInServer.Fail(1, "比赛时间格式错误");
            }
            Match m = new Match();
            m.id = String.valueOf(nextMatch++);
            m.owner = req.user.uid;
            m.match_name = name;
            m.match_time = req.param("match_time");
            m.home_name = home;
            m.away_name = away;
            m.home_icon = req.param("home_icon");
            m.away_icon = req.param("away_icon");
            m.sport = req.param("sport_name");
            m.type = req.param("type_name");
            m.match_address = !req.param("address").isEmpty() ? req.param("address") : req.param("name");
            m.latitude = req.doubleParam("latitude");
            m.longitude = req.doubleParam("longitude");
            // Nothing is checked by hand here: a complete match is approved at once.
            m.examine_status = 2;
            String stream = "m" + m.id + "_" + StandInServer.token(4);
            m.push_url = "rtmp://127.0.0.1/live/" + stream;
            m.pull_url = "rtmp://127.0.0.1/live/" + stream;
            m.cover_url = server.imageUrl("cover_" + m.id);
            matches.put(m.id, m);
            server.learnPlace(req.param("name"), req.param("address"), m.latitude, m.longitude, req.param("province"),
                    req.param("city"), req.param("district"));
            server.notice(req.user, "赛事审核通过", "您创建的比赛「" + name + "」已通过审核，可以开始直播。");
            return StandInServer.map("id", m.id);
        });
        server.api("/record/delEvents", true, req -> {
            Match m = find(req, req.param("events_id"), true);
            if (m.live_status == 1) {
                throw new StandInServer.Fail(1, "直播中的比赛不能删除");
            }
            matches.remove(m.id);
            return null;
        });
        server.api("/record/getEventsList", true, req -> {
            List<Match> mine = new ArrayList<>();
            for (Match m : matches.values()) {
                if (m.owner.equals(req.user.uid)) {
                    mine.add(fresh(m));
                }
            }
            // Newest start time first, so page 1 holds the latest matches.
            mine.sort((a, b) -> b.match_time.compareTo(a.match_time));
            int page = Math.max(1, req.intParam("page"));
            int per = req.intParam("limit") > 0 ? req.intParam("limit") : 10;
            int from = Math.min(mine.size(), (page - 1) * per);
            return StandInServer.map("current_page", page, "per_page", per, "total", mine.size(),
                    "last_page", Math.max(1, (mine.size() + per - 1) / per),
                    "data", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + per))));
        });
        server.api("/record/getEvents", true, req -> find(req, req.param("events_id"), false));
        server.api("/record/editEvents", true, req -> {
            Match m = find(req, req.param("events_id"), true);
            if (req.params.containsKey("home_colour")) {
                m.home_colour = req.param("home_colour");
            }
            if (req.params.containsKey("away_colour")) {
                m.away_colour = req.param("away_colour");
            }
            if (req.params.containsKey("weather")) {
                m.weather = req.param("weather");
            }
            return null;
        });
        server.api("/record/addEventsItem", true, req -> {
            Match m = find(req, req.param("events_id"), true);
            int type = req.intParam("happen_type");
            if (type <= 0) {
                throw new StandInServer.Fail(1, "事件类型错误");
            }
            if (m.live_status == 2 && type != 4001) {
                throw new StandInServer.Fail(1, "直播已结束");
            }
            m.clockAt = System.currentTimeMillis();
            m.clocks = new int[]{req.intParam("happen_time"), req.intParam("live_time"), req.intParam("stream_time")};
            if (type == 4001) {
                // Heartbeat: only the clocks are kept.
                return StandInServer.map("id", null);
            }
            Event e = new Event();
            e.id = "e" + nextEvent++;
            e.happen_type = type;
            e.live_time = req.intParam("live_time");
            e.happenTime = req.intParam("happen_time");
            e.at = m.clockAt;
            m.events.add(e);
            fresh(m);
            if (type == 3008) {
                StandInServer.User owner = server.users.get(m.owner);
                if (owner != null) {
                    server.notice(owner, "录制完成", "比赛「" + m.match_name + "」录制完成，比分 "
                            + m.home_score + ":" + m.away_score + "，回放生成中。");
                }
            }
            return StandInServer.map("id", e.id);
        });
        server.api("/record/setEventsItem", true, req -> {
            Event e = findEvent(req);
            if (req.intParam("status") == 2) {
                e.deleted = true;
            } else if (req.intParam("happen_type") > 0) {
                e.happen_type = req.intParam("happen_type");
            } else {
                throw new StandInServer.Fail(1, "参数错误");
            }
            fresh(matchOf(e));
            return null;
        });
        server.api("/record/getEventsItem", true, req -> {
            Match m = find(req, req.param("events_id"), false);
            List<Event> list = new ArrayList<>();
            for (Event e : m.events) {
                if (!e.deleted) {
                    list.add(e);
                }
            }
            list.sort((a, b) -> Long.compare(a.at, b.at));
            return list;
        });
        server.api("/record/getWonderfulDetail", true, req -> clips(find(req, req.param("events_id"), false)));
        server.api("/record/setPlayTimes", true, req -> {
            if (req.intParam("type") == 1) {
                find(req, req.param("id"), false).play_times++;
            } else if (req.intParam("type") == 2) {
                Event e = null;
                for (Match m : matches.values()) {
                    for (Event x : m.events) {
                        if (x.id.equals(req.param("id"))) {
                            e = x;
                        }
                    }
                }
                if (e == null) {
                    throw new StandInServer.Fail(1, "视频不存在");
                }
                e.playTimes++;
            } else {
                throw new StandInServer.Fail(1, "参数错误");
            }
            return null;
        });
        server.api("/record/eventShare", true, req -> {
            if (req.intParam("type") != 1 && req.intParam("type") != 2) {
                throw new StandInServer.Fail(1, "参数错误");
            }
            req.user.shares++;
            return null;
        });
        // The video cloud's play info for a file id: the full replay (vod_<match>) once the stream is
        // playable, or a clip (clip_<event>).
        server.raw("/getplayinfo/v4/", req -> {
            String[] parts = req.path.substring("/getplayinfo/v4/".length()).split("/");
            String fileId = parts.length == 2 ? parts[1] : "";
            for (Match m : matches.values()) {
                if (fileId.equals("vod_" + m.id) && fresh(m).stream_status == 2 && parts[0].equals("" + m.app_id)) {
                    return StandInServer.json(playInfo(m.cover_url, server.getBaseUrl() + "/vod/" + m.id + "/full.mp4"));
                }
                for (Map<String, Object> clip : clips(m)) {
                    if (fileId.equals(clip.get("file_id"))) {
                        return StandInServer.json(playInfo(clip.get("cover_url"), clip.get("file_url")));
                    }
                }
            }
            return StandInServer.json(StandInServer.map("code", 1000, "message", "file not found"));
        });
        server.api("/record/getDefaultTeamLogo", true, req -> {
            List<String> urls = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                urls.add(server.imageUrl("logo_" + i));
            }
            return urls;
        });
    }
}
