/*
 * Static wrappers for the record endpoints. Each call starts from ServerUrls.commonParams(), adds
 * its endpoint's form fields, and posts through HttpManager to apiHost plus a path. The result
 * goes to a FormRequest typed with that endpoint's response entity, and tag is passed through with
 * the request. Numbers are sent as decimal strings built with "" + value. Some paths serve more
 * than one call and are told apart only by the fields sent: setEventsItemPath both ends and
 * retypes an item, and editEventsPath updates either colours or weather.
 */
package app.event2;

import android.text.TextUtils;

import com.pelnetro.isports.app.data.entity.BaseEntity;
import com.pelnetro.isports.home.data.entity.MatchDetailEntity;
import com.pelnetro.isports.home.data.entity.MatchDetailVideoEntity;
import com.pelnetro.isports.home.data.entity.MatchEventListEntity;
import com.pelnetro.isports.home.data.entity.MatchEventResultEntity;
import com.pelnetro.isports.home.data.entity.MatchListEntity;
import com.pelnetro.isports.home.data.entity.MatchTeamLogoEntity;
import com.pelnetro.isports.third.lbs.LocationResult;

import app.config2.ServerUrls;
import app.http.FormRequest;
import app.http.HttpManager;

import java.util.Map;

public class MatchEventApi {
    /**
     * Each path begins with a slash and is joined straight onto ServerUrls.apiHost with no
     * separator added.
     */
    private static final String createEventsPath = "/record/createEvents";
    private static final String delEventsPath = "/record/delEvents";
    private static final String getEventsPath = "/record/getEvents";
    private static final String editEventsPath = "/record/editEvents";
    private static final String addEventsItemPath = "/record/addEventsItem";
    private static final String setEventsItemPath = "/record/setEventsItem";
    private static final String getEventsItemPath = "/record/getEventsItem";
    private static final String getEventsListPath = "/record/getEventsList";
    private static final String eventSharePath = "/record/eventShare";
    private static final String getDefaultTeamLogoPath = "/record/getDefaultTeamLogo";
    private static final String getWonderfulDetailPath = "/record/getWonderfulDetail";
    private static final String setPlayTimesPath = "/record/setPlayTimes";

    private MatchEventApi() {
    }

    /**
     * Both info and info.location are dereferenced without checks, so both must be non-null. Team
     * names, icons, and the place name and address are always put. The remaining location fields
     * are added only when they carry a value.
     */
    public static void createEvents(Object tag, EventCreateInfo info, FormRequest<BaseEntity> callback) {
        Map<String, String> params = ServerUrls.commonParams();

        params.put("match_name", info.matchName);
        params.put("match_time", info.matchTime);
        params.put("sport_name", info.sportName);
        params.put("type_name", info.typeName);
        params.put("home_name", info.homeName);
        params.put("away_name", info.awayName);
        params.put("home_icon", info.homeIcon);
        params.put("away_icon", info.awayIcon);

        LocationResult loc = info.location;
        params.put("name", loc.name);
        params.put("address", loc.address);
        // Coordinates go out only when both are non-zero. For example, latitude 31.2 with
        // longitude 0.0 sends no latitude, longitude, altitude or accuracy keys. Altitude is sent
        // with them even when it is 0.
        if (loc.latitude != 0 && loc.longitude != 0) {
            // Concatenating a double uses Double.toString, so 31.2 becomes "31.2", while values
            // below 0.001 come out in scientific form such as "1.0E-4".
            params.put("latitude", "" + loc.latitude);
            params.put("longitude", "" + loc.longitude);
            params.put("altitude", "" + loc.altitude);

            // Accuracy is a further optional field, sent only inside the coordinate branch and
            // only when non-zero.
            if (loc.accuracy != 0) {
                params.put("accuracy", "" + loc.accuracy);
            }
        }
        // Each administrative level from nation down to streetNo is sent only when non-empty, so
        // unknown levels leave their key out entirely.
        if (!TextUtils.isEmpty(loc.nation)) {
            params.put("nation", loc.nation);
        }
        if (!TextUtils.isEmpty(loc.province)) {
            params.put("province", loc.province);
        }
        if (!TextUtils.isEmpty(loc.city)) {
            params.put("city", loc.city);
        }
        if (!TextUtils.isEmpty(loc.district)) {
            params.put("district", loc.district);
        }
        if (!TextUtils.isEmpty(loc.town)) {
            params.put("town", loc.town);
        }
        if (!TextUtils.isEmpty(loc.village)) {
            params.put("village", loc.village);
        }
        if (!TextUtils.isEmpty(loc.street)) {
            params.put("street", loc.street);
        }
        if (!TextUtils.isEmpty(loc.streetNo)) {
            params.put("streetNo", loc.streetNo);
        }

        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + createEventsPath, params, callback);
    }

    /**
     * 删除事件记录
     *
     * @param tag    请求标签
     * @param eid    事件id
     * @param callback 回调
     */
    public static void deleteEvents(Object tag, String eid, FormRequest<BaseEntity> callback) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("events_id", eid);
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + delEventsPath, params, callback);
    }

    /**
     * 获取事件记录详情
     *
     * @param tag         请求标签
     * @param eventId     事件id
     * @param callback    回调
     */
    public static void getEvents(Object tag, String eventId, FormRequest<MatchDetailEntity> callback) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("events_id", eventId);
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + getEventsPath, params, callback);
    }

    /**
     * 编辑事件记录
     *
     * @param tag      请求标签
     * @param eventId  事件id
     * @param homeColour 主队颜色
     * @param awayColour 客队颜色
     * @param callBack 回调
     */
    public static void editEvents(Object tag, String eventId, String homeColour, String awayColour, FormRequest<BaseEntity> callBack) {
        // Only non-empty colours are added; with both empty the request carries only events_id and
        // the common parameters.
        Map<String, String> params = ServerUrls.commonParams();
        params.put("events_id", eventId);
        if (!TextUtils.isEmpty(homeColour)) {
            params.put("home_colour", homeColour);
        }
        if (!TextUtils.isEmpty(awayColour)) {
            params.put("away_colour", awayColour);
        }
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + editEventsPath, params, callBack);
    }

    /**
     * 创建当前事件
     *
     * @param tag        请求标签
     * @param eventId    事件id
     * @param happenType 事件类型
     * @param happenTime 事件时间
     * @param liveTime   记录时间
     * @param streamTime 流时间
     * @param callBack   回调
     */
    public static void addEventsItem(Object tag, String eventId, int happenType, int happenTime, int liveTime, int streamTime, FormRequest<MatchEventResultEntity> callBack) {
        // All four ints go as decimal strings with no range checks, so negative or zero times are
        // sent as given.
        Map<String, String> params = ServerUrls.commonParams();
        params.put("events_id", eventId);
        params.put("happen_type", "" + happenType);
        params.put("happen_time", "" + happenTime);
        params.put("live_time", "" + liveTime);
        params.put("stream_time", "" + streamTime);
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + addEventsItemPath, params, callBack);
    }

    /**
     * 结束当前事件
     *
     * @param tag      请求标签
     * @param itemId   事件id
     * @param callBack 回调
     */
    public static void setEventsItemEnded(Object tag, String itemId, FormRequest<BaseEntity> callBack) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("id", itemId);
        // Marks the item ended with the literal "2", the same number as PlayStatus.ENDED.
        params.put("status", "2");
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + setEventsItemPath, params, callBack);
    }

    /**
     * 修改事件
     *
     * @param tag          请求标签
     * @param eventItemId  事件id
     * @param happenType   事件类型
     * @param callBack     回调
     */
    public static void setEventsItemType(Object tag, String eventItemId, int happenType, FormRequest<BaseEntity> callBack) {
        // Same endpoint as setEventsItemEnded but sends happen_type and no status, so the fields
        // present decide what changes.
        Map<String, String> params = ServerUrls.commonParams();
        params.put("id", eventItemId);
        params.put("happen_type", "" + happenType);
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + setEventsItemPath, params, callBack);
    }

    /**
     * 获取该事件记录下所有小事件记录
     *
     * @param tag        请求标签
     * @param eventId    事件id
     * @param callback   回调
     */
    public static void getEventsItems(Object tag, String eventId, FormRequest<MatchEventListEntity> callback) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("events_id", eventId);
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + getEventsItemPath, params, callback);
    }

    /**
     * 获取事件列表
     *
     * @param tag        请求标签
     * @param page       当前页码
     * @param callback   回调
     */
    public static void getEventsList(Object tag, int page, FormRequest<MatchListEntity> callback) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("page", "" + page);
        // The page size is fixed at 10, and page is passed unchanged.
        params.put("limit", "10");
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + getEventsListPath, params, callback);
    }

    /**
     * 分享事件详情地址
     *
     * @param tag    请求标签
     * @param type   社交类型
     * @param callback 回调
     */
    public static void shareEvent(Object tag, int type, FormRequest<BaseEntity> callback) {
        Map<String, String> params = ServerUrls.commonParams();
        // Sends only the social type, with no event id.
        params.put("type", "" + type);
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + eventSharePath, params, callback);
    }

    /**
     * 获取默认队徽列表
     *
     * @param tag    请求标签
     * @param callback 回调
     */
    public static void getDefaultTeamLogo(Object tag, FormRequest<MatchTeamLogoEntity> callback) {
        // Carries nothing beyond the common parameters.
        Map<String, String> params = ServerUrls.commonParams();
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + getDefaultTeamLogoPath, params, callback);
    }

    /**
     * 获取视频详情
     */
    public static void getWonderfulDetail(Object tag, String eventId, FormRequest<MatchDetailVideoEntity> callback) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("events_id", eventId);
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + getWonderfulDetailPath, params, callback);
    }

    /**
     * 统计播放量
     *
     * @param tag        请求标签
     * @param eid        id
     * @param type       类型
     * @param callback   回调
     */
    public static void setPlayTimes(Object tag, String eid, int type, FormRequest<BaseEntity> callback) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("id", eid);
        params.put("type", "" + type);
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + setPlayTimesPath, params, callback);
    }

    /**
     * Reuses editEventsPath with a weather field instead of colours; unlike the colours, weather
     * is put even when it is null or empty.
     */
    public static void editEventsWeather(Object tag, String eventId, String weather, FormRequest<BaseEntity> callBack) {
        Map<String, String> params = ServerUrls.commonParams();
        params.put("events_id", eventId);
        params.put("weather", weather);
        HttpManager.getInstance().requestForm(tag, ServerUrls.apiHost + editEventsPath, params, callBack);
    }

    public interface PlayMode {
        int LIVE = 1;
        int VIDEO = 2;
    }

    /**
     * ENDED matches the "2" written as a string in setEventsItemEnded.
     */
    public interface PlayStatus {
        int STARTED = 1;
        int ENDED = 2;
    }
}
