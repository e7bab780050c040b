/*
 * Mutable holder for a located position: longitude and latitude plus nation, province, city and
 * district names. LocationService.parseLocation fills it; the four names stay null when the
 * response has no ad_info, and toString prints all six fields.
 */
package app.location;

/**
 * 城市定位封装对象。
 *
 */
public class CityLocation {

    public double longitude;              // 经度
    public double latitude;               // 纬度
    public String nation;                 // 国家
    public String province;               // 省
    public String city;                   // 市
    public String district;               // 区

    @Override
    public String toString() {
        return "CityLocation{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", nation='" + nation + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                '}';
    }
}
