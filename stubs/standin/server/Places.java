/*
 * Stand-in for the outside location services the app calls (IP location and place search): part of
 * the stand-in server, answering from the location a test sets and the places it was told about.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Places {
    private Map<String, Object> location;
    private String province = "";
    private String city = "";
    private String district = "";
    private final List<Map<String, Object>> places = new ArrayList<>();

    void setLocation(double lat, double lng, String nation, String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
        location = StandInServer.map("location", StandInServer.map("lat", lat, "lng", lng),
                "ad_info", StandInServer.map("nation", nation, "province", province, "city", city,
                        "district", district));
    }

    void add(String title, String address, double lat, double lng, String province, String city, String district) {
        for (Map<String, Object> p : places) {
            if (title.equals(p.get("title")) && String.valueOf(address).equals(p.get("address"))) {
                return;
            }
        }
        places.add(StandInServer.map("id", "place" + (places.size() + 1), "title", title,
                "address", address == null ? "" : address, "location", StandInServer.map("lat", lat, "lng", lng),
                "ad_info", StandInServer.map("province", province == null ? this.province : province,
                        "city", city == null ? this.city : city, "district", district == null ? this.district : district)));
    }

    /**
     * Every caller gets the one location set through setLocation, or status 1 before any is set,
     * whatever IP sent the request; the Tencent IP location service this stands for locates the ip
     * parameter it is given, or else the caller's address.
     */
    Map<String, Object> ipLocation() {
        if (location == null) {
            return StandInServer.map("status", 1, "message", "无法定位该IP");
        }
        return StandInServer.map("status", 0, "message", "query ok", "result", location);
    }

    Map<String, Object> search(String keyword, double lat, double lng, int page, int size) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : places) {
            if (keyword.isEmpty() || ((String) p.get("title")).contains(keyword)
                    || ((String) p.get("address")).contains(keyword)) {
                Map<String, Object> copy = StandInServer.map();
                copy.putAll(p);
                if (lat != 0 || lng != 0) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> at = (Map<String, Object>) p.get("location");
                    copy.put("_distance", Math.round(distance(lat, lng, (Double) at.get("lat"), (Double) at.get("lng"))));
                }
                found.add(copy);
            }
        }
        if (lat != 0 || lng != 0) {
            found.sort((a, b) -> Long.compare((Long) a.get("_distance"), (Long) b.get("_distance")));
        }
        int from = Math.min(found.size(), (page - 1) * size);
        return StandInServer.map("status", 0, "message", "query ok", "count", found.size(),
                "data", new ArrayList<>(found.subList(from, Math.min(found.size(), from + size))));
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
