/*
 * Static helpers for match screens: a fixed list of eight shirt colors, short display forms of
 * counts, shirt color to icon lookup, a home-or-away value picker keyed by event type, and lookups
 * from a weather code to an icon and to a text. getWeatherIcon and getWeatherText group the same
 * codes the same way, so a code gets a matching icon and label. Codes in neither switch, such as
 * 505, fall to the unknown icon and "未知". Adding a code means editing both switches.
 */
package app.event2;

import com.pelnetro.isports.R;

import app.util.ColorUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事资讯模块的一些工具方法
 */
public class MatchInfoUtils
{
    /**
     * Private constructor; the class has only static methods.
     */
    private MatchInfoUtils() {
    }

    /**
     * 获取球衣颜色列表数据
     */
    public static List<ShirtColor> buildShirtColors() {
        // A new list is built on each call, so callers may change it without affecting later
        // calls.
        List<ShirtColor> shirtColors = new ArrayList<>();
        // A fresh ShirtColor is made for every entry; reusing one object would leave all eight
        // entries holding the last color set.
        ShirtColor shirtColor = new ShirtColor();
        shirtColor.setColor(MatchConstants.TeamColor.RED);
        shirtColors.add(shirtColor);
        shirtColor = new ShirtColor();
        shirtColor.setColor(MatchConstants.TeamColor.YELLOW);
        shirtColors.add(shirtColor);
        shirtColor = new ShirtColor();
        shirtColor.setColor(MatchConstants.TeamColor.ORANGE);
        shirtColors.add(shirtColor);
        shirtColor = new ShirtColor();
        shirtColor.setColor(MatchConstants.TeamColor.BLUE);
        shirtColors.add(shirtColor);
        shirtColor = new ShirtColor();
        shirtColor.setColor(MatchConstants.TeamColor.PURPLE);
        shirtColors.add(shirtColor);
        shirtColor = new ShirtColor();
        shirtColor.setColor(MatchConstants.TeamColor.GREEN);
        shirtColors.add(shirtColor);
        shirtColor = new ShirtColor();
        shirtColor.setColor(MatchConstants.TeamColor.NAVY);
        shirtColors.add(shirtColor);
        shirtColor = new ShirtColor();
        shirtColor.setColor(MatchConstants.TeamColor.WHITE);
        shirtColors.add(shirtColor);
        // Entries come back in the order added: red, yellow, orange, blue, purple, green, navy,
        // white.
        return shirtColors;
    }


    /**
     * 格式化比赛数据
     */
    public static String formatCount(int value) {
        // Values below 1000, negatives included, print as plain integers; for example, 999 gives
        // "999" and -5 gives "-5".
        if (value < 1000) {
            return value + "";
        } else if (value < 10000) {
            // Values from 1000 to 9999 are scaled to thousands and formatted to one decimal place
            // with "k"; for example, 1234 becomes formatNumber(1.234, 1, false) followed by "k".
            return StringUtils.formatNumber(value * 0.001, 1, false) + "k";
        } else {
            // Values of 10000 and above are scaled by ten thousand with the suffix "w" and no
            // larger unit; for example, 123456 passes 12.3456, and 50000000 still uses "w" with
            // 5000.
            return StringUtils.formatNumber(value * 0.0001, 1, false) + "w";
        }
    }

    /**
     * 获取球衣颜色图标资源
     */
    public static int getShirtIcon(String shirtColor) {
        // The string is parsed to an int color and compared with the TeamColor constants, which
        // must be compile-time int constants to serve as case labels.
        int color = ColorUtils.parseColor(shirtColor);
        switch (color) {
            case MatchConstants.TeamColor.YELLOW:
                return R.mipmap.team_shirt_yellow_ic;
            case MatchConstants.TeamColor.ORANGE:
                return R.mipmap.team_shirt_orange_ic;
            case MatchConstants.TeamColor.RED:
                return R.mipmap.team_shirt_red_ic;
            case MatchConstants.TeamColor.BLUE:
                return R.mipmap.team_shirt_blue_ic;
            case MatchConstants.TeamColor.PURPLE:
                return R.mipmap.team_shirt_purple_ic;
            case MatchConstants.TeamColor.GREEN:
                return R.mipmap.team_shirt_green_ic;
            case MatchConstants.TeamColor.NAVY:
                // NAVY uses the black shirt resource.
                return R.mipmap.team_shirt_black_ic;
            case MatchConstants.TeamColor.WHITE:
            // White, and any parsed value matching no listed constant, gets the white icon.
            default:
                return R.mipmap.team_shirt_white_ic;
        }
    }

    /**
     * 根据主客队状态选择正确的值，其它状态返回-1
     */
    public static int pickStatusValue(int happenType, int homeValue, int awayValue) {
        // Types 1001 and 1002 select the home value; 2001 and 2002 select the away value.
        if (happenType == 1001
                || happenType == 1002) {
            return homeValue;
        } else if (happenType == 2001
                || happenType == 2002) {
            return awayValue;
        }
        // Any other type yields -1; for example, pickStatusValue(3001, 5, 7) returns -1.
        return -1;
    }

    /**
     * 获取天气状态图标
     */
    public static int getWeatherIcon(int weatherCode) {
        int resId;
        // Cases are not in numeric order and rain and snow codes are interleaved, so search the
        // whole switch before adding a code; a duplicate case label will not compile.
        switch (weatherCode) {
            // 100 and 150 show the sunny icon.
            case 100:
                resId = R.mipmap.match_weather_shine_ic;
                break;
            case 150:
                resId = R.mipmap.match_weather_shine_ic;
                break;
            // 101, 153, 102 and 103 share the cloudy icon.
            case 101:
                resId = R.mipmap.match_weather_cloudy_ic;
                break;
            case 153:
                resId = R.mipmap.match_weather_cloudy_ic;
                break;
            case 102:
                resId = R.mipmap.match_weather_cloudy_ic;
                break;
            case 103:
                resId = R.mipmap.match_weather_cloudy_ic;
                break;
            // 154 and 104 show the overcast icon.
            case 154:
                resId = R.mipmap.match_weather_overcast_ic;
                break;
            case 104:
                resId = R.mipmap.match_weather_overcast_ic;
                break;
            // The rain icon covers every code from 300 to 318 plus 350, 351 and 399, including 307
            // and 308, which sit further down among snow codes.
            case 300:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 350:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 309:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 301:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 310:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 302:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 311:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 303:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 312:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 304:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 305:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 399:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 306:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            // The snow icon covers every code from 400 to 410 plus 456, 457 and 499.
            case 400:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 499:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 456:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 401:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 457:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 402:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 307:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 403:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 308:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 351:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 404:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 313:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 405:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 406:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 314:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 407:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 315:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 408:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 316:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 409:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 317:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            case 410:
                resId = R.mipmap.match_weather_snow_ic;
                break;
            case 318:
                resId = R.mipmap.match_weather_rain_ic;
                break;
            // The fog icon covers 500, 501, 503, 504 and 507 to 515; 505 and 506 are absent and
            // fall to the unknown icon.
            case 500:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 501:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            // 502 alone maps to the haze icon.
            case 502:
                resId = R.mipmap.match_weather_haze_ic;
                break;
            case 503:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 504:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 507:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 508:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 509:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 510:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 511:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 512:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 513:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 514:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            case 515:
                resId = R.mipmap.match_weather_fog_ic;
                break;
            // 999 is listed explicitly but takes the same path as any unlisted code, including
            // zero and negatives.
            case 999:
            default:
                resId = R.mipmap.match_weather_unknown_ic;
                break;
        }

        return resId;
    }

    /**
     * 返回对应的天气文本
     */
    public static String getWeatherText(int weatherCode) {
        String weatherText;
        // Uses the same grouping as getWeatherIcon, case for case, so a code's label matches its
        // icon; keep both switches in step when adding codes.
        switch (weatherCode) {
            // 100 and 150 read "晴" (sunny).
            case 100:
                weatherText = "晴";
                break;
            case 150:
                weatherText = "晴";
                break;
            // 101, 153, 102 and 103 read "多云" (cloudy).
            case 101:
                weatherText = "多云";
                break;
            case 153:
                weatherText = "多云";
                break;
            case 102:
                weatherText = "多云";
                break;
            case 103:
                weatherText = "多云";
                break;
            // 154 and 104 read "阴" (overcast).
            case 154:
                weatherText = "阴";
                break;
            case 104:
                weatherText = "阴";
                break;
            // Every rain-icon code (300 to 318, 350, 351 and 399) reads "雨".
            case 300:
                weatherText = "雨";
                break;
            case 350:
                weatherText = "雨";
                break;
            case 309:
                weatherText = "雨";
                break;
            case 301:
                weatherText = "雨";
                break;
            case 310:
                weatherText = "雨";
                break;
            case 302:
                weatherText = "雨";
                break;
            case 311:
                weatherText = "雨";
                break;
            case 303:
                weatherText = "雨";
                break;
            case 312:
                weatherText = "雨";
                break;
            case 304:
                weatherText = "雨";
                break;
            case 305:
                weatherText = "雨";
                break;
            case 399:
                weatherText = "雨";
                break;
            case 306:
                weatherText = "雨";
                break;
            // Snow codes 400 to 410, 456, 457 and 499 read "雪".
            case 400:
                weatherText = "雪";
                break;
            case 499:
                weatherText = "雪";
                break;
            case 456:
                weatherText = "雪";
                break;
            case 401:
                weatherText = "雪";
                break;
            case 457:
                weatherText = "雪";
                break;
            case 402:
                weatherText = "雪";
                break;
            case 307:
                weatherText = "雨";
                break;
            case 403:
                weatherText = "雪";
                break;
            case 308:
                weatherText = "雨";
                break;
            case 351:
                weatherText = "雨";
                break;
            case 404:
                weatherText = "雪";
                break;
            case 313:
                weatherText = "雨";
                break;
            case 405:
                weatherText = "雪";
                break;
            case 406:
                weatherText = "雪";
                break;
            case 314:
                weatherText = "雨";
                break;
            case 407:
                weatherText = "雪";
                break;
            case 315:
                weatherText = "雨";
                break;
            case 408:
                weatherText = "雪";
                break;
            case 316:
                weatherText = "雨";
                break;
            case 409:
                weatherText = "雪";
                break;
            case 317:
                weatherText = "雨";
                break;
            case 410:
                weatherText = "雪";
                break;
            case 318:
                weatherText = "雨";
                break;
            // Fog codes read "雾"; 502 below is the only haze code and reads "霾".
            case 500:
                weatherText = "雾";
                break;
            case 501:
                weatherText = "雾";
                break;
            case 502:
                weatherText = "霾";
                break;
            case 503:
                weatherText = "雾";
                break;
            case 504:
                weatherText = "雾";
                break;
            case 507:
                weatherText = "雾";
                break;
            case 508:
                weatherText = "雾";
                break;
            case 509:
                weatherText = "雾";
                break;
            case 510:
                weatherText = "雾";
                break;
            case 511:
                weatherText = "雾";
                break;
            case 512:
                weatherText = "雾";
                break;
            case 513:
                weatherText = "雾";
                break;
            case 514:
                weatherText = "雾";
                break;
            case 515:
                weatherText = "雾";
                break;
            // 999 and unlisted codes, such as 505, read "未知" (unknown).
            case 999:
            default:
                weatherText = "未知";
                break;
        }

        // The label is a fixed string literal, not a resource id, so it does not change with the
        // device language.
        return weatherText;
    }


}
