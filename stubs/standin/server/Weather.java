/*
 * Stand-in for the outside weather service (QWeather "now"): part of the stand-in server, computing
 * the current weather from the coordinates, the season and the hour.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class Weather {
    private static final int[] ICONS = {100, 101, 104, 305};
    private static final String[] DIRS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    private Weather() {
    }

    /** location = "lng,lat" */
    static Map<String, Object> now(String location) {
        String[] parts = location.split(",");
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(parts[0].trim());
            lat = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return StandInServer.map("code", "400");
        }
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // Warmer near the equator, in the local summer and in the afternoon.
        double season = Math.cos((month - 6) * Math.PI / 6) * (lat >= 0 ? 1 : -1);
        double temp = 27 - Math.abs(lat) * 0.45 + season * Math.abs(lat) * 0.3
                - 4 * Math.cos((hour - 14) * Math.PI / 12);
        int seed = Math.abs((int) Math.round(lat * 10) * 31 + (int) Math.round(lng * 10) * 17
                + cal.get(Calendar.DAY_OF_YEAR) * 7 + hour);
        int humidity = 30 + seed % 60;
        int icon = ICONS[seed % ICONS.length];
        if (icon == 305 && temp < 0) {
            icon = 400;
        } else if (icon == 104 && humidity > 85) {
            icon = 501;
        }
        int windScale = 1 + seed % 5;
        String text = icon == 100 ? "晴" : icon == 101 ? "多云" : icon == 104 ? "阴" : icon == 305 ? "小雨"
                : icon == 400 ? "小雪" : "雾";
        String obsTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", Locale.CHINA).format(new Date());
        // The now object here holds only these fields, while the QWeather now answer also carries
        // others such as windSpeed, precip, pressure and vis, plus fxLink and refer at the top
        // level.
        return StandInServer.map("code", "200", "updateTime", obsTime, "now", StandInServer.map(
                "obsTime", obsTime, "temp", String.valueOf(Math.round(temp)),
                "feelsLike", String.valueOf(Math.round(temp) - windScale / 2), "icon", String.valueOf(icon),
                "text", text, "wind360", String.valueOf(seed % 8 * 45), "windDir", DIRS[seed % 8],
                "windScale", String.valueOf(windScale), "humidity", String.valueOf(humidity)));
    }
}
